package weblogic.jdbc.common.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Hashtable;

import weblogic.rmi.RemoteException;

/**
 * The client side of stream parameters: registered streams are read here, one block a call.
 */
public class BlockGetterImpl implements BlockGetter
{
  private Hashtable streams = new Hashtable();
  private Hashtable sizes = new Hashtable();
  private int counter = 0;

  public synchronized int register(InputStream in, int chunkSize) {
    int id = ++counter;
    streams.put(new Integer(id), in);
    sizes.put(new Integer(id), new Integer(chunkSize > 0 ? chunkSize : 256));
    return id;
  }

  public byte[] getBlock(int id) throws RemoteException {
    Integer key = new Integer(id);
    InputStream in = (InputStream) streams.get(key);
    if (in == null) return null;
    try {
      byte[] b = new byte[((Integer) sizes.get(key)).intValue()];
      int n = in.read(b);
      if (n < 0) {
        close(id);
        return null;
      }
      if (n == b.length) return b;
      byte[] r = new byte[n];
      System.arraycopy(b, 0, r, 0, n);
      return r;
    } catch (IOException e) {
      close(id);
      throw new RemoteException("Reading stream " + id + " failed", e);
    }
  }

  public void close(int id) {
    InputStream in = (InputStream) streams.remove(new Integer(id));
    sizes.remove(new Integer(id));
    if (in != null) {
      try {
        in.close();
      } catch (IOException e) {
      }
    }
  }

  /**
   * Stream id of getter read as an InputStream, on the side that receives the stream.
   */
  public static class BlockInputStream extends InputStream implements Serializable
  {
    private BlockGetter getter;
    private int id;
    private byte[] buf;
    private int pos = 0;

    public BlockInputStream(BlockGetter getter, int id) {
      this.getter = getter;
      this.id = id;
    }

    private boolean fill() throws IOException {
      if (getter == null) return false;
      try {
        buf = getter.getBlock(id);
      } catch (Exception e) {
        throw new IOException(e.toString());
      }
      pos = 0;
      if (buf == null) getter = null;
      return buf != null;
    }

    public int read() throws IOException {
      while (buf == null || pos >= buf.length) if (!fill()) return -1;
      return buf[pos++] & 0xff;
    }

    public int read(byte[] b, int off, int len) throws IOException {
      if (len == 0) return 0;
      while (buf == null || pos >= buf.length) if (!fill()) return -1;
      int n = Math.min(len, buf.length - pos);
      System.arraycopy(buf, pos, b, off, n);
      pos += n;
      return n;
    }

    public void close() throws IOException {
      BlockGetter g = getter;
      getter = null;
      if (g != null) {
        try {
          g.close(id);
        } catch (Exception e) {
          throw new IOException(e.toString());
        }
      }
    }
  }
}
