/*
 * Declares the remote contract for stored-procedure statements. On top of the inherited
 * PreparedStatement and java.sql.CallableStatement methods, it adds three stream setters that take
 * a BlockGetter and an int instead of an InputStream; CallableStatementStub calls these after
 * registering the caller's stream. Every other method listed here has a default body that throws
 * SQLFeatureNotSupportedException, so an implementer such as CallableStatementImpl only has to
 * supply the index-based calls it forwards to a driver statement. A call that reaches one of these
 * defaults fails at once, with a message naming the method, and never reaches a database.
 */
package weblogic.jdbc20.rmi.internal;

import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.rmi.Remote;

public interface CallableStatement extends PreparedStatement, java.sql.CallableStatement {

  /**
   * Receives a stream the client side has registered with a BlockGetter. CallableStatementStub
   * passes the parameter index, its BlockGetter, the int that BlockGetter.register returned for
   * that stream, and the length the caller gave. The stub only takes this route when the stream is
   * non-null and the length is above zero.
   */
  void setUnicodeStream(int i, BlockGetter b, int r, int j) throws SQLException;

  /**
   * Binary counterpart of the BlockGetter form of setUnicodeStream. A null stream, or a length of
   * 0 or less, never arrives here: the stub sends those to the ordinary InputStream overload
   * instead.
   */
  void setBinaryStream(int i, BlockGetter b, int r, int j) throws SQLException;

  /**
   * ASCII counterpart. One stub reuses a single BlockGetter for every stream it registers, so the
   * third argument is what ties this call to the stream registered for it.
   */
  void setAsciiStream(int i, BlockGetter b, int r, int j) throws SQLException;

  // The JDBC methods that are not remote calls are answered here and fail.

    default java.sql.Array getArray(String p1) throws SQLException {
        // SQLFeatureNotSupportedException extends SQLException, so a caller that catches
        // SQLException handles this as well. CallableStatementImpl has no getArray(String) of its
        // own, so a name-based lookup on it ends here.
        throw new SQLFeatureNotSupportedException("getArray is not a remote JDBC call");
    }

    default java.math.BigDecimal getBigDecimal(String p1) throws SQLException {
        // CallableStatementImpl forwards only the index form getBigDecimal(int) and the scale form
        // getBigDecimal(int, int). The column-name form has no driver call behind it.
        throw new SQLFeatureNotSupportedException("getBigDecimal is not a remote JDBC call");
    }

    default java.sql.Blob getBlob(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getBlob is not a remote JDBC call");
    }

    default boolean getBoolean(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getBoolean is not a remote JDBC call");
    }

    default byte getByte(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getByte is not a remote JDBC call");
    }

    default byte[] getBytes(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getBytes is not a remote JDBC call");
    }

    default java.io.Reader getCharacterStream(String p1) throws SQLException {
        // Out values can only be read by position. For example, after registerOutParameter(2,
        // Types.VARCHAR), getString(2) reaches the driver, while getString("NAME") stops in a
        // default like this one.
        throw new SQLFeatureNotSupportedException("getCharacterStream is not a remote JDBC call");
    }

    default java.io.Reader getCharacterStream(int p1) throws SQLException {
        // Unlike most defaults here, this one covers an index-based getter. CallableStatementImpl
        // forwards getString(1) to its driver statement, but getCharacterStream(1) lands on this
        // body.
        throw new SQLFeatureNotSupportedException("getCharacterStream is not a remote JDBC call");
    }

    default java.sql.Clob getClob(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getClob is not a remote JDBC call");
    }

    default java.sql.Date getDate(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getDate is not a remote JDBC call");
    }

    default java.sql.Date getDate(String p1, java.util.Calendar p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("getDate is not a remote JDBC call");
    }

    default double getDouble(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getDouble is not a remote JDBC call");
    }

    default float getFloat(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getFloat is not a remote JDBC call");
    }

    default int getInt(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getInt is not a remote JDBC call");
    }

    default long getLong(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getLong is not a remote JDBC call");
    }

    default java.io.Reader getNCharacterStream(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getNCharacterStream is not a remote JDBC call");
    }

    default java.io.Reader getNCharacterStream(int p1) throws SQLException {
        // Index-based as well: CallableStatementImpl declares no getNCharacterStream(int), so
        // national character streams cannot be read back in any form.
        throw new SQLFeatureNotSupportedException("getNCharacterStream is not a remote JDBC call");
    }

    default java.sql.NClob getNClob(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getNClob is not a remote JDBC call");
    }

    default java.sql.NClob getNClob(int p1) throws SQLException {
        // The NClob getter by index is another index-based call with no forwarding in
        // CallableStatementImpl.
        throw new SQLFeatureNotSupportedException("getNClob is not a remote JDBC call");
    }

    default String getNString(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getNString is not a remote JDBC call");
    }

    default String getNString(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getNString is not a remote JDBC call");
    }

