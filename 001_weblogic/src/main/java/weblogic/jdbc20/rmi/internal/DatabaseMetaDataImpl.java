package weblogic.jdbc20.rmi.internal;

import java.sql.SQLException;

/**
 * Server-side wrapper around a driver DatabaseMetaData. Every call is forwarded to t2_dbmd;
 * result sets are wrapped so that they can be used remotely.
 */
public class DatabaseMetaDataImpl implements DatabaseMetaData
{
  private java.sql.DatabaseMetaData t2_dbmd;
  private boolean verbose = false;
  private int chunkSize = 256;

  public DatabaseMetaDataImpl(java.sql.DatabaseMetaData dbmd, boolean verbose)
  {
    t2_dbmd = dbmd;
    this.verbose = verbose;
  }

  private java.sql.ResultSet wrap(java.sql.ResultSet rs)
  {
    return rs == null ? null : new ResultSetImpl(rs, verbose, chunkSize);
  }

  public boolean allProceduresAreCallable() throws SQLException {
    return t2_dbmd.allProceduresAreCallable();
  }

  public boolean allTablesAreSelectable() throws SQLException {
    return t2_dbmd.allTablesAreSelectable();
  }

  public boolean autoCommitFailureClosesAllResultSets() throws SQLException {
    return t2_dbmd.autoCommitFailureClosesAllResultSets();
  }

  public boolean dataDefinitionCausesTransactionCommit() throws SQLException {
    return t2_dbmd.dataDefinitionCausesTransactionCommit();
  }

  public boolean dataDefinitionIgnoredInTransactions() throws SQLException {
    return t2_dbmd.dataDefinitionIgnoredInTransactions();
  }

  public boolean deletesAreDetected(int p1) throws SQLException {
    return t2_dbmd.deletesAreDetected(p1);
  }

  public boolean doesMaxRowSizeIncludeBlobs() throws SQLException {
    return t2_dbmd.doesMaxRowSizeIncludeBlobs();
  }

  public boolean generatedKeyAlwaysReturned() throws SQLException {
    return t2_dbmd.generatedKeyAlwaysReturned();
  }

  public java.sql.ResultSet getAttributes(String p1, String p2, String p3, String p4) throws SQLException {
    return wrap(t2_dbmd.getAttributes(p1, p2, p3, p4));
  }

  public java.sql.ResultSet getBestRowIdentifier(String p1, String p2, String p3, int p4, boolean p5) throws SQLException {
    return wrap(t2_dbmd.getBestRowIdentifier(p1, p2, p3, p4, p5));
  }

  public String getCatalogSeparator() throws SQLException {
    return t2_dbmd.getCatalogSeparator();
  }

  public String getCatalogTerm() throws SQLException {
    return t2_dbmd.getCatalogTerm();
  }

  public java.sql.ResultSet getCatalogs() throws SQLException {
    return wrap(t2_dbmd.getCatalogs());
  }

  public java.sql.ResultSet getClientInfoProperties() throws SQLException {
    return wrap(t2_dbmd.getClientInfoProperties());
  }

  public java.sql.ResultSet getColumnPrivileges(String p1, String p2, String p3, String p4) throws SQLException {
    return wrap(t2_dbmd.getColumnPrivileges(p1, p2, p3, p4));
  }

  public java.sql.ResultSet getColumns(String p1, String p2, String p3, String p4) throws SQLException {
    return wrap(t2_dbmd.getColumns(p1, p2, p3, p4));
  }

  public java.sql.Connection getConnection() throws SQLException {
    return t2_dbmd.getConnection();
  }

  public java.sql.ResultSet getCrossReference(String p1, String p2, String p3, String p4, String p5, String p6) throws SQLException {
    return wrap(t2_dbmd.getCrossReference(p1, p2, p3, p4, p5, p6));
  }

  public int getDatabaseMajorVersion() throws SQLException {
    return t2_dbmd.getDatabaseMajorVersion();
  }

  public int getDatabaseMinorVersion() throws SQLException {
    return t2_dbmd.getDatabaseMinorVersion();
  }

  public String getDatabaseProductName() throws SQLException {
    return t2_dbmd.getDatabaseProductName();
  }

  public String getDatabaseProductVersion() throws SQLException {
    return t2_dbmd.getDatabaseProductVersion();
  }

