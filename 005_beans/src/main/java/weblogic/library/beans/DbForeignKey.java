package weblogic.library.beans;

import java.io.Serializable;

import javax.infobus.InfoBusPropertyMap;

/**
 * ForeignKey is for the use of the DbRecord objects.  It manages the
 * relationship between a foreign key field and a primary key Field
 * in a related table. The keys are identified in the following manner:
 *
 * Primary table named:  table1
 * Primary key field:    field1
 * Foreign table named:  table2
 * Foreign key field:    field2
 */ 
public class DbForeignKey extends DbKey implements InfoBusPropertyMap, 
  Serializable {
  private String foreignTable, foreignKey, foreignName;

  /**
   * Required constructor
   */
  public DbForeignKey() {
  }

  /**
   * Assign the parent DbRecordDisplay object
   */
  public DbForeignKey(DbRecordDisplay rd) {
    super(rd);
  }

  /**
   * Identify the table and key field names for the table holding
   * the foreign keys
   */
  public DbForeignKey(DbRecordDisplay rd, String localKey, String ft, String fk) {
    super(rd);
    foreignTable = ft;
    foreignKey = fk;
    foreignName = foreignTable+"."+foreignKey;
    // Must run after foreignName is set, because setTableKey calls the overridden publishKey and
    // subscribeKey, which read it.
    setTableKey(rd.getInputEvent(), localKey);
  }

  /**
   * Returns the name (simple directive) used to provide foreign key values
   * to other objects
   */
  protected String publishKey() {
    return "foreign."+foreignName;
  } 

  /**
   * returns the name (simple directive) used to subscribe to primary key
   * value
   */ 
  protected String subscribeKey() {
    return "primary."+foreignName;
  }

  /**
   * Returns an identifying string for this object
   */
  public String beanName() {
    if(getFullName()!=null) {
      return "DbForeignKey("+getFullName()+", "+foreignTable+")="+getKeyValue();
    } else return super.beanName();
  }
}
