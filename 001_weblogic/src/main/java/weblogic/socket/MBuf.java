package weblogic.socket;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A message being built in memory. Writes go at the current position, which
 * may be moved back to fill in a field (such as the length) and moved on
 * again; getMaxPos is the message's length so far.
 */
public final class MBuf extends OutputStream implements OutgoingMessage {

  private byte[] buf = new byte[256];
  private int pos;
  private int max;
  private DataOutputStream dout = new DataOutputStream(this);

  public void reset() {
    pos = max = 0;
  }

  public DataOutputStream getDataOutput() {
    return dout;
  }

  public int getPosition() {
    return pos;
  }

  public void setPosition(int p) {
    pos = p;
  }

  public int getMaxPos() {
    return max;
  }

  /** The byte at the position, and moves past it; -1 past the end. */
  public int read() {
    return pos < max ? buf[pos++] & 0xff : -1;
  }

  public void write(int b) {
    write(new byte[] { (byte)b }, 0, 1);
  }

  public void write(byte[] b, int off, int len) {
    if (pos + len > buf.length) {
      byte[] nb = new byte[Math.max(buf.length << 1, pos + len)];
      System.arraycopy(buf, 0, nb, 0, max);
      buf = nb;
    }
    System.arraycopy(b, off, buf, pos, len);
    pos += len;
    if (pos > max) max = pos;
  }

  public void writeTo(OutputStream out) throws IOException {
    out.write(buf, 0, max);
  }

  /** Appends all that is left in the stream. */
  public void drain(InputStream in) throws IOException {
    byte[] b = new byte[512];
    int n;
    while ((n = in.read(b)) > 0) write(b, 0, n);
  }
}
