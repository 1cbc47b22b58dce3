/*
 * Holds one database-metadata request: a method code, the id of the connection context it targets,
 * and generic argument slots (ints, strings, a string array, two booleans, an object) whose
 * meaning depends on the method code. executeClassName names DatabaseMetaDataProxy as the class
 * that handles it. writeObject and readObject define the wire format and must keep one field
 * order, because values are written without tags. initialize resets every field so an instance can
 * be reused.
 */
package weblogic.jdbc.common.internal;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

public class DatabaseMetaDataMsg implements Msg, WLSerializable {
  public short method = -1;
  public String conncontextid;
  public int columnnum = -1;
  public int fromtype = -1;
  public int totype = -1;
  public String catalog;
  public String schema;
  public String miscstr1;
  public String miscstr2;
  public String miscstr3;
  public String miscstr4;
  public String[] typearray;
  public boolean miscbool1 = false;
  public boolean miscbool2 = false;
  public Object miscobj1;

  /**
   * Calls verb(method) first because that resets columnnum to -1; assigning param afterwards is
   * what keeps it, so swapping the two lines would always send -1.
   */
  public void verb(short method, int param) {
    this.verb(method);
    this.columnnum = param;
  }

  public void verb(short method) {
    this.method = method;
    this.columnnum = -1;
  }

  public String toString() {
    return "DatabaseMetaDataMsg " + method;
  }

  public String executeClassName() {
    return "weblogic.jdbc.common.internal.DatabaseMetaDataProxy";
  }

  public DatabaseMetaDataMsg(String conncontextid) {
    this.conncontextid = conncontextid;
  }

  public DatabaseMetaDataMsg() { }

  public void initialize() {
    this.method = -1;
    this.conncontextid = null;
    this.columnnum = -1;
    this.fromtype = -1;
    this.totype = -1;
    this.catalog = null;
    this.schema = null;
    this.miscstr1 = null;
    this.miscstr2 = null;
    this.miscstr3 = null;
    this.miscstr4 = null;
    this.typearray = null;
    this.miscbool1 = false;
    this.miscbool2 = false;
    this.miscobj1 = null;
  }

  public void destroy() {
    this.method = -1;
    this.conncontextid = null;
    this.columnnum = -1;
    this.fromtype = -1;
    this.totype = -1;
    this.catalog = null;
    this.schema = null;
    this.miscstr1 = null;
    this.miscstr2 = null;
    this.miscstr3 = null;
    this.miscstr4 = null;
    this.typearray = null;
    this.miscobj1 = null;
  }

  /**
   * Writes the fields in a fixed order that readObject reads back one for one, so adding, removing
   * or moving a field here needs the same change there.
   */
  public void writeObject(WLObjectOutput out) throws IOException {
    out.writeShort(method);
    out.writeString(conncontextid);
    out.writeInt(columnnum);
    out.writeInt(fromtype);
    out.writeInt(totype);
    out.writeString(catalog);
    out.writeString(schema);
    out.writeString(miscstr1);
    out.writeString(miscstr2);
    out.writeString(miscstr3);
    out.writeString(miscstr4);
    out.writeArrayOfObjects(typearray);
    out.writeBoolean(miscbool1);
    out.writeBoolean(miscbool2);
    out.writeObjectWL(miscobj1);
  }

  public void readObject(WLObjectInput in) throws IOException, ClassNotFoundException {
    method = in.readShort();
    conncontextid = in.readString();
    columnnum = in.readInt();
    fromtype = in.readInt();
    totype = in.readInt();
    catalog = in.readString();
    schema = in.readString();
    miscstr1 = in.readString();
    miscstr2 = in.readString();
    miscstr3 = in.readString();
    miscstr4 = in.readString();
    // The string array travels as a generic object array and is rebuilt as a String[] by casting
    // each element. A null array stays null, and an element that is not a String raises
    // ClassCastException; two elements read back give a String[2] in the same order.
    Object[] arr = in.readArrayOfObjects();
    if (arr != null) {
      int len = arr.length;
      typearray = new String[len];
      for (int i = 0; i < len; i++) {
        typearray[i] = (String) arr[i];
      }
    } else {
      typearray = null;
    }
    miscbool1 = in.readBoolean();
    miscbool2 = in.readBoolean();
    miscobj1 = in.readObjectWL();
  }
}
