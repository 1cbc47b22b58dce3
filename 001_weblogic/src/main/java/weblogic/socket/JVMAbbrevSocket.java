package weblogic.socket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import weblogic.common.T3Exception;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.MsgAbbrevOutputStream;
import weblogic.utils.io.DataIO;

/**
 * The JVMSocket the rest of the server holds: it passes everything to the
 * connection under it, hands that connection's messages on as its own, and
 * writes the abbreviations a routed message carries.
 */
public final class JVMAbbrevSocket implements JVMSocket, MessageDispatcher {

  private JVMSocket delegate;
  private MessageDispatcher dispatcher;

  public JVMAbbrevSocket(JVMSocket delegate) {
    this.delegate = delegate;
  }

  public byte getProtocolNumber() { return delegate.getProtocolNumber(); }
  public void setProtocolNumber(byte p) { delegate.setProtocolNumber(p); }
  public String getProtocol() { return delegate.getProtocol(); }
  public InetAddress getLocalAddress() { return delegate.getLocalAddress(); }
  public int getLocalPort() { return delegate.getLocalPort(); }

  public void connect(InetAddress addr, int port) throws IOException, UnknownHostException {
    delegate.connect(addr, port);
  }

  public void acceptConnect(ResettableSocket s) throws T3Exception, IOException {
    delegate.acceptConnect(s);
  }

  public void sendMsg(OutgoingMessage msg) throws IOException {
    delegate.sendMsg(msg);
  }

  public void setDispatcher(MessageDispatcher d) {
    dispatcher = d;
    delegate.setDispatcher(this);
  }

  public void close() { delegate.close(); }

  /** The JVM at the other end as the login named it; null where the connection has no login. */
  public JVMID getRemoteID() {
    if (delegate instanceof JVMSocketT3) return ((JVMSocketT3)delegate).getRemoteID();
    return delegate instanceof JVMSocketHTTPClient ? ((JVMSocketHTTPClient)delegate).getRemoteID() : null;
  }

  public void dispatch(JVMSocket s, ChunkedInputStream msg) {
    if (dispatcher != null) dispatcher.dispatch(this, msg);
  }

  public void connectionLost(JVMSocket s, Throwable t) {
    if (dispatcher != null) dispatcher.connectionLost(this, t);
  }

  /** The count, then each string the message's stream abbreviated, in its code order. */
  public void writeMsgAbbrevs(MBuf msg, MsgAbbrevOutputStream out) throws IOException {
    String[] a = out.getAbbrevs();
    DataIO.writeLength(msg, a.length);
    for (int i = 0; i < a.length; i++) DataIO.writeUTF(msg, a[i]);
  }

  public String toString() { return delegate.toString(); }
}
