package weblogic.t3.srvr;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import org.junit.Test;

import weblogic.common.T3Client;
import weblogic.common.T3ExecuteException;
import weblogic.rjvm.RequestStream;
import weblogic.rjvm.ServerURL;
import weblogic.rmi.extensions.InitialReferenceConstants;
import weblogic.security.acl.internal.AuthenticatedUser;

/** The boot services over a localhost port that the server's accept path serves. */
public class BootServicesTest {

  /** A guest's requests that name the client context of another user, by its ID or its name, are refused. */
  @Test
  public void guestCannotUseAnotherUsersContext() throws Exception {
    StartBehindCheck.core();
    ClientContext other = new ClientContext("other", new AuthenticatedUser("system", null), null);
    String url = "t3://127.0.0.1:" + StartBehindCheck.accept();
    RequestStream rs = new ServerURL(url).findOrCreateRJVM().getRequestStream();
    rs.writeInt(InitialReferenceConstants.BOOT_SERVICES_ID);
    rs.writeInt(T3Client.OP_DISCONNECT);
    rs.writeObjectWL(other.getID());
    assertNotNull(rs.sendRecv(5000).getThrowable());
    try {
      new T3Client(url, "other").connect();
      fail("joined the context of another user");
    } catch (T3ExecuteException e) {
    }
  }
}
