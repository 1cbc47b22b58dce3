/*
 * Exposes a fetched QueryDataSet as a read-only, scrollable InfoBus rowset. The cursor is kept in
 * nextRowNum, the count of rows consumed, while currRow holds the record at index nextRowNum - 1.
 * next, previous, first, last, absolute and relative all move the cursor by setting nextRowNum and
 * loading one record. Column reads turn the current record's Value into plain Java objects through
 * normalized, and the map interface answers displayColumns or any column name. Every write
 * operation throws "Not Supported", and the can methods return false.
 */
package weblogic.library.beans;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Vector;

import javax.infobus.ColumnNotFoundException;
import javax.infobus.DbAccess;
import javax.infobus.DuplicateColumnException;
import javax.infobus.ImmediateAccess;
import javax.infobus.InfoBusPropertyMap;
import javax.infobus.RowsetAccess;
import javax.infobus.RowsetValidationException;
import javax.infobus.ScrollableRowsetAccess;

import weblogic.db.jdbc.DataSet;
import weblogic.db.jdbc.DataSetException;
import weblogic.db.jdbc.QueryDataSet;
import weblogic.db.jdbc.Record;
import weblogic.db.jdbc.Value;

public class DbQueryData implements
  javax.infobus.RowsetAccess, 
  javax.infobus.ScrollableRowsetAccess,
  javax.infobus.InfoBusPropertyMap,
  Serializable
{
  private QueryDataSet qds;
  private Vector displayColumns;
  /**
   * Zero-based index of the next record to load, which also equals the one-based number of the
   * current row; 0 means before the first row.
   */
  private int nextRowNum;
  private Record currRow;
  /**
   * Transient, so a deserialized copy has no DbAccess until setDb is called again.
   */
  private transient DbAccess dbConnection;

  public DbQueryData() {
  }

  /**
   * Shares the data set and the connection but starts its own cursor before the first row, with no
   * display columns.
   */
  protected DbQueryData(DbQueryData link) {
    this();
    qds = link.qds;
    dbConnection = link.dbConnection;
  }

  public void setQueryDataSet(QueryDataSet qds) {
    this.qds = qds; 
    // Resetting the position stops the cursor from pointing into a previous result.
    nextRowNum = 0;
    currRow = null;
  }

  public QueryDataSet getQueryDataSet() {
    return qds;
  }

  public void setDisplayColumns(Vector displayColumns) {
    this.displayColumns = displayColumns;
  }

  public Vector getDisplayColumns() {
    return displayColumns;
  }

  public void setDb(DbAccess dbConnection) {
    this.dbConnection = dbConnection;
  }

  /* RowsetAccess implementation */ 

  public int getColumnCount() {
    try {
      // If no QDS at all, return nothing
      if (qds == null) {
	return 0;
      } 
      // A schema or driver error is logged and reported as zero columns, so callers see an empty
      // rowset.
      return (qds.schema().numberOfColumns());
    } catch (DataSetException de) {
      logError(de);
      return 0;
    } catch (SQLException se) {
      logError(se);
      return 0;
    }
  }

  public String getColumnName(int col) {
    try {
      // If no QDS at all, return nothing
      if (qds == null) {
	return null;
      }
      return (qds.schema().column(col).name());
    } catch (DataSetException de) {
      // Lookup failures here are swallowed and returned as null without logging.
      return null;
    } catch (SQLException se) {
      return null;
    }
  }
  
  public String getColumnDatatypeName(int col) {
    try {
      // If no QDS at all, return nothing
      if (qds == null) {
	return null;
      }
      return (qds.schema().column(col).dbtype());
    } catch (DataSetException de) {
      return null;
    } catch (SQLException se) {
      return null;
    }
  }

  public int getColumnDatatypeNumber(int col) {
    try {
      // If no QDS at all, return nothing
      if (qds == null) {
	return 0;
      }
      return (qds.schema().column(col).typeEnum());
    } catch (DataSetException de) {
      return 0;
    } catch (SQLException se) {
      return 0;
    }
  }

  public void setFetchSize(int numRows) {
    // Ignored; the fetch size is fixed at one.
  }

  public int getFetchSize() {
    return (1);
  }

  public boolean hasMoreRows() {
    
    // If no QDS at all, return false
    if (qds == null) {
      return false; 
    }
    // If no rows, return false
    if (nextRowNum >= qds.size()) {
      return false;
    }
    return true;
  }

  public boolean next() throws SQLException, RowsetValidationException {
    
    // If no QDS at all, return false
    if (qds == null) {
      return false; 
    }
    try {
      if (nextRowNum < qds.size()) {
	// Example: from before the first row (0) this loads record 0 and leaves nextRowNum at 1, so
	// getRow reports row 1.
	currRow = qds.getRecord(nextRowNum);
	nextRowNum++;
      } else {
	return false;
      }
    } catch (DataSetException de) {
      // Data set errors are rethrown as SQLException carrying only the original's text.
      throw new SQLException(de.toString());
    }
    return true;
  }

  public Object getColumnItem(int col) {
    return(getNormalizedValue(col));
  }

  public Object getColumnItem(String colName) {
    return(getNormalizedValue(colName));
  }

  public void newRow() throws SQLException, RowsetValidationException {
    throw (new SQLException("Not Supported"));
  }
  
  public void setColumnValue(int columnIndex, Object value)
      throws IndexOutOfBoundsException, SQLException,
	     RowsetValidationException {

    throw (new SQLException("Not Supported"));
  }
  
  public void setColumnValue(String columnName, Object value)
      throws ColumnNotFoundException, DuplicateColumnException, SQLException,
	     RowsetValidationException {
    
    throw (new SQLException("Not Supported"));
  }
  
  public void deleteRow() throws SQLException, RowsetValidationException {
    throw (new SQLException("Not Supported"));
  }
  
  public void validate() throws SQLException, RowsetValidationException {
    // Leave blank
  }
  
  public void flush() throws SQLException, RowsetValidationException {
    // Leave blank
  }
  
  public void lockRow() throws SQLException, RowsetValidationException {
    // Leave blank
  }

  public DbAccess getDb() {
    return dbConnection;
  }

  public boolean canInsert() {
    return false;
  }

  public boolean canUpdate() {
    return false;
  }
  
  public boolean canUpdate(String columnName)
      throws ColumnNotFoundException, DuplicateColumnException {
    return false;
  }
  
  public boolean canUpdate(int columnIndex)
      throws IndexOutOfBoundsException {
    return false;
  }
  
  public boolean canDelete() {
    return false;
  }
  
  public ScrollableRowsetAccess newCursor() {
    return new DbQueryData(this);
  }

  /* ScrollableRowsetAccess implementation */

  public void setBufferSize(int bufferSize) {
    // Do nothing since we don't buffer
  }
  
  public int getBufferSize() {
    return 1;
  }

  public int getHighWaterMark() {
    // All records are already in the data set, so the high-water mark is the full row count.
    return (getRowCount());
  }

  public int getRowCount() {
    if (qds == null) {
      return 0;
    }
    return (qds.size());
  }
  
  public boolean previous() throws SQLException,
				   RowsetValidationException {
    try {
      // Needs a current row of 2 or more: from row 3 (nextRowNum 3) it drops to 2 and reloads
      // record index 1; at row 1, or before the first row, it returns false and leaves the
      // position alone.
      if (nextRowNum > 1) {
	nextRowNum--;
	currRow = qds.getRecord(nextRowNum - 1);
      } else {
	return false;
      }
    } catch (DataSetException de) {
      // Unlike next, this method reports data set errors as RowsetValidationException.
      throw new RowsetValidationException(de.toString(), this, null);
    }
    return true;
  }
  
  public boolean first() throws SQLException,
				RowsetValidationException {
    if (qds != null) {
      nextRowNum = 0;
      return next();
    } else {
      return false;
    }
  }

  public boolean last() throws SQLException,
			       RowsetValidationException {
    if (qds != null && qds.size() > 0) {
      // Sets the index one short of the end so that next loads the final record; for 5 rows it
      // loads index 4 and leaves nextRowNum at 5.
      nextRowNum = qds.size() - 1;
      return next();
    } else {
      return false;
    }
  }
  
  public boolean relative(int offset) throws SQLException, 
				  RowsetValidationException {
    // Offsets count from the current one-based row: at row 2, relative(1) becomes absolute(3); a
    // target outside 1..size returns false and keeps the position.
    return absolute(nextRowNum + offset);
  }
  
  public int getRow() {
    return (qds != null ? nextRowNum : 0);
  }
  
  public boolean absolute(int absoluteRow) throws SQLException,
				   RowsetValidationException {
    // Rows are numbered from 1, so absolute(1) sets nextRowNum to 0 and lets next load record 0.
    if (qds != null && absoluteRow >= 1 && absoluteRow <= qds.size()) {
      nextRowNum = absoluteRow - 1;
      return next();
    } else {
      return false;
    }
  }

  /* InfoBusPropertyMap */ 

  public Object get(Object key) {
    if (key instanceof String) {
      String name = (String) key;
      // The key displayColumns is answered before any column lookup, so a column with that name
      // can't be read through get; non-String keys give null.
      if (name.equals("displayColumns")) {
	return(displayColumns);
      } else {
	return(getColumnItem(name));
      }
    }
    return null;
  }

  /* Helper methods */
  public Object getNormalizedValue(int col) {
    Object value = null;
    // With no current row, either before the first next or after an empty result, the value is
    // null.
    if (currRow != null) {
      try {
	value = normalized(currRow.getValue(col));
      } catch (DataSetException de) {
	logError(de);
      }
    }
    return(value);
  }

  public Object getNormalizedValue(String col) {
    Object value = null;
    if (currRow != null) {
      // Unlike the index form, this form drops errors without logging and gives null.
      try {
	value = normalized(currRow.getValue(col));
      } catch (DataSetException de) {
      } catch (SQLException se) {
      }
    }
    return(value);
  }

  private Object normalized (Value value) {
    try {
      // Types are tested in this fixed order and the first match decides the result; a value that
      // matches none of them, or whose conversion fails, gives null.
      if (value.isString()) {
        return(value.asString());
      } else if (value.isInt()) {
        return(new Integer(value.asInt()));
      } else if (value.isFloat()) {
        return(new Float(value.asFloat()));
      } else if (value.isDouble()) {
        return(new Double(value.asDouble()));
      } else if (value.isLong()) {
        return(new Long(value.asLong()));
      } else if (value.isDate()) {
        return(value.asDate());
      } else if (value.isTime()) {
        return(value.asTime());
      } else if (value.isTimestamp()) {
        return(value.asTimestamp());
      } else if (value.isBytes()) {
        return(value.asBytes());
      } else if (value.isBigDecimal()) {
        return(value.asBigDecimal());
      }
    } catch (DataSetException de) { 
      logError(de);
    }
    return null;
  }

  public String toString () {
    StringBuffer displayBuffer = new StringBuffer();
    int ncol;
    // A separate cursor is walked so that printing doesn't move this object's current row.
    RowsetAccess r = newCursor();
    ncol = r.getColumnCount();
    for (int i = 0; i < ncol; i++) {
      // Column numbers are passed on one-based, hence i + 1.
      displayBuffer.append(r.getColumnName(i + 1));
      displayBuffer.append("|");
    }
    displayBuffer.append("\n");
    while (r.hasMoreRows()) {
      try {
        Object item;
        r.next();
        for (int j = 0; j < ncol; j++) {
          item = r.getColumnItem(j + 1);
          // A null item leaves the cell empty but the separator is still written, which keeps the
          // columns aligned.
          if (item != null) {
            if (item instanceof ImmediateAccess) {
              displayBuffer.append(((ImmediateAccess) item).getPresentationString(null));
            } else {
                displayBuffer.append(item.toString());
            }
          }
          displayBuffer.append("|");
        }
        displayBuffer.append("\n");

      } catch (RowsetValidationException rve) {
        // A row that fails to load is noted inline and the loop goes on.
        displayBuffer.append("Invalid Row: " + rve.toString());
      } catch (SQLException se) {
	displayBuffer.append("Invalid Row: " + se.toString());
      }
    }
    return displayBuffer.toString();
  }
  /*  Error handling method */
  private void logError (Throwable t) {
    t.printStackTrace();
  }

}
