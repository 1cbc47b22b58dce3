/*
 * Gives the remote connection contract default bodies for the Connection methods ConnectionImpl
 * does not write itself, so that class only forwards the calls it supports to its driver
 * connection. Most defaults throw SQLFeatureNotSupportedException naming the method. The two
 * setClientInfo forms throw SQLClientInfoException instead, and isWrapperFor and unwrap answer
 * from the implementing object's own class.
 */
package weblogic.jdbc20.rmi.internal;

import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

import weblogic.rmi.Remote;

/**
 * Remote view of a java.sql.Connection; it adds no remote methods of its own.
 */
public interface Connection extends Remote, java.sql.Connection {

  // The JDBC methods that are not remote calls are answered here and fail.

    default void abort(java.util.concurrent.Executor p1) throws SQLException {
        // No abort path exists, so a caller must end the connection with close.
        throw new SQLFeatureNotSupportedException("abort is not a remote JDBC call");
    }

    default java.sql.Array createArrayOf(String p1, Object[] p2) throws SQLException {
        // Creating LOB, array, struct or XML values through the connection fails here, so such
        // values must come from elsewhere.
        throw new SQLFeatureNotSupportedException("createArrayOf is not a remote JDBC call");
    }

    default java.sql.Blob createBlob() throws SQLException {
        throw new SQLFeatureNotSupportedException("createBlob is not a remote JDBC call");
    }

    default java.sql.Clob createClob() throws SQLException {
        throw new SQLFeatureNotSupportedException("createClob is not a remote JDBC call");
    }

    default java.sql.NClob createNClob() throws SQLException {
        throw new SQLFeatureNotSupportedException("createNClob is not a remote JDBC call");
    }

    default java.sql.SQLXML createSQLXML() throws SQLException {
        throw new SQLFeatureNotSupportedException("createSQLXML is not a remote JDBC call");
    }

    default java.sql.Statement createStatement(int p1, int p2, int p3) throws SQLException {
        // The holdability form fails, while ConnectionImpl's one- and two-argument createStatement
        // wrap a driver statement. For example, createStatement(TYPE_FORWARD_ONLY,
        // CONCUR_READ_ONLY) works, but adding a holdability argument lands here.
        throw new SQLFeatureNotSupportedException("createStatement is not a remote JDBC call");
    }

    default java.sql.Struct createStruct(String p1, Object[] p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("createStruct is not a remote JDBC call");
    }

    default java.util.Properties getClientInfo() throws SQLException {
        throw new SQLFeatureNotSupportedException("getClientInfo is not a remote JDBC call");
    }

    default String getClientInfo(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getClientInfo is not a remote JDBC call");
    }

    default int getHoldability() throws SQLException {
        // Holdability can be neither read nor set, matching the missing holdability overloads of
        // createStatement, prepareStatement and prepareCall.
        throw new SQLFeatureNotSupportedException("getHoldability is not a remote JDBC call");
    }

    default int getNetworkTimeout() throws SQLException {
        throw new SQLFeatureNotSupportedException("getNetworkTimeout is not a remote JDBC call");
    }

    default String getSchema() throws SQLException {
        throw new SQLFeatureNotSupportedException("getSchema is not a remote JDBC call");
    }

    default boolean isValid(int p1) throws SQLException {
        // A validity check fails with this exception instead of returning true or false.
        throw new SQLFeatureNotSupportedException("isValid is not a remote JDBC call");
    }

    default boolean isWrapperFor(Class<?> iface) throws SQLException {
        // Checks only the implementing object's class, never the driver connection inside
        // ConnectionImpl. For example, isWrapperFor(java.sql.Connection.class) is true, and an
        // interface ConnectionImpl does not implement gives false. A null iface fails with
        // NullPointerException.
        return iface.isInstance(this);
    }

    default java.sql.CallableStatement prepareCall(String p1, int p2, int p3, int p4) throws SQLException {
        // Only the one- and three-argument prepareCall forms are wrapped by ConnectionImpl; the
        // holdability form ends here.
        throw new SQLFeatureNotSupportedException("prepareCall is not a remote JDBC call");
    }

    default java.sql.PreparedStatement prepareStatement(String p1, String[] p2) throws SQLException {
        // Key-returning prepareStatement forms fail, so generated keys cannot be requested when
        // preparing through this connection.
        throw new SQLFeatureNotSupportedException("prepareStatement is not a remote JDBC call");
    }

    default java.sql.PreparedStatement prepareStatement(String p1, int p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("prepareStatement is not a remote JDBC call");
    }

    default java.sql.PreparedStatement prepareStatement(String p1, int p2, int p3, int p4) throws SQLException {
        throw new SQLFeatureNotSupportedException("prepareStatement is not a remote JDBC call");
    }

    default java.sql.PreparedStatement prepareStatement(String p1, int[] p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("prepareStatement is not a remote JDBC call");
    }

    default void releaseSavepoint(java.sql.Savepoint p1) throws SQLException {
        // Savepoints can be neither created nor used. The argument-free commit and rollback are
        // the transaction controls ConnectionImpl forwards.
        throw new SQLFeatureNotSupportedException("releaseSavepoint is not a remote JDBC call");
    }

    default void rollback(java.sql.Savepoint p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("rollback is not a remote JDBC call");
    }

    default void setClientInfo(java.util.Properties p1) throws SQLClientInfoException {
        // java.sql.Connection declares only SQLClientInfoException for setClientInfo, so this
        // subclass is thrown in place of SQLFeatureNotSupportedException. The null argument stands
        // for the map of properties that failed, which is left out.
        throw new SQLClientInfoException("setClientInfo is not a remote JDBC call", null);
    }

    default void setClientInfo(String p1, String p2) throws SQLClientInfoException {
        throw new SQLClientInfoException("setClientInfo is not a remote JDBC call", null);
    }

    default void setHoldability(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("setHoldability is not a remote JDBC call");
    }

    default void setNetworkTimeout(java.util.concurrent.Executor p1, int p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNetworkTimeout is not a remote JDBC call");
    }

    default java.sql.Savepoint setSavepoint() throws SQLException {
        throw new SQLFeatureNotSupportedException("setSavepoint is not a remote JDBC call");
    }

    default java.sql.Savepoint setSavepoint(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("setSavepoint is not a remote JDBC call");
    }

    default void setSchema(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("setSchema is not a remote JDBC call");
    }

    default <T> T unwrap(Class<T> iface) throws SQLException {
        // Returns the implementing object cast to iface when it is an instance. For example,
        // unwrap(java.sql.Connection.class) on a ConnectionImpl yields the ConnectionImpl itself,
        // not its driver connection.
        if (iface.isInstance(this)) return iface.cast(this);
        // Any other interface, including one only the driver connection implements, ends in a
        // plain SQLException.
        throw new SQLException("Not a wrapper for " + iface.getName());
    }
}
