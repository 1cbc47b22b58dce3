package weblogic.jdbcbase.t3.internal;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

import weblogic.jdbc.common.internal.T3InputStreamIndieMsg;
import weblogic.jdbc.common.internal.T3StreamData;
import weblogic.jdbcbase.t3.Connection;

/**
 * A server-side stream of a T3 connection (a Blob's bytes, ...) read in blocks of up to bufsize
 * bytes, independent of any result set.
 */
public class T3InputStreamIndie extends InputStream
{
  private Connection conn;
  private T3InputStreamIndieMsg msg;
  private byte[] buf;
  private int pos = 0;
  private int len = 0;
  private int bufsize;
  private boolean eof = false;

  public T3InputStreamIndie(String streamid, Connection conn, T3InputStreamIndieMsg msg, int bufsize)
    throws IOException
  {
    if (bufsize <= 0) throw new IOException("stream buffer size must be positive");
    this.conn = conn;
    this.bufsize = bufsize;
    this.msg = msg;
    msg.streamid = streamid;
  }

  private Object request(short verb, int n) throws IOException {
    msg.verb(verb, n);
    try {
      return conn.executeRequest(msg);
    } catch (SQLException e) {
      throw new IOException(e.toString());
    }
  }

  private boolean fill() throws IOException {
    if (eof) return false;
    T3StreamData d = (T3StreamData) request(T3InputStreamIndieMsg.T3FETCHBYTES, bufsize);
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
      request(T3InputStreamIndieMsg.T3CLOSESTREAM, 0);
    }
  }
}
