/*
 * Carries one Connection method call as a message: a numeric method code, the connection context
 * id, and payload fields (a SQL string, an arbitrary object, two ints and a ConnectionState). The
 * verb overloads load a call into a reusable message, initialize and destroy clear it, and
 * readObject and writeObject move it in a fixed field order. executeClassName names the class that
 * is meant to run the request.
 */
package weblogic.jdbc.common.internal;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
* <p> Represents connection requests that are executed by the
* ConnectionProxy.
* </p>
*/
public class ConnectionMsg implements Msg, WLSerializable {
  public String toString() {
    return new StringBuffer("ConnectionMsg ").append(
	       getMethodVerb(this.method)).toString();
  }
  /**
   * Codes 100 to 126 are the basic calls, 10100 to 10104 the variants taking result set types or
   * type maps, and 649 waits on resources. Unknown codes print as the number, e.g. 999 gives "999"
   * and an unset message gives "-1".
   */
  public static String getMethodVerb(int method) {
    switch (method) {
    case 100:
      return "CLOSE";
    case 101:
      return "CREATESTATEMENT";
    case 10100:
      return "CREATESTATEMENT_RSTYPE";
    case 102:
      return "PREPARESTATEMENT";
    case 10101:
      return "PREPARESTATEMENT_RSTYPE";
    case 103:
      return "PREPARECALL";
    case 10102:
      return "PREPARECALL_RSTYPE";
    case 104:
      return "GETMETADATA";
    case 110:
      return "GETWARNINGS";
    case 111:
      return "CLEARWARNINGS";
    case 112:
      return "NATIVESQL";
    case 113:
      return "GETAUTOCOMMIT";
    case 114:
      return "SETAUTOCOMMIT";
    case 115:
      return "COMMIT";
    case 116:
      return "ROLLBACK";
    case 117:
      return "ISCLOSED";
    case 118:
      return "SETREADONLY";
    case 119:
      return "ISREADONLY";
    case 120:
      return "SETTRANSISOLATION";
    case 121:
      return "GETTRANSISOLATION";
    case 10103:
      return "GETTYPEMAP";
    case 10104:
      return "SETTYPEMAP";
    case 124:
      return "SETCATALOG";
    case 125:
      return "GETCATALOG";
    case 126:
      return "SETCACHEROWS";
    case 649:
      return "WAITONRESOURCES";
    }
    return Integer.toString(method);
  }
  public String executeClassName() {
    return "weblogic.jdbc.common.internal.ConnectionProxy";
  }
  /**
   * -1 marks a message with no method set; initialize and destroy restore it.
   */
  public short method = -1;
  public String conncontextid;
  public String userassignedid;
  public String sqlstring;
  public Object miscobj;
  public int int1;
  public int int2;
  public ConnectionState state;
  /**
   * Every verb overload clears the payload fields it does not set, so a reused message never
   * carries sqlstring, miscobj or state from its previous call; conncontextid and userassignedid
   * are kept.
   */
  public void verb(short method) {
    this.method = method;
    this.sqlstring = null;
    this.miscobj = null;
    this.state = null;
    this.int1 = 0;
    this.int2 = 0;
  }
  public void verb(short method,  int int1) {
    this.method = method;
    this.sqlstring = null;
    this.miscobj = null;
    this.state = null;
    this.int1 = int1;
    this.int2 = 0;
  }
  public void verb(short method,  int int1, int int2) {
    this.method = method;
    this.sqlstring = null;
    this.miscobj = null;
    this.state = null;
    this.int1 = int1;
    this.int2 = int2;
  }
  public void verb(short method, Object miscobj) {
    this.method = method;
    this.sqlstring = null;
    this.miscobj = miscobj;
    this.state = null;
    this.int1 = 0;
    this.int2 = 0;
  }
  public ConnectionMsg(String conncontextid) {
    this.conncontextid = conncontextid;
  }
  public ConnectionMsg() {}
  /**
   * Returns every field, the ids included, to the state of a newly constructed message.
   */
  public void initialize() {
    method = -1;
    conncontextid = null;
    userassignedid = null;
    sqlstring = null;
    miscobj = null;
    state = null;
    int1 = 0;
    int2 = 0;
  }
  public void destroy() {
    method = -1;
    conncontextid = null;
    userassignedid = null;
    sqlstring = null;
    miscobj = null;
    state = null;
    int1 = 0;
    int2 = 0;
  }
  /**
   * Reads fields in exactly the order and types writeObject writes them; changing one side alone
   * breaks decoding.
   */
  public void readObject(WLObjectInput objin) 
  throws IOException, ClassNotFoundException {
    method =  objin.readShort();
    conncontextid =  objin.readString();
    userassignedid =  objin.readString();
    sqlstring =  objin.readString();
    miscobj =  objin.readObjectWL();
    // The second object must be a ConnectionState or null, otherwise the cast throws
    // ClassCastException.
    state =  (ConnectionState)objin.readObjectWL();
    int1 =  objin.readInteger();
    int2 =  objin.readInteger();
  }
  public void  writeObject(WLObjectOutput objout) throws IOException {
    objout.writeShort(method);
    objout.writeString(conncontextid);
    objout.writeString(userassignedid);
    objout.writeString(sqlstring);
    objout.writeObjectWL(miscobj);
    objout.writeObjectWL(state);
    objout.writeInteger(int1);
    objout.writeInteger(int2);
  }
}
