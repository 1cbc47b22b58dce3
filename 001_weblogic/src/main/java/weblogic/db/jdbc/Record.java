/*
 * Holds one row of a DataSet as 1-based column Values, with a per-column dirty flag and a save
 * method (zombie, delete, update or insert) that decides which SQL statement a save runs. Setters
 * mark columns dirty and copy data into the column's Value, while fetch and refresh load data
 * without marking anything dirty. internal_save builds the SQL with getSaveString, binds
 * parameters in the same order the string builders list the placeholders, and requires exactly one
 * affected row. changeStatus then turns an insert into an update and a delete into a zombie, and
 * marks every column clean. saveWithoutStatusUpdate defers that step and blocks every setter until
 * updateStatus is called.
 */
package weblogic.db.jdbc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

import weblogic.utils.StringUtils;

/**
 * A row whose save method and dirty flags decide whether and how it is written back to its table.
 */
public class Record implements Serializable {
  protected DataSet parentdataset;
  /**
   * Indexed by column number from 1, so slot 0 never holds a column; a null slot is filled lazily
   * by getValue.
   */
  protected Value values[];      // value of this column

  /**
   * Parallel to values: false means the column was changed and goes into the next insert or update
   * statement.
   */
  protected boolean[] isclean;         // dirty if the value changes                       
  protected int numcols;               // no of columns
  /**
   * Only the four Enums constants are assigned here, and the checks below test it against each of
   * them.
   */
  private int savemethod = Enums.ZOMBIE;          // save as 0 = ZOMBIE, 1 = DELETE, 2 = UPDATE, 3 = INSERT
  /**
   * Set by markToBeDeleted and restored by unmarkToBeDeleted.
   */
  private int prevmethod = Enums.ZOMBIE;          // a temp value to hold a record's old save method
  /**
   * True between saveWithoutStatusUpdate and updateStatus; while it is set, every setValue and
   * setValueNull overload throws.
   */
  private boolean savedWithoutStatusUpdate = false;
  int fetch_count;

  public Record( ) {
  }

