package weblogic.security.SSL;

import java.util.Vector;

import weblogic.security.RSAPrivateKey;
import weblogic.security.X509;

/**
 * A certificate chain, the holder's certificate first and the root CA last, with the holder's
 * private key when it is this side's own.
 */
public class SSLCertificate {
    public Vector certificateList;
    public RSAPrivateKey privateKey;

    public SSLCertificate(Vector certificateList) {
        this.certificateList = (certificateList == null) ? new Vector() : certificateList;
    }

    /**
     * The last certificate of the chain, or null for an empty one.
     */
    public X509 rootCA() {
        return certificateList.isEmpty() ? null : (X509) certificateList.lastElement();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("SSL certificate chain:");
        for (int i = 0; i < certificateList.size(); i++)
            sb.append("\n  ").append(certificateList.elementAt(i));
        if (privateKey != null) sb.append("\n  ").append(privateKey);
        return sb.toString();
    }
}
