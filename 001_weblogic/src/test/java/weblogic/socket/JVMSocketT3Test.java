package weblogic.socket;

import static org.junit.Assert.assertEquals;

import java.net.Socket;
import java.util.Vector;

import org.junit.Test;

/**
 * The read buffer as the muxer fills it: messages split across reads, several in one read,
 * and one longer than a chunk each reach the dispatcher whole.
 */
public class JVMSocketT3Test {

  private static byte[] msg(int len, int fill) {
    byte[] b = new byte[len];
    java.util.Arrays.fill(b, (byte)fill);
    b[0] = (byte)(len >>> 24); b[1] = (byte)(len >>> 16); b[2] = (byte)(len >>> 8); b[3] = (byte)len;
    return b;
  }

  @Test
  public void wholeMessagesReachTheDispatcher() throws Exception {
    JVMSocketT3 s = new JVMSocketT3();
    s.reRegisterMX = new MuxableSocket() {  // the muxer finds nothing more to read
      public Socket getSocket() { return null; }
      public Socket getRawSocket() { return null; }
      public int getIdleTimeoutSecs() { return 0; }
      public byte[] getBuffer() { return null; }
      public int getBufferOffset() { return 0; }
      public void incrementBufferOffset(int size) {}
      public boolean isMessageComplete() { return true; }
      public void dispatch() {}
      public boolean isClosed() { return true; }
      public void endOfStream() {}
      public void hasException(Throwable t) {}
    };
    final Vector got = new Vector();
    s.setDispatcher(new MessageDispatcher() {
      public void dispatch(JVMSocket js, ChunkedInputStream in) {
        byte[] b = new byte[in.available()];
        in.read(b, 0, b.length);
        got.addElement(b.length + ":" + b[b.length - 1]);
      }
      public void connectionLost(JVMSocket js, Throwable t) {}
    });
    java.io.ByteArrayOutputStream all = new java.io.ByteArrayOutputStream();
    all.write(msg(10, 1)); all.write(msg(12, 2)); all.write(msg(9000, 3)); all.write(msg(5, 4));
    byte[] data = all.toByteArray();
    for (int pos = 0, step = 7; pos < data.length; step = 5000) {
      byte[] b = s.getBuffer();
      int n = Math.min(Math.min(step, b.length - s.getBufferOffset()), data.length - pos);
      System.arraycopy(data, pos, b, s.getBufferOffset(), n);
      s.incrementBufferOffset(n);
      pos += n;
      while (s.isMessageComplete()) s.dispatch();
    }
    assertEquals("[10:1, 12:2, 9000:3, 5:4]", got.toString());
  }
}
