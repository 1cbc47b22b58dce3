package weblogic.jms.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;
import static weblogic.gui.OnScreen.all;
import static weblogic.gui.OnScreen.shown;

import java.awt.Button;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.*;
import javax.jms.*;
import javax.naming.Context;
import javax.swing.JFrame;
import org.junit.Test;

import examples.jms.drawdemo.JMSDrawDemo;
import utils.eventviewer;
import weblogic.common.ParamSet;
import weblogic.common.T3Client;
import weblogic.jndi.Environment;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.jts.internal.TransactionManagerImpl;
import weblogic.t3.srvr.StartBehindCheck;
import weblogic.t3.srvr.T3Srvr;

/** The event snooper and viewer and the JMS topic and draw examples, against a server in another JVM that runs the JMS startup receivers. */
public class ExamplesOverT3Test {

  private static BufferedReader jvm(String main, String... args) throws Exception {
    Process p = StartBehindCheck.jvm(main, args);
    p.getOutputStream().write("hi there\nquit\n".getBytes());
    p.getOutputStream().close();
    Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
    return new BufferedReader(new InputStreamReader(p.getInputStream()));
  }

  private static String line(BufferedReader r, String start) throws Exception {
    String line;
    while ((line = r.readLine()) != null && !line.trim().startsWith(start));
    return line == null ? null : line.trim();
  }

  /** A subscriber to the example topic, as a client of the server at url; its connection is started. */
  private static TopicSubscriber subscriber(String url) throws Exception {
    Environment env = new Environment();
    env.setProviderUrl(url);
    Context ctx = env.getInitialContext();
    TopicConnection con = ((TopicConnectionFactory) ctx.lookup("javax.jms.TopicConnectionFactory")).createTopicConnection();
    TopicSubscriber sub = con.createTopicSession(false, Session.AUTO_ACKNOWLEDGE).createSubscriber((Topic) ctx.lookup("javax.jms.exampleTopic"));
    con.start();
    return sub;
  }

  @Test(timeout = 60000)
  public void eventSnoopAndTopicSend() throws Exception {
    BufferedReader server = jvm(getClass().getName());
    String url = line(server, "t3://");
    BufferedReader snoop = jvm("utils.eventsnoop", url, "STOCKS");
    line(snoop, "Registered for topic");
    ParamSet ps = new ParamSet();
    ps.setParam("Entry", "BEAS 100");
    new T3Client(url).connect().services.events().getEventMessage("STOCKS", ps).submit();
    assertEquals("Body: Entry = BEAS 100", line(snoop, "Body:"));
    TopicSubscriber sub = subscriber(url);
    assertEquals("Enter message (\"quit\" to quit): JMS Message Sent: hi there", line(jvm("examples.jms.topic.TopicSend", url), "Enter"));
    assertEquals("hi there", ((TextMessage) sub.receive(10000)).getText());
    // the server's startup receivers got it too: one through its listener, one through a session pool
    boolean listener = false, pool = false;
    for (String l; !(listener && pool) && (l = server.readLine()) != null; ) {
      listener |= l.endsWith("JMS Message Received: hi there");
      pool |= l.trim().matches("MsgListener\\[\\d+\\] : JMS Message=hi there");
    }
    assertTrue(listener && pool);
  }

  /** registerLog registers from its main; the server logs the registration as an event, which the snooper sees. */
  @Test(timeout = 60000)
  public void registrationIsLoggedAsAnEvent() throws Exception {
    String url = line(jvm(getClass().getName()), "t3://");
    BufferedReader snoop = jvm("utils.eventsnoop", url, "WEBLOGIC.LOG.EVENT.REGISTRATION");
    line(snoop, "Registered for topic");
    String id = line(jvm("utils.registerLog", url, "WDTEST"), "Registration ID is ").substring(19);
    assertEquals("Body: Status = Registered", line(snoop, "Body:"));
    assertEquals("Topic = WDTEST", line(snoop, "Topic ="));
    assertEquals("Registration ID = " + id, line(snoop, "Registration ID ="));
  }

  /** The event viewer (on a display, Xvfb in CI) registers for the topic typed in and shows the events a client sends to it. */
  @Test(timeout = 60000)
  public void eventViewerShowsEvents() throws Exception {
    assumeFalse(GraphicsEnvironment.isHeadless());
    String url = line(jvm(getClass().getName()), "t3://");
    eventviewer.main(new String[] { url });
    Window w = shown("eventviewer");
    for (TextField f : all(w, TextField.class)) if (f.getText().equals("WEBLOGIC.LOG")) f.setText("STOCKS");
    for (Button b : all(w, Button.class))
      if (b.getLabel().equals("Register"))
        EventQueue.invokeAndWait(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, "Register")));
    ParamSet ps = new ParamSet();
    ps.setParam("Entry", "BEAS 100");
    new T3Client(url).connect().services.events().getEventMessage("STOCKS", ps).submit();
    while (all(w, TextArea.class).stream().noneMatch(a -> a.getText().contains("Entry = BEAS 100"))) Thread.sleep(100);
    w.dispose();
  }

  /** The draw demo (on a display, Xvfb in CI) opens its window and publishes a point where the mouse is released. */
  @Test(timeout = 60000)
  public void drawDemoPublishesThePointsDrawn() throws Exception {
    assumeFalse(GraphicsEnvironment.isHeadless());
    String url = line(jvm(getClass().getName()), "t3://");
    TopicSubscriber sub = subscriber(url);
    JMSDrawDemo.main(new String[] { url });
    Component c = ((JFrame) shown("JMSDrawDemo")).getContentPane().getComponent(0);
    int x = c.getWidth() / 2, y = c.getHeight() / 4;
    EventQueue.invokeAndWait(() -> {
      c.paint(c.getGraphics()); // as the first repaint does, which records the size that points are scaled by
      c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false));
    });
    Message m = sub.receive(10000);
    assertEquals(x * 1000 / c.getWidth(), m.getIntProperty("x"));
    assertEquals(y * 1000 / c.getHeight(), m.getIntProperty("y"));
  }

  /** A server behind the licence check with naming, events, JMS and the JMS examples' startup receivers, serving T3 on a free port. */
  public static void main(String[] args) throws Exception {
    String receiverArgs = "connectionFactory=javax.jms.TopicConnectionFactory,topic=javax.jms.exampleTopic";
    StartBehindCheck.core("weblogic.jms.topic.exampleTopic", "javax.jms.exampleTopic",
                          "weblogic.system.startupClass.receive", "examples.jms.startup.ServerReceive",
                          "weblogic.system.startupArgs.receive", receiverArgs,
                          "weblogic.system.startupClass.pool", "examples.jms.startup.PoolReceive",
                          "weblogic.system.startupArgs.pool", receiverArgs);
    WLNamingManager.initialize();
    new TransactionManagerImpl();
    new JMSManager().initLicensed();
    T3Srvr.getT3Srvr().runStartupClasses();
    System.out.println("t3://localhost:" + StartBehindCheck.accept());
    Thread.sleep(Long.MAX_VALUE);
  }
}
