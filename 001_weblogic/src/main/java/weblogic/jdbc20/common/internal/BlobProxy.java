/*
 * Runs blob requests on the server. After finding the connection environment and the blob by their
 * ids, execute calls the blob method matching the operation code while holding the environment's
 * lock. Byte arrays, lengths and positions are returned directly. Input and output streams are
 * stored in the environment's streams map, and only a generated key is returned for later stream
 * requests. SQL exceptions and warnings are converted by DriverProxy.
 */
package weblogic.jdbc20.common.internal;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;
import java.sql.SQLWarning;

import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ConnectionHolder;
import weblogic.jdbc.common.internal.DriverProxy;
import weblogic.jdbc.common.internal.IBlobHolder;
import weblogic.jdbc.common.internal.Msg;
import weblogic.jdbc20.common.OracleBlob;
import weblogic.t3.srvr.ExecutionContext;

public class BlobProxy implements T3Executable, Msg {

	/**
	 * Shared by all instances; nextCounter is synchronized so concurrent requests always get
	 * distinct stream keys.
	 */
	static long counter = 1;

	private static synchronized long nextCounter() {
		return counter++;
	}

	public void destroy () {
	}

	public void initialize () {
    }

    public String executeClassName () {
        return null;
    }

	public Object execute(ExecutionContext cxt, Object msg) throws Exception
	{
 	    BlobMsg cxtm = (BlobMsg)msg;

        ConnectionEnv cEnv =  (ConnectionEnv)cxt.get(cxtm.conncontextid);
        if (cEnv == null) throw new T3Exception("Missing ConnectionEnv " + cxtm.conncontextid + " - " + cxtm.getMethodVerb(cxtm.method));
        ConnectionHolder  ch = cEnv.conn;
        IBlobHolder ah = cEnv.getBlob(cxtm.blobid);
        if (ah==null) throw new T3Exception("Missing Blob " + cxtm.blobid) ;
		Blob blob = ((BlobHolder)ah).blob;
		try {
        	synchronized(cEnv) {
			if (cEnv.isPooled()) cEnv.checkIfEnabled();
			switch (cxtm.method) {
            case 10700: {
				 InputStream st =  blob.getBinaryStream();
            	 if (st ==null) return null;
	     		 // Input and output keys share one counter, so the very first stream key handed
	     		 // out is "BlobBinary-1" or "BlobBinaryOut-1".
	     		 String key = "BlobBinary-"+nextCounter();
	     		 cEnv.streams.put(key, st);
				 return key;
	     	}
            case 10701:
				return (Object)blob.getBytes(cxtm.start,cxtm.length);
            case 10702:
				return new Long(blob.length());
            case 10703: {
				// The pattern blob is taken from the environment's blobs map by the id in streamid
				// and is cast straight to Blob.
				Blob db =  (Blob)cEnv.blobs.get(cxtm.streamid);
				if (db == null) {
					throw new SQLException("Source Blob corresponding to id: " + cxtm.streamid + " not found on Server");
				}
				return new Long(blob.position(db,cxtm.start));
	     	}
            case 10704:
				return new Long(blob.position((byte[])cxtm.input,cxtm.start));
            case 10705: {
				// Only blobs implementing OracleBlob give an output stream; any other blob raises
				// a plain Exception, which the SQL catches below do not convert.
				if (blob instanceof OracleBlob) {
            		OutputStream st =  ((OracleBlob)blob).getBinaryOutputStream();
            		if (st ==null) return null;
		     		String key = "BlobBinaryOut-"+nextCounter();
		     		cEnv.streams.put(key, st);
					return key;
				} 
				else {
					throw new Exception("Can only call getBinaryOutputStream on WL-Oracle Driver");
				}
		     }
			default:
				throw new T3Exception("Illegal method: " + cxtm.method);
			}
			}
		} catch (SQLWarning sw) {
			throw DriverProxy.getWLSQLFromSQLWarning(sw);
		} catch (SQLException se) {
			throw DriverProxy.getWLSQLFromSQLException(se);
		}
	}
}
