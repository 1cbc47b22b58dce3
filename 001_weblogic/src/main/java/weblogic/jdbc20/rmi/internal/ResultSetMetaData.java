package weblogic.jdbc20.rmi.internal;

import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

import weblogic.rmi.Remote;

/**
 * Remote view of a java.sql.ResultSetMetaData.
 * The JDBC methods that are not remote calls are answered here and fail.
 */
public interface ResultSetMetaData extends Remote, java.sql.ResultSetMetaData {
    default boolean isWrapperFor(Class<?> iface) throws SQLException {
        return iface.isInstance(this);
    }

    default <T> T unwrap(Class<T> iface) throws SQLException {
        if (iface.isInstance(this)) return iface.cast(this);
        throw new SQLException("Not a wrapper for " + iface.getName());
    }
}
