package weblogic.rjvm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;

import weblogic.socket.JVMSocketManager;

/**
 * The URL of a server, protocol://host:port[/file][?query] (such as
 * t3://localhost:7001); without a protocol it is t3, without a port 7001.
 */
public final class ServerURL {

  private static final int DEFAULT_PORT = 7001;

  private String protocol;
  private String host;
  private int port = DEFAULT_PORT;
  private byte protocolNumber;
  private String file;
  private String query = "";

  public ServerURL(String url) throws MalformedURLException {
    String rest = url.trim();
    int i = rest.indexOf("://");
    protocol = i < 0 ? JVMSocketManager.PROTOCOLS[JVMSocketManager.PRT_T3] : rest.substring(0, i);
    if (i >= 0) rest = rest.substring(i + 3);
    int q = rest.indexOf('?');
    if (q >= 0) {
      query = rest.substring(q + 1);
      rest = rest.substring(0, q);
    }
    int f = rest.indexOf('/');
    if (f >= 0) {
      if (f < rest.length() - 1) file = rest.substring(f);
      rest = rest.substring(0, f);
    }
    protocolNumber = JVMSocketManager.protocolNumber(protocol);
    if (protocolNumber >= JVMSocketManager.NUM_PROTOCOLS)
      throw new MalformedURLException("Unknown protocol in " + url);
    i = rest.lastIndexOf(':');
    host = i < 0 ? rest : rest.substring(0, i);
    if (host.length() == 0) throw new MalformedURLException("No host in " + url);
    if (i >= 0) {
      try {
        port = Integer.parseInt(rest.substring(i + 1));
      } catch (NumberFormatException e) {
        throw new MalformedURLException("Bad port in " + url);
      }
    }
  }

  public String getProtocol() { return protocol; }
  public String getHost() { return host; }
  public int getPort() { return port; }
  /** The path after host and port, from its '/'; null when there is none. */
  public String getFile() { return file; }
  /** What follows the '?'; empty when there is none. */
  public String getQuery() { return query; }

  /**
   * True in the server this URL names: the host is one of this machine's addresses and the port
   * this server's listen port for the protocol (a client has none).
   */
  public boolean namesThisServer() {
    if (port != JVMID.localID().port(protocolNumber)) return false;
    try {
      InetAddress a = InetAddress.getByName(host);
      return a.isLoopbackAddress() || a.isAnyLocalAddress() || NetworkInterface.getByInetAddress(a) != null;
    } catch (IOException e) {
      return false;
    }
  }

  /** The server's RJVM, connected now when no live one is known. */
  public RJVM findOrCreateRJVM() throws IOException {
    return RJVMManager.getRJVMManager().findOrCreate(InetAddress.getByName(host), port, protocolNumber);
  }

  public String toString() {
    return protocol + "://" + host + ":" + port;
  }
}
