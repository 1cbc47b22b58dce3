package weblogic.t3.srvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.common.internal.ThreadStorage;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InvalidValueException;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.security.acl.internal.AuthenticatedUser;

/** The server's managed object behind the licence check: its EnvConfig folder and its commands, as the console reaches them. */
public class T3SrvrMOTest {

  private static ManagedObjectDef server;

  @BeforeClass
  public static void startServer() throws Exception {
    StartBehindCheck.core("weblogic.password.joe", "joespassword");
    server = (ManagedObjectDef) T3Srvr.getT3Srvr().getManagedObject();
  }

  /** The sub-object at the path of ids below from. */
  private static ManagedObjectDef at(BaseManagedObjectDef from, String... path) throws Exception {
    for (String id : path) from = ((ManagedObjectDef) from).getManagedSubObject(id);
    return (ManagedObjectDef) from;
  }

  @Test
  public void envConfigHoldsTheServerLogAndTheServersProperties() throws Exception {
    // where the console's server node opens the server log before a shutdown
    assertEquals("ServerLogFile", at(server, "EnvConfig", "LogFileFolder", "ServerLogFile").getParentRelativeId());
    ManagedObjectDef httpd = at(server, "EnvConfig", "Config", "ConfigFolder", "weblogic.httpd");
    BaseManagedPropertyDef root = httpd.getManagedProperty("weblogic.httpd.documentRoot");
    assertTrue(Arrays.deepToString((Object[]) root.getValue()), Arrays.deepToString((Object[]) root.getValue()).contains("public_html"));
    try {
      httpd.setManagedPropertyValue("weblogic.httpd.defaultServlet", "nosuch");
      fail("an unregistered default servlet was taken");
    } catch (InvalidValueException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("nosuch"));
    }
  }

  @Test
  public void shutdownIsRefusedForAUserTheServerRefusesAndDisconnectIsAccepted() throws Exception {
    AuthenticatedUser system = ThreadStorage.current().getUser();
    try {
      ThreadStorage.current().setUser(new AuthenticatedUser("joe", null));
      server.setManagedPropertyValue("Shutdown", null);
      fail("joe shut the server down");
    } catch (SecurityException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("\"shutdown\""));
    } finally {
      ThreadStorage.current().setUser(system);
    }
    server.setManagedPropertyValue("Disconnect", null);
  }
}
