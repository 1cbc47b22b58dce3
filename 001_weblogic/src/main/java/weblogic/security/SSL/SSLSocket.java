package weblogic.security.SSL;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.security.cert.Certificate;
import java.util.Vector;

import javax.net.ssl.SSLPeerUnverifiedException;

import weblogic.security.X509;

/**
 * A connection that speaks SSL, as the server accepted it.
 */
public class SSLSocket extends Socket {
    private javax.net.ssl.SSLSocket s;
    private SSLParams params;
    private weblogic.socket.SSLFilter filter;

    public SSLSocket(javax.net.ssl.SSLSocket s, SSLParams params) {
        this.s = s;
        this.params = params;
    }

    /** The muxer's filter for this connection, one per socket. */
    public synchronized weblogic.socket.SSLFilter getSSLFilter() {
        if (filter == null) filter = new weblogic.socket.SSLFilter(this);
        return filter;
    }

    public SSLParams getParams() {
        return params;
    }

    /**
     * The chain the client presented, or null when it presented none (or one that cannot be
     * read).
     */
    public SSLCertificate getClientCert() {
        Certificate[] chain;
        try {
            chain = s.getSession().getPeerCertificates();
        } catch (SSLPeerUnverifiedException e) {
            return null;
        }
        Vector v = new Vector();
        for (int i = 0; i < chain.length; i++) {
            try {
                v.addElement(new X509(new ByteArrayInputStream(chain[i].getEncoded())));
            } catch (Exception e) {
                return null;
            }
        }
        for (int i = 0; i + 1 < v.size(); i++)
            ((X509) v.elementAt(i)).setIssuerCertificate((X509) v.elementAt(i + 1));
        return new SSLCertificate(v);
    }

    public InputStream getInputStream() throws IOException {
        return s.getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        return s.getOutputStream();
    }

    public synchronized void close() throws IOException {
        s.close();
    }

    public InetAddress getInetAddress() {
        return s.getInetAddress();
    }

    public InetAddress getLocalAddress() {
        return s.getLocalAddress();
    }

    public int getPort() {
        return s.getPort();
    }

    public int getLocalPort() {
        return s.getLocalPort();
    }

    public boolean isClosed() {
        return s.isClosed();
    }

    public boolean isConnected() {
        return s.isConnected();
    }

    public synchronized void setSoTimeout(int timeout) throws SocketException {
        s.setSoTimeout(timeout);
    }

    public synchronized int getSoTimeout() throws SocketException {
        return s.getSoTimeout();
    }

    public void setTcpNoDelay(boolean on) throws SocketException {
        s.setTcpNoDelay(on);
    }

    public boolean getTcpNoDelay() throws SocketException {
        return s.getTcpNoDelay();
    }

    public String toString() {
        return "SSL" + s.toString();
    }
}
