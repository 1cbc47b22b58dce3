package weblogic.security.SSL;

import java.io.IOException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Vector;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import weblogic.security.X509;

/**
 * The settings of a server's SSL listener: its certificate chain and key, the cipher suites it
 * prefers, the client root CAs and whether client certificates are requested or required. The
 * connections themselves are made by the Java runtime's TLS, with the preferred suites it still
 * supports, or else its own defaults.
 */
public class SSLParams {
    public int exportableKeyUsageMaximum = 0;

    private short[] serverCipherSuites = { 10, 5, 4, 9, 8, 3, 6 };
    private SSLCertificate serverCert;
    private X509[] clientRootCAs;
    private byte[][] rootCAFingerprints;
    private boolean requestClientCert = false;
    private boolean enforceClientCert = false;
    private boolean resumableSessions = true;
    private boolean debug = false;
    private SSLContext context;

    public SSLParams() {
    }

    /**
     * Whether this is an export (weak-only) build; this one is not.
     */
    public static boolean getForExport() {
        return false;
    }

    /**
     * Takes the suites by name; unknown names are left out.
     */
    public void setServerCipherSuites(String[] names) {
        Vector v = new Vector();
        for (int i = 0; i < names.length; i++) {
            short c = CipherSpec.codeOf(names[i]);
            if (c > 0) v.addElement(new Short(c));
        }
        serverCipherSuites = new short[v.size()];
        for (int i = 0; i < serverCipherSuites.length; i++)
            serverCipherSuites[i] = ((Short) v.elementAt(i)).shortValue();
    }

    public short[] getServerCipherSuites() {
        return serverCipherSuites;
    }

    public void setServerCert(SSLCertificate cert) {
        serverCert = cert;
        context = null;
    }

    public SSLCertificate getServerCert() {
        return serverCert;
    }

    public void setResumableSessions(boolean b) {
        resumableSessions = b;
    }

    public void setClientRootCAs(X509[] cas) {
        clientRootCAs = cas;
        context = null;
    }

    public X509[] getClientRootCAs() {
        return clientRootCAs;
    }

    public void setRootCAFingerprints(byte[][] fingerprints) {
        rootCAFingerprints = fingerprints;
    }

    public byte[][] getRootCAFingerprints() {
        return rootCAFingerprints;
    }

    public void setRequestClientCert(boolean b) {
        requestClientCert = b;
    }

    public boolean getRequestClientCert() {
        return requestClientCert;
    }

    public void setEnforceClientCert(boolean b) {
        enforceClientCert = b;
    }

    public boolean getEnforceClientCert() {
        return enforceClientCert;
    }

    /**
     * Debugging follows the weblogic.security.ssl.debug system property.
     */
    public void setDebugFromProperties() {
        debug = Boolean.getBoolean("weblogic.security.ssl.debug");
    }

    public boolean getDebug() {
        return debug;
    }

    /**
     * The runtime names of the preferred suites that it supports.
     */
    String[] enabledSuites(String[] supported) {
        Vector v = new Vector();
        for (int i = 0; i < serverCipherSuites.length; i++) {
            String name = new CipherSpec(serverCipherSuites[i]).name;
            for (int j = 0; j < supported.length; j++)
                if (supported[j].equals(name)) v.addElement(name);
        }
        String[] a = new String[v.size()];
        v.copyInto(a);
        return a;
    }

    /**
     * The TLS context for this certificate and these CAs, made once.
     */
    synchronized SSLContext getContext() throws IOException {
        if (context != null) return context;
        try {
            char[] pw = new char[0];
            KeyManagerFactory kmf = null;
            if (serverCert != null && serverCert.privateKey != null) {
                KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
                ks.load(null, null);
                Certificate[] chain = new Certificate[serverCert.certificateList.size()];
                for (int i = 0; i < chain.length; i++)
                    chain[i] = ((X509) serverCert.certificateList.elementAt(i)).getCertificate();
                ks.setKeyEntry("server", serverCert.privateKey.getPrivateKey(), pw, chain);
                kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, pw);
            }
            TrustManagerFactory tmf = null;
            if (clientRootCAs != null) {
                KeyStore ts = KeyStore.getInstance(KeyStore.getDefaultType());
                ts.load(null, null);
                for (int i = 0; i < clientRootCAs.length; i++)
                    ts.setCertificateEntry("ca" + i, clientRootCAs[i].getCertificate());
                tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(ts);
            }
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf == null ? null : kmf.getKeyManagers(),
                     tmf == null ? null : tmf.getTrustManagers(), null);
            ctx.getServerSessionContext().setSessionCacheSize(resumableSessions ? 0 : 1);
            context = ctx;
            return ctx;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Cannot set up SSL: " + e);
        }
    }
}
