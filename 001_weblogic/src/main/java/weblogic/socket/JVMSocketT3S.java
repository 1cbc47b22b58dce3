package weblogic.socket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

import weblogic.security.SSL.SSLParams;
import weblogic.security.SSL.SSLSocket;

/**
 * A T3 connection over SSL; the muxer reads it through an SSLFilter.
 */
public class JVMSocketT3S extends JVMSocketT3 {

  public JVMSocketT3S() {
    protocolNumber = JVMSocketManager.PRT_T3S;
  }

  public static boolean claimSocket(ResettableSocket s) throws IOException {
    return claims(s, "t3s ");
  }

  protected String loginPrefix() {
    return JVMSocketManager.PROTOCOLS[JVMSocketManager.PRT_T3S] + " ";
  }

  /** The server's SSL socket, in the form the muxer's SSLFilter comes from. */
  protected Socket newSocketWithRetry(InetAddress addr, int port) throws IOException {
    return new SSLSocket((javax.net.ssl.SSLSocket)SSLSocketFactory.getDefault().createSocket(addr, port),
                         new SSLParams());
  }
}
