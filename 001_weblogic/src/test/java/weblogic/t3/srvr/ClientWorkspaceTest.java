package weblogic.t3.srvr;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import weblogic.common.T3Client;

/**
 * A guest's T3 client keeps values in its own workspace, over a localhost port that the server's
 * accept path serves, though the settings let only system write the other workspaces.
 */
public class ClientWorkspaceTest {

  @Test
  public void guestStoresAndFetchesInItsOwnWorkspace() throws Exception {
    StartBehindCheck.core("weblogic.allow.write.weblogic.workspace", "system");
    T3Client c = new T3Client("t3://127.0.0.1:" + StartBehindCheck.accept()).connect();
    try {
      c.services.workspace().store("k", "v", 1);
      assertEquals("v", c.services.workspace().fetch("k", 1));
    } finally {
      c.disconnect();
    }
  }
}
