package weblogic.rjvm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.common.ClientCallback;
import weblogic.common.DisconnectEvent;
import weblogic.common.DisconnectListener;
import weblogic.common.T3Client;
import weblogic.common.internal.WLObjectInputStream;
import weblogic.kernel.Kernel;
import weblogic.rmi.NoSuchObjectException;
import weblogic.rmi.extensions.InitialReferenceConstants;
import weblogic.socket.JVMSocketManager;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.io.DataIO;

/**
 * T3Client against the server's accept path (JVMSocketManager.accept, as the listen thread
 * calls it) on a free localhost port, behind the licence check; the boot services object is a
 * small one of the test's that answers each operation.
 */
public class T3TransportTest {

  private static int port;
  private static Vector accepted = new Vector();
  private static RJVM client;

  @BeforeClass
  public static void startAcceptPath() throws Exception {
    Kernel.setIsServer();
    T3Srvr.configure();
    LocalRJVM.getLocalRJVM().getFinder().put(InitialReferenceConstants.BOOT_SERVICES_ID, new RemoteInvokable() {
      public void invoke(RemoteRequest r) throws weblogic.rmi.RemoteException {
        try {
          int op = r.readInt();
          if (op == T3Client.OP_CONNECT) client = (RJVM) r.getOrigin();
          Object a = r.readObjectWL(), b = op == T3Client.OP_DISCONNECT ? null : r.readObjectWL();
          Object answer = op == T3Client.OP_CONNECT ? "ws-" + a
            : op == T3Client.OP_EXECUTE ? r.readObjectWL() + " from " + b : null;
          ReplyStream rs = r.getResponseStream();
          rs.writeObjectWL(answer);
          rs.send();
        } catch (Exception e) {
          r.getResponseStream().sendThrowable(e);
        }
      }
    });
    final ServerSocket ss = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    port = ss.getLocalPort();
    Thread t = new Thread() {
      public void run() {
        try {
          while (true) {
            Socket s = ss.accept();
            accepted.addElement(s);
            s.setSoTimeout(5000);
            try {
              JVMSocketManager.accept(s);
            } catch (Exception e) {
              // refused: the client has the reason
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    };
    t.setDaemon(true);
    t.start();
  }

  @Test
  public void clientConnectsSendsAndDisconnects() throws Exception {
    T3Client c = new T3Client("t3://localhost:" + port).connect();
    assertEquals("ws-guest", c.getWorkspaceID());
    assertEquals("hello from Echo", c.sendRecv("Echo", "hello"));
    String big = new String(new char[20000]).replace('\0', 'x');
    assertEquals(big + " from Echo", c.sendRecv("Echo", big));
    c.disconnect();
    assertFalse(c.isConnected());
  }

  @Test
  public void unknownObjectIDIsAnsweredWithNoSuchObject() throws Exception {
    RJVM rjvm = new ServerURL("t3://localhost:" + port).findOrCreateRJVM();
    RequestStream rs = rjvm.getRequestStream();
    rs.writeInt(999);
    assertTrue(rs.sendRecv(5000).getThrowable() instanceof NoSuchObjectException);
  }

  @Test
  public void throwableThatCannotBeWrittenArrivesAsRemoteException() throws Exception {
    LocalRJVM.getLocalRJVM().getFinder().put(300, new RemoteInvokable() {
      public void invoke(RemoteRequest r) throws weblogic.rmi.RemoteException {
        throw new IllegalStateException("unwritable") {
          Object notSerializable = new Object();
        };
      }
    });
    RequestStream rs = new ServerURL("t3://localhost:" + port).findOrCreateRJVM().getRequestStream();
    rs.writeInt(300);
    Throwable t = rs.sendRecv(5000).getThrowable();
    assertTrue(t instanceof weblogic.rmi.RemoteException);
    assertTrue(t.getMessage().contains("unwritable"));
  }

  /** Strings abbreviated (null too) and JDBC rows (which need abbreviation) cross in one message each way. */
  @Test
  public void abbreviatedStringsAndRecordsCross() throws Exception {
    LocalRJVM.getLocalRJVM().getFinder().put(301, new RemoteInvokable() {
      public void invoke(RemoteRequest r) throws weblogic.rmi.RemoteException {
        try {
          ReplyStream rs = r.getResponseStream();
          rs.writeRecords(new Object[][] { { r.readAbbrevString(), r.readAbbrevString(), r.readAbbrevString() } }, 1, 3, true, new short[] { 12, 12, 12 });
          rs.send();
        } catch (Exception e) {
          r.getResponseStream().sendThrowable(e);
        }
      }
    });
    RequestStream rs = new ServerURL("t3://localhost:" + port).findOrCreateRJVM().getRequestStream();
    rs.writeInt(301);
    rs.writeAbbrevString("x");
    rs.writeAbbrevString(null);
    rs.writeAbbrevString("x");
    Response r = rs.sendRecv(5000);
    assertNull(r.getThrowable());
    assertArrayEquals(new Object[] { "x", null, "x" }, ((WLObjectInputStream) r.getMsg()).readRecords(new short[] { 12, 12, 12 })[0]);
  }

  @Test
  public void serverSendsToAClientsCallback() throws Exception {
    T3Client c = new T3Client("t3://localhost:" + port).connect();
    final Vector got = new Vector();
    int id = c.registerCallback(new ClientCallback() {
      public void dispatch(Throwable t, Object o) { got.addElement(o); }
    }, false);
    T3Client.callbackPeer(client, c.getWorkspaceID()).receive(id, "tick");
    for (int i = 0; i < 100 && got.isEmpty(); i++) Thread.sleep(50);
    assertEquals("tick", got.elementAt(0));
  }

  @Test(expected = weblogic.rmi.ConnectException.class)
  public void refusedConnectionIsAConnectException() throws Exception {
    ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    ss.close();
    new T3Client("t3://localhost:" + ss.getLocalPort()).connect();
  }

  @Test
  public void peersDeathReachesDisconnectListeners() throws Exception {
    T3Client c = new T3Client("t3://127.0.0.1:" + port).connect();
    final Vector heard = new Vector();
    c.addDisconnectListener(new DisconnectListener() {
      public void disconnectOccurred(DisconnectEvent e) { heard.addElement(e); }
    });
    for (int i = 0; i < accepted.size(); i++) ((Socket)accepted.elementAt(i)).close();
    for (int i = 0; i < 100 && heard.isEmpty(); i++) Thread.sleep(50);
    assertEquals(1, heard.size());
    assertFalse(c.isConnected());
  }

  /** A listener added to a JVM that is already gone hears of it at once. */
  @Test
  public void listenerAddedAfterDeathIsTold() throws Exception {
    RJVM gone = RJVM.unreachable(new JVMID(), new java.io.IOException("refused"));
    final Vector heard = new Vector();
    gone.addPeerGoneListener(new PeerGoneListener() {
      public void peerGone(PeerGoneEvent e) { heard.addElement(e); }
    });
    assertEquals(1, heard.size());
  }

  @Test
  public void loginOfAnotherReleaseIsRefused() throws Exception {
    Socket s = new Socket(InetAddress.getLoopbackAddress(), port);
    s.getOutputStream().write("t3 0.9\n".getBytes());
    InputStream in = s.getInputStream();
    assertTrue(DataIO.readLine(in).startsWith("FAIL 6 "));
    assertEquals(-1, in.read());
    s.close();
  }
}
