package weblogic.jdbcbase.jts;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ResultSetHolder;
import weblogic.utils.StackTraceUtils;

/**
 * Database metadata of a JTS connection. Every method checks the transaction and the env before
 * it forwards to the driver metadata; result sets come back wrapped by newResultSet.
 */
public abstract class DatabaseMetaData
{
    protected java.sql.DatabaseMetaData dbmd;
    protected ConnectionEnv cc;
    protected Connection conn;

    public abstract java.sql.ResultSet newResultSet(java.sql.ResultSet rs, ConnectionEnv cc, String key, Connection conn) throws SQLException;

    protected SQLException fail(Exception e) throws SQLException
    {
        conn.checkIfRolledBack();
        if (e instanceof SQLException) return (SQLException) e;
        return new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }

    protected java.sql.ResultSet wrapResultSet(java.sql.ResultSet rs) throws SQLException
    {
        if (rs == null) return null;
        return newResultSet(rs, cc, cc.addResultSet(new ResultSetHolder(rs)), conn);
    }

    public boolean allProceduresAreCallable() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.allProceduresAreCallable();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean allTablesAreSelectable() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.allTablesAreSelectable();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean autoCommitFailureClosesAllResultSets() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.autoCommitFailureClosesAllResultSets();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean dataDefinitionCausesTransactionCommit() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.dataDefinitionCausesTransactionCommit();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean dataDefinitionIgnoredInTransactions() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.dataDefinitionIgnoredInTransactions();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean deletesAreDetected(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.deletesAreDetected(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean doesMaxRowSizeIncludeBlobs() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.doesMaxRowSizeIncludeBlobs();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean generatedKeyAlwaysReturned() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.generatedKeyAlwaysReturned();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getAttributes(String p1, String p2, String p3, String p4) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getAttributes(p1, p2, p3, p4));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getBestRowIdentifier(String p1, String p2, String p3, int p4, boolean p5) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getBestRowIdentifier(p1, p2, p3, p4, p5));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getCatalogSeparator() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getCatalogSeparator();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getCatalogTerm() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getCatalogTerm();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getCatalogs() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getCatalogs());
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getClientInfoProperties() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getClientInfoProperties());
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getColumnPrivileges(String p1, String p2, String p3, String p4) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getColumnPrivileges(p1, p2, p3, p4));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getColumns(String p1, String p2, String p3, String p4) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getColumns(p1, p2, p3, p4));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Connection getConnection() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return (java.sql.Connection) conn;
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getCrossReference(String p1, String p2, String p3, String p4, String p5, String p6) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getCrossReference(p1, p2, p3, p4, p5, p6));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getDatabaseMajorVersion() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getDatabaseMajorVersion();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getDatabaseMinorVersion() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getDatabaseMinorVersion();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getDatabaseProductName() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getDatabaseProductName();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getDatabaseProductVersion() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getDatabaseProductVersion();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getDefaultTransactionIsolation() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getDefaultTransactionIsolation();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getDriverMajorVersion() {
        return dbmd.getDriverMajorVersion();
    }

    public int getDriverMinorVersion() {
        return dbmd.getDriverMinorVersion();
    }

    public String getDriverName() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getDriverName();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getDriverVersion() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getDriverVersion();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getExportedKeys(String p1, String p2, String p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getExportedKeys(p1, p2, p3));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getExtraNameCharacters() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getExtraNameCharacters();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getFunctionColumns(String p1, String p2, String p3, String p4) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getFunctionColumns(p1, p2, p3, p4));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getFunctions(String p1, String p2, String p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getFunctions(p1, p2, p3));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getIdentifierQuoteString() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getIdentifierQuoteString();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getImportedKeys(String p1, String p2, String p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getImportedKeys(p1, p2, p3));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getIndexInfo(String p1, String p2, String p3, boolean p4, boolean p5) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getIndexInfo(p1, p2, p3, p4, p5));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getJDBCMajorVersion() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getJDBCMajorVersion();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getJDBCMinorVersion() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getJDBCMinorVersion();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getMaxBinaryLiteralLength() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getMaxBinaryLiteralLength();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getMaxCatalogNameLength() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getMaxCatalogNameLength();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getMaxCharLiteralLength() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getMaxCharLiteralLength();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getMaxColumnNameLength() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getMaxColumnNameLength();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getMaxColumnsInGroupBy() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getMaxColumnsInGroupBy();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getMaxColumnsInIndex() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getMaxColumnsInIndex();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getMaxColumnsInOrderBy() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getMaxColumnsInOrderBy();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getMaxColumnsInSelect() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getMaxColumnsInSelect();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getMaxColumnsInTable() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getMaxColumnsInTable();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getMaxConnections() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getMaxConnections();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getMaxCursorNameLength() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getMaxCursorNameLength();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getMaxIndexLength() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getMaxIndexLength();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getMaxProcedureNameLength() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getMaxProcedureNameLength();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getMaxRowSize() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getMaxRowSize();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getMaxSchemaNameLength() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getMaxSchemaNameLength();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getMaxStatementLength() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getMaxStatementLength();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getMaxStatements() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getMaxStatements();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getMaxTableNameLength() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getMaxTableNameLength();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getMaxTablesInSelect() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getMaxTablesInSelect();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getMaxUserNameLength() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getMaxUserNameLength();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getNumericFunctions() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getNumericFunctions();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getPrimaryKeys(String p1, String p2, String p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getPrimaryKeys(p1, p2, p3));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getProcedureColumns(String p1, String p2, String p3, String p4) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getProcedureColumns(p1, p2, p3, p4));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getProcedureTerm() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getProcedureTerm();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getProcedures(String p1, String p2, String p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getProcedures(p1, p2, p3));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getPseudoColumns(String p1, String p2, String p3, String p4) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getPseudoColumns(p1, p2, p3, p4));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getResultSetHoldability() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getResultSetHoldability();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.RowIdLifetime getRowIdLifetime() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getRowIdLifetime();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getSQLKeywords() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getSQLKeywords();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getSQLStateType() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getSQLStateType();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getSchemaTerm() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getSchemaTerm();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getSchemas() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getSchemas());
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getSchemas(String p1, String p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getSchemas(p1, p2));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getSearchStringEscape() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getSearchStringEscape();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getStringFunctions() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getStringFunctions();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getSuperTables(String p1, String p2, String p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getSuperTables(p1, p2, p3));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getSuperTypes(String p1, String p2, String p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getSuperTypes(p1, p2, p3));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getSystemFunctions() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getSystemFunctions();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getTablePrivileges(String p1, String p2, String p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getTablePrivileges(p1, p2, p3));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getTableTypes() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getTableTypes());
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getTables(String p1, String p2, String p3, String[] p4) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getTables(p1, p2, p3, p4));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getTimeDateFunctions() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getTimeDateFunctions();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getTypeInfo() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getTypeInfo());
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getUDTs(String p1, String p2, String p3, int[] p4) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getUDTs(p1, p2, p3, p4));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getURL() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getURL();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getUserName() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.getUserName();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.ResultSet getVersionColumns(String p1, String p2, String p3) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return wrapResultSet(dbmd.getVersionColumns(p1, p2, p3));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean insertsAreDetected(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.insertsAreDetected(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean isCatalogAtStart() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.isCatalogAtStart();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean isReadOnly() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.isReadOnly();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean isWrapperFor(Class<?> p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.isWrapperFor(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean locatorsUpdateCopy() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.locatorsUpdateCopy();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean nullPlusNonNullIsNull() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.nullPlusNonNullIsNull();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean nullsAreSortedAtEnd() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.nullsAreSortedAtEnd();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean nullsAreSortedAtStart() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.nullsAreSortedAtStart();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean nullsAreSortedHigh() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.nullsAreSortedHigh();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean nullsAreSortedLow() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.nullsAreSortedLow();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean othersDeletesAreVisible(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.othersDeletesAreVisible(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean othersInsertsAreVisible(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.othersInsertsAreVisible(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean othersUpdatesAreVisible(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.othersUpdatesAreVisible(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean ownDeletesAreVisible(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.ownDeletesAreVisible(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean ownInsertsAreVisible(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.ownInsertsAreVisible(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean ownUpdatesAreVisible(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.ownUpdatesAreVisible(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean storesLowerCaseIdentifiers() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.storesLowerCaseIdentifiers();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean storesLowerCaseQuotedIdentifiers() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.storesLowerCaseQuotedIdentifiers();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean storesMixedCaseIdentifiers() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.storesMixedCaseIdentifiers();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean storesMixedCaseQuotedIdentifiers() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.storesMixedCaseQuotedIdentifiers();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean storesUpperCaseIdentifiers() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.storesUpperCaseIdentifiers();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean storesUpperCaseQuotedIdentifiers() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.storesUpperCaseQuotedIdentifiers();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsANSI92EntryLevelSQL() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsANSI92EntryLevelSQL();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsANSI92FullSQL() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsANSI92FullSQL();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsANSI92IntermediateSQL() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsANSI92IntermediateSQL();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsAlterTableWithAddColumn() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsAlterTableWithAddColumn();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsAlterTableWithDropColumn() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsAlterTableWithDropColumn();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsBatchUpdates() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsBatchUpdates();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsCatalogsInDataManipulation() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsCatalogsInDataManipulation();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsCatalogsInIndexDefinitions() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsCatalogsInIndexDefinitions();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsCatalogsInPrivilegeDefinitions();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsCatalogsInProcedureCalls() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsCatalogsInProcedureCalls();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsCatalogsInTableDefinitions() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsCatalogsInTableDefinitions();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsColumnAliasing() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsColumnAliasing();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsConvert() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsConvert();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsConvert(int p1, int p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsConvert(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsCoreSQLGrammar() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsCoreSQLGrammar();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsCorrelatedSubqueries() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsCorrelatedSubqueries();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsDataDefinitionAndDataManipulationTransactions();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsDataManipulationTransactionsOnly() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsDataManipulationTransactionsOnly();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsDifferentTableCorrelationNames() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsDifferentTableCorrelationNames();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsExpressionsInOrderBy() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsExpressionsInOrderBy();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsExtendedSQLGrammar() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsExtendedSQLGrammar();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsFullOuterJoins() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsFullOuterJoins();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsGetGeneratedKeys() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsGetGeneratedKeys();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsGroupBy() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsGroupBy();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsGroupByBeyondSelect() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsGroupByBeyondSelect();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsGroupByUnrelated() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsGroupByUnrelated();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsIntegrityEnhancementFacility() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsIntegrityEnhancementFacility();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsLikeEscapeClause() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsLikeEscapeClause();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsLimitedOuterJoins() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsLimitedOuterJoins();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsMinimumSQLGrammar() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsMinimumSQLGrammar();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsMixedCaseIdentifiers() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsMixedCaseIdentifiers();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsMixedCaseQuotedIdentifiers();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsMultipleOpenResults() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsMultipleOpenResults();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsMultipleResultSets() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsMultipleResultSets();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsMultipleTransactions() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsMultipleTransactions();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsNamedParameters() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsNamedParameters();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsNonNullableColumns() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsNonNullableColumns();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsOpenCursorsAcrossCommit() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsOpenCursorsAcrossCommit();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsOpenCursorsAcrossRollback() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsOpenCursorsAcrossRollback();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsOpenStatementsAcrossCommit() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsOpenStatementsAcrossCommit();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsOpenStatementsAcrossRollback() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsOpenStatementsAcrossRollback();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsOrderByUnrelated() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsOrderByUnrelated();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsOuterJoins() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsOuterJoins();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsPositionedDelete() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsPositionedDelete();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsPositionedUpdate() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsPositionedUpdate();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsResultSetConcurrency(int p1, int p2) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsResultSetConcurrency(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsResultSetHoldability(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsResultSetHoldability(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsResultSetType(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsResultSetType(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsSavepoints() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsSavepoints();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsSchemasInDataManipulation() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsSchemasInDataManipulation();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsSchemasInIndexDefinitions() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsSchemasInIndexDefinitions();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsSchemasInPrivilegeDefinitions();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsSchemasInProcedureCalls() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsSchemasInProcedureCalls();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsSchemasInTableDefinitions() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsSchemasInTableDefinitions();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsSelectForUpdate() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsSelectForUpdate();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsStatementPooling() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsStatementPooling();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsStoredFunctionsUsingCallSyntax();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsStoredProcedures() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsStoredProcedures();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsSubqueriesInComparisons() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsSubqueriesInComparisons();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsSubqueriesInExists() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsSubqueriesInExists();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsSubqueriesInIns() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsSubqueriesInIns();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsSubqueriesInQuantifieds() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsSubqueriesInQuantifieds();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsTableCorrelationNames() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsTableCorrelationNames();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsTransactionIsolationLevel(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsTransactionIsolationLevel(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsTransactions() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsTransactions();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsUnion() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsUnion();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean supportsUnionAll() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.supportsUnionAll();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public <T> T unwrap(Class<T> p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.unwrap(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean updatesAreDetected(int p1) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.updatesAreDetected(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean usesLocalFilePerTable() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.usesLocalFilePerTable();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean usesLocalFiles() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            return dbmd.usesLocalFiles();
        } catch (Exception e) {
            throw fail(e);
        }
    }
}
