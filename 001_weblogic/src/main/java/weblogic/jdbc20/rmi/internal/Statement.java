package weblogic.jdbc20.rmi.internal;

import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

import weblogic.rmi.Remote;

/**
 * Remote view of a java.sql.Statement.
 * The JDBC methods that are not remote calls are answered here and fail.
 */
public interface Statement extends Remote, java.sql.Statement {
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

    default int executeUpdate(String p1, String[] p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("executeUpdate is not a remote JDBC call");
    }

    default int executeUpdate(String p1, int p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("executeUpdate is not a remote JDBC call");
    }

    default int executeUpdate(String p1, int[] p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("executeUpdate is not a remote JDBC call");
    }

    default java.sql.ResultSet getGeneratedKeys() throws SQLException {
        throw new SQLFeatureNotSupportedException("getGeneratedKeys is not a remote JDBC call");
    }

    default boolean getMoreResults(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getMoreResults is not a remote JDBC call");
    }

    default int getResultSetHoldability() throws SQLException {
        throw new SQLFeatureNotSupportedException("getResultSetHoldability is not a remote JDBC call");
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

    default void setPoolable(boolean p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("setPoolable is not a remote JDBC call");
    }

    default <T> T unwrap(Class<T> iface) throws SQLException {
        if (iface.isInstance(this)) return iface.cast(this);
        throw new SQLException("Not a wrapper for " + iface.getName());
    }
}
