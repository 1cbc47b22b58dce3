package weblogic.jdbc20.t3;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

import weblogic.common.T3Exception;
import weblogic.jdbc.common.internal.Msg;
import weblogic.jdbc.common.internal.T3InputStreamIndieMsg;
import weblogic.jdbc.common.internal.T3ReaderData;
import weblogic.jdbc.common.internal.T3ReaderMsg;
import weblogic.jdbc20.common.internal.ClobMsg;
import weblogic.jdbcbase.t3.internal.T3InputStreamIndie;
import weblogic.rmi.RemoteException;

/**
 * Client-side handle to a clob on the server, identified by clobid. Every operation is one
 * request that ClobProxy runs on the server clob; its streams are read from the server in blocks.
 */
public class Clob implements java.sql.Clob, Msg {

    public Connection conn = null;
    public String conncontext = null;
    public String clobid = null;
    private ClobMsg clobargs = null;

    public Clob() {
    }

    public Clob(Connection connect, String conncontextid, String id) {
	conn = connect;
	conncontext = conncontextid;
	clobid = id;
	clobargs = new ClobMsg(conncontextid, clobid);
    }

    public String executeClassName() {
	return null;
    }

    public Object executeRequest(Msg msg) throws SQLException {
	try {
	    return conn.t3.sendRecv(msg.executeClassName(), msg);
	} catch (RemoteException re) {
	    throw weblogic.jdbcbase.t3.Driver.unpackSQLFromT3(re);
	} catch (T3Exception e) {
	    throw weblogic.jdbcbase.t3.Driver.unpackSQLFromT3(e);
	}
    }

    public long length() throws SQLException {
	clobargs.verb(CLOB_LENGTH);
	return ((Long) executeRequest(clobargs)).longValue();
    }

    public String getSubString(long pos, int length) throws SQLException {
	clobargs.verb(CLOB_GETSUBSTRING);
	clobargs.start = pos;
	clobargs.length = length;
	return (String) executeRequest(clobargs);
    }

    /**
     * The pattern must be a clob of this package; it is sent by its server id.
     */
    public long position(java.sql.Clob pattern, long start) throws SQLException {
	clobargs.verb(CLOB_POSITION_CLOB);
	clobargs.streamid = ((Clob) pattern).clobid;
	clobargs.start = start;
	return ((Long) executeRequest(clobargs)).longValue();
    }

    public long position(String pattern, long start) throws SQLException {
	clobargs.verb(CLOB_POSITION_STR);
	clobargs.input = pattern;
	clobargs.start = start;
	return ((Long) executeRequest(clobargs)).longValue();
    }

    public InputStream getAsciiStream() throws SQLException {
	clobargs.verb(CLOB_GETASCIISTREAM);
	String streamid = (String) executeRequest(clobargs);
	if (streamid == null) return null;
	try {
	    return new T3InputStreamIndie(streamid, conn, new T3InputStreamIndieMsg(conncontext),
					  conn.state.streambuffsize);
	} catch (IOException e) {
	    throw new SQLException("IOException - " + e);
	}
    }

    /**
     * The characters are fetched from the server reader in blocks of the connection's stream
     * buffer size.
     */
    public Reader getCharacterStream() throws SQLException {
	clobargs.verb(CLOB_GETCHARSTREAM);
	final String streamid = (String) executeRequest(clobargs);
	if (streamid == null) return null;
	final T3ReaderMsg msg = new T3ReaderMsg(conncontext);
	msg.streamid = streamid;
	return new Reader() {
	    private boolean eof = false;

	    public int read(char[] cbuf, int off, int len) throws IOException {
		if (eof) return -1;
		if (len == 0) return 0;
		msg.verb(T3ReaderMsg.READER_FETCHCHARS, Math.min(len, conn.state.streambuffsize));
		T3ReaderData d;
		try {
		    d = (T3ReaderData) executeRequest(msg);
		} catch (SQLException e) {
		    throw new IOException(e.toString());
		}
		if (d.numchars < 0) {
		    eof = true;
		    return -1;
		}
		System.arraycopy(d.streamchars, 0, cbuf, off, d.numchars);
		return d.numchars;
	    }

	    public void close() throws IOException {
		if (eof) return;
		eof = true;
		msg.verb(T3ReaderMsg.READER_CLOSE);
		try {
		    executeRequest(msg);
		} catch (SQLException e) {
		    throw new IOException(e.toString());
		}
	    }
	};
    }

    // Clob methods beyond those of the T3 protocol: the driver does not support them.

    public int setString(long pos, String str) throws SQLException {
	throw new SQLFeatureNotSupportedException("setString is not supported by the T3 driver");
    }

    public int setString(long pos, String str, int offset, int len) throws SQLException {
	throw new SQLFeatureNotSupportedException("setString is not supported by the T3 driver");
    }

    public java.io.OutputStream setAsciiStream(long pos) throws SQLException {
	throw new SQLFeatureNotSupportedException("setAsciiStream is not supported by the T3 driver");
    }

    public java.io.Writer setCharacterStream(long pos) throws SQLException {
	throw new SQLFeatureNotSupportedException("setCharacterStream is not supported by the T3 driver");
    }

    public void truncate(long len) throws SQLException {
	throw new SQLFeatureNotSupportedException("truncate is not supported by the T3 driver");
    }

    public void free() throws SQLException {
    }

    public Reader getCharacterStream(long pos, long length) throws SQLException {
	throw new SQLFeatureNotSupportedException("getCharacterStream is not supported by the T3 driver");
    }
}
