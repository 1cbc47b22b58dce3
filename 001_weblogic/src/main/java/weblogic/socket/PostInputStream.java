package weblogic.socket;

import java.io.IOException;
import java.io.InputStream;

/**
 * The body of an HTTP request: first the body bytes already read with the
 * headers, then the rest from the socket, up to the content length and no
 * further, so that the next request on the connection is left unread.
 */
final class PostInputStream extends InputStream {

  private InputStream in;
  private byte[] buf;
  private int off;
  private int bufLeft;
  private int left;

  PostInputStream(InputStream in) {
    this.in = in;
  }

  void setContentLength(int len, byte[] buf, int off, int dataLen) {
    this.left = len;
    this.buf = buf;
    this.off = off;
    this.bufLeft = Math.min(dataLen, len);
  }

  void clear() {
    buf = null;
    bufLeft = left = 0;
  }

  public int read() throws IOException {
    byte[] b = new byte[1];
    return read(b, 0, 1) == 1 ? (b[0] & 0xff) : -1;
  }

  public int read(byte[] b, int o, int n) throws IOException {
    if (left <= 0) return -1;
    if (n > left) n = left;
    if (bufLeft > 0) {
      if (n > bufLeft) n = bufLeft;
      System.arraycopy(buf, off, b, o, n);
      off += n;
      bufLeft -= n;
    } else {
      n = in.read(b, o, n);
      if (n < 0) return -1;
    }
    left -= n;
    return n;
  }

  public int available() throws IOException {
    return bufLeft > 0 ? bufLeft : Math.min(in.available(), left);
  }
}
