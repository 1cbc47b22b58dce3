package weblogic.socket;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

import weblogic.common.internal.LogOutputStream;
import weblogic.kernel.Kernel;
import weblogic.t3.services.BooleanPropertyDef;
import weblogic.t3.services.ConfigDef;
import weblogic.t3.services.ConfigurationException;

/**
 * Reads for MuxableSockets and hands each whole message to its socket.
 * This one reads each registered socket on a thread of its own; on Windows,
 * with native IO enabled, getMuxer gives the NTSocketMuxer instead.
 */
public class SocketMuxer {

  static BooleanPropertyDef nativeMuxerProp =
    Kernel.getBooleanProperty("weblogic.system.nativeIO.enable",
                              "Enables the native IO socket muxer", false, true);
  static BooleanPropertyDef verboseMallocProp =
    Kernel.getBooleanProperty("weblogic.system.nativeIO.verboseMallocs",
                              "Logs the native IO muxer's allocations", false);

  private static SocketMuxer muxer;
  private static LogOutputStream log = new LogOutputStream("SocketMuxer");

  public static void declareProperties(ConfigDef def)
    throws ConfigurationException
  {
    def.addProperty(nativeMuxerProp);
    def.addProperty(verboseMallocProp.setPrivate(true));
  }

  public static synchronized SocketMuxer getMuxer() {
    if (muxer == null) {
      String os = System.getProperty("os.name");
      if (nativeMuxerProp.getValue() && os != null
          && os.toLowerCase().indexOf("windows") >= 0) {
        try {
          muxer = new NTSocketMuxer();
        } catch (Throwable t) {
          log.error("Native IO unavailable, using the Java socket muxer", t);
        }
      }
      if (muxer == null) muxer = new SocketMuxer();
    }
    return muxer;
  }

  public void register(MuxableSocket socket) {}

  /**
   * Reads on a thread of its own until the socket has a whole message,
   * then dispatches it; an end of stream or a failure is told to the socket.
   * A socket with an idle timeout is read with that timeout in place of the
   * one it had, and is closed once it has been idle that long.
   */
  public void read(final MuxableSocket socket) {
    Thread t = new Thread("SocketMuxer reader") {
      public void run() {
        int idle = socket.getIdleTimeoutSecs();
        try {
          if (idle != 0) socket.getRawSocket().setSoTimeout(idle * 1000);
          InputStream in = socket.getRawSocket().getInputStream();
          while (!socket.isMessageComplete()) {
            byte[] buf = socket.getBuffer();
            int off = socket.getBufferOffset();
            int n;
            try {
              n = in.read(buf, off, buf.length - off);
            } catch (SocketTimeoutException e) {
              if (idle == 0) throw e;
              cleanup(socket);
              return;
            }
            if (n < 0) {
              socket.endOfStream();
              return;
            }
            socket.incrementBufferOffset(n);
          }
          socket.dispatch();
        } catch (Throwable e) {
          socket.hasException(e);
        }
      }
    };
    t.setDaemon(true);
    t.start();
  }

  public void cleanup(MuxableSocket socket) {
    synchronized (socket) {
      if (socket.isClosed()) return;
      try {
        socket.getSocket().close();
      } catch (IOException e) {}
    }
  }
}
