package weblogic.jdbc.common.internal;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * Request and reply in one object: it goes out carrying ids and comes back with cachedata filled.
 */
public class ResultSetMetaDataMsg implements Msg, WLSerializable 
{


    public String 
    toString()
    { 
	return "ResultSetMetaDataMsg " + getMethodVerb(method); 
    }

    public static String 
    getMethodVerb(int method)
    {

	switch (method) {


	// 301 is the old-style request for all columns. 10500, like every code from 10000 up, is
	// routed to the JDBC 2.0 proxy.
	case 301: return "GETALLDATA";

	case 10500: return "GETALLDATA_JDBC20";

	// Unknown codes print as their number.
	default: return Integer.toString(method);

	}
    }

    public String 
    executeClassName() 
    { 
	return "weblogic.jdbc.common.internal.ResultSetMetaDataProxy"; 
    }


    
    /**
     * -1 until verb sets it.
     */
    public short method = -1;
    
    /**
     * serversInUse is ignored.
     */
    public void verb(short method, int serversInUse)
    { verb(method); }

    public void verb(short method)
    { this.method = method; }
    
    public String conncontextid;
    public String resultsetid;
    /**
     * One ResultSetMetaDataInfo per column, with slot 0 holding column 1; null in a request.
     */
    public Object [] cachedata;


    public ResultSetMetaDataMsg(String conncontextid,
				String resultsetid) {

	this.conncontextid = conncontextid;
	this.resultsetid = resultsetid;

    }


    public  
    ResultSetMetaDataMsg() 
    {
    }


    /**
       This initialize method is called to clear the message out.
       You MUST make sure this clears out the same things that are
       initialized in the constructor.
    */

    public void 
    initialize()
    {
	this.method = -1;
	this.conncontextid = null;
	this.resultsetid = null;
	this.cachedata = null;
    }


    public void 
    destroy()
    {
	this.method = -1;
	this.conncontextid = null;
	this.resultsetid = null;
	this.cachedata = null;
    }


    
    public void 
    readObject(WLObjectInput in)
	throws IOException, ClassNotFoundException 
    {

       // Read order must match writeObject: short, two strings, object array.
       this.method = in.readShort();
       this.conncontextid = in.readString();
       this.resultsetid = in.readString();
       this.cachedata = in.readArrayOfObjects();
    }


    public void 
    writeObject(WLObjectOutput out)
	throws IOException 

    {

	out.writeShort(this.method);
	out.writeString(this.conncontextid);
	out.writeString(this.resultsetid);
	out.writeArrayOfObjects(this.cachedata);
    }
}
