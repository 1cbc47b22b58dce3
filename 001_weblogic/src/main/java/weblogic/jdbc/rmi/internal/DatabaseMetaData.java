package weblogic.jdbc.rmi.internal;

import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

import weblogic.rmi.Remote;

/**
 * Remote view of a java.sql.DatabaseMetaData.
 * The JDBC methods beyond the remote calls are answered here and fail.
 */
public interface DatabaseMetaData extends Remote, java.sql.DatabaseMetaData {
    default boolean autoCommitFailureClosesAllResultSets() throws SQLException {
        throw new SQLFeatureNotSupportedException("autoCommitFailureClosesAllResultSets is not a remote JDBC call");
    }

    default boolean deletesAreDetected(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("deletesAreDetected is not a remote JDBC call");
    }

    default boolean generatedKeyAlwaysReturned() throws SQLException {
        throw new SQLFeatureNotSupportedException("generatedKeyAlwaysReturned is not a remote JDBC call");
    }

    default java.sql.ResultSet getAttributes(String p1, String p2, String p3, String p4) throws SQLException {
        throw new SQLFeatureNotSupportedException("getAttributes is not a remote JDBC call");
    }

    default java.sql.ResultSet getClientInfoProperties() throws SQLException {
        throw new SQLFeatureNotSupportedException("getClientInfoProperties is not a remote JDBC call");
    }

    default java.sql.Connection getConnection() throws SQLException {
        throw new SQLFeatureNotSupportedException("getConnection is not a remote JDBC call");
    }

    default int getDatabaseMajorVersion() throws SQLException {
        throw new SQLFeatureNotSupportedException("getDatabaseMajorVersion is not a remote JDBC call");
    }

    default int getDatabaseMinorVersion() throws SQLException {
        throw new SQLFeatureNotSupportedException("getDatabaseMinorVersion is not a remote JDBC call");
    }

    default java.sql.ResultSet getFunctionColumns(String p1, String p2, String p3, String p4) throws SQLException {
        throw new SQLFeatureNotSupportedException("getFunctionColumns is not a remote JDBC call");
    }

    default java.sql.ResultSet getFunctions(String p1, String p2, String p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("getFunctions is not a remote JDBC call");
    }

    default int getJDBCMajorVersion() throws SQLException {
        throw new SQLFeatureNotSupportedException("getJDBCMajorVersion is not a remote JDBC call");
    }

    default int getJDBCMinorVersion() throws SQLException {
        throw new SQLFeatureNotSupportedException("getJDBCMinorVersion is not a remote JDBC call");
    }

    default java.sql.ResultSet getPseudoColumns(String p1, String p2, String p3, String p4) throws SQLException {
        throw new SQLFeatureNotSupportedException("getPseudoColumns is not a remote JDBC call");
    }

    default int getResultSetHoldability() throws SQLException {
        throw new SQLFeatureNotSupportedException("getResultSetHoldability is not a remote JDBC call");
    }

    default java.sql.RowIdLifetime getRowIdLifetime() throws SQLException {
        throw new SQLFeatureNotSupportedException("getRowIdLifetime is not a remote JDBC call");
    }

    default int getSQLStateType() throws SQLException {
        throw new SQLFeatureNotSupportedException("getSQLStateType is not a remote JDBC call");
    }

    default java.sql.ResultSet getSchemas(String p1, String p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("getSchemas is not a remote JDBC call");
    }

    default java.sql.ResultSet getSuperTables(String p1, String p2, String p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("getSuperTables is not a remote JDBC call");
    }

    default java.sql.ResultSet getSuperTypes(String p1, String p2, String p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("getSuperTypes is not a remote JDBC call");
    }

    default java.sql.ResultSet getUDTs(String p1, String p2, String p3, int[] p4) throws SQLException {
        throw new SQLFeatureNotSupportedException("getUDTs is not a remote JDBC call");
    }

    default boolean insertsAreDetected(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("insertsAreDetected is not a remote JDBC call");
    }

    default boolean isWrapperFor(Class<?> iface) throws SQLException {
        return iface.isInstance(this);
    }

    default boolean locatorsUpdateCopy() throws SQLException {
        throw new SQLFeatureNotSupportedException("locatorsUpdateCopy is not a remote JDBC call");
    }

    default boolean othersDeletesAreVisible(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("othersDeletesAreVisible is not a remote JDBC call");
    }

    default boolean othersInsertsAreVisible(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("othersInsertsAreVisible is not a remote JDBC call");
    }

    default boolean othersUpdatesAreVisible(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("othersUpdatesAreVisible is not a remote JDBC call");
    }

    default boolean ownDeletesAreVisible(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("ownDeletesAreVisible is not a remote JDBC call");
    }

    default boolean ownInsertsAreVisible(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("ownInsertsAreVisible is not a remote JDBC call");
    }

    default boolean ownUpdatesAreVisible(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("ownUpdatesAreVisible is not a remote JDBC call");
    }

    default boolean supportsBatchUpdates() throws SQLException {
        throw new SQLFeatureNotSupportedException("supportsBatchUpdates is not a remote JDBC call");
    }

    default boolean supportsGetGeneratedKeys() throws SQLException {
        throw new SQLFeatureNotSupportedException("supportsGetGeneratedKeys is not a remote JDBC call");
    }

    default boolean supportsMultipleOpenResults() throws SQLException {
        throw new SQLFeatureNotSupportedException("supportsMultipleOpenResults is not a remote JDBC call");
    }

    default boolean supportsNamedParameters() throws SQLException {
        throw new SQLFeatureNotSupportedException("supportsNamedParameters is not a remote JDBC call");
    }

    default boolean supportsResultSetConcurrency(int p1, int p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("supportsResultSetConcurrency is not a remote JDBC call");
    }

    default boolean supportsResultSetHoldability(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("supportsResultSetHoldability is not a remote JDBC call");
    }

    default boolean supportsResultSetType(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("supportsResultSetType is not a remote JDBC call");
    }

    default boolean supportsSavepoints() throws SQLException {
        throw new SQLFeatureNotSupportedException("supportsSavepoints is not a remote JDBC call");
    }

    default boolean supportsStatementPooling() throws SQLException {
        throw new SQLFeatureNotSupportedException("supportsStatementPooling is not a remote JDBC call");
    }

    default boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException {
        throw new SQLFeatureNotSupportedException("supportsStoredFunctionsUsingCallSyntax is not a remote JDBC call");
    }

    default <T> T unwrap(Class<T> iface) throws SQLException {
        if (iface.isInstance(this)) return iface.cast(this);
        throw new SQLException("Not a wrapper for " + iface.getName());
    }

    default boolean updatesAreDetected(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("updatesAreDetected is not a remote JDBC call");
    }
}
