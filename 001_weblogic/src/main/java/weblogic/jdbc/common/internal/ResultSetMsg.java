/*
 * Holds one request or reply for a remote result-set operation and carries it across the wire as a
 * sequence of primitive fields. The caller picks the operation with one of the verb overloads,
 * which set the code and the column argument. writeObject and readObject must handle the same
 * fields in the same order. A request-only message stops after the header fields, and both sides
 * read the same flag, so the stream stays aligned. executeClassName names the class that runs the
 * message on the receiving side, and initialize resets every field so one instance can be reused
 * as the reply.
 */
package weblogic.jdbc.common.internal;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;
import weblogic.common.internal.ExtraInput;
import weblogic.common.internal.ExtraOutput;

/**
 * The same instance is often sent back as the reply: the executing side calls initialize on it,
 * fills in the result fields and returns it.
 */
public class ResultSetMsg implements Msg, WLSerializable {

  /**
   * The operation code; -1 means no code is set. getMethodVerb turns a code into a readable name.
   */
  public short  method    = -1;
  /**
   * The executor looks up its connection environment by conncontextid, the open result set by
   * resultsetid, and a registered input stream by streamid.
   */
  public String conncontextid;
  public String resultsetid;
  public String streamid;

  /**
   * The FETCHBYTES operation (256) reuses this field as the number of bytes to read, not as a
   * column index.
   */
  public int    columnnum = -1;     // used in ResultSet get and set methods
  public String columnstr;          // used in ResultSet get and set methods
  /**
   * Only the GETNUMERIC codes (238/239) use this value, passing it as the BigDecimal scale.
   */
  public int    scale     = -1;     // in ResultSet get and set methods

  // if true, only the request fields are serialized; the result fields
  // below are neither written nor read
  public boolean isRequestOnly = false;

  // fields used for the more data case of the resultset
  public boolean morerows        = false;
  /**
   * When true, colnames holds every column name, so the client can resolve findColumn itself. When
   * false, findcolval holds the server's answer.
   */
  public boolean usecolnames     = false;
  public String[] colnames;         // names of columns
  /**
   * writeObject writes exactly numcols entries with no length prefix, so when result fields are
   * sent this array needs at least numcols elements.
   */
  public short[] col_types;         // types of columns
  public int     findcolval;        // return from call to findColumn
  /**
   * Only the first numrows slots of records are filled. The array can be longer, with null rows
   * after them.
   */
  public int  numrows;              // no. of rows returned from server to client
  public int  numcols;              // num columns in each row
  public Object[][] records;        // records (rows returned)

  /**
   * The value of a set-style verb, written with writeObjectWL.
   */
  public Object setval;

  /**
   * Calls verb(short) first so that the column fields left by a previous call are cleared before
   * the new column is stored.
   */
  public void verb(short verb, int column) {
    verb(verb);
    columnnum = column;
  }

  public void verb(short verb, int column, Object value) {
    verb(verb);
    columnnum = column;
    setval = value;
  }

  public void verb(short verb, String column) {
    verb(verb);
    columnstr = column;
  }

  public void verb(short verb, String column, Object value) {
    verb(verb);
    columnstr = column;
    setval = value;
  }

  /**
   * Resets columnstr, scale and columnnum but leaves setval and the ids as they are. For example,
   * verb(230, 3) ends with method 230, columnnum 3, columnstr null and scale -1.
   */
  public void verb(short verb) {
    method    = verb;
    columnstr = null;
    scale     = -1;
    columnnum = -1;
  }

  public ResultSetMsg(String connid, String id) {
    this.conncontextid = connid;
    this.resultsetid = id;
  }

  public ResultSetMsg() {
  }

  /**
   * Clears the ids as well as the request and result fields, so a reply built after this call
   * carries no connection or result-set id.
   */
  public void initialize() {
    this.method = -1;
    conncontextid = null;
    resultsetid = null;
    streamid = null;

    columnnum = -1;
    columnstr = null;
    scale     = -1;
    isRequestOnly = false;

    // fields used for the more data case of the resultset
    morerows        = false;
    usecolnames     = false;
    colnames        = null;
    col_types       = null;
    findcolval      = 0;
    numrows         = 0;
    numcols         = 0;
    records         = null;

    setval          = null;
  }

  /**
   * Resets the same fields as initialize, except isRequestOnly.
   */
  public void destroy() {
    this.method = -1;
    conncontextid = null;
    resultsetid = null;
    streamid = null;

    columnnum = -1;
    columnstr = null;
    scale     = -1;

    // fields used for the more data case of the resultset
    morerows        = false;
    usecolnames     = false;
    colnames        = null;
    col_types       = null;
    findcolval      = 0;
    numrows         = 0;
    numcols         = 0;
    records         = null;

    setval          = null;
  }