    default Object getObject(String p1) throws SQLException {
        // The message text is fixed per method name. Overloads that share a name, such as the four
        // getObject forms, give identical messages and can only be told apart by the stack trace.
        throw new SQLFeatureNotSupportedException("getObject is not a remote JDBC call");
    }

    default <T> T getObject(String p1, Class<T> p2) throws SQLException {
        // The type parameter plays no part, because the body throws before any value of type T
        // could be produced.
        throw new SQLFeatureNotSupportedException("getObject is not a remote JDBC call");
    }

    default Object getObject(String p1, java.util.Map p2) throws SQLException {
        // The raw Map matches the raw type in CallableStatementImpl's getObject(int, Map). Only
        // that index form is forwarded.
        throw new SQLFeatureNotSupportedException("getObject is not a remote JDBC call");
    }

    default <T> T getObject(int p1, Class<T> p2) throws SQLException {
        // The index-based getObject with a target Class is not forwarded either. Only
        // getObject(int) and getObject(int, Map) reach the driver.
        throw new SQLFeatureNotSupportedException("getObject is not a remote JDBC call");
    }

    default java.sql.Ref getRef(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getRef is not a remote JDBC call");
    }

    default java.sql.RowId getRowId(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getRowId is not a remote JDBC call");
    }

    default java.sql.RowId getRowId(int p1) throws SQLException {
        // RowId, SQLXML and URL values cannot be read by index or by name, since
        // CallableStatementImpl overrides none of these getters.
        throw new SQLFeatureNotSupportedException("getRowId is not a remote JDBC call");
    }

    default java.sql.SQLXML getSQLXML(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getSQLXML is not a remote JDBC call");
    }

    default java.sql.SQLXML getSQLXML(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getSQLXML is not a remote JDBC call");
    }

    default short getShort(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getShort is not a remote JDBC call");
    }

    default String getString(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getString is not a remote JDBC call");
    }

    default java.sql.Time getTime(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getTime is not a remote JDBC call");
    }

    default java.sql.Time getTime(String p1, java.util.Calendar p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("getTime is not a remote JDBC call");
    }

    default java.sql.Timestamp getTimestamp(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getTimestamp is not a remote JDBC call");
    }

    default java.sql.Timestamp getTimestamp(String p1, java.util.Calendar p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("getTimestamp is not a remote JDBC call");
    }

    default java.net.URL getURL(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getURL is not a remote JDBC call");
    }

    default java.net.URL getURL(int p1) throws SQLException {
        // The index form of getURL also fails here, so URL out parameters have no read path at
        // all.
        throw new SQLFeatureNotSupportedException("getURL is not a remote JDBC call");
    }

    default void registerOutParameter(String p1, int p2) throws SQLException {
        // Out parameters can only be registered by position, through the three
        // registerOutParameter overloads that CallableStatementImpl implements with an int index.
        // These name-based forms fail instead, so a caller must use registerOutParameter(2,
        // Types.INTEGER) rather than registerOutParameter("COUNT", Types.INTEGER).
        throw new SQLFeatureNotSupportedException("registerOutParameter is not a remote JDBC call");
    }

    default void registerOutParameter(String p1, int p2, String p3) throws SQLException {
        // The type-name variant by name fails the same way. The index variant
        // registerOutParameter(int, int, String) is the one forwarded.
        throw new SQLFeatureNotSupportedException("registerOutParameter is not a remote JDBC call");
    }

    default void registerOutParameter(String p1, int p2, int p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("registerOutParameter is not a remote JDBC call");
    }

    default void setAsciiStream(String p1, java.io.InputStream p2) throws SQLException {
        // Name-based stream setters get no BlockGetter path. CallableStatementStub hands them
        // straight to its remote statement, and where that object does not override them, this
        // throws before the stream is used.
        throw new SQLFeatureNotSupportedException("setAsciiStream is not a remote JDBC call");
    }

    default void setAsciiStream(String p1, java.io.InputStream p2, int p3) throws SQLException {
        // The int-length variant by name ends here as well. Only the index-based int-length form
        // is turned into the BlockGetter overload above.
        throw new SQLFeatureNotSupportedException("setAsciiStream is not a remote JDBC call");
    }

    default void setAsciiStream(String p1, java.io.InputStream p2, long p3) throws SQLException {
        // The long-length variant by name is likewise unsupported.
        throw new SQLFeatureNotSupportedException("setAsciiStream is not a remote JDBC call");
    }

    default void setBigDecimal(String p1, java.math.BigDecimal p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setBigDecimal is not a remote JDBC call");
    }

    default void setBinaryStream(String p1, java.io.InputStream p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setBinaryStream is not a remote JDBC call");
    }

    default void setBinaryStream(String p1, java.io.InputStream p2, int p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("setBinaryStream is not a remote JDBC call");
    }

    default void setBinaryStream(String p1, java.io.InputStream p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("setBinaryStream is not a remote JDBC call");
    }

