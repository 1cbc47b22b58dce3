package weblogic.cluster.replication;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.Collections;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Map;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.NoSuchElementException;

import javax.naming.NamingException;

import weblogic.cluster.ClusterMain;
import weblogic.cluster.ClusterManager;
import weblogic.cluster.ClusterMemberInfo;
import weblogic.cluster.ClusterMembersChangeEvent;
import weblogic.cluster.ClusterMembersChangeListener;
import weblogic.common.internal.LogOutputStream;
import weblogic.jndi.Environment;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.RJVMManager;
import weblogic.rmi.RemoteException;

/**
 * The master class behind the secondary management scheme.
 *
 */
public class ReplicationManager implements ReplicationServices, ReplicationServicesInternal, ClusterMembersChangeListener {


  static LogOutputStream log = new LogOutputStream("RepMan");

  private static String JNDI_NAME =
    "weblogic.server.ReplicationManager";
  
  private static ReplicationManager theOne = null;

  public static ReplicationServices services() {
    return theOne;
  }

  public static void initialize() {
    theOne = new ReplicationManager();
    try {
      Environment env = new Environment();
      env.setReplicateBindings(false);
      env.setCreateIntermediateContexts(true);
      
      env.getInitialContext().bind(JNDI_NAME, theOne);
    } catch (NamingException ne) {
      throw new weblogic.utils.AssertionError("Unable to bind ReplicationManager into the "+
                               "JNDI initial context", ne);
    }
  }

  /**
   * A flag indicating the primary state.
   */
  private static int PRIMARY_STATUS = 0, SECONDARY_STATUS = 1;

  /**
   * A wrapped replicatable object.
   */
  private static class WrappedRO {

    /** The object itself */
    public Replicatable ro;

    /** The object's identifier */
    public ROID id;

    /** PRIMARY or SECONDARY */
    public int status;

    /*
     * The host at which a remote replica is known to be.  If null, no known
     * remote replica exists.
     */
    public JVMID otherHost;

    public WrappedRO(Replicatable ro, ROID id, int status) {
      this.ro = ro;
      this.id = id;
      this.status = status;
      this.otherHost = null;
    }

  }

  /**
   * Map  ROID (id)  ->  (WrappedRO) wro
   *
   * This hashtable is synchronized because it may be accessed from both
   * incoming inter-server requests to create replicas and local RMI
   * requests.
   */
  private Map wros;
  private HashMap wrosUnderneath = new HashMap();

  /**
   * Map  JVMID (otherHost)  ->  ReplicationServicesInternal (rs)
   *
   * This hashtable is synchronized because it may be accessed from both
   * incoming inter-server requests to create replicas and local RMI
   * requests.
   */
  private Map repMen;

  /**
   * The host at which we last had a successful secondary.
   */
  private JVMID currentSecondaryHost;

  private ReplicationManager() {
    this.wros = Collections.synchronizedMap(wrosUnderneath);
    this.repMen = Collections.synchronizedMap(new HashMap());
    this.currentSecondaryHost = null;

    ClusterManager.theOne().addClusterMembersListener(this);
  }

  private ReplicationServicesInternal getRepMan(JVMID otherHost)
      throws RemoteException {
    ReplicationServicesInternal rs =
      (ReplicationServicesInternal)repMen.get(otherHost);
    if (rs == null) {
      try {
        Environment env = new Environment();
        env.setProviderRJVM(RJVMManager.getRJVMManager().findOrCreate(otherHost));
        rs = (ReplicationServicesInternal)env.
                getInitialContext().lookup(JNDI_NAME);

        repMen.put(otherHost, rs);
      } catch (NamingException ne) {
        String msg = "getRepMan unable to obtain ReplicationManager for "+
          otherHost;
        if (ClusterMain.debugLevelReplication > 0)
          log.info(msg);
        throw new RemoteException(msg, ne);
      }
    }
    return rs;
  }

  // returns true iff the big endian clockwise traversal of the -- ring -- via
  // incrementing JVMIDs from 'a' to 'b' stops at 'a' before reaching 'b'
  private boolean ringPrecedes(JVMID a, JVMID b) {

    if (a.precedes(JVMID.localID())) {
      if (b.precedes(JVMID.localID())) {                  // a-local-b
        return a.precedes(b);
      } else {                                            // a-b-local
        return false;
      }
    } else {
      if (b.precedes(JVMID.localID())) {                  // b-a-local
        return true;
      } else {                                            // local-a-b
        return a.precedes(b);
      }
    }
  }

