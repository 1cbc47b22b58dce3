package weblogic.socket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The tunneling client over HTTPS. The server's chain must end in a root
 * whose fingerprint (MD5 or SHA-1, hex) is one of those given, when any
 * are; its certificate must name the expected server, when one is given;
 * the client presents its certificate when it has one (a PKCS#8 private
 * key, then its chain).
 */
public final class JVMSocketHTTPSClient extends JVMSocketHTTPClient {

  private String[] rootCAfingerprints;
  private String expectedName;
  private InputStream[] certificate;
  private SSLContext context;

  public JVMSocketHTTPSClient() {
    protocolNumber = JVMSocketManager.PRT_HTTPS;
  }

  protected String scheme() { return "https"; }

  public void setRootCAfingerprints(String[] fingerprints) { rootCAfingerprints = fingerprints; }
  public void setExpectedName(String name) { expectedName = name; }
  public void setSSLCertificate(InputStream[] cert) { certificate = cert; }

  protected synchronized void configure(HttpURLConnection c) throws IOException {
    if (!(c instanceof HttpsURLConnection)) return;
    HttpsURLConnection hc = (HttpsURLConnection)c;
    try {
      if (context == null) {
        context = SSLContext.getInstance("TLS");
        context.init(certificate == null ? null : keyManagers(), new TrustManager[] { trustManager() }, null);
      }
    } catch (Exception e) {
      throw new IOException("Cannot set up SSL: " + e);
    }
    hc.setSSLSocketFactory(context.getSocketFactory());
    if (expectedName != null)
      hc.setHostnameVerifier((host, session) -> {
        try {
          for (javax.naming.ldap.Rdn rdn : new javax.naming.ldap.LdapName(((X509Certificate)session.getPeerCertificates()[0])
              .getSubjectX500Principal().getName()).getRdns())
            if (rdn.getType().equalsIgnoreCase("CN") && expectedName.equals(rdn.getValue())) return true;
          return false;
        } catch (Exception e) {
          return false;
        }
      });
  }

  private javax.net.ssl.KeyManager[] keyManagers() throws Exception {
    PrivateKey key = KeyFactory.getInstance("RSA")
      .generatePrivate(new PKCS8EncodedKeySpec(readAll(certificate[0])));
    CertificateFactory cf = CertificateFactory.getInstance("X.509");
    Certificate[] chain = new Certificate[certificate.length - 1];
    for (int i = 1; i < certificate.length; i++) chain[i - 1] = cf.generateCertificate(certificate[i]);
    KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
    ks.load(null, null);
    ks.setKeyEntry("client", key, new char[0], chain);
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, new char[0]);
    return kmf.getKeyManagers();
  }

  private X509TrustManager trustManager() throws Exception {
    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    tmf.init((KeyStore)null);
    final X509TrustManager std = (X509TrustManager)tmf.getTrustManagers()[0];
    return new X509TrustManager() {
      public void checkClientTrusted(X509Certificate[] chain, String auth) throws CertificateException {
        std.checkClientTrusted(chain, auth);
      }
      public void checkServerTrusted(X509Certificate[] chain, String auth) throws CertificateException {
        if (rootCAfingerprints == null || rootCAfingerprints.length == 0) {
          std.checkServerTrusted(chain, auth);
          return;
        }
        for (int i = 0; i < chain.length - 1; i++) {
          try {
            chain[i].verify(chain[i + 1].getPublicKey());
          } catch (java.security.GeneralSecurityException e) {
            throw new CertificateException("The server's certificate chain is not valid: " + e);
          }
        }
        byte[] root = chain[chain.length - 1].getEncoded();
        for (int i = 0; i < rootCAfingerprints.length; i++) {
          String f = rootCAfingerprints[i].replace(":", "");
          if (f.equalsIgnoreCase(hex("MD5", root)) || f.equalsIgnoreCase(hex("SHA-1", root))) return;
        }
        throw new CertificateException("The server's root CA is not one of the trusted fingerprints");
      }
      public X509Certificate[] getAcceptedIssuers() {
        return std.getAcceptedIssuers();
      }
    };
  }

  private static String hex(String alg, byte[] b) throws CertificateException {
    try {
      byte[] d = MessageDigest.getInstance(alg).digest(b);
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < d.length; i++) sb.append(Character.forDigit((d[i] >> 4) & 0xf, 16)).append(Character.forDigit(d[i] & 0xf, 16));
      return sb.toString();
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new CertificateException(e.toString());
    }
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    byte[] buf = new byte[1024];
    for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
    return b.toByteArray();
  }
}
