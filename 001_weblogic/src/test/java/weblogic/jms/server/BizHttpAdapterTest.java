package weblogic.jms.server;

import static org.junit.Assert.assertEquals;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.Context;

import org.junit.Test;

import weblogic.jndi.Environment;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.jts.internal.TransactionManagerImpl;
import weblogic.t3.srvr.StartBehindCheck;

/** The BizTalk example's HTTP adapter, a servlet, puts the document posted to it on the server's incoming queue. */
public class BizHttpAdapterTest {

  @Test(timeout = 60000)
  public void postedDocumentIsQueued() throws Exception {
    StartBehindCheck.core("weblogic.jms.queue.bizIn", "biztalk.jms.bizdemoIncoming",
                          "weblogic.httpd.register.biztalk", "examples.xml.biztalk.BizHttpProtocolAdapter",
                          "weblogic.httpd.initArgs.biztalk", "bizQueue=biztalk.jms.bizdemoIncoming");
    WLNamingManager.initialize();
    new TransactionManagerImpl();
    new JMSManager().initLicensed();
    StartBehindCheck.http();
    int port = StartBehindCheck.accept();

    HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + "/biztalk").openConnection();
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "text/xml");
    OutputStream os = c.getOutputStream();
    os.write("<PurchaseOrder>one</PurchaseOrder>".getBytes());
    os.close();
    assertEquals(200, c.getResponseCode());

    Context ctx = new Environment().getInitialContext();
    QueueConnection con = ((QueueConnectionFactory) ctx.lookup("javax.jms.QueueConnectionFactory")).createQueueConnection();
    Queue q = (Queue) ctx.lookup("biztalk.jms.bizdemoIncoming");
    con.start();
    TextMessage m = (TextMessage) con.createQueueSession(false, Session.AUTO_ACKNOWLEDGE).createReceiver(q).receive(10000);
    assertEquals("<PurchaseOrder>one</PurchaseOrder>", m.getText());
    con.close();
  }
}
