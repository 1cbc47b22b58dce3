package weblogic.library.beans;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.infobus.InfoBusPropertyMap;
import javax.infobus.RowsetAccess;

/**
* DbRecord is a WebLogicBean that allows you to perform CRUD (create/read/update/delete)
* operations on a single table in a database.
*/
public class DbRecord extends WebLogicBean implements InfoBusPropertyMap, Serializable {

  private String tableName = "";
  private String tableEvent = "";
  private String displayColumns = "";
  private String primaryKey = "";
  private String foreignKeys = "";

  private Vector displayVector = new Vector();
  private DbRecordDisplay recordDisplay = new DbRecordDisplay(this);
  private DbQuery backfillQuery = new DbQuery();

  /**
   * Sets the name of the underlying table.
   */  
  public void setTableName(String tableName) {this.tableName = tableName;}
  
  /**
   * Returns the name of the underlying table.
   */  
  public String getTableName() {return this.tableName;}

  /**
   * Sets the table event to be received by display widgets and sent by buttons.
   */
  public void setTableEvent(String tableEvent) {
    this.tableEvent = tableEvent;
    recordDisplay.setInputEvent(tableEvent);
    recordDisplay.setOutputEvent(tableEvent);
    recordDisplay.setPrimaryKey(tableEvent, this.primaryKey);
  }
  
  /**
   * Returns the table event.
   */
  public String getTableEvent() {return this.tableEvent;}

  public void setInputEvent(String inputEvent) {
    super.setInputEvent(inputEvent);
    backfillQuery.setOutputEvent(inputEvent);
  }

  /**
   * Sets the name of the db connection bean to use when executing queries
   * and updates.
   */
  public void setDbConnectionName(String dbConnectionName) {backfillQuery.setDbConnectionName(dbConnectionName);}
  
  /**
   * Returns the name of the db connection bean used when executing queries
   * and updates.
   */
  public String getDbConnectionName() {return backfillQuery.getDbConnectionName();}

  /**
   * Sets the verbose property for this object and &quot;shadow&quot; objects as well.
   * Enabling verbose means that debug logging is turned on.
   */
  public void setVerbose(boolean verbose) {
    super.setVerbose(verbose);
    recordDisplay.setVerbose(verbose);
    backfillQuery.setVerbose(verbose);
  }

  /**
   * Sets the columns to display, as a comma-separated list.
   * 
   * syntax: field1, field2, field3
   */
  public void setDisplayColumns(String displayColumns) { 
    StringTokenizer tokenizer = new StringTokenizer(displayColumns, ",");

    displayVector.removeAllElements();
    while (tokenizer.hasMoreElements()) {
      displayVector.addElement(tokenizer.nextToken().trim());
    }

    this.displayColumns = displayColumns;
  }

  public String getDisplayColumns() {return this.displayColumns;}

  /**
   * Set the name of the primary key field.
   * This free-form String indicates the column that is the record's primary key.
   */
  public void setPrimaryKey(String primaryKey) {
    this.primaryKey = primaryKey;
    recordDisplay.setPrimaryKey(this.tableEvent, primaryKey);
  }

  /**
   * Returns the primary key field's name.
   */
  public String getPrimaryKey() {return this.primaryKey;}

  /**
   * Sets the foreign keys.
   * Syntax: field1=table1.key, field2=table2.key
   */
  public void setForeignKeys(String foreignKeys) {
    recordDisplay.setForeignKeys(foreignKeys);
    this.foreignKeys = foreignKeys;
  }

  /**
   * Returns the foreign keys string.
   */
  public String getForeignKeys() {return this.foreignKeys;}

  /**
   * Returns the underlying DbRecordDisplay.
   */
  public DbRecordDisplay getDbRecordDisplay() {return recordDisplay;}

  /**
   * Receives an input event.  Updates the display when the event value is a
   * rowset whose first column is the primary key.
   */
  public void inputEventReceived(WebLogicBeanEvent event) {
    Object value = getEventValue(event);

    if ((value instanceof RowsetAccess) && (value instanceof InfoBusPropertyMap) && 
        (((RowsetAccess) value).getColumnName(1).equalsIgnoreCase(this.primaryKey))) {
      recordDisplay.updateDisplay((RowsetAccess) value);
    }
  }
 