  public int getDefaultTransactionIsolation() throws SQLException {
    return t2_dbmd.getDefaultTransactionIsolation();
  }

  public int getDriverMajorVersion() {
    return t2_dbmd.getDriverMajorVersion();
  }

  public int getDriverMinorVersion() {
    return t2_dbmd.getDriverMinorVersion();
  }

  public String getDriverName() throws SQLException {
    return t2_dbmd.getDriverName();
  }

  public String getDriverVersion() throws SQLException {
    return t2_dbmd.getDriverVersion();
  }

  public java.sql.ResultSet getExportedKeys(String p1, String p2, String p3) throws SQLException {
    return wrap(t2_dbmd.getExportedKeys(p1, p2, p3));
  }

  public String getExtraNameCharacters() throws SQLException {
    return t2_dbmd.getExtraNameCharacters();
  }

  public java.sql.ResultSet getFunctionColumns(String p1, String p2, String p3, String p4) throws SQLException {
    return wrap(t2_dbmd.getFunctionColumns(p1, p2, p3, p4));
  }

  public java.sql.ResultSet getFunctions(String p1, String p2, String p3) throws SQLException {
    return wrap(t2_dbmd.getFunctions(p1, p2, p3));
  }

  public String getIdentifierQuoteString() throws SQLException {
    return t2_dbmd.getIdentifierQuoteString();
  }

  public java.sql.ResultSet getImportedKeys(String p1, String p2, String p3) throws SQLException {
    return wrap(t2_dbmd.getImportedKeys(p1, p2, p3));
  }

  public java.sql.ResultSet getIndexInfo(String p1, String p2, String p3, boolean p4, boolean p5) throws SQLException {
    return wrap(t2_dbmd.getIndexInfo(p1, p2, p3, p4, p5));
  }

  public int getJDBCMajorVersion() throws SQLException {
    return t2_dbmd.getJDBCMajorVersion();
  }

  public int getJDBCMinorVersion() throws SQLException {
    return t2_dbmd.getJDBCMinorVersion();
  }

  public int getMaxBinaryLiteralLength() throws SQLException {
    return t2_dbmd.getMaxBinaryLiteralLength();
  }

  public int getMaxCatalogNameLength() throws SQLException {
    return t2_dbmd.getMaxCatalogNameLength();
  }

  public int getMaxCharLiteralLength() throws SQLException {
    return t2_dbmd.getMaxCharLiteralLength();
  }

  public int getMaxColumnNameLength() throws SQLException {
    return t2_dbmd.getMaxColumnNameLength();
  }

  public int getMaxColumnsInGroupBy() throws SQLException {
    return t2_dbmd.getMaxColumnsInGroupBy();
  }

  public int getMaxColumnsInIndex() throws SQLException {
    return t2_dbmd.getMaxColumnsInIndex();
  }

  public int getMaxColumnsInOrderBy() throws SQLException {
    return t2_dbmd.getMaxColumnsInOrderBy();
  }

  public int getMaxColumnsInSelect() throws SQLException {
    return t2_dbmd.getMaxColumnsInSelect();
  }

  public int getMaxColumnsInTable() throws SQLException {
    return t2_dbmd.getMaxColumnsInTable();
  }

  public int getMaxConnections() throws SQLException {
    return t2_dbmd.getMaxConnections();
  }

  public int getMaxCursorNameLength() throws SQLException {
    return t2_dbmd.getMaxCursorNameLength();
  }

  public int getMaxIndexLength() throws SQLException {
    return t2_dbmd.getMaxIndexLength();
  }

  public int getMaxProcedureNameLength() throws SQLException {
    return t2_dbmd.getMaxProcedureNameLength();
  }

  public int getMaxRowSize() throws SQLException {
    return t2_dbmd.getMaxRowSize();
  }

  public int getMaxSchemaNameLength() throws SQLException {
    return t2_dbmd.getMaxSchemaNameLength();
  }

  public int getMaxStatementLength() throws SQLException {
    return t2_dbmd.getMaxStatementLength();
  }

  public int getMaxStatements() throws SQLException {
    return t2_dbmd.getMaxStatements();
  }