  private void createSecondary(WrappedRO wro) {
    JVMID host = this.currentSecondaryHost;

    if (host != null) {
      try {
        getRepMan(host).create(JVMID.localID(), wro.id, wro.ro);
        synchronized (wro) { wro.otherHost = host; }
        if (ClusterMain.debugLevelReplication > 0)
          log.info("Created secondary for "+wro.id+" on "+
                   "currentSecondaryHost "+host);
        return;
      } catch (RemoteException re) {
        if (ClusterMain.debugLevelReplication > 0)
          log.info("Unable to create secondary for "+wro.id+" on "+
                   "currentSecondaryHost "+host);
      }
    }

    ArrayList ordered = new ArrayList();
    for (Iterator i = ClusterManager.theOne().getClusterMembers().iterator();
         i.hasNext(); ) {
      JVMID jvmid = ((ClusterMemberInfo)i.next()).jvmid();
      if (jvmid.equals(JVMID.localID())) continue;
      int j = 0;
      for (int size = ordered.size(); j != size; j++)
        if (ringPrecedes(jvmid, (JVMID)ordered.get(j))) break;
      ordered.add(j, jvmid);
    }

    for (Iterator i = ordered.iterator(); i.hasNext(); ) {
      host = (JVMID)i.next();

      if (ClusterMain.debugLevelReplication > 1)
        log.info("Trying to create secondary for "+wro.id+" on new host "+host);

      try {
        getRepMan(host).create(JVMID.localID(), wro.id, wro.ro);
        synchronized (wro) { wro.otherHost = host; }
        this.currentSecondaryHost = host;
        if (ClusterMain.debugLevelReplication > 0)
          log.info("Created secondary for "+wro.id+" on new host "+host);
        return;
      } catch (RemoteException re) {
        // Try again with a different host.
      }
    }

    synchronized (wro) { wro.otherHost = null; }
    this.currentSecondaryHost = null;
    if (ClusterMain.debugLevelReplication > 0)
      log.info("Unable to create secondary for "+wro.id);

  }

  private void checkHosts() {

    Collection cmis = ClusterManager.theOne().getClusterMembers();

    // We synchronize and copy the hashtable to avoid ConcurrentModification
    // exceptions while still adequately locking the hashtable.
    Iterator o;
    synchronized (wros) {
      o = ((HashMap)wrosUnderneath.clone()).values().iterator();
    }
    while (o.hasNext()) {
      boolean needsSecondary = false;
      WrappedRO wro = (WrappedRO)o.next();
      synchronized (wro) {
        boolean needsChecking = true;
        if (wro.otherHost != null) {
          for (Iterator i = cmis.iterator(); i.hasNext(); ) {
            ClusterMemberInfo cmi = (ClusterMemberInfo)i.next();
            if (cmi.jvmid().equals(wro.otherHost)) {
              needsChecking = false; break;
            }
          }
        }

        if (needsChecking) {
          if (wro.status == SECONDARY_STATUS) {
            wro.status = PRIMARY_STATUS;
            wro.ro.becomePrimary();
          }
          if (cmis.size() > 1) needsSecondary = true;
          else wro.otherHost = null;
        }
      }
      if (needsSecondary) createSecondary(wro);
    }
  }

  public void clusterMembersChanged(ClusterMembersChangeEvent evt) {
    this.currentSecondaryHost = null;
    JVMID member = evt.getClusterMemberInfo().jvmid();
    switch (evt.getAction()) {
    case ClusterMembersChangeEvent.ADD: // member added
      if (ClusterMain.debugLevelReplication > 0)
        log.info("Adding "+member+" to the cluster");
      break;
    case ClusterMembersChangeEvent.REMOVE: // member removed
      if (ClusterMain.debugLevelReplication > 0)
        log.info("Removing "+member+" from the cluster");
      repMen.remove(member);
      break;
    }
    checkHosts();

    // The hosts are checked a second time.
    checkHosts();
  }

  private WrappedRO find(ROID id, int status, String msg)
      throws BadStatusException, NotFoundException {
    WrappedRO wro = (WrappedRO)wros.get(id);
    if (wro == null)
      throw new NotFoundException(msg+" unable to find object "+id);
    else if (wro.status != status)
      throw new BadStatusException(msg+" found "+id+" but it is not the "+
                                   ((status == PRIMARY_STATUS) ? "primary" : "secondary"));
    return wro;
  }

  /**
   * Registers a replicate-o as a primary and tries to create a secondary for
   * it. Returns the ID of the RO.
   */
  public ROID register(Replicatable ro) {
    ROID id = ROID.create();
    WrappedRO wro = new WrappedRO(ro, id, PRIMARY_STATUS);
    wro.ro.becomePrimary();
    createSecondary(wro);
    wros.put(id, wro);
    if (ClusterMain.debugLevelReplication > 0)
      log.info("Registered "+id);
    return id;
  }

  /**
   * Looks up a replicate-o. Throws NotFoundException if the object isn't
   * registered here.
   */
  public Replicatable lookup(ROID id)
      throws BadStatusException, NotFoundException {
    WrappedRO wro = find(id, PRIMARY_STATUS, "lookup");
    if (ClusterMain.debugLevelReplication > 1)
      log.info("lookup found "+id);
    return wro.ro;
  }

