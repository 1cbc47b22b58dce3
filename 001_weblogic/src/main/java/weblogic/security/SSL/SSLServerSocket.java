package weblogic.security.SSL;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

/**
 * A server socket whose connections speak SSL, set up by SSLParams.
 */
public class SSLServerSocket extends ServerSocket {
    private javax.net.ssl.SSLServerSocket ss;
    private SSLParams params;

    public SSLServerSocket(int port, SSLParams params) throws IOException {
        this(port, params, null);
    }

    public SSLServerSocket(int port, SSLParams params, InetAddress bindAddr) throws IOException {
        super();
        this.params = params;
        ss = (javax.net.ssl.SSLServerSocket) params.getContext().getServerSocketFactory()
            .createServerSocket(port, 50, bindAddr);
        String[] suites = params.enabledSuites(ss.getSupportedCipherSuites());
        if (suites.length > 0) ss.setEnabledCipherSuites(suites);
        if (params.getEnforceClientCert()) {
            ss.setNeedClientAuth(true);
        } else if (params.getRequestClientCert()) {
            ss.setWantClientAuth(true);
        }
    }

    public Socket accept() throws IOException {
        return new SSLSocket((javax.net.ssl.SSLSocket) ss.accept(), params);
    }

    public void close() throws IOException {
        ss.close();
        super.close();
    }

    public InetAddress getInetAddress() {
        return ss.getInetAddress();
    }

    public int getLocalPort() {
        return ss.getLocalPort();
    }

    public boolean isBound() {
        return ss.isBound();
    }

    public boolean isClosed() {
        return ss.isClosed();
    }

    public synchronized void setSoTimeout(int timeout) throws SocketException {
        ss.setSoTimeout(timeout);
    }

    public synchronized int getSoTimeout() throws IOException {
        return ss.getSoTimeout();
    }

    public String toString() {
        return "SSL" + ss.toString();
    }
}