  public int getMaxTableNameLength() throws SQLException {
    return t2_dbmd.getMaxTableNameLength();
  }

  public int getMaxTablesInSelect() throws SQLException {
    return t2_dbmd.getMaxTablesInSelect();
  }

  public int getMaxUserNameLength() throws SQLException {
    return t2_dbmd.getMaxUserNameLength();
  }

  public String getNumericFunctions() throws SQLException {
    return t2_dbmd.getNumericFunctions();
  }

  public java.sql.ResultSet getPrimaryKeys(String p1, String p2, String p3) throws SQLException {
    return wrap(t2_dbmd.getPrimaryKeys(p1, p2, p3));
  }

  public java.sql.ResultSet getProcedureColumns(String p1, String p2, String p3, String p4) throws SQLException {
    return wrap(t2_dbmd.getProcedureColumns(p1, p2, p3, p4));
  }

  public String getProcedureTerm() throws SQLException {
    return t2_dbmd.getProcedureTerm();
  }

  public java.sql.ResultSet getProcedures(String p1, String p2, String p3) throws SQLException {
    return wrap(t2_dbmd.getProcedures(p1, p2, p3));
  }

  public java.sql.ResultSet getPseudoColumns(String p1, String p2, String p3, String p4) throws SQLException {
    return wrap(t2_dbmd.getPseudoColumns(p1, p2, p3, p4));
  }

  public int getResultSetHoldability() throws SQLException {
    return t2_dbmd.getResultSetHoldability();
  }

  public java.sql.RowIdLifetime getRowIdLifetime() throws SQLException {
    return t2_dbmd.getRowIdLifetime();
  }

  public String getSQLKeywords() throws SQLException {
    return t2_dbmd.getSQLKeywords();
  }

  public int getSQLStateType() throws SQLException {
    return t2_dbmd.getSQLStateType();
  }

  public String getSchemaTerm() throws SQLException {
    return t2_dbmd.getSchemaTerm();
  }

  public java.sql.ResultSet getSchemas() throws SQLException {
    return wrap(t2_dbmd.getSchemas());
  }

  public java.sql.ResultSet getSchemas(String p1, String p2) throws SQLException {
    return wrap(t2_dbmd.getSchemas(p1, p2));
  }

  public String getSearchStringEscape() throws SQLException {
    return t2_dbmd.getSearchStringEscape();
  }

  public String getStringFunctions() throws SQLException {
    return t2_dbmd.getStringFunctions();
  }

  public java.sql.ResultSet getSuperTables(String p1, String p2, String p3) throws SQLException {
    return wrap(t2_dbmd.getSuperTables(p1, p2, p3));
  }

  public java.sql.ResultSet getSuperTypes(String p1, String p2, String p3) throws SQLException {
    return wrap(t2_dbmd.getSuperTypes(p1, p2, p3));
  }

  public String getSystemFunctions() throws SQLException {
    return t2_dbmd.getSystemFunctions();
  }

  public java.sql.ResultSet getTablePrivileges(String p1, String p2, String p3) throws SQLException {
    return wrap(t2_dbmd.getTablePrivileges(p1, p2, p3));
  }

  public java.sql.ResultSet getTableTypes() throws SQLException {
    return wrap(t2_dbmd.getTableTypes());
  }

  public java.sql.ResultSet getTables(String p1, String p2, String p3, String[] p4) throws SQLException {
    return wrap(t2_dbmd.getTables(p1, p2, p3, p4));
  }

  public String getTimeDateFunctions() throws SQLException {
    return t2_dbmd.getTimeDateFunctions();
  }

  public java.sql.ResultSet getTypeInfo() throws SQLException {
    return wrap(t2_dbmd.getTypeInfo());
  }

  public java.sql.ResultSet getUDTs(String p1, String p2, String p3, int[] p4) throws SQLException {
    return wrap(t2_dbmd.getUDTs(p1, p2, p3, p4));
  }

  public String getURL() throws SQLException {
    return t2_dbmd.getURL();
  }

  public String getUserName() throws SQLException {
    return t2_dbmd.getUserName();
  }

  public java.sql.ResultSet getVersionColumns(String p1, String p2, String p3) throws SQLException {
    return wrap(t2_dbmd.getVersionColumns(p1, p2, p3));
  }

