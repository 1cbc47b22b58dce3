package weblogic.socket;

import java.io.InputStream;

/**
 * One whole message as the muxer read it, read from its first byte on.
 */
public final class ChunkedInputStream extends InputStream {

  private byte[] buf;
  private int pos;
  private int end;

  public ChunkedInputStream(byte[] buf, int off, int len) {
    this.buf = buf;
    pos = off;
    end = off + len;
  }

  public int read() {
    return pos < end ? buf[pos++] & 0xff : -1;
  }

  public int read(byte[] b, int off, int len) {
    if (pos >= end) return len == 0 ? 0 : -1;
    int n = Math.min(len, end - pos);
    System.arraycopy(buf, pos, b, off, n);
    pos += n;
    return n;
  }

  public long skip(long n) {
    int k = (int)Math.max(0, Math.min(n, end - pos));
    pos += k;
    return k;
  }

  public int available() {
    return end - pos;
  }
}
