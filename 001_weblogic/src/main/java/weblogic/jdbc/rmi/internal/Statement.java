package weblogic.jdbc.rmi.internal;

import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

import weblogic.rmi.Remote;

/**
 * Remote view of a java.sql.Statement.
 * The JDBC methods beyond the remote calls are answered here and fail.
 */
public interface Statement extends Remote, java.sql.Statement {
    default void addBatch(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("addBatch is not a remote JDBC call");
    }

    default void clearBatch() throws SQLException {
        throw new SQLFeatureNotSupportedException("clearBatch is not a remote JDBC call");
    }

    default void closeOnCompletion() throws SQLException {
        throw new SQLFeatureNotSupportedException("closeOnCompletion is not a remote JDBC call");
    }

    default boolean execute(String p1, String[] p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("execute is not a remote JDBC call");
    }

    default boolean execute(String p1, int p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("execute is not a remote JDBC call");
    }

    default boolean execute(String p1, int[] p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("execute is not a remote JDBC call");
    }

    default int[] executeBatch() throws SQLException {
        throw new SQLFeatureNotSupportedException("executeBatch is not a remote JDBC call");
    }

    default int executeUpdate(String p1, String[] p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("executeUpdate is not a remote JDBC call");
    }

    default int executeUpdate(String p1, int p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("executeUpdate is not a remote JDBC call");
    }

    default int executeUpdate(String p1, int[] p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("executeUpdate is not a remote JDBC call");
    }

    default java.sql.Connection getConnection() throws SQLException {
        throw new SQLFeatureNotSupportedException("getConnection is not a remote JDBC call");
    }

    default int getFetchDirection() throws SQLException {
        throw new SQLFeatureNotSupportedException("getFetchDirection is not a remote JDBC call");
    }

    default int getFetchSize() throws SQLException {
        throw new SQLFeatureNotSupportedException("getFetchSize is not a remote JDBC call");
    }

    default java.sql.ResultSet getGeneratedKeys() throws SQLException {
        throw new SQLFeatureNotSupportedException("getGeneratedKeys is not a remote JDBC call");
    }

    default boolean getMoreResults(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getMoreResults is not a remote JDBC call");
    }

    default int getResultSetConcurrency() throws SQLException {
        throw new SQLFeatureNotSupportedException("getResultSetConcurrency is not a remote JDBC call");
    }

    default int getResultSetHoldability() throws SQLException {
        throw new SQLFeatureNotSupportedException("getResultSetHoldability is not a remote JDBC call");
    }

    default int getResultSetType() throws SQLException {
        throw new SQLFeatureNotSupportedException("getResultSetType is not a remote JDBC call");
    }

    default boolean isCloseOnCompletion() throws SQLException {
        throw new SQLFeatureNotSupportedException("isCloseOnCompletion is not a remote JDBC call");
    }

    default boolean isClosed() throws SQLException {
        throw new SQLFeatureNotSupportedException("isClosed is not a remote JDBC call");
    }

    default boolean isPoolable() throws SQLException {
        throw new SQLFeatureNotSupportedException("isPoolable is not a remote JDBC call");
    }

    default boolean isWrapperFor(Class<?> iface) throws SQLException {
        return iface.isInstance(this);
    }

    default void setFetchDirection(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("setFetchDirection is not a remote JDBC call");
    }

    default void setFetchSize(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("setFetchSize is not a remote JDBC call");
    }

    default void setPoolable(boolean p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("setPoolable is not a remote JDBC call");
    }

    default <T> T unwrap(Class<T> iface) throws SQLException {
        if (iface.isInstance(this)) return iface.cast(this);
        throw new SQLException("Not a wrapper for " + iface.getName());
    }
}
