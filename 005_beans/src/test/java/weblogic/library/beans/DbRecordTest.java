package weblogic.library.beans;

import static org.junit.Assert.assertEquals;

import javax.infobus.InfoBusPropertyMap;

import org.junit.Test;

public class DbRecordTest {

  /** An insert sends the foreign keys' values with their names. */
  @Test
  public void insertCarriesTheForeignKeyValues() {
    DbRecord r = new DbRecord();
    r.setTableName("emp");
    r.setTableEvent("emp");
    r.setPrimaryKey("id");
    r.setForeignKeys("dept=dept.id");
    DbRecordDisplay d = r.getDbRecordDisplay();
    d.initialized();
    WebLogicBean dept = new WebLogicBean() { public void inputEventReceived(WebLogicBeanEvent e) { } };
    dept.setOutputEvent("emp.dept");
    dept.setAvailable(true);
    dept.sendOutputEvent(new InfoBusPropertyMap() {
      public Object get(Object key) { return "dept".equals(key) ? Integer.valueOf(7) : null; }
    });
    d.fieldChanged("name", "Ann");
    d.setState(DbRecordDisplay.STATE_INSERTING);
    assertEquals("INSERT INTO emp (name,dept) VALUES ('Ann',7)", r.get("query"));
  }

  /** An insert without foreign keys lists only the changed fields, and serves the entered values. */
  @Test
  public void insertWithoutForeignKeys() {
    DbRecord r = new DbRecord();
    r.setTableName("emp");
    r.setPrimaryKey("id");
    DbRecordDisplay d = r.getDbRecordDisplay();
    d.initialized();
    d.fieldChanged("name", "Ann");
    d.setState(DbRecordDisplay.STATE_INSERTING);
    assertEquals("INSERT INTO emp (name) VALUES ('Ann')", r.get("query"));
    assertEquals("Ann", r.get("name"));
  }

  /** A key made without a record display, as a bean builder makes it, still takes a value. */
  @Test
  public void keyWithoutRecordDisplayTakesAValue() {
    DbKey k = new DbKey();
    k.setTableKey("emp", "id");
    k.setKeyValue(Integer.valueOf(7));
    assertEquals(Integer.valueOf(7), k.get("primary.emp.id"));
  }
}
