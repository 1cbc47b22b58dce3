package weblogic.socket;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;

import weblogic.common.T3Exception;
import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;
import weblogic.rjvm.JVMID;
import weblogic.utils.io.DataIO;

/**
 * The client's end of a T3 connection tunneled over HTTP: each message is
 * posted to the server, and an execute thread keeps asking the server for
 * the messages it has for this end (each length-prefixed, as over t3).
 */
public class JVMSocketHTTPClient implements JVMSocket, ExecuteRequest, TunnelingConstants {

  protected byte protocolNumber = JVMSocketManager.PRT_HTTP;
  private String base;
  private String connectionID;
  private JVMID remoteID;
  private InetAddress localAddress;
  private MessageDispatcher dispatcher;
  private volatile boolean closed;

  public byte getProtocolNumber() { return protocolNumber; }
  public void setProtocolNumber(byte p) { protocolNumber = p; }
  public String getProtocol() { return JVMSocketManager.PROTOCOLS[protocolNumber]; }
  public InetAddress getLocalAddress() { return localAddress; }
  public int getLocalPort() { return -1; }
  public JVMID getRemoteID() { return remoteID; }

  protected String scheme() { return "http"; }

  /** Logs in: the answer is the login reply line, then the connection's ID. */
  public void connect(InetAddress addr, int port) throws IOException, UnknownHostException {
    base = scheme() + "://" + addr.getHostAddress() + ":" + port + TUNNEL_PATH + "?op=";
    localAddress = InetAddress.getLocalHost();
    InputStream in = request(OP_LOGIN + "&version=" + Kernel.releaseVersion(), null);
    try {
      remoteID = Login.readReply(in);
      connectionID = DataIO.readLine(in);
    } finally {
      in.close();
    }
    if (connectionID == null) throw new EOFException("No connection ID from " + base);
  }

  public void acceptConnect(ResettableSocket s) throws T3Exception, IOException {
    throw new T3Exception("A tunneling client does not accept connections");
  }

  public void sendMsg(OutgoingMessage msg) throws IOException {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    msg.writeTo(b);
    request(OP_SEND + "&id=" + connectionID, b.toByteArray()).close();
  }

  public void setDispatcher(MessageDispatcher d) { dispatcher = d; }

  public void close() {
    if (closed) return;
    closed = true;
    try {
      request(OP_CLOSE + "&id=" + connectionID, null).close();
    } catch (IOException e) {
      // the server drops the connection by itself when it is not polled
    }
  }

  /** Polls for the server's messages until the connection ends. */
  public void execute(ExecuteThread t) {
    try {
      while (!closed) {
        DataInputStream in = new DataInputStream(request(OP_RECEIVE + "&id=" + connectionID, null));
        try {
          int len;
          while ((len = readLength(in)) > 0) {
            byte[] msg = new byte[len];
            msg[0] = (byte)(len >>> 24); msg[1] = (byte)(len >>> 16);
            msg[2] = (byte)(len >>> 8); msg[3] = (byte)len;
            in.readFully(msg, 4, len - 4);
            if (dispatcher != null) dispatcher.dispatch(this, new ChunkedInputStream(msg, 0, len));
          }
        } finally {
          in.close();
        }
      }
    } catch (Throwable e) {
      if (!closed) {
        closed = true;
        if (dispatcher != null) dispatcher.connectionLost(this, e);
      }
    }
  }

  /** The next message's length; 0 at the end of the answer. */
  private static int readLength(DataInputStream in) throws IOException {
    int b = in.read();
    if (b < 0) return 0;
    return (b << 24) | (in.readUnsignedByte() << 16) | (in.readUnsignedShort());
  }

  /** One tunnel request; anything but an OK result throws. */
  private InputStream request(String op, byte[] body) throws IOException {
    HttpURLConnection c = (HttpURLConnection)new URL(base + op).openConnection();
    configure(c);
    c.setUseCaches(false);
    if (body != null) {
      c.setDoOutput(true);
      c.setRequestMethod("POST");
      OutputStream out = c.getOutputStream();
      out.write(body);
      out.close();
    }
    InputStream in = c.getInputStream();
    String result = JVMSocketHTTPUtils.getWlResult(c);
    if (!RESULT_OK.equals(result)) {
      in.close();
      throw new IOException("Tunnel " + op + " to " + base + " failed: " + result);
    }
    return in;
  }

  /** Sets up each connection before it is used; HTTPS sets up its SSL here. */
  protected void configure(HttpURLConnection c) throws IOException {
  }

  public String toString() {
    return getProtocol() + " tunnel " + base + connectionID;
  }
}
