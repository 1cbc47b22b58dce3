package weblogic.security.net;

import java.net.InetAddress;

/**
 * An incoming connection, as a connection filter sees it.
 */
public class ConnectionEvent {
    private InetAddress remoteAddress;
    private int remotePort;
    private int localPort;
    private String protocol;

    public ConnectionEvent(InetAddress remoteAddress, int remotePort, int localPort, String protocol) {
        this.remoteAddress = remoteAddress;
        this.remotePort = remotePort;
        this.localPort = localPort;
        this.protocol = protocol;
    }

    public InetAddress getRemoteAddress() {
        return remoteAddress;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public int getLocalPort() {
        return localPort;
    }

    public String getProtocol() {
        return protocol;
    }

    public String toString() {
        return protocol + " from " + remoteAddress + ":" + remotePort + " on port " + localPort;
    }
}
