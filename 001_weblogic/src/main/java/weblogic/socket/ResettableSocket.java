package weblogic.socket;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * An accepted socket whose first bytes each protocol may look at in turn
 * to claim it: getPrefix reads only what no earlier look has read, and
 * always answers from the start of the stream.
 */
public final class ResettableSocket {

  private Socket sock;
  private byte[] prefix = new byte[0];

  public ResettableSocket(Socket sock) {
    this.sock = sock;
  }

  public Socket getSocket() {
    return sock;
  }

  /**
   * The first len bytes the peer sent, reading from the socket as many
   * more as are needed. EOFException if the peer closes before that.
   */
  public byte[] getPrefix(int len) throws IOException {
    if (len > prefix.length) {
      byte[] buf = new byte[len];
      System.arraycopy(prefix, 0, buf, 0, prefix.length);
      new DataInputStream(sock.getInputStream())
        .readFully(buf, prefix.length, len - prefix.length);
      prefix = buf;
    }
    byte[] ret = new byte[len];
    System.arraycopy(prefix, 0, ret, 0, len);
    return ret;
  }

  public String toString() {
    return sock.toString();
  }
}
