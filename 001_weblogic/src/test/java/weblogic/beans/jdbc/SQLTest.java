package weblogic.beans.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.Vector;

import org.junit.Assume;
import org.junit.Test;

/** The SQL bean on the PostgreSQL of this machine; skipped when it is down. */
public class SQLTest {

  static final Vector made = new Vector();

  /** The PostgreSQL driver under the prefix jdbc:noting:, noting the statements that its connections make. */
  public static class Noting extends org.postgresql.Driver {
    public Connection connect(String url, Properties info) throws SQLException {
      if (!url.startsWith("jdbc:noting:")) return null;
      Connection c = super.connect("jdbc:" + url.substring(12), info);
      return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Connection.class}, (p, m, a) -> {
        Object r = m.invoke(c, a);
        if (r instanceof Statement) made.addElement(r);
        return r;
      });
    }
  }

  @Test(timeout = 30000)
  public void executeSQLClosesItsStatements() throws Exception {
    DriverManager.registerDriver(new Noting());
    SQL sql = new SQL();
    sql.setDriver(Noting.class.getName());
    sql.setURL("jdbc:noting:postgresql://localhost/test");
    sql.setUser("postgres");
    sql.setPassword("");
    sql.setCacheRows(10);
    Vector readers = new Vector();
    sql.addSQLListener(e -> { if (e.done) readers.addElement(e.getSource()); });
    try {
      sql.connect();
    } catch (SQLException e) {
      Assume.assumeNoException(e);
    }
    sql.executeSQL("SELECT 1");
    try {
      sql.executeSQL("SELECT nosuchcolumn");
      fail();
    } catch (SQLException e) {
    }
    while (readers.isEmpty()) Thread.sleep(10);
    ((Thread) readers.elementAt(0)).join();
    assertEquals(2, made.size());
    assertTrue(((Statement) made.elementAt(0)).isClosed());
    assertTrue(((Statement) made.elementAt(1)).isClosed());
  }
}
