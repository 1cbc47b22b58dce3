/*
 * Runs a ClobMsg on the server. It finds the ConnectionEnv stored in the execution context under
 * the message's context id, then the CLOB holder under clobid, and dispatches on the operation
 * code while holding the ConnectionEnv's monitor. Operations that open a stream, reader or writer
 * return no data. They register the object in one of the ConnectionEnv's maps under a generated id
 * and return that id, so later requests can name it. Lengths and positions come back as Long, and
 * JDBC warnings and exceptions are converted through DriverProxy.
 */
package weblogic.jdbc20.common.internal;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.SQLWarning;

import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ConnectionHolder;
import weblogic.jdbc.common.internal.DriverProxy;
import weblogic.jdbc.common.internal.IClobHolder;
import weblogic.jdbc.common.internal.Msg;
import weblogic.jdbc20.common.OracleClob;
import weblogic.t3.srvr.ExecutionContext;

public class ClobProxy implements T3Executable, Msg {
	/**
	 * Shared by all instances; nextCounter is synchronized on the class so concurrent requests
	 * never get the same id. The first id handed out is 1, giving for example "ClobAscii-1".
	 */
	static long counter = 1;

	public ClobProxy() {
	}

	private static synchronized long nextCounter() {
		return counter++;
	}

	public void destroy() {
	}

	public Object execute(ExecutionContext ec, Object p1) throws Exception {
	    Object retObj = null;
	    
		ClobMsg msg = (ClobMsg)p1;

		// No ConnectionEnv means the context id is unknown here, reported with the operation name
		// from getMethodVerb.
		ConnectionEnv connenv = (ConnectionEnv) ec.get(msg.conncontextid);
		if (connenv == null)
			throw new T3Exception(
				"Missing ConnectionEnv "
					+ msg.conncontextid
					+ " - "
					+ ClobMsg.getMethodVerb(msg.method));

		ConnectionHolder conn = connenv.conn;
		IClobHolder ch = connenv.getClob(msg.clobid);
		if (ch == null) {
			throw new T3Exception("Missing Clob " + msg.clobid );
		}

		// Assumes the registered holder is a ClobHolder; any other IClobHolder would raise
		// ClassCastException here, outside the SQL exception conversion.
		Clob  clob = ((ClobHolder)ch).clob;

		try {
			// Locking the ConnectionEnv serializes this call with the other proxies, which lock
			// the same object. A pooled connection is checked for being enabled before any driver
			// call.
			synchronized (connenv) {
				if (connenv.isPooled())
					connenv.checkIfEnabled();
					
				switch (msg.method) {
					case Msg.CLOB_GETASCIISTREAM : 
						InputStream bstream = clob.getAsciiStream();
						// A null stream from the driver is passed back as null instead of being
						// registered under an id.
						if( bstream == null )
						  retObj = null;
						else {
						  String streamid = "ClobAscii-" + nextCounter();
						  connenv.streams.put(streamid,bstream);
						  retObj = streamid;
						}
						break;

					case Msg.CLOB_GETCHARSTREAM : 
						Reader reader = clob.getCharacterStream();
						if( reader == null)
						  retObj = null;
						else {
						  String streamid = "ClobChar-" + nextCounter();
						  connenv.readers.put(streamid,reader);
						  retObj = streamid;
						}
						break;
						
					case Msg.CLOB_GETSUBSTRING:
						// start and length go to the driver unchanged; if the caller never set
						// them they are still -1 from verb().
						retObj = clob.getSubString(msg.start,msg.length);
						break;

					case Msg.CLOB_LENGTH:
						retObj = new Long(clob.length());
						break;
						
	                case Msg.CLOB_POSITION_CLOB:
	                    // Here streamid is a key into connenv.clobs naming the CLOB to search for.
	                    // A missing entry raises SQLException, which the catch below converts like
	                    // any driver error.
	                    Clob dobj = (Clob)connenv.clobs.get(msg.streamid);
	                    if(dobj == null)
	                      throw new SQLException("Source Clob corresponding to id: " + msg.streamid + " not found on Server");
	                    retObj =  new Long(clob.position(dobj, msg.start));
	                    break;

			        case Msg.CLOB_POSITION_STR :
			        	// input must be a String; any other type fails with ClassCastException
			        	// rather than a SQL error.
			        	retObj = new Long(clob.position((String)msg.input, msg.start));
			        	break;
	                
	                case 10806: // ASCII output stream
	                	// Only OracleClob offers output streams; other CLOBs get a plain
	                	// Exception, which the SQL catches below do not convert.
	                	if (clob instanceof OracleClob)
	                	{
	                	OutputStream asciiOutStream = ((OracleClob)clob).getAsciiOutputStream();
	                	if (asciiOutStream == null)
							retObj = null;
						else {
							String streamid = "ClobAsciiOut-" + nextCounter();
							connenv.streams.put(streamid, asciiOutStream);
							retObj = streamid;
						}
	                	}
						else
							throw new Exception
								("Can only call getAsciiOutputStream on WL-Oracle Driver");
	                	                	
	                	break;

	                case 10807: // character output stream
						if (clob instanceof OracleClob)
						{
			                Writer charoutstream = ((OracleClob)clob).getCharacterOutputStream();
						if( charoutstream == null)
						  retObj = null;
						else {
						  String streamid = "ClobWriterOut-" + nextCounter();
						  connenv.writers.put(streamid,charoutstream);
						  retObj = streamid;
						}
					}
						else
						throw new Exception
							("Can only call getCharacterOutputStream on WL-Oracle Driver");
				  
	                break;
						
					default :
						throw new T3Exception("Illegal method: " + msg.method);
				}
			}
		} catch (SQLWarning ew) {
			throw DriverProxy.getWLSQLFromSQLWarning(ew);
		} catch (SQLException e) {
			throw DriverProxy.getWLSQLFromSQLException(e);
		}
		return retObj;
	}

	public String executeClassName() {
		return null;
	}

	public void initialize() {
	}
}
