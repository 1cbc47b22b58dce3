/*
 * Client-side java.sql.Array that forwards each call to a server over the connection's t3 channel.
 * Every read method sets a verb code, plus any offset, count or type map, on one reusable
 * ArrayMsg, sends it with executeRequest and casts the reply. Remote failures come back as
 * SQLException. Result-set methods receive a server id and wrap it in a ResultSet tied to the same
 * connection and context, or return null when the server answers NULL.
 */
package weblogic.jdbc20.t3;

import java.sql.SQLException;

import weblogic.common.T3Exception;
import weblogic.jdbc.common.internal.Msg;
import weblogic.jdbc20.common.internal.ArrayMsg;
import weblogic.rmi.RemoteException;

public class Array implements java.sql.Array, Msg{

    // Common part
    public Connection conn = null;
    private T3Exception savedException = null;

    // End of Common part

    private ArrayMsg arrayargs = null;

    // Use default constructor
    public Array() {
    }

    /**
     * Builds the one ArrayMsg that every later call reuses, keyed by the connection context id and
     * the server's array id.
     */
    public Array(Connection connect, String conncontextid, String arrayid) {
	conn = connect;
	arrayargs = new ArrayMsg(conncontextid, arrayid);
    }

    /**
     * Returns null; the class name actually sent comes from the message passed to
     * executeRequest(Msg), which here is the ArrayMsg.
     */
    public String executeClassName() {
	return null;
    }

    /**
     * Sends msg through conn.t3.sendRecv and returns the reply. Both RemoteException and
     * T3Exception are converted by Driver.unpackSQLFromT3 into the SQLException that is thrown.
     */
    public Object executeRequest(String className, Object msg)
	throws SQLException 
    {
	try {
	    return conn.t3.sendRecv(className, msg);
	} catch (RemoteException re) {
	    throw weblogic.jdbcbase.t3.Driver.unpackSQLFromT3(re);
	} catch (T3Exception e) {
	    throw weblogic.jdbcbase.t3.Driver.unpackSQLFromT3(e);
	}
    }

    public Object executeRequest(Msg msg)
	throws SQLException 
    {
	return executeRequest(msg.executeClassName(), msg);
    }

    public Object getArray()
	throws SQLException
    {
    	arrayargs.verb((short) 10902);
    	return executeRequest(arrayargs);
    }

   /**
    * start and length stay set in arrayargs after this call, so a later request that does not set
    * them sends the values from this one.
    */
   public Object getArray(long index, int count)
	throws SQLException
    {
    	arrayargs.verb((short) 10904);
    	arrayargs.start = index;
    	arrayargs.length = count;
    	return executeRequest(arrayargs);
    }

   public Object getArray(long index, int count, java.util.Map map)
	throws SQLException
    {
    	arrayargs.verb((short) 10905);
    	arrayargs.start = index;
    	arrayargs.length = count;
    	// The type map travels in the input field and likewise stays set for later calls.
    	arrayargs.input = map;
    	return executeRequest(arrayargs);
    }

   public Object getArray(java.util.Map map)
	throws SQLException
    {
    	arrayargs.verb((short) 10903);
    	arrayargs.input = map;
    	return executeRequest(arrayargs);
    }

   public int getBaseType()
	throws SQLException
    {
    	arrayargs.verb((short) 10901);
    	// The reply is expected to be an Integer; it is unboxed to the int result.
    	return (Integer) executeRequest(arrayargs);
    }

   public String getBaseTypeName()
	throws SQLException
    {
    	arrayargs.verb((short) 10900);
    	return (String) executeRequest(arrayargs);
    }

   public java.sql.ResultSet getResultSet()
	throws SQLException
    {
    	ResultSet ret = null;
    	String resultid;

    	arrayargs.verb((short) 10906);
    	resultid = (String) executeRequest(arrayargs);

    	// The literal reply string NULL stands for a null result set; any other string is taken as
    	// the id of a result set held on the server.
    	if(resultid.equals("NULL"))
    	    return (java.sql.ResultSet) null;

        // The new ResultSet shares this array's connection and context id, so its own requests go
        // over the same t3 channel.
        ret = new ResultSet(conn, arrayargs.conncontextid, resultid, true);
    	return (java.sql.ResultSet) ret;
    }

   public java.sql.ResultSet getResultSet(long index, int count)
	throws SQLException
    {
    	ResultSet ret = null;
    	String resultid;

    	arrayargs.verb((short) 10908);
    	arrayargs.start = index;
    	arrayargs.length = count;
    	resultid = (String) executeRequest(arrayargs);

    	if(resultid.equals("NULL"))
    	    return (java.sql.ResultSet) null;

        ret = new ResultSet(conn, arrayargs.conncontextid, resultid, true);
    	return (java.sql.ResultSet) ret;
    }

   public java.sql.ResultSet getResultSet(long index, int count, java.util.Map map)
	throws SQLException
    {
    	ResultSet ret = null;
    	String resultid;

    	arrayargs.verb((short) 10909);
    	arrayargs.start = index;
    	arrayargs.length = count;
    	arrayargs.input = map;
    	resultid = (String) executeRequest(arrayargs);

    	if(resultid.equals("NULL"))
    	    return (java.sql.ResultSet) null;

        ret = new ResultSet(conn, arrayargs.conncontextid, resultid, true);
    	return (java.sql.ResultSet) ret;
    }

   public java.sql.ResultSet getResultSet(java.util.Map map)
	throws SQLException
    {
    	ResultSet ret = null;
    	String resultid;

    	arrayargs.verb((short) 10907);
    	arrayargs.input = map;
    	resultid = (String) executeRequest(arrayargs);

    	if(resultid.equals("NULL"))
    	    return (java.sql.ResultSet) null;

        ret = new ResultSet(conn, arrayargs.conncontextid, resultid, true);
    	return (java.sql.ResultSet) ret;
    }

    /**
     * free sends nothing to the server and releases nothing locally.
     */
    public void free() throws SQLException {
    }
}