  /**
   * Takes the given array as it is; it allocates no dirty flags and attaches no dataset.
   */
  Record(Value[] values, int numcols) {
    this.values = values;
    this.numcols = numcols;
  }
  /** 
   * Constructs a new record with the schema of the given dataset and adds
   * it to that dataset.
   * @param dataset  the dataset this record belongs to
   * @throws DataSetException if error in setting up new record
   * @throws SQLException if the schema cannot be read
   */
  public Record(DataSet dataset) throws DataSetException, SQLException {
    // initRecord reads the schema through dataset(), so the record has to be attached to its
    // dataset before initRecord runs.
    dataset.internal_addRecord(this);
    initRecord();
    // A new record starts as an insert with every column clean, so getInsertString lists only the
    // columns set after construction.
    markAsInsert( );
    markRecordClean( );
  }
  /**
   * refresh the data in this record from the database using the key defined
   * for the TableDataSet. 
   **/
  public void refresh(Connection conn) throws DataSetException, SQLException {
    // The cast fails with a ClassCastException for any dataset that is not a TableDataSet.
    TableDataSet dataset = (TableDataSet)dataset();
    KeyDef key_def = dataset.keydef();
    if ( key_def.size()
        == 0 )
      throw new SQLException("There is no key defined for this DataSet, so a specific DBMS row cannot be identified " + "for the refresh data for this record.");
    // A record marked for delete returns without touching the database or its values.
    if ( toBeSavedWithDelete() )
      return ;
    PreparedStatement p_stmt = conn.prepareStatement(getRefreshQueryString());
    int row_count = 0;
    try {
    Value v; 
    // Key attribute i binds to parameter i, which matches the order of the where clause built by
    // getRefreshQueryString.
    for ( int i = 1; i <= key_def.size(); i++ ) {
      String key_attrib = key_def.getAttrib(i);
      v = getValue(key_attrib);
      if ( v.isNull() )
        throw new DataSetException("Cannot update record in table '" + dataset.tableName() + "' with a NULL key value for '" + key_attrib + "'");
      v.bindToParam(i, p_stmt);
    } 
    ResultSet rs = p_stmt.executeQuery();
    // Every returned row overwrites the values, so after the loop the record holds the last row;
    // the row count is checked only afterwards.
    while ( rs.next() ) {
      populateFrom(rs);
      row_count++;
    } 
    rs.close();
    p_stmt.close();
    } finally {
      // Runs even when binding or executing throws, so the statement is released; an SQLException
      // from this second close is ignored.
      try { p_stmt.close(); } catch (SQLException ex) { }
    }
    // With 0 rows the values are unchanged and the message reads "There are 0 rows"; with 2 rows
    // the record already holds the second row's data and the extra sentence says so before the
    // exception is thrown.
    if ( row_count != 1 ) {
      String err_str = "There are " + row_count + " rows in the " + "DBMS with this record's key value!";
      if ( row_count > 0 )
        err_str += "\nThe record now contains data from the last such row.";
      throw new SQLException(err_str);
    } 
  } 
  /**
   * Lists every schema column and matches on the key attributes. For example, columns id and name
   * with key id give "select id, name from EMP where id = ? ".
   */
  public String getRefreshQueryString( ) throws DataSetException, SQLException {
    TableDataSet dataset = (TableDataSet)dataset();
    KeyDef key_def = dataset.keydef();
    if ( key_def.size()
        == 0 )
      throw new DataSetException("Cannot refresh from table " + dataset.tableName() + " without a KeyDef specified");
    Schema schema = dataset.schema();
    String querystr = "";
    Value v;
    boolean needcomma = false;
    for ( int j = 1; j <= size(); j++ ) {
      v = getValue(j);
      if ( needcomma )
        querystr += ", ";
      querystr += schema.column(j).name();
      needcomma = true;
    } 
    String updatestr = "";
    needcomma = false;
    for ( int i = 1; i <= key_def.size(); i++ ) {
      if ( needcomma )
        updatestr += " AND ";
      updatestr += key_def.getAttrib(i) + " = ? ";
      needcomma = true;
    } 
    querystr = "select " + querystr + " from " + dataset.tableName() + " where " + updatestr;
    return querystr;
  } 
  /**
   * Each column is read with the type of the Value it already holds, and the data goes through
   * refreshValue so the dirty flags stay unchanged.
   */
  private void populateFrom(ResultSet rs) throws DataSetException, SQLException {
    int numcolumns = size();
    schema();
    for ( int i = 1; i <= numcolumns; i++ ) {
      Value v = getValue(i);
      refreshValue(i, new Value(rs, i, v.type()));
    } 
  } 


  /**
   * Makes the same choice as getSaveString: delete and insert always need a save, update only when
   * some column is dirty, and a zombie never does.
   */
  public boolean needsToBeSaved() {
    if (toBeSavedWithDelete())
      return true;
    if (toBeSavedWithInsert())
      return true;
    if (!recordIsClean() && toBeSavedWithUpdate())
      return true;
    return false;
  }

  public boolean toBeSavedWithUpdate() {
    if (savemethod != Enums.UPDATE)
      return false;
    else return true;
  }

  public boolean toBeSavedWithDelete() {
    if (savemethod != Enums.DELETE) {
      return false;
    }
    else {
      return true;
    }
  }

  public boolean toBeSavedWithInsert() {

    if (savemethod != Enums.INSERT) {
      return false;
    }
    else {
      return true;
    }
  }

  public boolean isAZombie() {
    if (savemethod != Enums.ZOMBIE) {
      return false;
    }
    else {
      return true;
    }
  }

  /**
   * Restores the method saved by markToBeDeleted, then stores DELETE in prevmethod. If prevmethod
   * already holds DELETE, none of the three branches matches and the record stays marked for
   * delete.
   */
  public Record unmarkToBeDeleted() {
    if (toBeSavedWithDelete() != true) {
      return this;
    }
    else {
      if (prevmethod == Enums.UPDATE)
        markAsUpdate();

      if (prevmethod == Enums.INSERT)
        markAsInsert();

      if (prevmethod == Enums.ZOMBIE)
        markAsZombie();

      prevmethod = Enums.DELETE;
      return this;
    }
  }