  /**
   * Always returns true, so that all events are received.
   */
  public boolean receiveAllEvents() {return true;}

  /**
   * Sends this record as the output event.
   */
  public void trigger() {sendOutputEvent(this);} 

  /**
   * Selects the displayed fields of the record with the given primary key.
   */
  public void backfill(Object primaryKey) {
    Enumeration fieldNames = recordDisplay.getFieldNames();

    if (fieldNames.hasMoreElements()) {
      StringBuffer query = new StringBuffer("SELECT ");
      query.append((String) fieldNames.nextElement());
      while (fieldNames.hasMoreElements()) {
        query.append(",");
        query.append((String) fieldNames.nextElement());
      }
      query.append(" FROM ");
      query.append(tableName);
      query.append(" WHERE ");
      query.append(this.primaryKey);
      query.append(" = ?");

      Vector parameters = new Vector();
      parameters.addElement(primaryKey);
      backfillQuery.executePreparedStatement(query.toString(), parameters);
    }
  }

  /**
   * Returns the query for the display's current state.
   */
  public String getQuery() {

    switch(recordDisplay.getState()) {
      case DbRecordDisplay.STATE_UPDATING: return getUpdateQuery();
      case DbRecordDisplay.STATE_INSERTING: return getInsertQuery();
      case DbRecordDisplay.STATE_DELETING: return getDeleteQuery();
      default: return getSelectQuery();
    }
  }

  /**
   * Return the underlying SELECT query.
   */
  public String getSelectQuery() {
    Vector tables = new Vector();
    Vector fields = new Vector();
    Vector constraints = new Vector();

    tables.addElement(tableName);

    if (this.primaryKey != null && !this.primaryKey.equals("")) addFieldToVector(this.primaryKey, fields);
    if (displayVector != null) addFieldsToVector(displayVector.elements(), fields);

    Enumeration fieldNames = recordDisplay.getFieldNames();

    while (fieldNames.hasMoreElements()) {
      String fieldName = (String) fieldNames.nextElement();
      addFieldToVector(fieldName, fields);
      addConstraint(fieldName, recordDisplay.getFieldValue(fieldName), constraints);
    }

    return preparedSelect(tables, fields, constraints);
  }

  private void addConstraint(String fieldName, Object value, Vector constraints) {

    if (value != null) {
      if ((value instanceof String) && (!((String) value).equals("")))
        constraints.addElement(new StringBuffer(String.valueOf(fieldName)).append(" LIKE ?").append(fieldName).toString());
      else if (value instanceof Integer)
        constraints.addElement(new StringBuffer(String.valueOf(fieldName)).append(" = ?").append(fieldName).toString());
      else
        verbose(new StringBuffer("IGNORING CONSTRAINT, field=").append(fieldName)
         .append(", value=").append(value).append(", class=").append(value.getClass()).toString());
    }
  }

  private void addFieldsToVector(Enumeration names, Vector fields) {
    while (names.hasMoreElements()) addFieldToVector((String) names.nextElement(), fields);
  }

  private final void addFieldToVector(String fieldName, Vector fields) {
    fieldName = fieldName.toUpperCase();
    if (!fields.contains(fieldName)) fields.addElement(fieldName);
  }

  private String preparedSelect(Vector tables, Vector fields, Vector constraints) {
    StringBuffer statement = new StringBuffer();

    statement.append("SELECT ");
    listObjects(fields, ",", statement);
    statement.append(" FROM ");
    listObjects(tables, ",", statement);

    if (constraints.size() > 0) {
      statement.append(" WHERE ");
      listObjects(constraints, " AND ", statement);
    }

    return statement.toString();
  }

