package weblogic.rjvm;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.common.internal.LogOutputStream;
import weblogic.socket.JVMAbbrevSocket;
import weblogic.socket.JVMSocket;
import weblogic.socket.JVMSocketManager;
import weblogic.t3.services.ConfigDef;
import weblogic.t3.services.ConfigurationException;

/**
 * The RJVMs of this JVM: found by JVMID, or by the address they were
 * reached at; a new connection is made when none is alive.
 */
public final class RJVMManager {

  private static final int IDENTIFY_TIMEOUT_MILLIS = 60000;
  private static RJVMManager manager;
  private static LogOutputStream log;

  private Hashtable byID = new Hashtable();
  private Hashtable byAddress = new Hashtable();
  private Vector connected = new Vector();

  private RJVMManager() {}

  public static synchronized RJVMManager getRJVMManager() {
    if (manager == null) manager = new RJVMManager();
    return manager;
  }

  static synchronized LogOutputStream getLog() {
    if (log == null) log = new LogOutputStream("RJVMManager");
    return log;
  }

  /** The manager declares no properties of its own; the heartbeat's are HeartbeatMonitor's. */
  public static void declareProperties(ConfigDef def) throws ConfigurationException {
  }

  /** Makes this JVM's LocalRJVM known by its ID and starts the heartbeats. */
  public static void initialize() {
    getRJVMManager().byID.put(JVMID.localID(), getLocalRJVM());
    HeartbeatMonitor.ensureStarted();
  }

  public static LocalRJVM getLocalRJVM() {
    return LocalRJVM.getLocalRJVM();
  }

  /** The connected RJVMs. */
  public Enumeration getRJVMModels() {
    return ((Vector)connected.clone()).elements();
  }

  public RJVM find(JVMID id) {
    if (id.equals(JVMID.localID())) return getLocalRJVM();
    return (RJVM)byID.get(id);
  }

  /**
   * The RJVM of id, connecting over t3 to the address and port it names
   * when none is alive; one that cannot be reached is returned dead.
   */
  public RJVM findOrCreate(JVMID id) {
    RJVM r = find(id);
    if (r != null && !r.isDead()) return r;
    int port = id.port(JVMSocketManager.PRT_T3);
    if (id.address() == null || port <= 0)
      return RJVM.unreachable(id, new IOException("No address known for " + id));
    try {
      return findOrCreate(id.address(), port, JVMSocketManager.PRT_T3);
    } catch (IOException e) {
      return RJVM.unreachable(id, e);
    }
  }

  /**
   * The RJVM reached at addr and port with the protocol, connecting and
   * identifying if needed; no lock is held meanwhile, as the peer may be
   * connecting here at the same time. A refused connection is a
   * weblogic.rmi.ConnectException.
   */
  public RJVM findOrCreate(InetAddress addr, int port, byte protocol) throws IOException {
    String key = addr.getHostAddress() + ":" + port + ":" + protocol;
    RJVM r = (RJVM)byAddress.get(key);
    if (r != null && !r.isDead()) return r;
    JVMSocket s;
    try {
      s = JVMSocketManager.create(protocol, addr, port);
    } catch (java.net.ConnectException e) {
      throw new weblogic.rmi.ConnectException("Cannot connect to " + key, e);
    }
    JVMID id = s instanceof JVMAbbrevSocket ? ((JVMAbbrevSocket)s).getRemoteID() : null;
    if (id == null) {
      s.close();
      throw new IOException("No JVM identity from " + key);
    }
    r = new RJVM(id, s);
    ConnectionManager cm = ConnectionManager.create(r);
    s.setDispatcher(cm);
    try {
      cm.identify(s, IDENTIFY_TIMEOUT_MILLIS);
    } catch (IOException e) {
      s.close();
      throw e;
    }
    register(r);
    byAddress.put(key, r);
    return r;
  }

  /** A newly connected RJVM; it is found by its ID unless a live one already is. */
  synchronized void register(RJVM r) {
    connected.addElement(r);
    RJVM old = (RJVM)byID.get(r.getID());
    if (old == null || old.isDead()) byID.put(r.getID(), r);
  }

  synchronized void remove(RJVM r) {
    connected.removeElement(r);
    if (byID.get(r.getID()) == r) byID.remove(r.getID());
    for (Enumeration e = byAddress.keys(); e.hasMoreElements(); ) {
      Object k = e.nextElement();
      if (byAddress.get(k) == r) byAddress.remove(k);
    }
  }
}