  /**
   * Because savemethod holds one value at a time, at most one of the branches below records it in
   * prevmethod before the switch to DELETE.
   */
  public Record markToBeDeleted() throws DataSetException {
    if (dataset() instanceof QueryDataSet)
      throw new DataSetException("Cannot mark a QueryDataSet Record for deletion");

    if (toBeSavedWithDelete() == true) {
      return this;
    }
    else {
      // A ZOMBIE record sets prevmethod to ZOMBIE.
      if (isAZombie())
        prevmethod = Enums.ZOMBIE;

      if (toBeSavedWithUpdate() == true) {
        prevmethod = Enums.UPDATE;
      }

      if (toBeSavedWithInsert() == true) {
        prevmethod = Enums.INSERT;
      }

      markAsDelete();
      return this;
    }
  }

  /**
   * Attaches the record to its dataset; dataset() and schema() return nothing useful until this
   * has run.
   */
  void internal_dataset(DataSet dataset) { parentdataset = dataset; }

  public DataSet dataset() {
    return parentdataset;
  }

  public int size() {
    return numcols;
  }

  public Schema schema() throws SQLException, DataSetException {
    return dataset().schema();
  }

  /**
   * The arrays get numcols + 1 slots so that columns can be indexed from 1. The flags start false
   * by Java default until the public constructor calls markRecordClean.
   */
  private void initRecord() throws DataSetException, SQLException { 
    numcols = schema().numberOfColumns();
    values  = new Value[size() + 1];
    isclean = new boolean[size() + 1];
    resetValues();
  }

  /**
   * Prints one "name: value" line per column, showing NULL for an empty slot or an SQL null; any
   * exception is turned into its message as the return value.
   */
  public String toString() {
    try {
      ByteArrayOutputStream byte_stream = new ByteArrayOutputStream();
      PrintStream stream = new PrintStream(byte_stream);
      int numcolumns = size();
      Schema schema = schema();
      for (int i=1;i<=numcolumns;i++) {
        stream.print(schema.column(i).name() + ": ");
        Value v = getValue(i);
        if (v == null || v.isNull()) {
          stream.println("NULL");
        }
        else {
          stream.println(v);
        }
      }
      return byte_stream.toString();
    }catch (Exception e) {
      return e.getMessage();
    }
  }

  /**
   * lengthpercents is indexed by column number, so it needs at least size() + 1 entries. The
   * delimiter goes only between columns, so 3 columns give v1, d, v2, d, v3.
   */
  public String asFormattedString(String delimiter, int[] lengthpercents) throws DataSetException {
    ByteArrayOutputStream byte_stream = new ByteArrayOutputStream();
    PrintStream stream = new PrintStream(byte_stream);
    for (int i=1;i<=size();i++) {
      stream.print(StringUtils.padStringWidth(getValue(i).toString(),lengthpercents[i]));
      if (i < numcols) {
        stream.print(delimiter);
      }
    }
    return byte_stream.toString();
  }

  /**
   * Index 0 is rejected explicitly because that array slot exists but is not a column. Indexes
   * past numcols, or negative ones, raise ArrayIndexOutOfBoundsException, which is rethrown as a
   * DataSetException. A missing Value is created as a null of the schema's column type and kept in
   * the slot.
   */
  public Value getValue(int col) throws DataSetException {
    if (col == 0) 
      throw new DataSetException("Invalid column index: " + col);
    try {
      if (values[col] == null) {
        values[col] = new Value((DataSet)null,col,schema().column(col).typeEnum());
      }
      return values[col];
    }catch (ArrayIndexOutOfBoundsException e) {
      throw new DataSetException("Invalid column index: " + col);
    }catch (SQLException sqle) {
      throw new DataSetException(sqle.getMessage());
    }
  }
  public Value getValue(String colname) throws SQLException, DataSetException {
    return getValue(schema().index(colname));
  }

  public void markRecordClean() {
    for (int i = 1; i <= size(); i++) {
      markValueClean(i);
    }
  }

  private void resetValues() {
    for (int m = 1; m <= size(); m++) {
      values[m] = null;
    }
  }

  /**
   * Unlike setValue, this copies the data without marking the column dirty, so data reloaded from
   * the database does not trigger an update. populateFrom always passes a new Value, so only the
   * copy branch is used there.
   */
  private void refreshValue(int colindex, Value value) throws DataSetException {
    if (value == null) {
      setValueNull(colindex);
    }else {
      getValue(colindex).valobj = value.valobj;
    }
  }

