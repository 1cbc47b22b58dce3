package weblogic.db.jdbc;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * A DataSet parallels a JDBC ResultSet. Each fetched row is held in a
 * Record object, whose data is kept as instances of the Value class.
 * Records can be retrieved by their index in the DataSet.
 *
 * @see Record
 * @see Value
 */
public abstract class DataSet implements WLSerializable {

  private static boolean fileflag              = false;
  private static RuntimeException fileavail    = null;

  /**
   * Holds Record objects in fetch order, indexed from 0. Column numbers inside a Record start at
   * 1.
   */
  private Vector recs                          = new Vector();
  private boolean finished                     = false;
  protected boolean resetable                  = true;
  protected boolean cached                     = false;
  /**
   * 0-based count of result-set rows consumed so far, including rows skipped by start. It is -1
   * before the first next().
   */
  private int currentrecordindex               = -1;
  private int lastfetchsize                    ;

  // JDBC persistent fields
  protected transient Statement stmt;
  protected transient ResultSet resultval;
  private transient Connection connval;
  private Schema schemaval;

  /**
   * A deserialized DataSet has no Statement or ResultSet, so fetch, reset and close refuse to run
   * on it.
   */
  void checkIfCached() throws DataSetException {
    if (cached) throw new DataSetException("Method unavailable - cached DataSet");
  }

  void internal_connection(Connection c) {connval = c;}

  public abstract ResultSet resultSet() throws SQLException, DataSetException;
/**
Returns the current result set of this DataSet.  This method does not
refetch the records - it simply returns the current ResultSet as it
currently stands.
@return Current ResultSet.
@see Statement
@see ResultSet
*/
  public ResultSet getResultSet()                              {return resultval;}

  void internal_schema(Schema s) {schemaval = s;}

  Schema internal_schema()   {return schemaval;}

/**
Get the current Connection which defines this DataSet.
@return the Connection of this DataSet.
*/
  public Connection connection() {return connval;}

/**
Get the Schema object on which this DataSet is based.
@return the Schema of this DataSet.
@see Schema
*/
  public Schema schema() throws SQLException, DataSetException {
    return schemaval;
  }

/**
Return the current number of records in the DataSet.
@return the records found in this DataSet at this time.
@see DataSet
*/
  public int size() {return recs.size();}

/**
Tells if all the records of the query have been retrieved.
@return true when no more records remain to be fetched.
@see DataSet
*/
  public boolean allRecordsRetrieved() {return finished;}

/**
Reset this DataSet.
@return a reset DataSet.
@see DataSet
*/
  public DataSet reset() throws DataSetException, SQLException {
    // The ResultSet is closed before records are cleared. The next fetchRecords then obtains a
    // fresh one from resultSet() and counts rows from -1 again.
    checkIfCached();
    if (!resetable)
      throw new DataSetException("Cannot call reset() for this DataSet");
    if (resultval != null) {
      resultval.close();
      resultval = null;
    }
    clearRecords();
    finished = false;
    currentrecordindex = -1;
    return this;
  }

/**
Clear all the records from this DataSet.
@return a cleared DataSet.
@see DataSet
*/
  public DataSet clearRecords() {
    // Cleanup failures are ignored so that every record is visited and the vector is still
    // emptied.
    int N = size();
    for (int i=0;i<N;i++) {
      try { getRecord(i).cleanupRecord(); } catch(Exception e) {}
    }
    recs.removeAllElements();
    return this;
  }

/**
Release the internal data structures, closing this DataSet.
@return a completly closed DataSet.
@exception DataSetException if an internal error in the DataSet occurred.
@exception SQLException if the close caused an SQL exception.
@see DataSet
*/
  public DataSet releaseRecords() throws SQLException, DataSetException {
    // close() throws on a cached DataSet, so the records stay in place there. Unlike
    // clearRecords(), cleanupRecord() is not called on them.
    close();
    recs.removeAllElements();
    finished = false;
    currentrecordindex = -1;
    return this;
  }

/**
Retrieve the Record which corresponds to the indicated element number.
@return the requested Record.
@param i the index of this Record in the Vector.
@exception DataSetException if no such index exists.
@see DataSet
@see Record
*/
  public Record getRecord(int i) throws DataSetException {
    if (!containsRecord(i))
      throw new DataSetException("No record "+i+" present - "+size()+" total records");
    Record r = (Record) recs.elementAt(i);
    return r;
  }

