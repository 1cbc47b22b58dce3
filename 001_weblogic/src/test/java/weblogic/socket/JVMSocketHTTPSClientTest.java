package weblogic.socket;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.Test;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/** The tunneling client over HTTPS, against an HTTPS server on this machine. */
public class JVMSocketHTTPSClientTest {

  /** A certificate that names another server is refused, though its name begins with the expected one. */
  @Test(timeout = 60000)
  public void certificateOfAnotherServerIsRefused() throws Exception {
    File ks = File.createTempFile("server", ".p12");
    ks.delete();
    Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
        "-alias", "s", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=myserver2", "-validity", "2",
        "-storetype", "PKCS12", "-keystore", ks.getPath(), "-storepass", "secret", "-keypass", "secret")
        .redirectErrorStream(true).start();
    keytool.getInputStream().readAllBytes();
    assertTrue(keytool.waitFor() == 0);
    KeyStore store = KeyStore.getInstance("PKCS12");
    try (FileInputStream in = new FileInputStream(ks)) {
      store.load(in, "secret".toCharArray());
    }
    ks.delete();
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(store, "secret".toCharArray());
    SSLContext ctx = SSLContext.getInstance("TLS");
    ctx.init(kmf.getKeyManagers(), null, null);
    HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(ctx));
    server.createContext("/", ex -> {
      ex.sendResponseHeaders(200, -1);
      ex.close();
    });
    server.start();
    try {
      byte[] d = MessageDigest.getInstance("SHA-1").digest(((X509Certificate) store.getCertificate("s")).getEncoded());
      StringBuffer fingerprint = new StringBuffer();
      for (int i = 0; i < d.length; i++) fingerprint.append(String.format("%02x", d[i] & 0xff));
      JVMSocketHTTPSClient client = new JVMSocketHTTPSClient();
      client.setRootCAfingerprints(new String[] { fingerprint.toString() });
      client.setExpectedName("myserver");
      HttpsURLConnection c = (HttpsURLConnection)
          new URL("https://localhost:" + server.getAddress().getPort() + "/").openConnection();
      client.configure(c);
      try {
        c.getResponseCode();
        fail("the certificate of myserver2 was taken for myserver");
      } catch (IOException e) {
        assertTrue(e.toString(), e.getMessage().contains("hostname"));
      }
    } finally {
      server.stop(0);
    }
  }
}
