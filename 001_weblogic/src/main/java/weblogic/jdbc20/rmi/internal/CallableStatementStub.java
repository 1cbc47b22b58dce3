package weblogic.jdbc20.rmi.internal;

import java.io.InputStream;
import java.io.Reader;
import java.io.Serializable;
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
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.jdbc.common.internal.BlockGetterImpl;
import weblogic.rmi.extensions.StubInfo;
import weblogic.utils.Debug;

public class  CallableStatementStub implements java.sql.CallableStatement, Serializable,StubInfo
  {
  /**
   * Created on the first stream call that needs it, then shared by setAsciiStream, setBinaryStream
   * and setUnicodeStream. Being transient, a deserialized stub starts with null here, and the null
   * checks in those setters create a new one.
   */
  transient BlockGetter bg = null;
  /**
   * The remote statement every call goes to. It is set once in the constructor and, unlike bg,
   * belongs to the serialized state.
   */
  CallableStatement cstmt;
  /**
   * When true, the three stream setters write a line through Debug.say with the current time in
   * milliseconds on entry and again on normal exit.
   */
  private boolean verbose = false;
  /**
   * Passed to BlockGetter.register with every stream registered. The constructor always overwrites
   * the initial 256.
   */
  private int chunkSize = 256;

    /**
     * No argument is checked. A null cs only shows up as a NullPointerException on the first
     * forwarded call.
     */
    public CallableStatementStub( CallableStatement cs, boolean v, int sz){
      super( );
      cstmt = cs;
      verbose = v;
      chunkSize = sz;
    }
    /**
     * Batch entries accumulate on the remote statement. The stub keeps no batch state, so
     * clearBatch and executeBatch must go through the same stub or the same remote object.
     */
    public void addBatch() throws SQLException{
      cstmt.addBatch();
    }

    public void addBatch( String sql) throws SQLException{
      cstmt.addBatch(sql);
    }

    public void cancel() throws SQLException{
      cstmt.cancel();
    }

    public void clearBatch() throws SQLException{
      cstmt.clearBatch();
    }

    public void clearParameters() throws SQLException {
      cstmt.clearParameters();
    }

    public void clearWarnings() throws SQLException {
      cstmt.clearWarnings();
    }

    /**
     * Forwards the close and releases nothing locally: bg and cstmt stay as they are.
     */
    public void close () throws SQLException {
      cstmt.close();
    }

    /**
     * Returns the remote answer as is: true when the first result is a ResultSet, false for an
     * update count or no result.
     */
    public boolean execute () throws SQLException {
      return cstmt.execute();
    }

    public boolean execute(String s) throws SQLException {
      return cstmt.execute(s);
    }

    /**
     * The int array holds one update count per batch entry, in the order the entries were added.
     */
    public int[] executeBatch() throws SQLException{
      return cstmt.executeBatch();
    }

    /**
     * The ResultSet is whatever the remote call returns. This stub does not wrap it.
     */
    public    java.sql.ResultSet executeQuery () throws SQLException {
      return cstmt.executeQuery();
    }

    public    java.sql.ResultSet executeQuery(String s) throws SQLException {
      return cstmt.executeQuery(s);
    }
    public    int executeUpdate () throws SQLException {
      return cstmt.executeUpdate();
    }

    public    int executeUpdate(String s) throws SQLException {
      return cstmt.executeUpdate(s);
    }

    /**
     * Index-based getters read out parameters registered earlier with registerOutParameter. On the
     * receiving side, CallableStatementImpl forwards each of them to its driver statement.
     */
    public    Array getArray(int i) throws SQLException{
      return cstmt.getArray(i);
    }

    public    BigDecimal getBigDecimal(int i) throws SQLException{
      return cstmt.getBigDecimal(i);
    }

    /**
     * The second argument is the scale, passed through unchanged.
     */
    public    BigDecimal getBigDecimal(int i, int j) throws SQLException{
      return cstmt.getBigDecimal(i, j);
    }

    public    Blob getBlob(int i) throws SQLException{
      return cstmt.getBlob(i);
    }

    public    boolean getBoolean(int i) throws SQLException{
      return cstmt.getBoolean(i);
    }

    public    byte getByte(int i) throws SQLException{
      return cstmt.getByte(i);
    }

    public    byte[] getBytes(int i) throws SQLException{
      return cstmt.getBytes(i);
    }

    public    Clob getClob(int i) throws SQLException{
      return cstmt.getClob(i);
    }

    /**
     * Returns the connection the remote statement reports, which may be a remote object rather
     * than a driver connection.
     */
    public    java.sql.Connection getConnection() throws SQLException{
      return cstmt.getConnection();
    }

    public    Date getDate(int i) throws SQLException{
      return cstmt.getDate(i);
    }

    public    Date getDate(int i, Calendar c) throws SQLException{
      return cstmt.getDate(i, c);
    }

    public    double getDouble(int i) throws SQLException{
      return cstmt.getDouble(i);
    }

    public    int getFetchDirection() throws SQLException{
      return cstmt.getFetchDirection();
    }

    public    int getFetchSize() throws SQLException{
      return cstmt.getFetchSize();
    }

    public    float getFloat(int i) throws SQLException{
      return cstmt.getFloat(i);
    }

    public    int getInt(int i) throws SQLException{
      return cstmt.getInt(i);
    }

    public    long getLong(int i) throws SQLException{
      return cstmt.getLong(i);
    }

    public    int getMaxFieldSize() throws SQLException{
      return cstmt.getMaxFieldSize();
    }

    public    int getMaxRows() throws SQLException{
      return cstmt.getMaxRows();
    }

    public    java.sql.ResultSetMetaData getMetaData() throws SQLException{
      return cstmt.getMetaData();
    }

    /**
     * Moves the remote statement to its next result. The stub keeps no cursor of its own, so
     * getResultSet and getUpdateCount afterwards describe the new result.
     */
    public    boolean getMoreResults() throws SQLException{
      return cstmt.getMoreResults();
    }

    public    Object getObject(int i) throws SQLException{
      return cstmt.getObject(i);
    }

    public    Object getObject(int i, Map m) throws SQLException{
      return cstmt.getObject(i, m);
    }

    public    int getQueryTimeout() throws SQLException{
      return cstmt.getQueryTimeout();
    }

    public    Ref getRef(int i) throws SQLException{
      return cstmt.getRef(i);
    }

    public    java.sql.ResultSet getResultSet() throws SQLException{
      return cstmt.getResultSet();
    }

    public    int getResultSetConcurrency() throws SQLException{
      return cstmt.getResultSetConcurrency();
    }

    public    int getResultSetType() throws SQLException{
      return cstmt.getResultSetType();
    }

    public    short getShort(int i) throws SQLException{
      return cstmt.getShort(i);
    }

    public    String getString(int i) throws SQLException{
      return cstmt.getString(i);
    }

    /**
     * Part of the StubInfo contract: it returns the wrapped remote reference rather than this
     * stub. A caller that uses the returned object directly bypasses the BlockGetter handling of
     * the stream setters.
     */
    public Object getStub() {
      return cstmt;
    }

    public    Time getTime(int i) throws SQLException{
      return cstmt.getTime(i);
    }

    public    Time getTime(int i, Calendar c) throws SQLException{
      return cstmt.getTime(i, c );
    }

    public    Timestamp getTimestamp(int i) throws SQLException{
      return cstmt.getTimestamp(i);
    }

    public    Timestamp getTimestamp(int i, Calendar c) throws SQLException{
      return cstmt.getTimestamp( i, c );
    }

    public    int getUpdateCount() throws SQLException{
      return cstmt.getUpdateCount();
    }

    public    SQLWarning getWarnings() throws SQLException{
      return cstmt.getWarnings();
    }

    /**
     * Registration happens on the remote statement, which must see it before execute. The index
     * getters above then read the value back by the same position.
     */
    public void registerOutParameter(int paramIndex, int sqlType)
      throws SQLException {
        cstmt.registerOutParameter( paramIndex, sqlType );
    };

    public void registerOutParameter(int paramIndex, int sqlType, int scale)
      throws SQLException {
        cstmt.registerOutParameter( paramIndex, sqlType, scale );
    };

    public void registerOutParameter(int paramIndex, int sqlType,
        String typeName) throws SQLException {

        cstmt.registerOutParameter( paramIndex, sqlType, typeName );
    };


    public    void setArray(int i, Array a) throws SQLException{
      cstmt.setArray(i, a);
    }

    /**
     * Logs entry when verbose, then chooses a path. For example, a stream with length 10000 goes
     * through bg, while a null stream or a length of 0 is forwarded as the plain three-argument
     * call.
     */
    public    void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {
      if( verbose ) Debug.say("time="+ System.currentTimeMillis()+" : setAsciiStream");
      if(x != null && length > 0) {
        // Only the creation of bg is locked, and the lock is this stub. Two threads therefore
        // cannot each install a BlockGetter, but the later register call runs outside the lock.
        synchronized(this) {
          if(bg == null) {
            bg = new BlockGetterImpl();
          }
        }
       // Registers the caller's stream together with chunkSize. The returned int is what the
       // remote overload receives in place of the stream.
       int r = bg.register(x, chunkSize);
       // Calls the BlockGetter overload declared in CallableStatement with the caller's length
       // unchanged, so the remote side gets both the handle and the expected size.
       cstmt.setAsciiStream(parameterIndex, bg, r, length);
      }else{
        // A null stream, or a length of 0 or less, skips bg entirely and goes to the ordinary
        // setAsciiStream(int, InputStream, int) on cstmt.
        cstmt.setAsciiStream(parameterIndex,x,length);
      }
      // Reached only when no exception was thrown, so an entry line without a matching leaving
      // line in the log marks a failed call.
      if( verbose ) Debug.say("time="+ System.currentTimeMillis()+" : leaving setAsciiStream");
    }

    public    void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException{
      cstmt.setBigDecimal(parameterIndex,x);
    }


    /**
     * Same choice as setAsciiStream, applied to raw bytes, and using the same shared bg.
     */
    public    void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException {
      if( verbose ) Debug.say("time="+ System.currentTimeMillis()+" : setBinaryStream");
      if(x != null && length > 0) {
        synchronized(this) {
          if(bg == null) {
            bg = new BlockGetterImpl();
          }
        }
      // The stream is registered with the same chunkSize as the other stream kinds. Each call gets
      // its own returned int even though bg is shared.
      int r = bg.register(x, chunkSize);
      cstmt.setBinaryStream(parameterIndex, bg, r, length);
      }else{
        // A length such as -1 takes this branch, so the remote statement receives the original
        // InputStream and the negative length.
        cstmt.setBinaryStream(parameterIndex,x,length);
      }
      if( verbose ) Debug.say("time="+ System.currentTimeMillis()+" : leaving setBinaryStream");
    }

    /**
     * Blob and Clob objects are forwarded as objects; only the three InputStream setters with an
     * int length use bg.
     */
    public    void setBlob (int parameterIndex, Blob x) throws SQLException {
      cstmt.setBlob( parameterIndex, x );
    }

    public    void setBoolean(int parameterIndex, boolean x) throws SQLException{
      cstmt.setBoolean(parameterIndex,x);
    }

    public    void setByte(int parameterIndex, byte x) throws SQLException{
      cstmt.setByte(parameterIndex,x);
    }

    public    void setBytes(int i, byte[] b) throws SQLException{
      cstmt.setBytes(i, b);
    }

    /**
     * Readers never go through bg: the Reader is forwarded directly, whatever its length.
     */
    public    void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
      cstmt.setCharacterStream(parameterIndex, reader, length);
    }

    public    void setClob (int parameterIndex, Clob x) throws SQLException {
      cstmt.setClob( parameterIndex, x );
    }

    public    void setCursorName(String name) throws SQLException{
      cstmt.setCursorName(name);
    }

    public    void setDate(int i, Date d) throws SQLException{
      cstmt.setDate(i, d);
    }

    public    void setDate(int i, Date d, Calendar c) throws SQLException{
      cstmt.setDate(i, d, c);
    }

    public    void setDouble(int i, double d) throws SQLException{
      cstmt.setDouble(i, d);
    }

    public    void setEscapeProcessing (boolean enable) throws SQLException{
      cstmt.setEscapeProcessing(enable);
    }

    public    void setFetchDirection(int direction) throws SQLException{
      cstmt.setFetchDirection(direction);
    }

    public    void setFetchSize(int rows) throws SQLException{
      cstmt.setFetchSize( rows );
    }

    public    void setFloat(int i, float f) throws SQLException{
      cstmt.setFloat(i, f);
    }

    public    void setInt(int i, int i0) throws SQLException{
      cstmt.setInt(i, i0);
    }

    public    void setLong(int i, long l) throws SQLException{
      cstmt.setLong(i, l);
    }

    public    void setMaxFieldSize(int max) throws SQLException{
      cstmt.setMaxFieldSize(max);
    }

    public    void setMaxRows(int max) throws SQLException{
      cstmt.setMaxRows(max);
    }

    /**
     * setNull by index is the way to bind SQL NULL. A null stream passed to the stream setters
     * also bypasses bg, but goes to a stream setter, not to setNull.
     */
    public    void setNull(int paramIndex, int sqlType) throws SQLException {
      cstmt.setNull( paramIndex, sqlType);
    }

    public    void setNull(int paramIndex, int sqlType, String typeName) throws SQLException {
      cstmt.setNull( paramIndex, sqlType, typeName );
    }

    public    void setObject(int parameterIndex, Object x) throws SQLException {
        cstmt.setObject( parameterIndex, x );
    }

    public    void setObject( int parameterIndex, Object x, int targetSqlType) throws SQLException{
        cstmt.setObject( parameterIndex, x, targetSqlType);
    }

    public    void setObject( int parameterIndex, Object x, int targetSqlType, int scale) throws SQLException{
        cstmt.setObject( parameterIndex, x, targetSqlType, scale);
    }

    public    void setQueryTimeout(int seconds) throws SQLException{
      cstmt.setQueryTimeout(seconds);
    }

    public    void setRef (int parameterIndex, Ref x) throws SQLException {
      cstmt.setRef( parameterIndex, x );
    }

    public    void setShort(int parameterIndex, short x) throws SQLException{
      cstmt.setShort(parameterIndex,x);
    }

    public    void setString(int i, String s) throws SQLException{
      cstmt.setString(i, s);
    }

    public    void setTime(int parameterIndex, Time x) throws SQLException{
      cstmt.setTime(parameterIndex,x);
    }

    public    void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException{
      cstmt.setTime(parameterIndex, x, cal);
    }

    public    void setTimestamp(int parameterIndex, Timestamp x) throws SQLException{
      cstmt.setTimestamp(parameterIndex,x);
    }

    public    void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException{
        cstmt.setTimestamp(parameterIndex, x, cal);
    }

    /**
     * Third user of the shared bg. Like the other two, it only registers when the stream is
     * non-null and the length is positive.
     */
    public    void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException {
      if( verbose ) Debug.say("time="+ System.currentTimeMillis()+" : setUnicodeStream");
      if(x != null && length > 0) {
        synchronized(this) {
          if(bg == null) {
            bg = new BlockGetterImpl();
          }
        }
        // Registration may happen from several threads at once, since the lock above covers only
        // the creation of bg, not this call.
        int r = bg.register(x, chunkSize);
        cstmt.setUnicodeStream(parameterIndex, bg, r, length);
      }else{
        cstmt.setUnicodeStream(parameterIndex,x,length);
      }
      if( verbose ) Debug.say("time="+ System.currentTimeMillis()+" : leaving setUnicodeStream");
    }

    /**
     * Must follow a getter call, because the remote statement answers for the last value it
     * returned.
     */
    public    boolean wasNull() throws SQLException {
      return cstmt.wasNull();
    }

    // The later JDBC methods are forwarded the same way.

    public void closeOnCompletion() throws SQLException {
      // The methods from here on are plain forwards with no BlockGetter handling, including the
      // long-length and no-length stream setters.
      cstmt.closeOnCompletion();
    }

    /**
     * The second argument names the generated-key columns to return. getGeneratedKeys reads them
     * after the call.
     */
    public boolean execute(String p1, String[] p2) throws SQLException {
      return cstmt.execute(p1, p2);
    }

    public boolean execute(String p1, int p2) throws SQLException {
      return cstmt.execute(p1, p2);
    }

    public boolean execute(String p1, int[] p2) throws SQLException {
      return cstmt.execute(p1, p2);
    }

    public int executeUpdate(String p1, String[] p2) throws SQLException {
      return cstmt.executeUpdate(p1, p2);
    }

    public int executeUpdate(String p1, int p2) throws SQLException {
      return cstmt.executeUpdate(p1, p2);
    }

    public int executeUpdate(String p1, int[] p2) throws SQLException {
      return cstmt.executeUpdate(p1, p2);
    }

    /**
     * Name-based getters are forwarded as well. On the receiving side, CallableStatement's default
     * bodies throw SQLFeatureNotSupportedException unless the remote object overrides them, and
     * CallableStatementImpl does not.
     */
    public java.sql.Array getArray(String p1) throws SQLException {
      return cstmt.getArray(p1);
    }

    public java.math.BigDecimal getBigDecimal(String p1) throws SQLException {
      return cstmt.getBigDecimal(p1);
    }

    public java.sql.Blob getBlob(String p1) throws SQLException {
      return cstmt.getBlob(p1);
    }

    public boolean getBoolean(String p1) throws SQLException {
      return cstmt.getBoolean(p1);
    }

    public byte getByte(String p1) throws SQLException {
      return cstmt.getByte(p1);
    }

    public byte[] getBytes(String p1) throws SQLException {
      return cstmt.getBytes(p1);
    }

    public java.io.Reader getCharacterStream(String p1) throws SQLException {
      return cstmt.getCharacterStream(p1);
    }

    /**
     * The index form is forwarded too, but CallableStatementImpl also lacks it, so it meets the
     * same default as the name-based getters.
     */
    public java.io.Reader getCharacterStream(int p1) throws SQLException {
      return cstmt.getCharacterStream(p1);
    }

    public java.sql.Clob getClob(String p1) throws SQLException {
      return cstmt.getClob(p1);
    }

    public java.sql.Date getDate(String p1) throws SQLException {
      return cstmt.getDate(p1);
    }

    public java.sql.Date getDate(String p1, java.util.Calendar p2) throws SQLException {
      return cstmt.getDate(p1, p2);
    }

    public double getDouble(String p1) throws SQLException {
      return cstmt.getDouble(p1);
    }

    public float getFloat(String p1) throws SQLException {
      return cstmt.getFloat(p1);
    }

    /**
     * Returns the keys from the last statement run with key retrieval requested, as reported by
     * the remote statement.
     */
    public java.sql.ResultSet getGeneratedKeys() throws SQLException {
      return cstmt.getGeneratedKeys();
    }

    public int getInt(String p1) throws SQLException {
      return cstmt.getInt(p1);
    }

    public long getLong(String p1) throws SQLException {
      return cstmt.getLong(p1);
    }

    /**
     * The int chooses what happens to the current ResultSet, using the Statement constants
     * CLOSE_CURRENT_RESULT, KEEP_CURRENT_RESULT or CLOSE_ALL_RESULTS.
     */
    public boolean getMoreResults(int p1) throws SQLException {
      return cstmt.getMoreResults(p1);
    }

    public java.io.Reader getNCharacterStream(String p1) throws SQLException {
      return cstmt.getNCharacterStream(p1);
    }

    public java.io.Reader getNCharacterStream(int p1) throws SQLException {
      return cstmt.getNCharacterStream(p1);
    }

    public java.sql.NClob getNClob(String p1) throws SQLException {
      return cstmt.getNClob(p1);
    }

    public java.sql.NClob getNClob(int p1) throws SQLException {
      return cstmt.getNClob(p1);
    }

    public String getNString(String p1) throws SQLException {
      return cstmt.getNString(p1);
    }

    public String getNString(int p1) throws SQLException {
      return cstmt.getNString(p1);
    }

    public Object getObject(String p1) throws SQLException {
      return cstmt.getObject(p1);
    }

    /**
     * The target Class travels with the call, and the value comes back already converted by the
     * remote side.
     */
    public <T> T getObject(String p1, Class<T> p2) throws SQLException {
      return cstmt.getObject(p1, p2);
    }

    public Object getObject(String p1, java.util.Map p2) throws SQLException {
      return cstmt.getObject(p1, p2);
    }

    public <T> T getObject(int p1, Class<T> p2) throws SQLException {
      return cstmt.getObject(p1, p2);
    }

    /**
     * Describes the parameters of the remote statement. The stub keeps no parameter information of
     * its own.
     */
    public java.sql.ParameterMetaData getParameterMetaData() throws SQLException {
      return cstmt.getParameterMetaData();
    }

    public java.sql.Ref getRef(String p1) throws SQLException {
      return cstmt.getRef(p1);
    }

    public int getResultSetHoldability() throws SQLException {
      return cstmt.getResultSetHoldability();
    }

    public java.sql.RowId getRowId(String p1) throws SQLException {
      return cstmt.getRowId(p1);
    }

    public java.sql.RowId getRowId(int p1) throws SQLException {
      return cstmt.getRowId(p1);
    }

    public java.sql.SQLXML getSQLXML(String p1) throws SQLException {
      return cstmt.getSQLXML(p1);
    }

    public java.sql.SQLXML getSQLXML(int p1) throws SQLException {
      return cstmt.getSQLXML(p1);
    }

    public short getShort(String p1) throws SQLException {
      return cstmt.getShort(p1);
    }

    public String getString(String p1) throws SQLException {
      return cstmt.getString(p1);
    }

    public java.sql.Time getTime(String p1) throws SQLException {
      return cstmt.getTime(p1);
    }

    public java.sql.Time getTime(String p1, java.util.Calendar p2) throws SQLException {
      return cstmt.getTime(p1, p2);
    }

    public java.sql.Timestamp getTimestamp(String p1) throws SQLException {
      return cstmt.getTimestamp(p1);
    }

    public java.sql.Timestamp getTimestamp(String p1, java.util.Calendar p2) throws SQLException {
      return cstmt.getTimestamp(p1, p2);
    }

    public java.net.URL getURL(String p1) throws SQLException {
      return cstmt.getURL(p1);
    }

    public java.net.URL getURL(int p1) throws SQLException {
      return cstmt.getURL(p1);
    }

    public boolean isCloseOnCompletion() throws SQLException {
      return cstmt.isCloseOnCompletion();
    }

    /**
     * Answers from the remote statement, not from any local flag; close above does not change
     * local state either.
     */
    public boolean isClosed() throws SQLException {
      return cstmt.isClosed();
    }

    public boolean isPoolable() throws SQLException {
      return cstmt.isPoolable();
    }

    /**
     * Asks cstmt rather than checking this stub's own class, so the answer describes the object
     * behind cstmt.
     */
    public boolean isWrapperFor(Class<?> p1) throws SQLException {
      return cstmt.isWrapperFor(p1);
    }

    /**
     * Name-based registration is forwarded, but CallableStatementImpl only implements the index
     * forms, so this one reaches the throwing default.
     */
    public void registerOutParameter(String p1, int p2) throws SQLException {
      cstmt.registerOutParameter(p1, p2);
    }

    public void registerOutParameter(String p1, int p2, String p3) throws SQLException {
      cstmt.registerOutParameter(p1, p2, p3);
    }

    public void registerOutParameter(String p1, int p2, int p3) throws SQLException {
      cstmt.registerOutParameter(p1, p2, p3);
    }

    /**
     * Every stream setter from here on passes the stream object itself to cstmt; only the three
     * index-based int-length setters above register with bg.
     */
    public void setAsciiStream(String p1, java.io.InputStream p2) throws SQLException {
      cstmt.setAsciiStream(p1, p2);
    }

    public void setAsciiStream(String p1, java.io.InputStream p2, int p3) throws SQLException {
      cstmt.setAsciiStream(p1, p2, p3);
    }

    public void setAsciiStream(String p1, java.io.InputStream p2, long p3) throws SQLException {
      cstmt.setAsciiStream(p1, p2, p3);
    }

    public void setAsciiStream(int p1, java.io.InputStream p2) throws SQLException {
      cstmt.setAsciiStream(p1, p2);
    }

    /**
     * A long length never takes the bg path, even when it is positive. For example,
     * setAsciiStream(1, in, 10000L) forwards in directly, while setAsciiStream(1, in, 10000)
     * registers it.
     */
    public void setAsciiStream(int p1, java.io.InputStream p2, long p3) throws SQLException {
      cstmt.setAsciiStream(p1, p2, p3);
    }

    public void setBigDecimal(String p1, java.math.BigDecimal p2) throws SQLException {
      cstmt.setBigDecimal(p1, p2);
    }

    public void setBinaryStream(String p1, java.io.InputStream p2) throws SQLException {
      cstmt.setBinaryStream(p1, p2);
    }

    public void setBinaryStream(String p1, java.io.InputStream p2, int p3) throws SQLException {
      cstmt.setBinaryStream(p1, p2, p3);
    }

    public void setBinaryStream(String p1, java.io.InputStream p2, long p3) throws SQLException {
      cstmt.setBinaryStream(p1, p2, p3);
    }

    public void setBinaryStream(int p1, java.io.InputStream p2) throws SQLException {
      cstmt.setBinaryStream(p1, p2);
    }

    /**
     * The same applies to binary streams: the long-length form forwards the InputStream as is.
     */
    public void setBinaryStream(int p1, java.io.InputStream p2, long p3) throws SQLException {
      cstmt.setBinaryStream(p1, p2, p3);
    }

    public void setBlob(String p1, java.sql.Blob p2) throws SQLException {
      cstmt.setBlob(p1, p2);
    }

    public void setBlob(String p1, java.io.InputStream p2) throws SQLException {
      cstmt.setBlob(p1, p2);
    }

    public void setBlob(String p1, java.io.InputStream p2, long p3) throws SQLException {
      cstmt.setBlob(p1, p2, p3);
    }

    public void setBlob(int p1, java.io.InputStream p2) throws SQLException {
      cstmt.setBlob(p1, p2);
    }

    public void setBlob(int p1, java.io.InputStream p2, long p3) throws SQLException {
      cstmt.setBlob(p1, p2, p3);
    }

    public void setBoolean(String p1, boolean p2) throws SQLException {
      cstmt.setBoolean(p1, p2);
    }

    public void setByte(String p1, byte p2) throws SQLException {
      cstmt.setByte(p1, p2);
    }

    public void setBytes(String p1, byte[] p2) throws SQLException {
      cstmt.setBytes(p1, p2);
    }

    public void setCharacterStream(String p1, java.io.Reader p2) throws SQLException {
      cstmt.setCharacterStream(p1, p2);
    }

    public void setCharacterStream(String p1, java.io.Reader p2, int p3) throws SQLException {
      cstmt.setCharacterStream(p1, p2, p3);
    }

    public void setCharacterStream(String p1, java.io.Reader p2, long p3) throws SQLException {
      cstmt.setCharacterStream(p1, p2, p3);
    }

    /**
     * The Reader is forwarded unchanged, matching the int-length setCharacterStream above, which
     * also bypasses bg.
     */
    public void setCharacterStream(int p1, java.io.Reader p2) throws SQLException {
      cstmt.setCharacterStream(p1, p2);
    }

    public void setCharacterStream(int p1, java.io.Reader p2, long p3) throws SQLException {
      cstmt.setCharacterStream(p1, p2, p3);
    }

    public void setClob(String p1, java.sql.Clob p2) throws SQLException {
      cstmt.setClob(p1, p2);
    }

    public void setClob(String p1, java.io.Reader p2) throws SQLException {
      cstmt.setClob(p1, p2);
    }

    public void setClob(String p1, java.io.Reader p2, long p3) throws SQLException {
      cstmt.setClob(p1, p2, p3);
    }

    public void setClob(int p1, java.io.Reader p2) throws SQLException {
      cstmt.setClob(p1, p2);
    }

    public void setClob(int p1, java.io.Reader p2, long p3) throws SQLException {
      cstmt.setClob(p1, p2, p3);
    }

    public void setDate(String p1, java.sql.Date p2) throws SQLException {
      cstmt.setDate(p1, p2);
    }

    public void setDate(String p1, java.sql.Date p2, java.util.Calendar p3) throws SQLException {
      cstmt.setDate(p1, p2, p3);
    }

    public void setDouble(String p1, double p2) throws SQLException {
      cstmt.setDouble(p1, p2);
    }

    public void setFloat(String p1, float p2) throws SQLException {
      cstmt.setFloat(p1, p2);
    }

    public void setInt(String p1, int p2) throws SQLException {
      cstmt.setInt(p1, p2);
    }

    public void setLong(String p1, long p2) throws SQLException {
      cstmt.setLong(p1, p2);
    }

    public void setNCharacterStream(String p1, java.io.Reader p2) throws SQLException {
      cstmt.setNCharacterStream(p1, p2);
    }

    public void setNCharacterStream(String p1, java.io.Reader p2, long p3) throws SQLException {
      cstmt.setNCharacterStream(p1, p2, p3);
    }

    public void setNCharacterStream(int p1, java.io.Reader p2) throws SQLException {
      cstmt.setNCharacterStream(p1, p2);
    }

    public void setNCharacterStream(int p1, java.io.Reader p2, long p3) throws SQLException {
      cstmt.setNCharacterStream(p1, p2, p3);
    }

    public void setNClob(String p1, java.sql.NClob p2) throws SQLException {
      cstmt.setNClob(p1, p2);
    }

    public void setNClob(String p1, java.io.Reader p2) throws SQLException {
      cstmt.setNClob(p1, p2);
    }

    public void setNClob(String p1, java.io.Reader p2, long p3) throws SQLException {
      cstmt.setNClob(p1, p2, p3);
    }

    public void setNClob(int p1, java.sql.NClob p2) throws SQLException {
      cstmt.setNClob(p1, p2);
    }

    public void setNClob(int p1, java.io.Reader p2) throws SQLException {
      cstmt.setNClob(p1, p2);
    }

    public void setNClob(int p1, java.io.Reader p2, long p3) throws SQLException {
      cstmt.setNClob(p1, p2, p3);
    }

    public void setNString(String p1, String p2) throws SQLException {
      cstmt.setNString(p1, p2);
    }

    public void setNString(int p1, String p2) throws SQLException {
      cstmt.setNString(p1, p2);
    }

    /**
     * Binding NULL by name is forwarded and meets the name-based default on the remote side.
     */
    public void setNull(String p1, int p2) throws SQLException {
      cstmt.setNull(p1, p2);
    }

    public void setNull(String p1, int p2, String p3) throws SQLException {
      cstmt.setNull(p1, p2, p3);
    }

    public void setObject(String p1, Object p2) throws SQLException {
      cstmt.setObject(p1, p2);
    }

    public void setObject(String p1, Object p2, int p3) throws SQLException {
      cstmt.setObject(p1, p2, p3);
    }

    public void setObject(String p1, Object p2, int p3, int p4) throws SQLException {
      cstmt.setObject(p1, p2, p3, p4);
    }

    /**
     * The poolable hint is set on the remote statement; the stub records nothing.
     */
    public void setPoolable(boolean p1) throws SQLException {
      cstmt.setPoolable(p1);
    }

    public void setRowId(String p1, java.sql.RowId p2) throws SQLException {
      cstmt.setRowId(p1, p2);
    }

    public void setRowId(int p1, java.sql.RowId p2) throws SQLException {
      cstmt.setRowId(p1, p2);
    }

    public void setSQLXML(String p1, java.sql.SQLXML p2) throws SQLException {
      cstmt.setSQLXML(p1, p2);
    }

    public void setSQLXML(int p1, java.sql.SQLXML p2) throws SQLException {
      cstmt.setSQLXML(p1, p2);
    }

    public void setShort(String p1, short p2) throws SQLException {
      cstmt.setShort(p1, p2);
    }

    public void setString(String p1, String p2) throws SQLException {
      cstmt.setString(p1, p2);
    }

    public void setTime(String p1, java.sql.Time p2) throws SQLException {
      cstmt.setTime(p1, p2);
    }

    public void setTime(String p1, java.sql.Time p2, java.util.Calendar p3) throws SQLException {
      cstmt.setTime(p1, p2, p3);
    }

    public void setTimestamp(String p1, java.sql.Timestamp p2) throws SQLException {
      cstmt.setTimestamp(p1, p2);
    }

    public void setTimestamp(String p1, java.sql.Timestamp p2, java.util.Calendar p3) throws SQLException {
      cstmt.setTimestamp(p1, p2, p3);
    }

    public void setURL(String p1, java.net.URL p2) throws SQLException {
      cstmt.setURL(p1, p2);
    }

    /**
     * URLs by index are forwarded; whether the call succeeds depends on the remote object.
     */
    public void setURL(int p1, java.net.URL p2) throws SQLException {
      cstmt.setURL(p1, p2);
    }

    /**
     * Returns what cstmt's unwrap returns, which comes from the remote object and need not be this
     * stub.
     */
    public <T> T unwrap(Class<T> p1) throws SQLException {
      return cstmt.unwrap(p1);
    }
}