  // Number of records added by the last call to fetchRecords().
  public int lastFetchSize() {return lastfetchsize;}

/**
Retrieve all the records specified by the query.
@return the fetched DataSet.
@exception DataSetException if an internal error occurred.
@exception SQLException if the fetch of the data caused an SQL exception.
@see DataSet
*/
  public DataSet fetchRecords() throws SQLException,DataSetException {
    return fetchRecords(0,-1);
  }

/**
Retrieve the requested number of records, starting from the first.
@param howmany How many records to fetch.  -1 is ALL.
@return the fetched DataSet.
@exception DataSetException if an internal error occurred.
@exception SQLException if the fetch of the data caused an SQL exception.
@see DataSet
*/
  public DataSet fetchRecords(int howmany) throws SQLException, DataSetException {
    return fetchRecords(0,howmany);
  }

/**
Retrieve the requested number of records starting at 'start'.
@param start The index of the first record to fetch.
@param howmany How many records to fetch.  -1 is ALL.
@return the fetched DataSet.
@exception DataSetException if an internal error occurred.
@exception SQLException if the fetch of the data caused an SQL exception.
@see DataSet
*/
  public DataSet fetchRecords(int start, int howmany) throws SQLException, DataSetException {
    // start is an absolute row number because currentrecordindex persists across calls. After 10
    // rows have been read, fetchRecords(0,5) returns rows 10 to 14. A start of -1 skips every row
    // and exhausts the set.
    checkIfCached();
    lastfetchsize = 0;
    if (allRecordsRetrieved()) return this;
    while (resultSet().next()) {
      currentrecordindex++;
      if ((start == -1) || (currentrecordindex < start)) continue;
      if ((currentrecordindex >= start) &&
               ((lastfetchsize < howmany) || (howmany == -1))) {
        // The new Record reads the current cursor row, so it must be created before the next call
        // to next().
        addRecord().internal_fetch();
        lastfetchsize++;
      }
      // With howmany 0, one row is still consumed before this returns. A negative howmany other
      // than -1 adds nothing and reads to the end.
      if (lastfetchsize == howmany)
        return this; // Meaning, we've fetched what was requested.
    }
  // The result set is exhausted.
    finished = true;
    return this;
  }

/**
Close the DataSet.  This can entail closing underlying Statement and ResultSet
objects (if they should be left open).
@exception DataSetException if an internal error occurred.
@exception SQLException if the close of the data caused an SQL exception.
*/
  public void close() throws SQLException, DataSetException {
    checkIfCached();
    // A non-resettable DataSet keeps its ResultSet open, but the Statement is closed in either
    // case.
    if (resetable && resultval != null) {
      resultval.close();
      resultval = null;
    }
    if (stmt != null) {
      stmt.close();
      stmt = null;
    }
  }

/**
Add a Record to the DataSet.
@return the added Record.
@see Record
@see DataSet
*/
  public Record addRecord() throws DataSetException, SQLException {
    Record r = new Record(this);
    return r;
  }

  Record internal_addRecord(Record r) {
    r.internal_dataset(this);
    recs.addElement(r);
    return r;
  }

/**
Remove a Record from the DataSet.
@return the removed Record.
@exception DataSetException if the Record is not there.
*/
  public Record removeRecord(Record r) throws DataSetException {
    try {if (!recs.removeElement(r)) throw new DataSetException("Record not found");return r;}
    catch (Exception e) {throw new DataSetException("Record not found");}
  }

  public abstract String getSelectString();

/**
Tells whether the DataSet holds a Record at the given index.
@return true if the index is within the DataSet, false otherwise.
*/
  public boolean containsRecord(int i) {
    // Valid indexes are 0 to size()-1, so a negative index or any index on an empty DataSet gives
    // false.
    if (i>=0 && i < size()) return true;
    return false;
  }

/**
Print the DataSet.
*/
  public String toString() {
    ByteArrayOutputStream bio = new ByteArrayOutputStream();
    DataOutputStream rdos = new DataOutputStream(bio);
    for(int i=0;i<size();i++) {
    // writeBytes keeps only the low byte of each char, so characters above 255 appear altered in
    // the output.
    try{rdos.writeBytes(getRecord(i).toString()+"\n");}catch (DataSetException ignore){}
    catch (IOException ignore) {}
    }
    return bio.toString();
  }

/**
Returns an array of the maximum column widths, from the column names
(optionally) and from the data.
@return the maximum column widths as an array, indexed from 1.
@exception DataSetException if no Schema yet and no rows fetched.
@exception SQLException if the schema caused an SQL exception.
@see Schema
*/
  public int[] maxColumnWidths(boolean schemaMeToo)
      throws DataSetException, SQLException {
    // Slot 0 of the result is unused so that indexes match column numbers. Three columns give an
    // array of length 4.
    Schema schema         = schema();
    if (schema == null)
      throw new DataSetException("No rows fetched or schema set yet.");
    int numcols           = schema.numberOfColumns();
    int result[]          = new int[numcols+1];
    Column column         = null;
    String tempStr        = null;

    for(int i=1;i<=numcols;i++) {
      if (schemaMeToo) {
        column            = schema.column(i);
        result[i] = column.name().length();
      } else
        result[i]         = 0;
    }
    Record record         = null;
    int j, N;
    for (int i=0;i<size();i++) {
      record              = getRecord(i);
      for (j=1;j<=numcols;j++) {
        tempStr           = record.getValue(j).toString();
        // A null string counts as width 0, so the header width from schemaMeToo, or 0, is kept.
        N                 = (tempStr == null ? 0 : tempStr.length());
        if (N > result[j]) result[j] = N;
      }
    }
    return result;
  }