  /**
   * The column is marked dirty before anything changes, so the key-column check in markValueDirty
   * throws while the old value is still in place. Only valobj is copied, so the column keeps its
   * own Value and type.
   */
  public Record setValue(int colindex, Value value) throws DataSetException {
    if (savedWithoutStatusUpdate)
      throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
    if (value == null) {
      setValueNull(colindex);
    }else {
      markValueDirty(colindex);
      getValue(colindex).valobj = value.valobj;
    }
    return this;
  }
  public Record setValue(String colname, Value value) throws SQLException, DataSetException {
    return setValue(schema().index(colname),value);
  }

  /**
   * Unlike the by-name Date overload, this one passes the Date unchanged to Value.setValue.
   */
  public Record setValue(int colindex, Date value) throws DataSetException {
    if (savedWithoutStatusUpdate)
      throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
    if (value == null) {
      setValueNull(colindex);
    }else {
      markValueDirty(colindex);
      getValue(colindex).setValue(value);
    }
    return this;
  }


  /**
   * The primitive overloads have no null case; SQL null is set only through setValueNull or a null
   * object argument.
   */
  public Record setValue(int colindex, boolean value) throws DataSetException {
    if (savedWithoutStatusUpdate)
      throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
    markValueDirty(colindex);
    getValue(colindex).setValue(value);
    return this;
  }

  public Record setValue(int colindex, String value) throws DataSetException {
    if (savedWithoutStatusUpdate)
      throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
    if (value == null) {
      setValueNull(colindex);
    }else {
      markValueDirty(colindex);
      getValue(colindex).setValue(value);
    }
    return this;
  }

  public Record setValue(int colindex, int value) throws DataSetException {
    if (savedWithoutStatusUpdate)
      throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
    markValueDirty(colindex);
    getValue(colindex).setValue(value);
    return this;
  }

  public Record setValue(int colindex, long value) throws DataSetException {
    if (savedWithoutStatusUpdate)
      throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
    markValueDirty(colindex);
    getValue(colindex).setValue(value);
    return this;
  }

  public Record setValue(int colindex, float value) throws DataSetException {
    if (savedWithoutStatusUpdate)
      throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
    markValueDirty(colindex);
    getValue(colindex).setValue(value);
    return this;
  }

  public Record setValue(int colindex, double value) throws DataSetException {
    if (savedWithoutStatusUpdate)
      throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
    markValueDirty(colindex);
    getValue(colindex).setValue(value);
    return this;
  }

  public Record setValue(int colindex, Time value) throws DataSetException, InvalidDateException {
    if (savedWithoutStatusUpdate)
      throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
    if (value == null) {
      setValueNull(colindex);
    }else {
      markValueDirty(colindex);
      getValue(colindex).setValue(value);
    }
    return this;
  }

  public Record setValue(int colindex, java.sql.Date value) throws DataSetException, InvalidDateException {
    if (savedWithoutStatusUpdate)
      throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
    if (value == null) {
      setValueNull(colindex);
    }else {
      markValueDirty(colindex);
      getValue(colindex).setValue(value);
    }
    return this;
  }

  public Record setValue(int colindex, Timestamp value) throws DataSetException, InvalidDateException {
    if (savedWithoutStatusUpdate)
      throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
    if (value == null) {
      setValueNull(colindex);
    }else {
      markValueDirty(colindex);
      getValue(colindex).setValue(value);
    }
    return this;
  }
  public Record setValue(int colindex, byte []value) throws DataSetException {
    if (savedWithoutStatusUpdate)
      throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
    if (value == null) {
      setValueNull(colindex);
    }else {
      markValueDirty(colindex);
      getValue(colindex).setValue(value);
    }
    return this;
  }

  public Record setValue(int colindex, BigDecimal value) throws DataSetException {
    if (savedWithoutStatusUpdate)
      throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
    if (value == null) {
      setValueNull(colindex);
    }else {
      markValueDirty(colindex);
      getValue(colindex).setValue(value);
    }
    return this;
  }

  /**
   * Replaces the Value with a new null one of the schema type instead of clearing the old object.
   * Any failure, including the DataSetException from markValueDirty, is caught by the last clause
   * and rethrown with its message only.
   */
  public Record setValueNull(int colindex) throws DataSetException {
    if (savedWithoutStatusUpdate)
      throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
    if (colindex == 0)
      throw new DataSetException("Invalid column index: " + colindex);
    try {
      markValueDirty(colindex);
      values[colindex] = new Value((DataSet)null,colindex,schema().column(colindex).typeEnum());
      return this;
    }catch (ArrayIndexOutOfBoundsException e) {
      throw new DataSetException("Invalid column index: " + colindex);
    }catch (Exception e) {
      throw new DataSetException(e.getMessage());
    }
  }