  public boolean insertsAreDetected(int p1) throws SQLException {
    return t2_dbmd.insertsAreDetected(p1);
  }

  public boolean isCatalogAtStart() throws SQLException {
    return t2_dbmd.isCatalogAtStart();
  }

  public boolean isReadOnly() throws SQLException {
    return t2_dbmd.isReadOnly();
  }

  public boolean isWrapperFor(Class<?> p1) throws SQLException {
    return t2_dbmd.isWrapperFor(p1);
  }

  public boolean locatorsUpdateCopy() throws SQLException {
    return t2_dbmd.locatorsUpdateCopy();
  }

  public boolean nullPlusNonNullIsNull() throws SQLException {
    return t2_dbmd.nullPlusNonNullIsNull();
  }

  public boolean nullsAreSortedAtEnd() throws SQLException {
    return t2_dbmd.nullsAreSortedAtEnd();
  }

  public boolean nullsAreSortedAtStart() throws SQLException {
    return t2_dbmd.nullsAreSortedAtStart();
  }

  public boolean nullsAreSortedHigh() throws SQLException {
    return t2_dbmd.nullsAreSortedHigh();
  }

  public boolean nullsAreSortedLow() throws SQLException {
    return t2_dbmd.nullsAreSortedLow();
  }

  public boolean othersDeletesAreVisible(int p1) throws SQLException {
    return t2_dbmd.othersDeletesAreVisible(p1);
  }

  public boolean othersInsertsAreVisible(int p1) throws SQLException {
    return t2_dbmd.othersInsertsAreVisible(p1);
  }

  public boolean othersUpdatesAreVisible(int p1) throws SQLException {
    return t2_dbmd.othersUpdatesAreVisible(p1);
  }

  public boolean ownDeletesAreVisible(int p1) throws SQLException {
    return t2_dbmd.ownDeletesAreVisible(p1);
  }

  public boolean ownInsertsAreVisible(int p1) throws SQLException {
    return t2_dbmd.ownInsertsAreVisible(p1);
  }

  public boolean ownUpdatesAreVisible(int p1) throws SQLException {
    return t2_dbmd.ownUpdatesAreVisible(p1);
  }

  public boolean storesLowerCaseIdentifiers() throws SQLException {
    return t2_dbmd.storesLowerCaseIdentifiers();
  }

  public boolean storesLowerCaseQuotedIdentifiers() throws SQLException {
    return t2_dbmd.storesLowerCaseQuotedIdentifiers();
  }

  public boolean storesMixedCaseIdentifiers() throws SQLException {
    return t2_dbmd.storesMixedCaseIdentifiers();
  }

  public boolean storesMixedCaseQuotedIdentifiers() throws SQLException {
    return t2_dbmd.storesMixedCaseQuotedIdentifiers();
  }

  public boolean storesUpperCaseIdentifiers() throws SQLException {
    return t2_dbmd.storesUpperCaseIdentifiers();
  }

  public boolean storesUpperCaseQuotedIdentifiers() throws SQLException {
    return t2_dbmd.storesUpperCaseQuotedIdentifiers();
  }

  public boolean supportsANSI92EntryLevelSQL() throws SQLException {
    return t2_dbmd.supportsANSI92EntryLevelSQL();
  }

  public boolean supportsANSI92FullSQL() throws SQLException {
    return t2_dbmd.supportsANSI92FullSQL();
  }

  public boolean supportsANSI92IntermediateSQL() throws SQLException {
    return t2_dbmd.supportsANSI92IntermediateSQL();
  }

  public boolean supportsAlterTableWithAddColumn() throws SQLException {
    return t2_dbmd.supportsAlterTableWithAddColumn();
  }

  public boolean supportsAlterTableWithDropColumn() throws SQLException {
    return t2_dbmd.supportsAlterTableWithDropColumn();
  }

  public boolean supportsBatchUpdates() throws SQLException {
    return t2_dbmd.supportsBatchUpdates();
  }

  public boolean supportsCatalogsInDataManipulation() throws SQLException {
    return t2_dbmd.supportsCatalogsInDataManipulation();
  }

  public boolean supportsCatalogsInIndexDefinitions() throws SQLException {
    return t2_dbmd.supportsCatalogsInIndexDefinitions();
  }