  /**
   * Unregisters a replicate-o. Throws NotFoundException if the object isn't
   * registered here.
   */
  public Replicatable unregister(ROID id)
      throws BadStatusException, NotFoundException {
    Replicatable ret = null;
    WrappedRO wro = find(id, PRIMARY_STATUS, "unregister");
    wros.remove(id);
    JVMID host;
    synchronized (wro) {
      wro.ro.becomeUnregistered();
      ret = wro.ro;
      host = wro.otherHost;
    }

    if (host != null) {
      try {
        getRepMan(host).remove(id);
      } catch (RemoteException re) {
        // If unavailable, or other failure, we may not have removed
        // the secondary.
      }
    }
    if (ClusterMain.debugLevelReplication > 0)
      log.info("Unregistered "+id);

    return ret;
  }

  /**
   * Gets the secondary host that has a remote replicate-o for this object,
   * if known.
   */
  public JVMID getSecondaryJVMID(ROID id)
      throws BadStatusException, NotFoundException {
    JVMID ret = null;
    WrappedRO wro = find(id, PRIMARY_STATUS, "getSecondaryJVMID");
    ret = wro.otherHost;
    if (ClusterMain.debugLevelReplication > 1)
      log.info("getSecondaryJVMID returning "+ret+" for "+id);
    return ret;
  }

  /**
   * Demands a secondary update for the supplied object.
   */
  public void updateSecondary(ROID id, Serializable info)
      throws BadStatusException, NotFoundException {
    WrappedRO wro = find(id, PRIMARY_STATUS, "updateSecondary");

    JVMID host = wro.otherHost;
    if (host == null) {
      if (ClusterMain.debugLevelReplication > 1)
        log.info("updateSecondary called on unpaired primary "+id);
      return;
    }

    try {
      getRepMan(host).update(id, info);
      if (ClusterMain.debugLevelReplication > 0)
        log.info("Updated remote secondary for "+id);
    } catch (RemoteException re) {
      if (ClusterMain.debugLevelReplication > 0)
        log.info("Error attempting to update remote secondary for "+id);
      createSecondary(wro);
    }
  }

  /**
   * Creates a secondary. This method is called when a host creates a copy of
   * a replicateable on another host. If the receiving host still has an old
   * replicate-o with the same id, the old replicate-o is unregistered without
   * notifying the other host.
   */
  public void create(JVMID from, ROID id, Replicatable replicate) {

    ClusterManager.theOne().memberPresent(from);
    WrappedRO old = (WrappedRO)wros.remove(id);

    if (old != null) {
      synchronized (old) {
        old.ro.becomeUnregistered();
      }
    }

    WrappedRO wro = new WrappedRO(replicate, id, SECONDARY_STATUS);
    wro.ro.initializeSecondary(id);
    wro.ro.becomeSecondary();
    wro.otherHost = from;
    wros.put(id, wro);
    if (ClusterMain.debugLevelReplication > 0)
      log.info("Created secondary of "+id+" for "+from);
  }

  public void update(ROID id, Serializable info)
      throws BadStatusException, NotFoundException {
    WrappedRO wro = find(id, SECONDARY_STATUS, "update");
    synchronized (wro) {
      wro.ro.update(info);
    }
    if (ClusterMain.debugLevelReplication > 0)
      log.info("Updated local secondary of "+id);
  }

  public void remove(ROID id)
      throws BadStatusException, NotFoundException {
    WrappedRO wro = find(id, SECONDARY_STATUS, "remove");
    wros.remove(id);
    synchronized (wro) {
      wro.ro.becomeUnregistered();
    }
    if (ClusterMain.debugLevelReplication > 0)
      log.info("Removed secondary of "+id);
  }

  public Enumeration ids() {
    // We synchronize and copy the hashtable to avoid ConcurrentModification
    // exceptions while still adequately locking the hashtable.
    final Iterator ids;
    synchronized (wros) {
      ids = ((HashMap)wrosUnderneath.clone()).keySet().iterator();
    }
    return new Enumeration() {
      private ROID current;
      public boolean hasMoreElements() {
        if (current != null) return true;
        for (;;) {
          if (!ids.hasNext()) return false;
          ROID id = (ROID)ids.next();
          WrappedRO wro = (WrappedRO)wros.get(id);
          if (wro != null && wro.status == PRIMARY_STATUS) {
            this.current = wro.id;
            return true;
          }
        }
      }
      public Object nextElement() {
        if (current != null || hasMoreElements()) {
          String s = null;
          try {
            s = current.toString();
          } finally {
            current = null;
          }
          return s;
        } else throw new NoSuchElementException("No more!");
      }
    };
  }

}