  /**
   * The flag is checked before the name lookup, so a blocked record throws before the schema is
   * read.
   */
  public Record setValueNull(String colname) throws SQLException, DataSetException {
    if (savedWithoutStatusUpdate)
      throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
    return setValueNull(schema().index(colname));
  }

  public Record setValue(String colname, boolean value) throws SQLException, DataSetException {
    return setValue(schema().index(colname),value);
  }

  public Record setValue(String colname, String value) throws SQLException, DataSetException {
    return setValue(schema().index(colname),value);
  }

  public Record setValue(String colname, int value) throws SQLException, DataSetException {
    return setValue(schema().index(colname),value);
  }

  public Record setValue(String colname, long value) throws SQLException, DataSetException {
    return setValue(schema().index(colname),value);
  }

  public Record setValue(String colname, float value) throws SQLException, DataSetException {
    return setValue(schema().index(colname),value);
  }

  public Record setValue(String colname, double value) throws SQLException, DataSetException {
    return setValue(schema().index(colname),value);
  }

  public Record setValue(String colname, Time value) throws InvalidDateException, SQLException, DataSetException {
    return setValue(schema().index(colname),value);
  }

  public Record setValue(String colname, java.sql.Date value) throws InvalidDateException, SQLException, DataSetException {
    return setValue(schema().index(colname),value);
  }
  public Record setValue(String colname, Timestamp value) throws InvalidDateException, SQLException, DataSetException {
    return setValue(schema().index(colname),value);
  }

  /**
   * Turns the Date into a Timestamp and zeroes the fractional seconds; for example, 12:00:00.750
   * is stored as 12:00:00.0 before the call goes to the Timestamp overload.
   */
  public Record setValue(String colname, Date value) throws InvalidDateException, SQLException, DataSetException {
    if (savedWithoutStatusUpdate)
      throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
    long longdate = value.getTime();
    Timestamp ts = new Timestamp(longdate);
    ts.setNanos(0);
    return setValue(colname, ts);
  } 

  public Record setValue(String colname, byte[] value) throws DataSetException, SQLException {
    return setValue(schema().index(colname),value);
  }

  public Record setValue(String colname, BigDecimal value) throws DataSetException, SQLException {
    return setValue(schema().index(colname),value);
  }


  /**
   * For a TableDataSet, key columns can be dirtied only while the record is an insert; otherwise
   * this throws with the column and table names. Update and delete bind the record's current key
   * values in their where clause, so a changed key would match a different row.
   */
  public void markValueDirty(int col) throws DataSetException {
    try {
      if (toBeSavedWithInsert() == false && dataset() instanceof TableDataSet
          && ( (TableDataSet)dataset()).keydef().containsAttrib(col)) {
        String tablename = ((TableDataSet)dataset()).tableName();
        throw new DataSetException("Cannot update key value '"
            + dataset().schema().column(col).name()
            + "' in table '" + tablename + "'");
      }else {
        isclean[col] = false;
      }
    }catch (ArrayIndexOutOfBoundsException e) {
      throw new DataSetException("Invalid column index: " + col);
    }catch (SQLException sqle) {
      throw new DataSetException("SQLException: " + sqle.getMessage());
    }

  }

  public void markValueDirty(String colname) throws SQLException, DataSetException {
    markValueDirty(schema().index(colname));
  }

  public boolean valueIsClean(int col) {  return isclean[col]; }

  /**
   * Checks columns 1..size() only, so the unused slot 0 never counts.
   */
  public boolean recordIsClean() {
    for (int i=1;i<=size();i++) {
      if (valueIsClean(i) == false)
        return false;
    }
    return true;
  }

  /**
   * Priority is delete, then insert, then an update if a column is dirty; a zombie or a clean
   * update gets "", for which internal_save runs no statement.
   */
  public String getSaveString() throws SQLException,DataSetException {

    if (toBeSavedWithDelete()) {
      return getDeleteString();
    }

    if (toBeSavedWithInsert()) {
      return getInsertString();
    }

    if (!recordIsClean() && toBeSavedWithUpdate()) {
      return getUpdateString();
    }

    return "";
  }