  public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException {
    return t2_dbmd.supportsCatalogsInPrivilegeDefinitions();
  }

  public boolean supportsCatalogsInProcedureCalls() throws SQLException {
    return t2_dbmd.supportsCatalogsInProcedureCalls();
  }

  public boolean supportsCatalogsInTableDefinitions() throws SQLException {
    return t2_dbmd.supportsCatalogsInTableDefinitions();
  }

  public boolean supportsColumnAliasing() throws SQLException {
    return t2_dbmd.supportsColumnAliasing();
  }

  public boolean supportsConvert() throws SQLException {
    return t2_dbmd.supportsConvert();
  }

  public boolean supportsConvert(int p1, int p2) throws SQLException {
    return t2_dbmd.supportsConvert(p1, p2);
  }

  public boolean supportsCoreSQLGrammar() throws SQLException {
    return t2_dbmd.supportsCoreSQLGrammar();
  }

  public boolean supportsCorrelatedSubqueries() throws SQLException {
    return t2_dbmd.supportsCorrelatedSubqueries();
  }

  public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException {
    return t2_dbmd.supportsDataDefinitionAndDataManipulationTransactions();
  }

  public boolean supportsDataManipulationTransactionsOnly() throws SQLException {
    return t2_dbmd.supportsDataManipulationTransactionsOnly();
  }

  public boolean supportsDifferentTableCorrelationNames() throws SQLException {
    return t2_dbmd.supportsDifferentTableCorrelationNames();
  }

  public boolean supportsExpressionsInOrderBy() throws SQLException {
    return t2_dbmd.supportsExpressionsInOrderBy();
  }

  public boolean supportsExtendedSQLGrammar() throws SQLException {
    return t2_dbmd.supportsExtendedSQLGrammar();
  }

  public boolean supportsFullOuterJoins() throws SQLException {
    return t2_dbmd.supportsFullOuterJoins();
  }

  public boolean supportsGetGeneratedKeys() throws SQLException {
    return t2_dbmd.supportsGetGeneratedKeys();
  }

  public boolean supportsGroupBy() throws SQLException {
    return t2_dbmd.supportsGroupBy();
  }

  public boolean supportsGroupByBeyondSelect() throws SQLException {
    return t2_dbmd.supportsGroupByBeyondSelect();
  }

  public boolean supportsGroupByUnrelated() throws SQLException {
    return t2_dbmd.supportsGroupByUnrelated();
  }

  public boolean supportsIntegrityEnhancementFacility() throws SQLException {
    return t2_dbmd.supportsIntegrityEnhancementFacility();
  }

  public boolean supportsLikeEscapeClause() throws SQLException {
    return t2_dbmd.supportsLikeEscapeClause();
  }

  public boolean supportsLimitedOuterJoins() throws SQLException {
    return t2_dbmd.supportsLimitedOuterJoins();
  }

  public boolean supportsMinimumSQLGrammar() throws SQLException {
    return t2_dbmd.supportsMinimumSQLGrammar();
  }

  public boolean supportsMixedCaseIdentifiers() throws SQLException {
    return t2_dbmd.supportsMixedCaseIdentifiers();
  }

  public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException {
    return t2_dbmd.supportsMixedCaseQuotedIdentifiers();
  }

  public boolean supportsMultipleOpenResults() throws SQLException {
    return t2_dbmd.supportsMultipleOpenResults();
  }

  public boolean supportsMultipleResultSets() throws SQLException {
    return t2_dbmd.supportsMultipleResultSets();
  }

  public boolean supportsMultipleTransactions() throws SQLException {
    return t2_dbmd.supportsMultipleTransactions();
  }

  public boolean supportsNamedParameters() throws SQLException {
    return t2_dbmd.supportsNamedParameters();
  }

  public boolean supportsNonNullableColumns() throws SQLException {
    return t2_dbmd.supportsNonNullableColumns();
  }

  public boolean supportsOpenCursorsAcrossCommit() throws SQLException {
    return t2_dbmd.supportsOpenCursorsAcrossCommit();
  }

  public boolean supportsOpenCursorsAcrossRollback() throws SQLException {
    return t2_dbmd.supportsOpenCursorsAcrossRollback();
  }

