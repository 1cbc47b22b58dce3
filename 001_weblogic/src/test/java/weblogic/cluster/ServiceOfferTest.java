package weblogic.cluster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.naming.Context;
import javax.naming.NameNotFoundException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.java.util.collections.ArrayList;

import weblogic.common.internal.LogOutputStream;
import weblogic.jndi.Environment;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.kernel.Kernel;
import weblogic.rjvm.JVMID;
import weblogic.t3.srvr.T3Srvr;

/** Offers and retracts of a cluster with this server as its one member, in the server's naming. */
public class ServiceOfferTest {

  @BeforeClass
  public static void join() throws Exception {
    Kernel.setIsServer();
    T3Srvr.configure();
    WLNamingManager.initialize();
    ClusterMain.initialize("one", null, 7001, "admin", new LogOutputStream("Cluster"), "testcluster", "localhost");
    ClusterMain.start();
  }

  @AfterClass
  public static void leave() {
    ClusterMain.leaveCluster("test done");
  }

  /** A bind in a replicated context is offered by the local member, a rebind replaces the offer, the unbind retracts it. */
  @Test
  public void localOfferAndRetract() throws Exception {
    Context ctx = new Environment().getInitialContext();
    ctx.bind("clustertest", "svc");
    MemberInfo local = (MemberInfo) ClusterManager.theOne().getClusterMembers().iterator().next();
    ServiceOffer so = (ServiceOffer) local.allOffers().iterator().next();
    assertEquals("clustertest", so.name());
    assertEquals(JVMID.localID(), so.server());
    ctx.rebind("clustertest", "svc2");
    assertEquals(1, local.allOffers().size());
    assertEquals("svc2", ((ServiceOffer) local.allOffers().iterator().next()).service());
    ctx.unbind("clustertest");
    assertTrue(local.allOffers().isEmpty());
  }

  /** Another member's offer that clashes with a local binding is refused, and its retract leaves the local binding. */
  @Test
  public void clashingOfferLeavesLocalBinding() throws Exception {
    Context ctx = new Environment().getInitialContext();
    ctx.bind("clash", "mine");
    MemberInfo other = new MemberInfo(new JVMID(), null);
    ServiceOffer so = new ServiceOffer("clash", "theirs", null, null);
    ArrayList l = new ArrayList();
    l.add(so);
    other.processAnnouncement(null, l);
    l = new ArrayList();
    l.add(new ServiceRetract(so));
    other.processAnnouncement(l, null);
    assertEquals("mine", ctx.lookup("clash"));
  }

  /** Another member's offer is bound in this server's naming until that member retracts it. */
  @Test
  public void memberOfferInstalledAndRetracted() throws Exception {
    MemberInfo other = new MemberInfo(new JVMID(), null);
    ServiceOffer so = new ServiceOffer("remote.svc", "x", null, null);
    ArrayList l = new ArrayList();
    l.add(so);
    other.processAnnouncement(null, l);
    Context ctx = new Environment().getInitialContext();
    assertEquals("x", ctx.lookup("remote.svc"));
    l = new ArrayList();
    l.add(new ServiceRetract(so));
    other.processAnnouncement(l, null);
    try {
      ctx.lookup("remote.svc");
      fail("still bound");
    } catch (NameNotFoundException e) {
    }
  }
}
