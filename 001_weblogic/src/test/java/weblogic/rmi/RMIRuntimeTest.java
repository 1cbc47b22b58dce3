package weblogic.rmi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.MalformedURLException;
import java.rmi.AlreadyBoundException;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import examples.rmi.hello.Hello;
import examples.rmi.hello.HelloImpl;
import examples.rmi.hello.Hello_WLStub;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.LocalRJVM;
import weblogic.rjvm.RJVM;
import weblogic.rjvm.ServerURL;
import weblogic.jdbc.common.internal.ConnectionPool;
import weblogic.rmi.extensions.BasicDescriptor;
import weblogic.rmi.extensions.BasicRemoteRef;
import weblogic.rmi.extensions.Enrollable;
import weblogic.rmi.extensions.SmartStubInfo;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.internal.DGCClientHelper;
import weblogic.rmi.internal.LeasedRemoteRef;
import weblogic.rmi.internal.LocalServerRef;
import weblogic.rmi.internal.OIDManager;
import weblogic.rmi.internal.RMIFactoryImpl;
import weblogic.rmi.internal.RMIFactoryRemote;
import weblogic.rmi.server.RemoteObject;
import weblogic.rmi.server.RemoteServer;
import weblogic.rmi.server.UnicastRemoteObject;
import weblogic.t3.srvr.StartBehindCheck;

/** The RMI runtime: export, bind by name, look up, call through the stub, in-process and over T3. */
public class RMIRuntimeTest {

  private static int port;

  /** Behind the licence check: configured as a server, naming up, T3 accepted on a free port. */
  @BeforeClass
  public static void start() throws Exception {
    StartBehindCheck.kernel();
    WLNamingManager.initialize();
    port = StartBehindCheck.accept();
  }

  @Test
  public void exportBindLookupAndCall() throws Throwable {
    HelloImpl impl = new HelloImpl("HelloServer");
    Naming.rebind("HelloServer", impl);
    Remote found = Naming.lookup("HelloServer");
    Hello stub = (Hello) UnicastRemoteObject.exportObject(found);
    assertTrue(stub instanceof Hello_WLStub);
    assertTrue(Stub.getRemoteObjectReference((Stub) stub) instanceof LocalServerRef);
    assertEquals("Hello World!", StartBehindCheck.onExecuteThread(stub::sayHello));

    Stub wire = (Stub) RemoteObject.toStub(impl);
    assertTrue(Stub.getRemoteObjectReference(wire) instanceof LeasedRemoteRef);
    assertSame(impl, OIDManager.getOIDManager().resolveObject(wire));
    assertTrue(RemoteServer.unexportObject(impl, true));
    assertNull(OIDManager.getOIDManager().getServerObjectReference(impl));
    assertSame(wire, OIDManager.getOIDManager().resolveObject(wire));
  }

  /**
   * Looked up over T3 (exported on the way; back in this JVM the stub resolves to the object), then called over T3: the
   * server dispatches the call by object ID.
   */
  @Test
  public void lookupAndCallOverT3() throws Throwable {
    HelloImpl impl = new HelloImpl("T3");
    Naming.rebind("T3Hello", impl);
    assertSame(impl, Naming.lookup("rmi://localhost:" + port + "/T3Hello"));
    assertNotNull(OIDManager.getOIDManager().getServerObjectReference(impl));
    int oid = Stub.getRemoteObjectReference((Stub) RemoteObject.toStub(impl)).getObjectID();
    final RJVM peer = new ServerURL("t3://localhost:" + port).findOrCreateRJVM();
    assertFalse(peer instanceof LocalRJVM);
    Hello stub = new Hello_WLStub(new BasicRemoteRef(oid, peer.getID()) {{ hostJvm = peer; }});
    assertEquals("Hello World!", stub.sayHello());
  }

  /** What the object throws reaches the caller as it is; a remote object returned comes back as itself. */
  @Test
  public void factoryThroughStub() throws Throwable {
    RMIFactoryRemote f = (RMIFactoryRemote) UnicastRemoteObject.exportObject(new RMIFactoryImpl());
    for (String cls : new String[] { "no.such.Class", "java.lang.Object", NotRemote.class.getName() }) {
      try {
        StartBehindCheck.onExecuteThread(() -> f.create(null, cls, false));
        fail(cls);
      } catch (ClassNotFoundException | ClassCastException e) {
      }
    }
    assertEquals("a class that is not Remote is not constructed", 0, NotRemote.made);
    Object made = StartBehindCheck.onExecuteThread(() -> f.create("Made", RMIFactoryImpl.class.getName(), true));
    assertTrue(made instanceof RMIFactoryImpl);
    assertSame(made, Naming.lookup("Made"));
  }

  public static class NotRemote {
    static int made;
    public NotRemote() { made++; }
  }

  @Test
  public void namingRules() throws Exception {
    assertArrayEquals(new String[] { "t3://host:7001", "A" }, Naming.parse("rmi://host:7001/A"));
    assertArrayEquals(new String[] { "t3://localhost", "B" }, Naming.parse("//localhost/B"));
    assertArrayEquals(new String[] { "t3s://h:7002", "C" }, Naming.parse("t3s://h:7002/C"));
    assertArrayEquals(new String[] { null, "D" }, Naming.parse("D"));
    for (String bad : new String[] { "rmi://host:7001/", "x//h/E", "" }) {
      try {
        Naming.parse(bad);
        fail(bad);
      } catch (MalformedURLException e) {
      }
    }
    for (String unbound : new String[] { "NeverBound", "rmi://localhost:" + port + "/NeverBound" }) {
      try {
        Naming.lookup(unbound);
        fail(unbound);
      } catch (NotBoundException e) {
      }
    }
    Naming.bind("Once", new HelloImpl("Once"));
    try {
      Naming.bind("Once", new HelloImpl("Twice"));
      fail();
    } catch (AlreadyBoundException e) {
    }
  }

  /** A SmartStubInfo goes out as the smart stub it makes of its stub; java.rmi.Remote interfaces count as remote. */
  @Test
  public void smartStubsAndJavaRemoteInterfaces() throws Exception {
    class Smart extends HelloImpl implements SmartStubInfo {
      Smart() throws RemoteException { super("Smart"); }
      public Object getSmartStub(Object stub) { return new Object[] { stub }; }
    }
    Object out = OIDManager.getOIDManager().replaceObject(new Smart());
    assertTrue(((Object[]) out)[0] instanceof Hello_WLStub);
    assertEquals("weblogic.common.managedobject.WLStub3r5549d4c3q242o5442416v4s4e1k",
                 new BasicDescriptor(ConnectionPool.class).getStubClassName());
  }

  /** Client-side DGC: one counter per remote object; mark drops it once no reference is left. */
  @Test
  public void dgcCounters() {
    JVMID peer = new JVMID();
    Enrollable a = DGCClientHelper.findAndEnroll(new LeasedRemoteRef(4711, peer));
    assertSame(a, DGCClientHelper.findAndEnroll(new LeasedRemoteRef(4711, peer)));
    a.unenroll();
    DGCClientHelper.mark();
    assertTrue(beating(a));
    a.unenroll();
    DGCClientHelper.mark();
    assertFalse(beating(a));
  }

  private static boolean beating(Object counter) {
    for (Object group : DGCClientHelper.getHeartBeats())
      if (((Vector) group).contains(counter)) return true;
    return false;
  }
}