  public boolean supportsOpenStatementsAcrossCommit() throws SQLException {
    return t2_dbmd.supportsOpenStatementsAcrossCommit();
  }

  public boolean supportsOpenStatementsAcrossRollback() throws SQLException {
    return t2_dbmd.supportsOpenStatementsAcrossRollback();
  }

  public boolean supportsOrderByUnrelated() throws SQLException {
    return t2_dbmd.supportsOrderByUnrelated();
  }

  public boolean supportsOuterJoins() throws SQLException {
    return t2_dbmd.supportsOuterJoins();
  }

  public boolean supportsPositionedDelete() throws SQLException {
    return t2_dbmd.supportsPositionedDelete();
  }

  public boolean supportsPositionedUpdate() throws SQLException {
    return t2_dbmd.supportsPositionedUpdate();
  }

  public boolean supportsResultSetConcurrency(int p1, int p2) throws SQLException {
    return t2_dbmd.supportsResultSetConcurrency(p1, p2);
  }

  public boolean supportsResultSetHoldability(int p1) throws SQLException {
    return t2_dbmd.supportsResultSetHoldability(p1);
  }

  public boolean supportsResultSetType(int p1) throws SQLException {
    return t2_dbmd.supportsResultSetType(p1);
  }

  public boolean supportsSavepoints() throws SQLException {
    return t2_dbmd.supportsSavepoints();
  }

  public boolean supportsSchemasInDataManipulation() throws SQLException {
    return t2_dbmd.supportsSchemasInDataManipulation();
  }

  public boolean supportsSchemasInIndexDefinitions() throws SQLException {
    return t2_dbmd.supportsSchemasInIndexDefinitions();
  }

  public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException {
    return t2_dbmd.supportsSchemasInPrivilegeDefinitions();
  }

  public boolean supportsSchemasInProcedureCalls() throws SQLException {
    return t2_dbmd.supportsSchemasInProcedureCalls();
  }

  public boolean supportsSchemasInTableDefinitions() throws SQLException {
    return t2_dbmd.supportsSchemasInTableDefinitions();
  }

  public boolean supportsSelectForUpdate() throws SQLException {
    return t2_dbmd.supportsSelectForUpdate();
  }

  public boolean supportsStatementPooling() throws SQLException {
    return t2_dbmd.supportsStatementPooling();
  }

  public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException {
    return t2_dbmd.supportsStoredFunctionsUsingCallSyntax();
  }

  public boolean supportsStoredProcedures() throws SQLException {
    return t2_dbmd.supportsStoredProcedures();
  }

  public boolean supportsSubqueriesInComparisons() throws SQLException {
    return t2_dbmd.supportsSubqueriesInComparisons();
  }

  public boolean supportsSubqueriesInExists() throws SQLException {
    return t2_dbmd.supportsSubqueriesInExists();
  }

  public boolean supportsSubqueriesInIns() throws SQLException {
    return t2_dbmd.supportsSubqueriesInIns();
  }

  public boolean supportsSubqueriesInQuantifieds() throws SQLException {
    return t2_dbmd.supportsSubqueriesInQuantifieds();
  }

  public boolean supportsTableCorrelationNames() throws SQLException {
    return t2_dbmd.supportsTableCorrelationNames();
  }

  public boolean supportsTransactionIsolationLevel(int p1) throws SQLException {
    return t2_dbmd.supportsTransactionIsolationLevel(p1);
  }

  public boolean supportsTransactions() throws SQLException {
    return t2_dbmd.supportsTransactions();
  }

  public boolean supportsUnion() throws SQLException {
    return t2_dbmd.supportsUnion();
  }

  public boolean supportsUnionAll() throws SQLException {
    return t2_dbmd.supportsUnionAll();
  }

  public <T> T unwrap(Class<T> p1) throws SQLException {
    return t2_dbmd.unwrap(p1);
  }

  public boolean updatesAreDetected(int p1) throws SQLException {
    return t2_dbmd.updatesAreDetected(p1);
  }

  public boolean usesLocalFilePerTable() throws SQLException {
    return t2_dbmd.usesLocalFilePerTable();
  }

  public boolean usesLocalFiles() throws SQLException {
    return t2_dbmd.usesLocalFiles();
  }
}
