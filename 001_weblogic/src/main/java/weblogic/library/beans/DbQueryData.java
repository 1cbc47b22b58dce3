/*
 * Gives read-only, scrollable InfoBus row access to a QueryDataSet whose records were all fetched
 * in advance. The cursor is nextRowNum plus currRow: after a record at index k is read, nextRowNum
 * is k+1, which is also the 1-based current row number. Column reads look only at currRow and
 * convert its Value to a plain Java object. Every update method throws or does nothing. newCursor
 * yields a second object over the same data set with its own position.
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

import weblogic.db.jdbc.DataSetException;
import weblogic.db.jdbc.QueryDataSet;
import weblogic.db.jdbc.Record;
import weblogic.db.jdbc.Value;

/**
*  <code>DbQueryData</code> implements RowsetAccess and ScrollableRowsetAccess. 
*  You should not use it directly, instead use the <code>DbQuery</code> bean.
*/

public class DbQueryData
	implements RowsetAccess, 
			   ScrollableRowsetAccess, 
			   InfoBusPropertyMap,
               Serializable
	{

	/** All data for this DbQueryData is contained in the QueryDataSet. */
    private QueryDataSet qds;
	
	/** Columns passed along with the query results. */
    private Vector displayColumns;
	
	/** Number of the next row to return when next() is executed. */
    private int nextRowNum;
	
	/** Record for the current row. */
    private Record currRow;
	
	/** Database connection the data came from. */
    private transient DbAccess dbConnection;

	/**
	 * Default constructor.
	*/
	public DbQueryData()
	{
	}

    /** Constructor used when creating a cursor clone. */
	protected DbQueryData(DbQueryData original) {
	    // A clone shares the data set and connection but starts before the first row with no
	    // current record; displayColumns is not copied, so get("displayColumns") on a clone
	    // returns null.
	    this();
	    this.qds = original.qds;
	    this.dbConnection = original.dbConnection;
	}
	
    /**
     * Resets the cursor so the new data is read from the start; DbQuery follows this with first().
     */
    public void setQueryDataSet(QueryDataSet qds) {
	this.qds = qds;
	nextRowNum = 0;
	currRow = null;
    }
    
    public QueryDataSet getQueryDataSet() {
	return qds;
    }

	public void setDisplayColumns(Vector ltemp){
		this.displayColumns = ltemp;
	}
	
	public Vector getDisplayColumns(){
		return displayColumns;
	}
	
	public void setDb(DbAccess dbaTemp){
    
		dbConnection = dbaTemp;
	}
	
	/**
	 * Column indexes are passed straight to the schema; toString uses 1-based ones. Count errors
	 * are logged and give 0, while name and type errors quietly give null or 0.
	 */
	public int getColumnCount(){
		try {
			if ( qds == null) 
				return 0;
			else
				return qds.schema().numberOfColumns();
		}
		catch (DataSetException e) {
			logError(e);
			return 0;
		}
		catch (SQLException e) {
			logError(e);
			return 0;
		}
			
	}
	
	public String getColumnName(int i){
		try {
			if ( qds == null) 
			    return null;
			else 
			    return qds.schema().column(i).name();

		}
		catch (DataSetException e) {
			return null;
		}
		catch (SQLException e) {
			return null;
		}
	}
	
	public String getColumnDatatypeName(int i){
		try {
			if ( qds == null) 
			    return null;
			else 
			    return qds.schema().column(i).dbtype();

		}
		catch (DataSetException e) {
			return null;
		}
		catch (SQLException e) {
			return null;
		}
	}
	
	public int getColumnDatatypeNumber(int i){
		try {
			if ( qds == null) 
			    return 0;
			else 
			    return qds.schema().column(i).typeEnum();
		}
		catch (DataSetException e) {
			return 0;
		}
		catch (SQLException e) {
			return 0;
		}
	}
	
	public void setFetchSize(int i){
	}
	
	/**
	 * Fetch and buffer sizes are fixed, since all rows are already in memory.
	 */
	public int getFetchSize(){
	    return 1;
	}
	
	
	
	
	
	// MOVEMENT METHODS -----------------------------------------------------
	
	/** Moves the cursor to the next row.
	 * @return true if another record is available, or false if
	 * there are no more records in the set.
	 */
	public boolean next() 
		throws SQLException, RowsetValidationException {
	    // Reads the record at nextRowNum and advances it. Example: on an empty cursor (nextRowNum
	    // 0), next() loads index 0 and leaves nextRowNum at 1. A DataSetException reaches the
	    // caller as an SQLException carrying only its text.
	    if (qds == null) {
		return false;
	    }
	    try {
		if (nextRowNum < qds.size()) {
		    currRow = qds.getRecord(nextRowNum);
		    nextRowNum++;
		    return true;
		} else
		    return false;
	    } 
	    catch (DataSetException e) {
		throw new SQLException (e.toString());
	    }
	}
	
	/** Tells client whether more rows can be returned.
	 */
	public boolean hasMoreRows()
	{
	    // True while unread records remain after the current one.
	    if(qds == null)
			return false;
		if(nextRowNum >= qds.size())
			return false;
		return true;
	}
	
	// DATA RETREIVAL ------------------------------------------------------
	
	
	public Object getColumnItem(int i){
		return getNormalizedValue(i);
	}
	
	
	public Object getColumnItem(String s){
		return getNormalizedValue(s);
	}
	
	// DATA UPDATE-----------------------------------------------------------
	public void newRow() throws SQLException, RowsetValidationException {
		// Every change method rejects the call with "Not Supported".
		throw new SQLException("Not Supported");
	} 
	
	public void  setColumnValue(int value, Object value2)
		throws IndexOutOfBoundsException,		SQLException,		RowsetValidationException{
			throw new SQLException("Not Supported");
	}
	
	public void  setColumnValue(String value, Object value2)
		throws ColumnNotFoundException,		DuplicateColumnException,		SQLException,		RowsetValidationException{
			throw new SQLException("Not Supported");
	}
	
	public void  deleteRow()
		throws SQLException,		RowsetValidationException{
			throw new SQLException("Not Supported");
	}
	public void  validate()
	throws SQLException, RowsetValidationException{
	}
	
	public void  flush()
	throws SQLException, RowsetValidationException{
	}
	public void  lockRow()
		throws SQLException, RowsetValidationException{
	}
	public DbAccess getDb(){
		return dbConnection;
	}
	public boolean canInsert(){
		return false;
	}
	public boolean canUpdate(){
		return false;
	}
	public boolean canUpdate(String column)
		throws ColumnNotFoundException, DuplicateColumnException {
		return false;
	}
	
	public boolean canUpdate(int column) throws IndexOutOfBoundsException{
		return false;
	}
	
	public boolean canDelete(){
		return false;
	}
	
	
	public  ScrollableRowsetAccess  newCursor(){
		return (ScrollableRowsetAccess)(new DbQueryData(this));
	}
	
	public void setBufferSize(int value){
		// nothing required for now 
	}
	
	public int getBufferSize(){
		return 1;
	}

	/**
	 * Everything is fetched up front, so the high-water mark equals the row count.
	 */
	public int  getHighWaterMark() {
		return  getRowCount();
	}
	
	public int  getRowCount() {
	    if ( qds == null)
		return 0;
	    else
		return qds.size();
	}
	
	///   ScrollableRowsetAccess
	
	public boolean  previous()
		throws SQLException, RowsetValidationException {
	    try {
		// Example: at row 3 (nextRowNum 3, currRow index 2), previous() sets nextRowNum to 2 and
		// loads index 1. At row 1 or before, it returns false and leaves the cursor as it is.
		if (nextRowNum > 1) {
		    nextRowNum --;
		    currRow = qds.getRecord (nextRowNum-1);
		    return true;
		}
		return false;
	    }
	    catch (DataSetException e) {
		throw new RowsetValidationException (e.toString(), this, null);
	    }
	}
	
	
	public boolean  first()
	throws SQLException, RowsetValidationException{
	    if (qds != null) {
		nextRowNum = 0;
		return next();
	    }
	    else {
		return false;
	    }
		
	}
	
	public boolean  last()
	throws SQLException, RowsetValidationException{
	    if (qds != null && qds.size() > 0) {
		// Backing up one slot lets next() read the last record and leave getRow() equal to size().
		nextRowNum = qds.size() - 1;
		return  next();
	    }
	    else 
		return false;
	}
	
	public boolean  relative(int delta)
	throws SQLException, RowsetValidationException{
	    // Converts to absolute()'s 0-based index: from row 3 (nextRowNum 3), relative(1) calls
	    // absolute(3) and reads the fourth record, while relative(-1) calls absolute(1) and reads
	    // the second.
	    return absolute(nextRowNum + delta - 1);
	}
	
	
	public int  getRow()
	{
	    if (qds != null)
		return nextRowNum;
	    else
		return 0;
	}
	
	public boolean  absolute(int row)
	throws SQLException, RowsetValidationException{
	    // row is a 0-based record index: absolute(0) reads the first record and leaves getRow() at
	    // 1. An out-of-range index returns false with the cursor unchanged.
	    if (qds != null && row >= 0 && row < qds.size()) {
		nextRowNum = row;
		return next();
	    }
	    else 
		return false;
	}
	
	
	
	/**
	 * "displayColumns" is checked before column names, so a column with that name cannot be read
	 * through get. Other strings read the current row, and keys that are not strings give null.
	 */
	public Object get(Object key)
	{
	    if (key instanceof String) {
		String tagName = (String)key;
		if (tagName.equals("displayColumns"))
		    return displayColumns;
		else
		    return getColumnItem(tagName);
	    }
	    else {
		return null;
	    }
	}
	
	/**
	 * Returns null when there is no current row or the read fails; failures are logged.
	 */
	public Object getNormalizedValue (int values) {
	    if (currRow != null) {
		try {
		    return normalized (currRow.getValue(values));
		} catch (DataSetException e) {
		    logError (e);
		}
	    }
	    return null;
	}
	
	public Object getNormalizedValue (String values) {
	    if (currRow != null) {
		try {
		    return normalized (currRow.getValue(values));
		} 
		catch (DataSetException e) {
		    // Column doesn't exist! - just return null
		    return null;
		} 
		catch (SQLException be) {
		    // Column doesn't exist! - just return null
		    return null;
		}
	    }
	    else return null;
	}
	
	/**
	 * The type tests run in a fixed order and the first match wins; numeric primitives are boxed.
	 * Any kind not listed here, or a failed conversion, yields null.
	 */
	private Object normalized (Value value) {
		try {
			if (value.isString())
				return value.asString();
			else if (value.isInt())
				return new Integer (value.asInt());
			else if (value.isFloat())
				return new Float (value.asFloat());
			else if (value.isDouble())
				return new Double (value.asDouble());
			else if (value.isLong())
				return new Long (value.asLong());
			else if (value.isDate()) 
				return value.asDate();
			else if (value.isTime())
				return value.asTime();
			else if (value.isTimestamp())
				return value.asTimestamp();
			else if (value.isBytes())
				return value.asBytes();
			else if (value.isBigDecimal())
				return value.asBigDecimal();
		} 
		catch (DataSetException e) {
			logError(e);
		}
		return null;
	}
	
	public String toString() {
		StringBuffer result = new StringBuffer();
		// Works on a fresh cursor so that printing never moves this object's position.
		ScrollableRowsetAccess dcpy = this.newCursor();
		int numColumns = dcpy.getColumnCount();
		
		for (int i = 0; i < numColumns; i++){
	    	result.append(dcpy.getColumnName(i+1));
	    	result.append("|");
		}
		
		result.append("\n");
		
		while (dcpy.hasMoreRows()) {
	    	try {
				dcpy.next();
				
				for (int i = 0; i < numColumns; i++){
					Object item = dcpy.getColumnItem(i+1);
					
					if (item != null) {
			    		// A null item leaves its cell empty between the '|' separators.
			    		if (item instanceof ImmediateAccess) 
							result.append(((ImmediateAccess)item)
					   			.getPresentationString(null));
			    		else
							result.append(item.toString());
					}
			    	
					result.append("|");
				}

				result.append("\n");
			}
	    	catch (RowsetValidationException e) {				
			    // A row that fails to read is reported inline in place of its cells.
			    result.append("Invalid Row: " + e.toString());
			}
			catch (SQLException e) {
	    		result.append("Invalid Row: " + e.toString());
			}
		}
	
		return result.toString();
    }
	
	private void logError (Throwable t) {
		t.printStackTrace();
	}
}
