package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeFalse;
import static org.junit.Assume.assumeNoException;

import java.awt.GraphicsEnvironment;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.Test;

import weblogic.gui.OnScreen;
import weblogic.t3.srvr.StartBehindCheck;

/** The products tool's database tests, on a display (Xvfb in CI) against PostgreSQL on this machine; without them they skip. */
public class ProductsTest {

  /** The three-tier test through a server, with a user the database does not know, says that the login failed. */
  @Test(timeout = 60000)
  public void threeTierTestReportsAFailedLogin() throws Exception {
    assumeFalse(GraphicsEnvironment.isHeadless());
    try {
      DriverManager.getConnection("jdbc:postgresql://localhost/test", "postgres", "").close();
    } catch (SQLException e) {
      assumeNoException(e);
    }
    StartBehindCheck.core();
    int port = StartBehindCheck.accept();
    final products[] p = new products[1];
    Thread t = new Thread() {
      public void run() { p[0] = new products(); }
    };
    t.setDaemon(true);
    t.start();
    OnScreen.shown("WebLogic Licensed Products").dispose();
    t.join();
    p[0].username2.setText("nosuchrole");
    p[0].t2driver2.setText("org.postgresql.Driver");
    p[0].t2url2.setText("jdbc:postgresql://localhost/test");
    p[0].t3url2.setText("t3://localhost:" + port);
    p[0].testT3DBPing();
    assertEquals("Login failed", p[0].testButton.getLabel());
    p[0].dispose();
  }
}
