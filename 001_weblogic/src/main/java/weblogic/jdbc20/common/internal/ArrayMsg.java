/*
 * Request message for server-side operations on a SQL array held in a connection environment. The
 * caller names the connection context and array ids, sets an operation code with verb, and fills
 * start, length or input as that operation needs. The message is then serialized, and
 * executeClassName directs it to ArrayProxy on the server. writeObject and readObject use the same
 * field order, so both must change together. destroy and initialize reset every field to the unset
 * -1 or null state.
 */
package weblogic.jdbc20.common.internal;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;
import weblogic.jdbc.common.internal.Msg;

public class ArrayMsg implements Msg, WLSerializable {

    public String conncontextid = null;
	public String arrayid = null;

    /**
     * The value -1 marks start and length as unset; verb resets both for each new operation.
     */
    public int length     = -1;
	public long start 	  = -1;
    
    /**
     * Extra argument; the map variants of the operations expect a java.util.Map here.
     */
    public Object input   = null;
	public String streamid = null;
    /**
     * Operation code, package-private so only code in this package reads it, such as ArrayProxy.
     */
    short method   = -1;	

    public ArrayMsg () {}

	public void destroy () {
        this.method = -1;
	    this.start = -1;
	    this.length = -1;
        this.conncontextid = null;
	    this.arrayid = null;
        this.streamid = null;
        this.input = null;
	}

	public void initialize () {
        this.method = -1;
	    this.start = -1;
	    this.length = -1;
        this.conncontextid = null;
	    this.arrayid = null;
        this.streamid = null;
        this.input = null;
	}

    /**
     * Binds the message to one connection context and one array; method stays -1 until verb is
     * called.
     */
    public ArrayMsg (String conncontextid, String arrayid) {
        this.conncontextid = conncontextid;
        this.arrayid = arrayid;
    }

    /**
     * Keeps both ids so one message can be reused, but clears every per-call argument so values
     * from an earlier operation are not sent again.
     */
    public void verb (short method) {
        this.method = method;
	    this.start = -1;
	    this.length = -1;
        this.streamid = null;
        this.input = null;
    }

    /**
     * The write order here defines the wire format, and readObject must read fields in exactly
     * this order.
     */
    public void writeObject (WLObjectOutput stream) throws IOException {
        stream.writeShorter(this.method);
	    stream.writeLonger(this.start);
	    stream.writeInteger(this.length);
        stream.writeAbbrevString(this.conncontextid);
	    stream.writeAbbrevString(this.arrayid);
        stream.writeAbbrevString(this.streamid);
        stream.writeObjectWL(this.input);
    }

    public void readObject (WLObjectInput stream) throws IOException, ClassNotFoundException {
        this.method = stream.readShorter();
	    this.start = stream.readLonger();
	    this.length = stream.readInteger();
        this.conncontextid = stream.readAbbrevString();
	    this.arrayid = stream.readAbbrevString();
        this.streamid = stream.readAbbrevString();
        this.input = stream.readObjectWL();
    }

    public String executeClassName() {
        return "weblogic.jdbc20.common.internal.ArrayProxy";
    }

    // toString() support
    public String toString () {
        return "ArrayMsg "+ArrayMsg.getMethodVerb(this.method);
    }

   	/**
   	 * Gives names to operation codes for log and error text; a code with no name prints as its
   	 * number, so the unset -1 gives "-1".
   	 */
   	static String getMethodVerb(short method) {
   		switch (method) {
            case 10005 :
			    return "GETARRAY";
            case 10900 :
			    return "GETBASETYPENAME";
            case 10901 :
			    return "GETBASETYPE";
            case 10903 :
			    return "GETARRAY_MAP";
            case 10904 :
			    return "GETARRAY_INDEX";
            case 10905 :
			    return "GETARRAY_INDEX_MAP";
            case 10906 :
			    return "ARRAY_GETRS";
            case 10907 :
			    return "ARRAY_GETRS_MAP";
            case 10908 :
			    return "ARRAY_GETRS_INDEX";
            case 10909 :
			    return "ARRAY_GETRS_INDEX_MAP";
			default :
				return Integer.toString((int)method);
		}
	}
	
}
