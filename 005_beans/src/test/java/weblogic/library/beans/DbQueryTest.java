package weblogic.library.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import javax.infobus.InfoBusPropertyMap;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/**
 * A DbQuery finds the DbConnection on its InfoBus and sends the rows it fetched as a DbQueryData.
 * The database is named by the system property weblogic.test.jdbc.url (PostgreSQL on this
 * machine by default); without one the test is skipped.
 */
public class DbQueryTest {
  private static final String URL = System.getProperty("weblogic.test.jdbc.url", "jdbc:postgresql://localhost/test");
  private static final String USER = System.getProperty("weblogic.test.jdbc.user", "postgres");
  private static final String PASSWORD = System.getProperty("weblogic.test.jdbc.password", "");

  private Connection admin;
  private DbConnection db;
  private DbQuery query;
  private Object output;

  @Before
  public void setUp() throws Exception {
    try {
      admin = DriverManager.getConnection(URL, USER, PASSWORD);
    } catch (SQLException e) {
      Assume.assumeNoException(e);
    }
    Statement s = admin.createStatement();
    s.execute("drop table if exists beans_emp");
    s.execute("create table beans_emp (id int primary key, name varchar(20))");
    PreparedStatement ins = admin.prepareStatement("insert into beans_emp values (?, ?)");
    String[] names = { "Ann", "Bob", "Cy" };
    for (int i = 0; i < names.length; i++) {
      ins.setInt(1, i + 1);
      ins.setString(2, names[i]);
      ins.executeUpdate();
    }

    db = new DbConnection();
    db.setJdbcDriver("org.postgresql.Driver");
    db.setJdbcURL(URL);
    db.setDbLogin(USER);
    db.setDbPassword(PASSWORD);
    db.openConnection();

    query = new DbQuery();
    query.addWebLogicBeanListener(new WebLogicBeanListener() {
      public void inputReceived(WebLogicBeanEvent e) { output = e.getValue(); }
    });
  }

  @After
  public void tearDown() throws Exception {
    if (db != null) db.disconnect();
    if (admin != null) {
      admin.createStatement().execute("drop table if exists beans_emp");
      admin.close();
    }
  }

  @Test
  public void fetchesRowsIntoDbQueryData() throws Exception {
    query.setQuery("SELECT id, name FROM beans_emp ORDER BY id");
    query.inputEventReceived(new WebLogicBeanEvent(this));

    DbQueryData rows = (DbQueryData)output;
    assertEquals(3, rows.getRowCount());
    assertEquals("name", rows.getColumnName(2));
    assertEquals("Ann", rows.get("name"));
    assertTrue(rows.absolute(3));
    assertEquals("Cy", rows.getColumnItem("name"));
    assertFalse(rows.hasMoreRows());
  }

  @Test
  public void fillsQueryParametersFromTheEvent() throws Exception {
    query.setQuery("SELECT name FROM beans_emp WHERE id = ?id");
    query.inputEventReceived(new WebLogicBeanEvent(new InfoBusPropertyMap() {
      public Object get(Object key) { return "id".equals(key) ? new Integer(2) : null; }
    }));

    DbQueryData rows = (DbQueryData)output;
    assertEquals(1, rows.getRowCount());
    assertEquals("Bob", rows.get("name"));
  }
}