    default void setBlob(String p1, java.sql.Blob p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setBlob is not a remote JDBC call");
    }

    default void setBlob(String p1, java.io.InputStream p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setBlob is not a remote JDBC call");
    }

    default void setBlob(String p1, java.io.InputStream p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("setBlob is not a remote JDBC call");
    }

    default void setBoolean(String p1, boolean p2) throws SQLException {
        // Setting a parameter by name fails for every type listed from here on. Setting by index,
        // as in setBoolean(1, true), comes from the inherited PreparedStatement contract rather
        // than from this interface.
        throw new SQLFeatureNotSupportedException("setBoolean is not a remote JDBC call");
    }

    default void setByte(String p1, byte p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setByte is not a remote JDBC call");
    }

    default void setBytes(String p1, byte[] p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setBytes is not a remote JDBC call");
    }

    default void setCharacterStream(String p1, java.io.Reader p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setCharacterStream is not a remote JDBC call");
    }

    default void setCharacterStream(String p1, java.io.Reader p2, int p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("setCharacterStream is not a remote JDBC call");
    }

    default void setCharacterStream(String p1, java.io.Reader p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("setCharacterStream is not a remote JDBC call");
    }

    default void setClob(String p1, java.sql.Clob p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setClob is not a remote JDBC call");
    }

    default void setClob(String p1, java.io.Reader p2) throws SQLException {
        // Clob values cannot be supplied by name, whether as a Clob or as a Reader, with or
        // without a length.
        throw new SQLFeatureNotSupportedException("setClob is not a remote JDBC call");
    }

    default void setClob(String p1, java.io.Reader p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("setClob is not a remote JDBC call");
    }

    default void setDate(String p1, java.sql.Date p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setDate is not a remote JDBC call");
    }

    default void setDate(String p1, java.sql.Date p2, java.util.Calendar p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("setDate is not a remote JDBC call");
    }

    default void setDouble(String p1, double p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setDouble is not a remote JDBC call");
    }

    default void setFloat(String p1, float p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setFloat is not a remote JDBC call");
    }

    default void setInt(String p1, int p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setInt is not a remote JDBC call");
    }

    default void setLong(String p1, long p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setLong is not a remote JDBC call");
    }

    default void setNCharacterStream(String p1, java.io.Reader p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNCharacterStream is not a remote JDBC call");
    }

    default void setNCharacterStream(String p1, java.io.Reader p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNCharacterStream is not a remote JDBC call");
    }

    default void setNClob(String p1, java.sql.NClob p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNClob is not a remote JDBC call");
    }

    default void setNClob(String p1, java.io.Reader p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNClob is not a remote JDBC call");
    }

    default void setNClob(String p1, java.io.Reader p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNClob is not a remote JDBC call");
    }

    default void setNString(String p1, String p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNString is not a remote JDBC call");
    }

    default void setNull(String p1, int p2) throws SQLException {
        // SQL NULL cannot be bound by name either. Only the index-based setNull from the inherited
        // contract can do it.
        throw new SQLFeatureNotSupportedException("setNull is not a remote JDBC call");
    }

    default void setNull(String p1, int p2, String p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNull is not a remote JDBC call");
    }

    default void setObject(String p1, Object p2) throws SQLException {
        // All three setObject forms by name fail identically, whatever target SQL type or scale is
        // passed.
        throw new SQLFeatureNotSupportedException("setObject is not a remote JDBC call");
    }

    default void setObject(String p1, Object p2, int p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("setObject is not a remote JDBC call");
    }

    default void setObject(String p1, Object p2, int p3, int p4) throws SQLException {
        throw new SQLFeatureNotSupportedException("setObject is not a remote JDBC call");
    }

    default void setRowId(String p1, java.sql.RowId p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setRowId is not a remote JDBC call");
    }

    default void setSQLXML(String p1, java.sql.SQLXML p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setSQLXML is not a remote JDBC call");
    }

    default void setShort(String p1, short p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setShort is not a remote JDBC call");
    }

    default void setString(String p1, String p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setString is not a remote JDBC call");
    }

    default void setTime(String p1, java.sql.Time p2) throws SQLException {
        // Time and Timestamp values by name fail with or without a Calendar.
        throw new SQLFeatureNotSupportedException("setTime is not a remote JDBC call");
    }

    default void setTime(String p1, java.sql.Time p2, java.util.Calendar p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("setTime is not a remote JDBC call");
    }

    default void setTimestamp(String p1, java.sql.Timestamp p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setTimestamp is not a remote JDBC call");
    }

    default void setTimestamp(String p1, java.sql.Timestamp p2, java.util.Calendar p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("setTimestamp is not a remote JDBC call");
    }

    default void setURL(String p1, java.net.URL p2) throws SQLException {
        // Only the name form of setURL is defaulted here. This interface does not declare
        // setURL(int, URL), so that call is governed by the inherited side.
        throw new SQLFeatureNotSupportedException("setURL is not a remote JDBC call");
    }
}
