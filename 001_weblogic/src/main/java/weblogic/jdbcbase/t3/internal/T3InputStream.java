package weblogic.jdbcbase.t3.internal;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

import weblogic.jdbc.common.internal.Msg;
import weblogic.jdbc.common.internal.ResultSetMsg;
import weblogic.jdbc.common.internal.T3StreamData;
import weblogic.jdbcbase.t3.Connection;

/**
 * A stream column of a T3 result set, read from the server stream streamid in blocks of up to
 * bufsize bytes.
 */
public class T3InputStream extends InputStream
{
  private Connection conn;
  protected Msg msg;
  private byte[] buf;
  private int pos = 0;
  private int len = 0;
  private int bufsize;
  private boolean eof = false;

  public T3InputStream(String streamid, Connection conn, ResultSetMsg resultsetargs, int bufsize)
    throws IOException
  {
    this(conn, bufsize);
    ResultSetMsg m = new ResultSetMsg(resultsetargs.conncontextid, resultsetargs.resultsetid);
    m.streamid = streamid;
    msg = m;
  }

  protected T3InputStream(Connection conn, int bufsize) throws IOException {
    if (bufsize <= 0) throw new IOException("stream buffer size must be positive");
    this.conn = conn;
    this.bufsize = bufsize;
  }

  /** Sets msg's verb: the next block of up to n bytes, or (close) the end of the stream. */
  protected void verb(boolean close, int n) {
    ((ResultSetMsg) msg).verb(close ? (short) 257 : (short) 256, n);
  }

  private Object request(boolean close, int n) throws IOException {
    verb(close, n);
    try {
      return conn.executeRequest(msg);
    } catch (SQLException e) {
      throw new IOException(e.toString());
    }
  }

  private boolean fill() throws IOException {
    if (eof) return false;
    T3StreamData d = (T3StreamData) request(false, bufsize);
    if (d.numbytes < 0) {
      eof = true;
      return false;
    }
    buf = d.streambytes;
    pos = 0;
    len = d.numbytes;
    return true;
  }

  public int read() throws IOException {
    while (pos >= len) if (!fill()) return -1;
    return buf[pos++] & 0xff;
  }

  public int read(byte[] b, int off, int n) throws IOException {
    if (n == 0) return 0;
    while (pos >= len) if (!fill()) return -1;
    int c = Math.min(n, len - pos);
    System.arraycopy(buf, pos, b, off, c);
    pos += c;
    return c;
  }

  public int available() {
    return len - pos;
  }

  public void close() throws IOException {
    if (!eof) {
      eof = true;
      request(true, 0);
    }
  }
}