  /**
   * This method is called when a new DataSet is created.  This allows client
   * code to perform additional initialization.
   */
  public void initialize() {}

  /**
   * This method is called when a DataSet is destroyed.  This allows client
   * code to perform clean-up if necessary.
   */
  public void destroy() {}

  /**
   * This method is called when a DataSet is de-serialized.  The result is a
   * cached DataSet that cannot be reset or fetched from.
   *
   * @param in  The stream to read the DataSet from
   * @exception IOException on read errors
   * @exception ClassNotFoundException if DataSet classes are not available
   */
  public void readObject(WLObjectInput in) throws IOException, ClassNotFoundException {
//=============================================================================
// Some of these aren't needed, since they would be destroyed anyway, but it
// gives greater readbility to have the code reflect understanding about the
// various states of internal fields.
//=============================================================================
    connval     = null;
    // A deserialized DataSet is a detached snapshot. It counts as fully fetched and cached, so it
    // cannot be reset or fetched from.
    stmt        = null;
    resultval   = null;
    finished         = true;
    resetable        = false;
    cached           = true;
    currentrecordindex = -1;
    lastfetchsize    = 0;

    // Wire format, matching writeObject: the schema, the row count, one type code per column, then
    // one array per column.
    schemaval = (Schema) in.readObjectWL();
    int numcols = schemaval.numberOfColumns();
    int rows = in.readInt();
    int[] stypes = new int[numcols];
    for(int i=0;i<numcols;i++) stypes[i] = in.readInt();
    Object[] sdata = new Object[numcols];
    for(int j=0;j<numcols;j++) sdata[j] = in.readArrayOfConsistentObjects();

    for (int i=0;i<rows;i++) {
      Object[] temp = new Object[0];
      // Slot 0 stays null because Values are addressed by 1-based column number.
      Value[] v     = new Value[numcols + 1];
      for (int j=0;j<numcols;j++) {
        temp = (Object[]) sdata[j];
        // The Value has no owning DataSet. If construction fails, v[j+1] stays null and the next
        // line throws NullPointerException.
        try { v[j+1]  = new Value((DataSet)null,j+1,stypes[j]); }
        catch (DataSetException ignore) {}
        catch (SQLException ignore) {}
        v[j+1].valobj   = temp[i];
      }
      internal_addRecord(new Record(v,numcols));
    }
  }

  /**
   * This method is called when a DataSet is serialized.  Data is written
   * column by column.
   *
   * @param out The stream to write the DataSet to
   * @exception IOException on write errors
   */
  public void writeObject(WLObjectOutput out) throws IOException {
    try {
      int rows, cols;
      Schema schema = schema();
      cols = schema.numberOfColumns();
      rows = size();
      out.writeObjectWL(schema);
      out.writeInt(rows);
      for(int j=0;j<cols;j++)  out.writeInt(schema.column(j+1).typeEnum());
      Object[] cdata = new Object[cols];
      // Data is moved to column-major order: 2 rows by 3 columns becomes 3 arrays of 2. Each
      // column is then written as one uniformly typed array.
      for (int j=0;j<cols;j++) cdata[j] = new Object[rows];
      for (int i=0;i<rows;i++) {
       Record r = getRecord(i);
       for (int j=0;j<cols;j++)
         ((Object[])cdata[j])[i] = r.getValue(j+1).valobj;
      }
      for (int j=0;j<cols;j++) out.writeArrayOfConsistentObjects((Object[])cdata[j]);
    } catch (DataSetException de) {
      throw new IOException(de.getClass().getName()+" - "+de.getMessage());
    } catch (SQLException e) {
      throw new IOException(e.getClass().getName()+" - "+e.getMessage());
    }
  }

}
