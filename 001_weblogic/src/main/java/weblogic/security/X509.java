package weblogic.security;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;

/**
 * An X.509 certificate, read from DER, with the certificate that issued it when known.
 */
public class X509 {
    private X509Certificate cert;
    private X509 issuer;

    public X509(InputStream in) throws IOException {
        try {
            cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        } catch (CertificateException e) {
            throw new IOException("Not an X.509 certificate: " + e.getMessage());
        } finally {
            in.close();
        }
    }

    public X509Certificate getCertificate() {
        return cert;
    }

    public void setIssuerCertificate(X509 issuer) {
        this.issuer = issuer;
    }

    public X509 getIssuerCertificate() {
        return issuer;
    }

    public X500Name getHolder() {
        return new X500Name(cert.getSubjectX500Principal());
    }

    public X500Name getIssuer() {
        return new X500Name(cert.getIssuerX500Principal());
    }

    public Date getNotAfterDate() {
        return cert.getNotAfter();
    }

    public Date getNotBeforeDate() {
        return cert.getNotBefore();
    }

    /**
     * Whether the certificate is valid now.
     */
    public boolean verifyDate() {
        try {
            cert.checkValidity();
            return true;
        } catch (CertificateException e) {
            return false;
        }
    }

    /**
     * Whether the issuer's key signed this certificate; false when the issuer is unknown.
     */
    public boolean verifySignature() {
        if (issuer == null) return false;
        try {
            cert.verify(issuer.cert.getPublicKey());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The MD5 digest of the certificate's DER encoding.
     */
    public byte[] getFingerprint() {
        try {
            MessageDigest md = WLMessageDigest.getInstance("MD5");
            md.update(cert.getEncoded());
            return md.digest();
        } catch (CertificateException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    /**
     * Writes the DER encoding.
     */
    public void output(OutputStream out) throws IOException {
        try {
            out.write(cert.getEncoded());
        } catch (CertificateException e) {
            throw new IOException(e.toString());
        }
    }

    public String toString() {
        return "[X509 holder: " + getHolder() + " issuer: " + getIssuer() + " expires: " + getNotAfterDate() + "]";
    }
}