  // saves using the dataset's connection
  public int save() throws DataSetException,SQLException {
    return save(dataset().connection());
  }

  /**
   * changeStatus runs only if internal_save returns normally, so a failed save leaves the method
   * and dirty flags as they were and the save can be retried.
   */
  public int save(Connection conn) throws DataSetException,SQLException {
    int status = internal_save(conn);
    changeStatus(conn);
    return status;
  }

  /**
   * Leaves the method and dirty flags untouched, so calling save again before updateStatus runs
   * the same kind of statement again.
   */
  public int saveWithoutStatusUpdate(Connection conn) throws DataSetException,SQLException {
    int status = internal_save(conn);
    savedWithoutStatusUpdate = true;
    return status;
  }

  /**
   * Returns the affected row count (1 on success) or 0 when there is nothing to write; any other
   * count throws an SQLException.
   */
  int internal_save(Connection conn) throws DataSetException,SQLException {

    if (! (dataset() instanceof TableDataSet))
      throw new DataSetException("No save allowed on a QueryDataSet");

    TableDataSet tableset = (TableDataSet)dataset();

    // A zombie has already been deleted or was never marked for a statement, so nothing is
    // written.
    if (isAZombie()) return 0;
    
    
    // if its ToBeDeleted, it does not matter if its readonly, delete it anyway.
    // still need to check all the values being inserted/updated to make sure
    // they are not readonly columns 
    PreparedStatement p_stmt = null;
    try {
      
      int rc = -1;

      if (toBeSavedWithDelete()) {
        String strStmt = getSaveString();
        // bind params and run save
        int bindNumber = 1;
        p_stmt = conn.prepareStatement(strStmt);
        Value v; 
        KeyDef key_def = tableset.keydef();

        // Binds key attributes first and the optimistic-locking column last, in the order of
        // getDeleteString's where clause. With key id and lock column version, "delete from T
        // where id = ? AND version = ? " gets id at parameter 1 and version at parameter 2.
        for (int k = 1; k <= key_def.size(); k++) {
          v = getValue(key_def.getAttrib(k));
          if ( v.isNull() )
            throw new DataSetException("Cannot delete record from table: '"
                + tableset.tableName()
                + "' with a NULL key value");
          v.bindToParam(bindNumber++, p_stmt);
        } 

        // Add support for the optimistic locking column we may have.
        String optimistic_locking_column = tableset.optimisticLockingCol();
        if (optimistic_locking_column != null) {
          v = getValue(optimistic_locking_column);
          v.bindToParam(bindNumber++, p_stmt);
        }

        rc = p_stmt.executeUpdate();

        // When a locking column is used, 0 rows means no row matched both the key and the record's
        // lock value.
        if ( rc != 1 ) {
          String err_str = "There were " + rc + " rows deleted "
              + "in the DBMS with this record's key value";
          if ( tableset.optimisticLockingCol() == null )
            err_str += "!";
          else
            err_str += " and optimistic locking column value.";
          throw new SQLException(err_str);
        } // if (rc != 1)
        return rc;
      }


      if (toBeSavedWithInsert()) {
        String strStmt = getSaveString();

        int bindNumber = 1;
        p_stmt = conn.prepareStatement(strStmt);

        Value v; 

        Schema schema = schema();
        // Uses the same three conditions as getInsertString (dirty, not read-only, not null), so
        // the number of bound values equals the number of placeholders; a change to one test must
        // be made in both places.
        for (int j=1;j<=size();j++) {
          v = getValue(j);

          // the column is not in the insert string if it was not modified
          if (valueIsClean(j) == false && schema.column(j).readOnly() == false && ! v.isNull()) {
            v.bindToParam(bindNumber++,p_stmt);
          }
        }

        rc = p_stmt.executeUpdate();

        if (rc != 1) {
          String err_str = "There were " + rc + " rows inserted "
                   + "in the DBMS with this record's key value!";
          throw new SQLException(err_str);
        }

	/* after an insert, the values of columns for row in the database
	   might have been changed, these need to be refreshed if 
	   the value of tableset.refreshOnSave() is set to true.
         */
        if ( tableset.refreshOnSave() ) 
          refresh(conn);

        return rc;
      }
      
      // Reached only for an update or a zombie; a clean update writes nothing and returns 0.
      if (recordIsClean() || (! toBeSavedWithUpdate())) {
        return 0;
      }
      String strStmt = getSaveString();

      int bindNumber = 1;
      p_stmt = conn.prepareStatement(strStmt);

      Value v;

      Schema schema = schema();
      // Binds dirty, non-read-only columns in column order, including nulls, then the keys, then
      // the locking column, matching getUpdateString. With columns id, name and salary, name
      // dirty, key id and lock column version, name, id and version bind to parameters 1, 2 and 3.
      for (int j=1;j<=size();j++) {
        v = getValue(j);

        if (valueIsClean(j) == false && schema.column(j).readOnly() == false) {
          v.bindToParam(bindNumber++,p_stmt);
        }
      }

      KeyDef key_def = tableset.keydef();

      for (int k = 1; k <= key_def.size(); k++) {
        String key_attrib = key_def.getAttrib(k);
        v = getValue(key_attrib);
        if ( v.isNull() )
          throw new DataSetException("Cannot update record in table '"
              + tableset.tableName() + "' with a NULL key value for '"
              + key_attrib + "'");
        v.bindToParam(bindNumber++, p_stmt);
      } 

      // Add support for the optimistic locking column we may have.
      String optimistic_locking_column = tableset.optimisticLockingCol();
      if (optimistic_locking_column != null) {
        v = getValue(optimistic_locking_column);
        v.bindToParam(bindNumber++, p_stmt);
      }

      rc = p_stmt.executeUpdate();

      if (rc != 1) {
        String err_str = "There were " + rc + " rows updated "
            + "in the DBMS with this record's key value";
        if ( tableset.optimisticLockingCol() == null )
          err_str += "!";
        else
          err_str += " and optimistic locking column value.";
        throw new SQLException(err_str);
      }

	/* after an update, the values of columns for row in the database
	   might have been changed, these need to be refreshed if 
	   the value of tableset.refreshOnSave() is set to true.
     */
      if ( tableset.refreshOnSave() ) 
        refresh(conn);
      
      return rc;

    }finally {
      // Covers every branch that prepared a statement; a failure while closing is ignored.
      try { if (p_stmt != null) p_stmt.close(); } catch (SQLException ex) { }
    }
  }