  private String getInsertQuery() {
    StringBuffer query = new StringBuffer("INSERT INTO ");

    query.append(tableName);
    query.append(" (");

    int fields = addFieldNames(recordDisplay.changedFields(), 0, query);
    fields = addFieldNames(recordDisplay.foreignFields(), fields, query);

    query.append(") VALUES (");

    fields = addFieldValues(recordDisplay.changedFields(), 0, query);
    fields = addFieldValues(recordDisplay.foreignFields(), fields, query);

    query.append(")");

    return query.toString();
  }

  /**
   * Returns the underlying update query, which is regenerated every time
   * this method is called.
   */
  public String getUpdateQuery() {
    StringBuffer query = new StringBuffer("UPDATE ");

    query.append(tableName);
    query.append(" SET ");

    Enumeration changedFields = recordDisplay.changedFields();

    while (changedFields.hasMoreElements()) {
      String fieldName = (String) changedFields.nextElement();

      query.append(fieldName);
      query.append("=");

      Object value = recordDisplay.getFieldValue(fieldName);

      if (value == null) {
        query.append("NULL");
      } else if (value instanceof String) {
        query.append(toSqlString((String) value));
      } else {
        query.append(value.toString());
      }

      if (changedFields.hasMoreElements()) query.append(",");
    }

    addKeyConstraint(query);

    verbose(new StringBuffer("UPDATE QUERY: ").append(query).toString());
    return query.toString();
  }

  private String getDeleteQuery() {
    StringBuffer query = new StringBuffer("DELETE FROM ");

    query.append(tableName);
    addKeyConstraint(query);

    return query.toString();
  }

  private void addKeyConstraint(StringBuffer query) {
    query.append(" WHERE ");
    query.append(getPrimaryKey());
    query.append("=");

    Object keyValue = recordDisplay.get(getPrimaryKey());

    if (keyValue instanceof String) {
      query.append(toSqlString((String) keyValue));
    } else {
      query.append(keyValue);
    }
  }

  private int addFieldNames(Enumeration fields, int numFields, StringBuffer query) {
    if (numFields > 0 && fields.hasMoreElements()) query.append(",");

    while (fields.hasMoreElements()) {
      query.append((String) fields.nextElement());
      numFields++;

      if (fields.hasMoreElements()) query.append(",");
    }

    return numFields;
  }

  private int addFieldValues(Enumeration changedFields, int numFields, StringBuffer query) {
    if (numFields > 0 && changedFields.hasMoreElements()) query.append(",");

    while (changedFields.hasMoreElements()) {
      String fieldName = (String) changedFields.nextElement();
      Object value = recordDisplay.getFieldValue(fieldName);
      numFields++;

      if (value == null) {
        query.append("NULL");
      } else if (value instanceof String) {
        query.append(toSqlString(value.toString()));
      } else {
        query.append(value.toString());
      }

      if (changedFields.hasMoreElements()) query.append(",");
    }

    return numFields;
  }

  private String toSqlString(String value) {
    StringBuffer buf = new StringBuffer(value);
    int i = 0;

    // Put in the first quote
    buf.insert(i++, '\'');

    // Now find any other incidents of ' and double them
    while (i < buf.length()) {
      if (buf.charAt(i) == '\'') {
        i++;
        buf.insert(i, '\'');
      }
      i++;
    }

    // Put in the last quote
    buf.insert(i, '\'');
    return buf.toString();
  }

  private void listObjects(Vector objects, String delimiter, StringBuffer query) {
    if (objects.size() > 0) query.append(objects.elementAt(0).toString());
    for (int i = 1; i < objects.size(); i++) {
      query.append(delimiter);
      query.append(objects.elementAt(i).toString());
    }
  }

  public Object get(Object property) {

    if (property instanceof String) {
      try {

        String key = (String) property;

        if (key.equals("displayColumns")) return displayVector;
        else if (key.equals("query")) return recordDisplay.queryable()? getQuery(): null;

        return recordDisplay.get(key);

      } catch (Exception e) {logError(e);}
    }

    return null;
  }

  public String beanName() {
    return new StringBuffer("DbRecord(").append(this.tableName).append(")").toString();
  }

}
