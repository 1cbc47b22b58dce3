package weblogic.db.jdbc;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import weblogic.common.ParamSet;
import weblogic.common.T3Client;
import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;
import weblogic.common.internal.TimeTrace;
import weblogic.event.t3client.EventMessage;

/**
 * An EventfulRecord is a Record which submits an EventMessage whenever a
 * delete, update or insert of it is saved.  The event is named after the
 * table of its EventfulTableDataSet, and the record is identified by a
 * unique key built from the data set's KeyDef.
 *
 * @see Record
 */
public class EventfulRecord extends Record implements WLSerializable {

  private T3Client t3;
  private String uniqueKey;
  // for serialization
  int [] types;

  public EventfulRecord(T3Client t3, EventfulTableDataSet eventfulTableDataSet) throws DataSetException, SQLException {
    super(eventfulTableDataSet);
    this.t3 = t3;
  }
/**
Obtain the unique key for this EventfulRecord.
@return the String unique key for this record.
@see EventfulRecord
*/
  public String getUniqueKey() { return uniqueKey; }

/**
Set the unique key for this EventfulRecord from the values of the key attributes.
@param def The key definition - a KeyDef.
@see EventfulRecord
*/
  public String uniqueKey(KeyDef def) throws DataSetException, SQLException {
    // Values are joined with no separator, so keys "12"+"3" and "1"+"23" are both "123". A KeyDef
    // with no attributes gives "".
    String key = "";
    for (int i=1,N=def.size();i<=N;i++) {
      String attrib = def.getAttrib(i);
      key += getValue(attrib);
    }
    uniqueKey = key; return uniqueKey;
  }

  public void setRecord(Record record) {
    // Array slots are copied by reference, so both records share the same Value objects. Slot 0 is
    // skipped, and record must have at least numcols values.
    for (int i=1;i<=numcols;i++) values[i] = record.values[i];
    markRecordClean();
  }

  /**
   * The event is submitted before the database save. Any failure building or sending it is printed
   * and swallowed, so super.changeStatus always runs.
   */
  protected void changeStatus(Connection con)
                              throws DataSetException, SQLException {
    try {
      ParamSet ps      = new ParamSet();
      ps.setParam("source", t3.services.workspace().getID());
      boolean saved    = false;
      if (toBeSavedWithDelete())
        {ps.setParam("row", uniqueKey);
         ps.setParam("command", Enums.DELETE); saved = true;}
      // An update is announced only when some value has changed.
      if (!recordIsClean() && toBeSavedWithUpdate())
        {ps.setParam("row", uniqueKey);
         ps.setParam("command", Enums.UPDATE);
         ps.setParam("data", this);            saved = true;}
      if (toBeSavedWithInsert())
        {ps.setParam("row", uniqueKey(((EventfulTableDataSet)dataset()).getKeyDef()));
         ps.setParam("command", Enums.INSERT);
         ps.setParam("data", this);            saved = true;}
      // Several save flags may be set together, in which case the later setParam calls replace
      // "command" and "row".
      if (saved) {
        TimeTrace tt   = new TimeTrace(true, "Event");
        tt.snap("Submitted");
        ps.setParam("time", tt);
        ((EventMessage)t3.services.events().
            getEventMessage("WEBLOGIC.."+((EventfulTableDataSet)dataset()).tableName(), ps))
             .submit();
      }
    } catch (Exception e) {e.printStackTrace();}
    super.changeStatus(con);
  }

  /**
   * The key can only be built after super.internal_fetch() has loaded the values. The record is
   * registered with its data set under that key.
   */
  protected Record internal_fetch() throws SQLException, DataSetException {
    super.internal_fetch();
    ((EventfulTableDataSet)dataset()).addToRecords(uniqueKey(((EventfulTableDataSet)dataset()).getKeyDef()),this);
    return this;
  }

    /**
   * This method is called when a new EventfulRecord is created.  This allows client
   * code to perform additional initialization.
   */
  public void initialize() {}

  /**
   * This method is called when a EventfulRecord is destroyed.  This allows client
   * code to perform clean-up if necessary.
   */
  public void destroy() {}

  /**
   * This constructor is called when an EventfulRecord is de-serialized
   */
  public EventfulRecord() {}

  /**
   * This method is called when a EventfulRecord is de-serialized.
   *
   * @param in  The stream to read the Record from
   * @exception IOException on read errors
   * @exception ClassNotFoundException if Record classes are not available
   */
  public void readObject(WLObjectInput in) throws IOException, ClassNotFoundException {
    // Format, matching writeObject: a column count, one type code per column, then a single array
    // of values. The types are kept because a deserialized record has no data set or schema.
    int nc = in.readInt(); //super.numcols.
    int[] ttypes = new int[nc];
    for (int i=0;i<nc;i++) ttypes[i] = in.readInt();

    Object[] os = new Object[0];
    Object[] objs = in.readArrayOfObjects();
    Value[] values = new Value[nc + 1];
    for (int j=0;j<nc;j++) {
      try {values[j+1] = new Value((DataSet)null,j+1,ttypes[j]);} catch (DataSetException ignore) {} catch (SQLException ignore) {}
      values[j+1].valobj   = objs[j];
    }
    this.values = values; types = ttypes; numcols = nc;
    // A fresh array, with every column marked as not clean.
    isclean = new boolean[nc +1];
  }

  /**
   * This method is called when a Record is serialized.
   *
   * @param out The stream to write the Record to
   * @exception IOException on write errors
   */
  public void writeObject(WLObjectOutput out) throws IOException {
    try {
      int cols;
      cols = numcols;
      out.writeInt(cols);
      for(int j=0;j<cols;j++)  {
        // A record that has a data set takes its types from the schema. A deserialized one falls
        // back to the types saved by readObject.
        if (dataset() != null) out.writeInt(schema().column(j+1).typeEnum());
        else out.writeInt(types[j]);
      }
      Object[] rdata = new Object[cols];
      for (int j=0;j<cols;j++) rdata[j] = getValue(j+1).valobj;
      out.writeArrayOfObjects(rdata);
    } catch (DataSetException de) {
      throw new IOException(de.getClass().getName()+" - "+de.getMessage());
    } catch (SQLException e) {
      throw new IOException(e.getClass().getName()+" - "+e.getMessage());
    }
  }

}
