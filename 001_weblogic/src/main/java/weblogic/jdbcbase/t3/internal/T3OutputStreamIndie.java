package weblogic.jdbcbase.t3.internal;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.SQLException;

import weblogic.jdbc.common.internal.T3OutputStreamIndieMsg;
import weblogic.jdbcbase.t3.Connection;

/**
 * Writes to a server-side stream of a T3 connection (a Blob's bytes, ...), sending the bytes in
 * blocks of up to bufsize.
 */
public class T3OutputStreamIndie extends OutputStream
{
  private Connection conn;
  private T3OutputStreamIndieMsg msg;
  private byte[] buf;
  private int len = 0;
  private boolean closed = false;

  public T3OutputStreamIndie(String streamid, Connection conn, T3OutputStreamIndieMsg msg, int bufsize)
    throws IOException
  {
    if (bufsize <= 0) throw new IOException("stream buffer size must be positive");
    this.conn = conn;
    this.msg = msg;
    this.buf = new byte[bufsize];
    msg.streamid = streamid;
  }

  private void request(short verb) throws IOException {
    if (closed) throw new IOException("Stream has already been closed");
    msg.verb(verb);
    try {
      conn.executeRequest(msg);
    } catch (SQLException e) {
      throw new IOException(e.toString());
    }
  }

  private void send() throws IOException {
    if (len == 0) return;
    msg.databuf = buf;
    msg.databuflen = len;
    request(T3OutputStreamIndieMsg.T3WRITEBYTES);
    len = 0;
  }

  public void write(int b) throws IOException {
    if (len == buf.length) send();
    buf[len++] = (byte) b;
  }

  public void write(byte[] b, int off, int n) throws IOException {
    while (n > 0) {
      if (len == buf.length) send();
      int c = Math.min(n, buf.length - len);
      System.arraycopy(b, off, buf, len, c);
      len += c;
      off += c;
      n -= c;
    }
  }

  public void flush() throws IOException {
    send();
    request(T3OutputStreamIndieMsg.T3FLUSHSTREAM);
  }

  public void close() throws IOException {
    if (closed) return;
    send();
    request(T3OutputStreamIndieMsg.T3CLOSESTREAM);
    closed = true;
  }
}