  public void markValueClean(int col) { isclean[col] = true; }

  public void markValueClean(String col) throws SQLException, DataSetException { markValueClean(schema().index(col)); }

  protected void markAsUpdate() { savemethod = Enums.UPDATE; }
  protected void markAsInsert() { savemethod = Enums.INSERT; }
  protected void markAsDelete() { savemethod = Enums.DELETE; }
  protected void markAsZombie() { savemethod = Enums.ZOMBIE; }

  /**
   * Marks every column dirty so the insert lists every non-read-only column that holds a non-null
   * value.
   */
  public void markForInsert() {
    markValuesDirty();
    markAsInsert();
  }

  /**
   * Starts at index 0 and sets the flags directly, bypassing the key-column check in
   * markValueDirty.
   */
  private void markValuesDirty() {
    for (int index=0;index<isclean.length;index++)
      isclean[index] = false;
  }

  /**
   * Changes only the method; the dirty flags stay as they are, so the update writes only columns
   * already marked dirty.
   */
  public void markForUpdate() {
    markAsUpdate();
  }

  // Resets all the column values to null.
  void cleanupRecord() {
    int numcols = size();
    for (int col = 1; col <= numcols; col++)
      values[col] = null;
  }

  /**
   * Reads every column from the row where the dataset's result set cursor currently stands; it
   * does not call next(). The record becomes an update target, and its dirty flags are not
   * changed.
   */
  Record internal_fetch() throws SQLException,DataSetException {
    markAsUpdate();

    ResultSet rs = dataset().resultSet();
    
    Schema schema = schema();

    int numcols = size();

    for (int i=1;i<=numcols;i++) {
      values[i] = new Value(rs,i,schema.column(i).typeEnum());
    }

    return this;
  }

