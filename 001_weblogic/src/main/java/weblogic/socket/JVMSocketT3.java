package weblogic.socket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import weblogic.common.T3Exception;
import weblogic.kernel.Kernel;
import weblogic.rjvm.JVMID;

/**
 * A T3 connection that the SocketMuxer reads: each message starts with its
 * length (4 bytes, counting themselves); whole messages go to the dispatcher.
 */
public class JVMSocketT3 implements JVMSocket, MuxableSocket {

  protected Socket sock;
  protected OutputStream sos;
  protected InputStream sis;
  /** The read buffer; big replaces it while a message longer than a chunk comes in. */
  protected Chunk head;
  private byte[] big;
  /** Length of the message being read, -1 until known; bytes read so far; where it starts. */
  protected int msgLength = -1;
  protected int availBytes;
  protected int initOffSet;
  protected byte protocolNumber = JVMSocketManager.PRT_T3;
  /** What the muxer reads for this socket: the socket itself, or an SSL filter in front of it. */
  MuxableSocket reRegisterMX = this;
  private MessageDispatcher dispatcher;
  private JVMID remoteID;
  private boolean closed;
  private final Object sendLock = new Object();

  public JVMSocketT3() {
    head = Chunk.getChunk();
  }

  /** The login line's protocol name, with the space that ends it. */
  protected String loginPrefix() {
    return JVMSocketManager.PROTOCOLS[JVMSocketManager.PRT_T3] + " ";
  }

  public static boolean claimSocket(ResettableSocket s) throws IOException {
    return claims(s, "t3 ");
  }

  static boolean claims(ResettableSocket s, String prefix) throws IOException {
    byte[] b = s.getPrefix(prefix.length());
    for (int i = 0; i < b.length; i++)
      if (b[i] != prefix.charAt(i)) return false;
    return true;
  }

  public byte getProtocolNumber() { return protocolNumber; }
  public void setProtocolNumber(byte p) { protocolNumber = p; }
  public String getProtocol() { return JVMSocketManager.PROTOCOLS[protocolNumber]; }
  public InetAddress getLocalAddress() { return sock.getLocalAddress(); }
  public int getLocalPort() { return sock.getLocalPort(); }

  /** The JVM at the other end, as its login answer named it (client side only). */
  public JVMID getRemoteID() { return remoteID; }

  protected Socket newSocketWithRetry(InetAddress addr, int port) throws IOException {
    IOException last = null;
    for (int i = 0; i < 3; i++) {
      try {
        return new Socket(addr, port);
      } catch (IOException e) {
        last = e;
        try { Thread.sleep(100); } catch (InterruptedException ie) { break; }
      }
    }
    throw last;
  }

  protected void setSoTimeout(int ms) throws IOException {
    sock.setSoTimeout(ms);
  }

  /** Opens the connection and logs in: the server answers with its JVMID or refuses. */
  public void connect(InetAddress addr, int port) throws IOException, UnknownHostException {
    sock = newSocketWithRetry(addr, port);
    sock.setTcpNoDelay(true);
    sos = sock.getOutputStream();
    sis = sock.getInputStream();
    Login.connect(sos, loginPrefix().trim());
    remoteID = Login.readReply(sis);
  }

  /** The server's side of the login; the protocol name has been read by the claim. */
  public void acceptConnect(ResettableSocket s) throws T3Exception, IOException {
    sock = s.getSocket();
    sock.setTcpNoDelay(true);
    sos = sock.getOutputStream();
    sis = sock.getInputStream();
    String version = Login.readVersion(sis);
    if (!Kernel.compatible(version)) {
      Login.connectReply(sock, Login.BAD_VERSION, "Incompatible release " + version);
      sock.close();
      throw new T3Exception("Client release " + version + " is incompatible with " +
                            Kernel.releaseVersion());
    }
    Login.connectReply(sock, Login.OK, null);
    setSoTimeout(0);
  }

  public void sendMsg(OutgoingMessage msg) throws IOException {
    synchronized (sendLock) {
      msg.writeTo(sos);
      sos.flush();
    }
  }

  public void setDispatcher(MessageDispatcher d) { dispatcher = d; }

  public void close() {
    SocketMuxer.getMuxer().cleanup(this);
    closed = true;
  }

  // MuxableSocket

  public Socket getSocket() { return sock; }
  public Socket getRawSocket() { return sock; }
  public int getIdleTimeoutSecs() { return 0; }

  public byte[] getBuffer() {
    int need = initOffSet + msgLength;
    byte[] b = big != null ? big : head.buf;
    if (need > b.length) {
      big = new byte[need];
      System.arraycopy(b, 0, big, 0, initOffSet + availBytes);
      b = big;
    }
    return b;
  }

  public int getBufferOffset() { return initOffSet + availBytes; }

  public void incrementBufferOffset(int size) { availBytes += size; }

  public boolean isMessageComplete() {
    if (msgLength == -1) {
      if (availBytes < 4) return false;
      byte[] b = getBuffer();
      int o = initOffSet;
      msgLength = ((b[o] & 0xff) << 24) | ((b[o+1] & 0xff) << 16) |
        ((b[o+2] & 0xff) << 8) | (b[o+3] & 0xff);
    }
    return availBytes >= msgLength;
  }

  /**
   * Hands the whole message to the dispatcher after the muxer has been set
   * reading for the next one; what was read past it stays in the buffer.
   */
  public void dispatch() {
    byte[] b = getBuffer();
    int len = msgLength;
    byte[] msg = new byte[len];
    System.arraycopy(b, initOffSet, msg, 0, len);
    availBytes -= len;
    System.arraycopy(b, initOffSet + len, head.buf.length >= availBytes ? head.buf : b, 0, availBytes);
    if (availBytes <= head.buf.length) big = null;
    initOffSet = 0;
    msgLength = -1;
    SocketMuxer.getMuxer().read(reRegisterMX);
    if (dispatcher != null) dispatcher.dispatch(this, new ChunkedInputStream(msg, 0, len));
  }

  public boolean isClosed() { return closed; }

  public void endOfStream() { hasException(null); }

  public void hasException(Throwable t) {
    boolean was = closed;
    close();
    if (!was && dispatcher != null) dispatcher.connectionLost(this, t);
  }

  public String toString() {
    return getProtocol() + " connection " + sock;
  }
}
