/*
 * Client-side java.sql.Blob that proxies reads to a server-held blob over the connection's t3
 * channel. Each supported call sets a verb code and its arguments on one reusable BlobMsg, sends
 * it through executeRequest and casts the reply; failures become SQLException. Stream methods
 * first obtain a server stream id, then wrap it in a T3 input or output stream that uses the
 * connection and its configured buffer size. setBytes, setBinaryStream, truncate and the ranged
 * getBinaryStream are rejected with SQLFeatureNotSupportedException.
 */
package weblogic.jdbc20.t3;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

import weblogic.common.T3Exception;
import weblogic.jdbc.common.internal.Msg;
import weblogic.jdbc.common.internal.T3InputStreamIndieMsg;
import weblogic.jdbc.common.internal.T3OutputStreamIndieMsg;
import weblogic.jdbc20.common.internal.BlobMsg;
import weblogic.jdbcbase.t3.internal.T3InputStreamIndie;
import weblogic.jdbcbase.t3.internal.T3OutputStreamIndie;
import weblogic.rmi.RemoteException;

public class Blob implements java.sql.Blob, Msg, weblogic.jdbc20.common.OracleBlob{

    // Common part
    public Connection conn = null;
    /**
     * Context id of the connection, kept here because the stream messages are built from it.
     */
    public String conncontext = null;
    private T3Exception savedException = null;

    // End of Common part

    private BlobMsg blobargs = null;

    // Handle to blob on server
    public String blobid = null;

    // Use default constructor
    public Blob() {
    }

    /**
     * Stores the id in blobid as well as in the BlobMsg, because position(Blob, long) reads blobid
     * from the pattern object.
     */
    public Blob(Connection connect,
		String conncontextid,
		String id) {
	conn = connect;
	conncontext = conncontextid;
	blobid = id;
	blobargs = new BlobMsg(conncontextid, blobid);
    }

    public String executeClassName() {
	return null;
    }

    /**
     * Uses the same conversion as Array: RemoteException and T3Exception become SQLException
     * through Driver.unpackSQLFromT3.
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

    public OutputStream getBinaryOutputStream()
	throws SQLException
    {
	String streamid;
	T3OutputStreamIndieMsg		iosm;

    	blobargs.verb((short) 10705);

    	streamid = (String) executeRequest(blobargs);

	// A null stream id from the server yields a null stream rather than an error.
	if(streamid == null) return null;

    	iosm = new T3OutputStreamIndieMsg(conncontext);

	try {
	    // An IOException while opening the stream is rethrown as SQLException with the exception
	    // text in the message.
	    return new T3OutputStreamIndie(streamid, conn, 
					   iosm, conn.state.streambuffsize);
	} catch(IOException e) {
	    throw new SQLException("IOException - "+e);
	}
    }

    public InputStream getBinaryStream()
	throws SQLException
    {
	String 				streamid;
	T3InputStreamIndieMsg		iosm;

    	blobargs.verb((short) 10700);
    	streamid = (String) executeRequest(blobargs);

	if(streamid == null)
	    return null;

    	iosm = new T3InputStreamIndieMsg(conncontext);

	try {
	    return new T3InputStreamIndie(streamid, conn, 
					  iosm, conn.state.streambuffsize);
	} catch(IOException e) {
	    throw new SQLException("IOException - "+e);
	}
    }

    public byte[] getBytes(long index, int count)
	throws SQLException
    {
    	blobargs.verb((short) 10701);
    	// start and length remain set in blobargs afterwards and are sent again by later calls
    	// that do not overwrite them.
    	blobargs.start = index;
    	blobargs.length = count;
    	return (byte[]) executeRequest(blobargs);
    }

    
   public long length()
	throws SQLException
    {
    	blobargs.verb((short) 10702);
    	return (Long) executeRequest(blobargs);
    }

   public long position(java.sql.Blob pattern, long offset)
	throws SQLException
    {
    	Blob patternblob;

    	blobargs.verb((short) 10703);

    	// The pattern must be a Blob of this class, or the cast throws ClassCastException. Only
    	// its server id is sent, carried in the streamid field.
    	patternblob = (Blob) pattern;
    	blobargs.streamid = patternblob.blobid;
    	blobargs.start = offset;
    	return (Long) executeRequest(blobargs);
    }

   public long position(byte[] pattern, long offset)
	throws SQLException
    {
    	blobargs.verb((short) 10704);
    	// The pattern bytes travel in the input field together with the start offset.
    	blobargs.input = pattern;
    	blobargs.start = offset;
    	return (Long) executeRequest(blobargs);
    }

    // Blob methods beyond those of the T3 protocol: the driver does not support them.

    public int setBytes(long pos, byte[] bytes) throws SQLException {
	throw new SQLFeatureNotSupportedException("setBytes is not supported by the T3 driver");
    }

    public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException {
	throw new SQLFeatureNotSupportedException("setBytes is not supported by the T3 driver");
    }

    public java.io.OutputStream setBinaryStream(long pos) throws SQLException {
	throw new SQLFeatureNotSupportedException("setBinaryStream is not supported by the T3 driver");
    }

    public void truncate(long len) throws SQLException {
	throw new SQLFeatureNotSupportedException("truncate is not supported by the T3 driver");
    }

    /**
     * free does nothing, either locally or on the server.
     */
    public void free() throws SQLException {
    }

    public InputStream getBinaryStream(long pos, long length) throws SQLException {
	throw new SQLFeatureNotSupportedException("getBinaryStream is not supported by the T3 driver");
    }
}