  /**
   * For example, with columns id, name and note where id and name are set and note is null, this
   * gives "insert into T (id, name) values (?, ?)".
   */
  String getInsertString() throws DataSetException,SQLException {

    TableDataSet tableset = (TableDataSet)dataset();
    Schema schema = tableset.schema();


    String querystr = "";
    String destvalstr = "";
    Value v;
    boolean needcomma = false;
    for (int i=1;i<=size();i++) {
      v = getValue(i);

      
      if (valueIsClean(i) == false &&
          schema.column(i).readOnly() == false && ! v.isNull()) {
        if (needcomma) {
          querystr += ", ";
          destvalstr += ", ";
        }
        
        querystr += schema.column(i).name();
        destvalstr += "?";

        needcomma = true;
      }
    }
    querystr = "insert into " + tableset.tableName() + " (" + querystr + ")"
        + " values (" + destvalstr + ")";

    return querystr;
  }

  /**
   * The set clause lists dirty, non-read-only columns; the where clause lists the key attributes
   * and then the optimistic-locking column, which carries the value the record holds.
   */
  String getUpdateString() throws DataSetException,SQLException {

    TableDataSet tableset = (TableDataSet)dataset();
    KeyDef key_def = tableset.keydef();
    if ( key_def.size()
        == 0 )
      throw new DataSetException("Cannot update table "
        + tableset.tableName()
        + " with an empty KeyDef specified");
    Schema schema = tableset.schema();

    String querystr = "";
    String updatestr = "";
    Value v;
    boolean needcomma = false;
    for (int i=1;i<=size();i++) {
      v = getValue(i);

      if (valueIsClean(i) == false &&
          schema.column(i).readOnly() == false) {

        if (needcomma)
          querystr += ", ";
        
        querystr += schema.column(i).name() + " = ?";

        needcomma = true;
      }
    }
    updatestr = "";
    needcomma = false;
    for (int i = 1; i <= key_def.size(); i++) {
      if ( needcomma )
        updatestr += " AND ";
      updatestr += key_def.getAttrib(i) + " = ? ";

      needcomma = true;
    } // for (key_def.size)
    String optimistic_locking_column = tableset.optimisticLockingCol();
    if (optimistic_locking_column != null) {
      if (needcomma)
        updatestr += " AND ";
      updatestr += optimistic_locking_column + " = ? ";
    }
    querystr = "update " + tableset.tableName() + " set " + querystr + " where " + updatestr;
    
    return querystr;
  }

  // Dynamic delete uses the key specified in KeyDef
  String getDeleteString() throws DataSetException,SQLException {

    TableDataSet tableset = (TableDataSet)dataset();
    KeyDef key_def = tableset.keydef();
    if ( key_def.size()
        == 0 )
      throw new DataSetException("Cannot update table "
        + tableset.tableName()
        + " with an empty KeyDef specified");
    tableset.schema();

    String querystr = "";
    boolean needcomma = false;
    String updatestr = "";
    // create the query where clause using the primary key specification
    for (int i = 1; i <= key_def.size(); i++) {
      if ( needcomma )
        updatestr += " AND ";
      updatestr += key_def.getAttrib(i) + " = ? ";

      needcomma = true;
    } // for (key_def.size)
    String optimistic_locking_column = tableset.optimisticLockingCol();
    if (optimistic_locking_column != null) {
      if (needcomma)
        updatestr += " AND ";
      updatestr += optimistic_locking_column + " = ? ";
    }
    querystr = "delete from " + tableset.tableName() + " where " + updatestr;
    return querystr;
  }

  /**
   * Applies the state change deferred by saveWithoutStatusUpdate and lets the setters work again;
   * changeStatus does not read its connection argument.
   */
  public void updateStatus() throws SQLException, DataSetException {
    changeStatus(null);
    savedWithoutStatusUpdate = false;
  }

  /**
   * Delete becomes zombie and insert becomes update, each with every column marked clean, and a
   * dirty update becomes clean. A zombie or a clean update is left unchanged.
   */
  void changeStatus(Connection conn) throws SQLException,DataSetException {
    
    if (isAZombie())
      return;
    
    if (toBeSavedWithDelete()) {
      // make record ZOMBIE and make all the values clean                      
      markAsZombie();
      markRecordClean();
      return;
    }

    if (toBeSavedWithInsert()) {
      // make record UPDATE and make all the values clean                      
      markAsUpdate();
      markRecordClean();
      return;
    }

    if (!recordIsClean() && toBeSavedWithUpdate()) {
      // make all the values clean                      
      markRecordClean();
      return;
    }

    return ;
  }


}
