package weblogic.db.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.Assume;
import org.junit.Test;

/**
 * A TableDataSet reads the rows of a table and saves an update, an insert and a delete back.
 * The database is named by the system property weblogic.test.jdbc.url (PostgreSQL on this
 * machine by default); without one the test is skipped.
 */
public class TableDataSetTest {

  private static Connection connect() {
    String url = System.getProperty("weblogic.test.jdbc.url", "jdbc:postgresql://localhost/test");
    try {
      return DriverManager.getConnection(url, System.getProperty("weblogic.test.jdbc.user", "postgres"),
                                         System.getProperty("weblogic.test.jdbc.password", ""));
    } catch (SQLException e) {
      Assume.assumeNoException(e);
      return null;
    }
  }

  @Test
  public void readsAndSavesRows() throws Exception {
    Connection c = connect();
    Statement s = c.createStatement();
    try {
      s.execute("create table tds_emp (id int primary key, name varchar(20), salary numeric(8,2))");
      PreparedStatement ins = c.prepareStatement("insert into tds_emp values (?, ?, ?)");
      for (int i = 1; i <= 3; i++) {
        ins.setInt(1, i);
        ins.setString(2, "n" + i);
        ins.setBigDecimal(3, new BigDecimal(i * 100));
        ins.executeUpdate();
      }

      TableDataSet t = new TableDataSet(c, "tds_emp", new KeyDef().addAttrib("id"));
      t.fetchRecords();
      assertEquals(3, t.size());
      assertEquals("n1", t.getRecord(0).getValue("name").asString());

      t.getRecord(0).setValue("name", "changed");
      t.getRecord(2).markToBeDeleted();
      t.addRecord().setValue("id", 4).setValue("name", "added");
      t.save();

      ResultSet rs = s.executeQuery("select id, name, salary from tds_emp order by id");
      assertTrue(rs.next());
      assertEquals("changed", rs.getString(2));
      assertTrue(rs.next());
      assertEquals(2, rs.getInt(1));
      assertTrue(rs.next());
      assertEquals(4, rs.getInt(1));
      rs.getBigDecimal(3);
      assertTrue(rs.wasNull());
      assertFalse(rs.next());
    } finally {
      s.execute("drop table if exists tds_emp");
      c.close();
    }
  }

  @Test
  public void refusedKeyChangeLeavesTheKeyForTheNextSave() throws Exception {
    Connection c = connect();
    Statement s = c.createStatement();
    try {
      s.execute("create table tds_key (id int primary key, name varchar(20))");
      s.execute("insert into tds_key values (1, 'a')");
      TableDataSet t = new TableDataSet(c, "tds_key", new KeyDef().addAttrib("id"));
      t.fetchRecords();
      Record r = t.getRecord(0);
      try {
        r.setValue("id", 2);
        fail("a fetched record's key changed");
      } catch (DataSetException expected) {
      }
      assertEquals(1, r.getValue("id").asInt());
      r.setValue("name", "b");
      t.save();
      ResultSet rs = s.executeQuery("select name from tds_key where id = 1");
      assertTrue(rs.next());
      assertEquals("b", rs.getString(1));
    } finally {
      s.execute("drop table if exists tds_key");
      c.close();
    }
  }
}
