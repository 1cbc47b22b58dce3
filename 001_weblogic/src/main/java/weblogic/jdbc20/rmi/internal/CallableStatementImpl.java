/*
 * Runs next to the driver and forwards index-based out-parameter getters, registerOutParameter and
 * wasNull to the driver statement it wraps. The PreparedStatementImpl superclass receives the same
 * statement and settings. When the statement goes to a client, getSmartStub supplies a
 * CallableStatementStub that is built once and then reused, carrying this object's verbose flag
 * and chunkSize.
 */
package weblogic.jdbc20.rmi.internal;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.EventObject;
import java.util.Map;

import weblogic.rmi.extensions.DeathOfPeerListener;
import weblogic.rmi.extensions.SmartStubInfo;
import weblogic.utils.Debug;

public class CallableStatementImpl extends PreparedStatementImpl implements CallableStatement, SmartStubInfo, DeathOfPeerListener
  {
  /**
   * Holds the same driver statement the superclass was given, typed as CallableStatement so the
   * out-parameter getters can reach it without a cast.
   */
  private java.sql.CallableStatement t2_cstmt  =  null;

  private boolean verbose = false;
  private int chunkSize = 256;
   /**
    * Transient, so a copy made by serialization starts with null and builds its own stub on first
    * request.
    */
   private transient CallableStatementStub cstub = null;


  public Array getArray(int i) throws SQLException{
    return t2_cstmt.getArray(i);
  }

  public BigDecimal getBigDecimal(int i) throws SQLException{
    return t2_cstmt.getBigDecimal(i);
  }

  /**
   * The second argument is the scale, passed unchanged to the driver's two-argument getBigDecimal.
   */
  public    BigDecimal getBigDecimal(int i, int j) throws SQLException{
    return t2_cstmt.getBigDecimal(i, j);
  }

  public    Blob getBlob(int i) throws SQLException{
    return t2_cstmt.getBlob(i);
  }

  public    boolean getBoolean(int i) throws SQLException{
    return t2_cstmt.getBoolean(i);
  }

  public    byte getByte(int i) throws SQLException{
    return t2_cstmt.getByte(i);
  }

  public    byte[] getBytes(int i) throws SQLException{
    return t2_cstmt.getBytes(i);
  }

  public    Clob getClob(int i) throws SQLException{
    return t2_cstmt.getClob(i);
  }

  public    Date getDate(int i) throws SQLException{
    return t2_cstmt.getDate(i);
  }

  public    Date getDate(int i, Calendar c) throws SQLException{
    return t2_cstmt.getDate(i, c);
  }

  public    double getDouble(int i) throws SQLException{
    return t2_cstmt.getDouble(i);
  }

  public    float getFloat(int i) throws SQLException{
    return t2_cstmt.getFloat(i);
  }

  public    int getInt(int i) throws SQLException{
    return t2_cstmt.getInt(i);
  }

  public    long getLong(int i) throws SQLException{
    return t2_cstmt.getLong(i);
  }

  public    Object getObject(int i) throws SQLException{
    return t2_cstmt.getObject(i);
  }

  public    Object getObject(int i, Map m) throws SQLException{
    return t2_cstmt.getObject(i, m);
  }

  public    Ref getRef(int i) throws SQLException{
    return t2_cstmt.getRef(i);
  }

  public    short getShort(int i) throws SQLException{
    return t2_cstmt.getShort(i);
  }

  public    String getString(int i) throws SQLException{
    return t2_cstmt.getString(i);
  }

  public    Time getTime(int i) throws SQLException{
    return t2_cstmt.getTime(i);
  }

  public    Time getTime(int i, Calendar c) throws SQLException{
    return t2_cstmt.getTime(i, c );
  }

  public    Timestamp getTimestamp(int i) throws SQLException{
    return t2_cstmt.getTimestamp(i);
  }

  public    Timestamp getTimestamp(int i, Calendar c) throws SQLException{
    return t2_cstmt.getTimestamp( i, c );
  }

  /**
   * chunkSize is only stored here and handed to the stub, where it goes to BlockGetter.register
   * with each stream. Its value is not checked.
   */
  public CallableStatementImpl(java.sql.CallableStatement t2_cstmt, boolean verbose, int chunkSize) {
    super(t2_cstmt, verbose, chunkSize);
    this.t2_cstmt = t2_cstmt;
    this.verbose = verbose;
    this.chunkSize = chunkSize;
  }

  /**
   * Builds the stub on the first call and returns that same instance afterwards, even if a later
   * call passes a different object. The argument is cast to CallableStatement, so any other type
   * fails with ClassCastException.
   */
  public Object getSmartStub(Object cstmt) {
    if(cstub == null) {
      cstub =
          new CallableStatementStub((CallableStatement) cstmt, verbose, chunkSize);
    }
      return cstub;
    }

   /**
    * Writes one line through Debug.say and changes no field; t2_cstmt is left as it is.
    */
   public void handleDeathOfPeer(java.util.EventObject evt) {
    Debug.say("FIXME: DEATH OF PEER");
  };

  /**
   * Out parameters must be registered before the statement runs. The value is then read with the
   * getter of the same index, for example getInt(paramIndex).
   */
  public void registerOutParameter(int paramIndex, int sqlType)
    throws SQLException {
      t2_cstmt.registerOutParameter( paramIndex, sqlType );
  };

  public void registerOutParameter(int paramIndex, int sqlType, int scale)
    throws SQLException {
      t2_cstmt.registerOutParameter( paramIndex, sqlType, scale );
  };

  public void registerOutParameter(int paramIndex, int sqlType,
        String typeName) throws SQLException {
      t2_cstmt.registerOutParameter( paramIndex, sqlType, typeName );
  };

  /**
   * Reports on the most recent getter call on the driver statement, so it must follow that getter.
   * For example, getInt(2) returning 0 and then wasNull() returning true means the out value was
   * SQL NULL.
   */
  public boolean wasNull() throws SQLException {
    return t2_cstmt.wasNull();
  }
}