  /**
   * Codes not listed fall back to their decimal text; for example, 300 gives "300". An _INT name
   * takes the column by index and an _STR name takes it by column name.
   */
  public static String getMethodVerb(short verb) {
    switch (verb) {
      case 201:
        return "NEXT";
      case 100:
        return "CLOSE";
      case 202:
        return "FINDCOLUMN";
      case 203:
        return "WASNULL";

      case 110:
        return "GETWARNINGS";
      case 111:
        return "CLEARWARNINGS";

      case 104:
        return "GETMETADATA";

      case 222:
        return "GETSTRING_INT";
      case 223:
        return "GETSTRING_STR";
      case 224:
        return "GETBOOLEAN_INT";
      case 225:
        return "GETBOOLEAN_STR";
      case 226:
        return "GETBYTE_INT";
      case 227:
        return "GETBYTE_STR";
      case 228:
        return "GETSHORT_INT";
      case 229:
        return "GETSHORT_STR";
      case 230:
        return "GETINT_INT";
      case 231:
        return "GETINT_STR";
      case 232:
        return "GETLONG_INT";
      case 233:
        return "GETLONG_STR";
      case 234:
        return "GETFLOAT_INT";
      case 235:
        return "GETFLOAT_STR";
      case 236:
        return "GETDOUBLE_INT";
      case 237:
        return "GETDOUBLE_STR";
      case 238:
        return "GETNUMERIC_INT";
      case 239:
        return "GETNUMERIC_STR";
      case 240:
        return "GETBYTES_INT";
      case 241:
        return "GETBYTES_STR";
      case 242:
        return "GETDATE_INT";
      case 243:
        return "GETDATE_STR";
      case 244:
        return "GETTIME_INT";
      case 245:
        return "GETTIME_STR";
      case 246:
        return "GETTIMESTAMP_INT";
      case 247:
        return "GETTIMESTAMP_STR";
      case 248:
        return "GETOBJECT_INT";
      case 249:
        return "GETOBJECT_STR";

      case 252:
        return "GETCURSORNAME";
      case 253:
        return "GETASCIISTREAM";
      case 255:
        return "GETBINARYSTREAM";
      case 254:
        return "GETUNICODESTREAM";
      case 256:
        return "FETCHBYTES";
      case 257:
        return "CLOSESTREAM";
    }
    return Integer.toString(verb);
  }

  public String toString() {
    return ("ResultSetMsg " + getMethodVerb(method));
  }

  /**
   * The header is always written. Everything after isRequestOnly is written only for full
   * messages, and readObject must mirror this order field for field.
   */
  public void writeObject(WLObjectOutput out) throws IOException {

    out.writeShorter(method);
    out.writeAbbrevString(conncontextid);
    out.writeAbbrevString(resultsetid);
    out.writeAbbrevString(streamid);
    out.writeInteger(columnnum);
    out.writeAbbrevString(columnstr);
    out.writeInteger(scale);
    out.writeBoolean(isRequestOnly);

    if (isRequestOnly) return;

    out.writeInteger(numcols);
    out.writeBoolean(morerows);
    out.writeBoolean(usecolnames);
    // colnames may be null; readObject then leaves its own colnames unchanged.
    out.writeArrayOfObjects(colnames);

    // The type codes go out as numcols bare shorts. The reader knows how many to read only from
    // numcols, which is written earlier.
    for (int i=0; i<numcols; i++)
        out.writeShort(col_types[i]);

    out.writeInteger(findcolval);
    out.writeInteger(numrows);
    ((ExtraOutput)out).writeRecords(records, numrows, numcols, true, col_types);
    out.writeObjectWL(setval);
  }

  /**
   * Reads fields in exactly the order writeObject wrote them and returns early on a request-only
   * message, so the result fields keep whatever values they held before.
   */
  public void readObject(WLObjectInput in)
                     throws java.io.IOException, ClassNotFoundException {
    method      = in.readShorter();
    conncontextid = in.readAbbrevString();
    resultsetid = in.readAbbrevString();
    streamid    = in.readAbbrevString();
    columnnum   = in.readInteger();
    columnstr   = in.readAbbrevString();
    scale       = in.readInteger();
    isRequestOnly = in.readBoolean();

    if (isRequestOnly) return;

    numcols     = in.readInteger();

    morerows    = in.readBoolean();
    usecolnames = in.readBoolean();
    // The names arrive as an Object array and are cast one by one into a new String array.
    Object[] temp = in.readArrayOfObjects();
    if (temp != null) {
      colnames = new String[temp.length];
      for (int i=0; i<temp.length; i++)
        colnames[i] = (String)temp[i];
    }

    // Always allocated, even when numcols is 0 (an empty array), so it can be passed to
    // readRecords.
    col_types = new short[numcols];
    for (int i=0; i<numcols; i++)
      col_types[i] = in.readShort();

    findcolval  = in.readInteger();
    numrows     = in.readInteger();
    records     = ((ExtraInput)in).readRecords(col_types);
    setval      = in.readObjectWL();
  }

  /**
   * Names the executor class that handles this message.
   */
  public String executeClassName() {
    return "weblogic.jdbc.common.internal.ResultSetProxy";
  }
}
