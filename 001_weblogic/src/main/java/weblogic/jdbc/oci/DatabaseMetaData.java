/*
 * Metadata for the OCI driver. Connection.getMetaData creates one instance per connection, runs
 * private_setup on it each time and hands it out. Every method declared in this class throws
 * SQLFeatureNotSupportedException. The lookups a caller can use are inherited from the base class,
 * such as getTables, getColumns, getPrimaryKeys, the no-argument getSchemas() and the driver name
 * and version getters.
 */
package weblogic.jdbc.oci;

import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

/**
 * Gives this package its own metadata type; what the base does not answer is not supported.
 */
public class DatabaseMetaData extends weblogic.jdbcbase.oci.DatabaseMetaData {

	/**
	 * Each refusal is immediate and carries no message, so the exception text does not say which
	 * capability was asked about; the caller has to know which call failed.
	 */
	public boolean allProceduresAreCallable() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean allTablesAreSelectable() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean autoCommitFailureClosesAllResultSets() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Transaction answers all throw, from dataDefinitionCausesTransactionCommit here to
	 * supportsTransactions and getDefaultTransactionIsolation below. Whether DDL commits or which
	 * isolation is the default cannot be asked of this object.
	 */
	public boolean dataDefinitionCausesTransactionCommit() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean dataDefinitionIgnoredInTransactions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean deletesAreDetected(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean doesMaxRowSizeIncludeBlobs() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean generatedKeyAlwaysReturned() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Every ResultSet-returning catalog query in this class throws before building a result, so
	 * getAttributes, getBestRowIdentifier, getCatalogs, getColumnPrivileges and the rest never
	 * reach the database. getTables, getColumns and getPrimaryKeys are inherited from the base
	 * class.
	 */
	public java.sql.ResultSet getAttributes(String p1, String p2, String p3, String p4) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.ResultSet getBestRowIdentifier(String p1, String p2, String p3, int p4, boolean p5) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Catalog vocabulary throws: getCatalogSeparator and getCatalogTerm here, and getSchemaTerm,
	 * getProcedureTerm and isCatalogAtStart below. Code that builds qualified names from these
	 * strings gets an exception instead of a separator or term.
	 */
	public String getCatalogSeparator() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public String getCatalogTerm() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.ResultSet getCatalogs() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.ResultSet getClientInfoProperties() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.ResultSet getColumnPrivileges(String p1, String p2, String p3, String p4) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * getConnection throws, so metadata cannot lead back to its connection; a caller must keep the
	 * Connection it called getMetaData on.
	 */
	public java.sql.Connection getConnection() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.ResultSet getCrossReference(String p1, String p2, String p3, String p4, String p5, String p6) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * The product name, product version and the database major and minor numbers all throw. For
	 * code that branches on the database it is talking to, only the inherited driver name and
	 * version getters remain.
	 */
	public int getDatabaseMajorVersion() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getDatabaseMinorVersion() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public String getDatabaseProductName() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public String getDatabaseProductVersion() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getDefaultTransactionIsolation() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.ResultSet getExportedKeys(String p1, String p2, String p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * getExtraNameCharacters and getIdentifierQuoteString throw, so identifier quoting cannot be
	 * derived from this object.
	 */
	public String getExtraNameCharacters() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * getFunctions, getFunctionColumns, getProcedures and getProcedureColumns throw. The signature
	 * of a procedure cannot be looked up here before calling it through Connection.prepareCall.
	 */
	public java.sql.ResultSet getFunctionColumns(String p1, String p2, String p3, String p4) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.ResultSet getFunctions(String p1, String p2, String p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public String getIdentifierQuoteString() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.ResultSet getImportedKeys(String p1, String p2, String p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.ResultSet getIndexInfo(String p1, String p2, String p3, boolean p4, boolean p5) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * The JDBC major and minor versions cannot be read here.
	 */
	public int getJDBCMajorVersion() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getJDBCMinorVersion() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Every getMax limit, from getMaxBinaryLiteralLength to getMaxUserNameLength, throws rather
	 * than returning 0, the value JDBC uses for no known limit. A caller that sizes names or
	 * statements from these limits gets an exception instead of a number.
	 */
	public int getMaxBinaryLiteralLength() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getMaxCatalogNameLength() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getMaxCharLiteralLength() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getMaxColumnNameLength() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getMaxColumnsInGroupBy() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getMaxColumnsInIndex() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getMaxColumnsInOrderBy() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getMaxColumnsInSelect() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getMaxColumnsInTable() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getMaxConnections() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getMaxCursorNameLength() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getMaxIndexLength() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getMaxProcedureNameLength() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getMaxRowSize() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getMaxSchemaNameLength() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getMaxStatementLength() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getMaxStatements() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getMaxTableNameLength() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getMaxTablesInSelect() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getMaxUserNameLength() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * The comma-separated function lists and getSQLKeywords throw, so escape-function and keyword
	 * support cannot be checked before use.
	 */
	public String getNumericFunctions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.ResultSet getProcedureColumns(String p1, String p2, String p3, String p4) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public String getProcedureTerm() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.ResultSet getProcedures(String p1, String p2, String p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.ResultSet getPseudoColumns(String p1, String p2, String p3, String p4) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * getResultSetHoldability throws, as do Connection.getHoldability,
	 * Statement.getResultSetHoldability and ResultSet.getHoldability, so holdability is unreadable
	 * across this package.
	 */
	public int getResultSetHoldability() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * getRowIdLifetime throws, consistent with getRowId and setRowId being refused in ResultSet,
	 * CallableStatement and PreparedStatement.
	 */
	public java.sql.RowIdLifetime getRowIdLifetime() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public String getSQLKeywords() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getSQLStateType() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public String getSchemaTerm() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * getSchemas with a catalog and pattern throws, but the no-argument getSchemas() is inherited
	 * from the base. So getSchemas() reaches the base while getSchemas(null, "%") throws.
	 */
	public java.sql.ResultSet getSchemas(String p1, String p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public String getSearchStringEscape() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public String getStringFunctions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.ResultSet getSuperTables(String p1, String p2, String p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.ResultSet getSuperTypes(String p1, String p2, String p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public String getSystemFunctions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.ResultSet getTablePrivileges(String p1, String p2, String p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.ResultSet getTableTypes() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public String getTimeDateFunctions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.ResultSet getTypeInfo() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.ResultSet getUDTs(String p1, String p2, String p3, int[] p4) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.ResultSet getVersionColumns(String p1, String p2, String p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * The insert, update and delete detection and visibility queries throw for every result-set
	 * type argument, matching ResultSet's refusal of insertRow, updateRow and deleteRow.
	 */
	public boolean insertsAreDetected(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean isCatalogAtStart() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean isReadOnly() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * isWrapperFor and unwrap throw instead of returning false or casting, so a caller looking for
	 * another interface behind this object gets an exception either way.
	 */
	public boolean isWrapperFor(Class<?> p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean locatorsUpdateCopy() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean nullPlusNonNullIsNull() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * The four nullsAreSorted queries and nullPlusNonNullIsNull throw, so NULL ordering and
	 * concatenation rules cannot be read from here.
	 */
	public boolean nullsAreSortedAtEnd() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean nullsAreSortedAtStart() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean nullsAreSortedHigh() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean nullsAreSortedLow() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean othersDeletesAreVisible(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean othersInsertsAreVisible(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean othersUpdatesAreVisible(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean ownDeletesAreVisible(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean ownInsertsAreVisible(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean ownUpdatesAreVisible(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * The six stores-case queries throw, so the case in which unquoted and quoted identifiers are
	 * stored cannot be learned from this object.
	 */
	public boolean storesLowerCaseIdentifiers() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean storesLowerCaseQuotedIdentifiers() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean storesMixedCaseIdentifiers() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean storesMixedCaseQuotedIdentifiers() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean storesUpperCaseIdentifiers() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean storesUpperCaseQuotedIdentifiers() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Every SQL grammar level throws instead of reporting support, from ANSI-92 entry level
	 * through supportsMinimumSQLGrammar and extended grammar.
	 */
	public boolean supportsANSI92EntryLevelSQL() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsANSI92FullSQL() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsANSI92IntermediateSQL() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsAlterTableWithAddColumn() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsAlterTableWithDropColumn() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * supportsBatchUpdates throws. Statement also refuses addBatch(String), clearBatch and
	 * executeBatch, and PreparedStatement refuses addBatch(), so batching is unavailable
	 * throughout.
	 */
	public boolean supportsBatchUpdates() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsCatalogsInDataManipulation() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsCatalogsInIndexDefinitions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsCatalogsInProcedureCalls() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsCatalogsInTableDefinitions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Query feature probes each throw, such as column aliasing, conversion, correlation names,
	 * outer joins, subqueries, union and group by. supportsConvert(int, int) throws for every pair
	 * of type codes.
	 */
	public boolean supportsColumnAliasing() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsConvert() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsConvert(int p1, int p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsCoreSQLGrammar() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsCorrelatedSubqueries() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsDataManipulationTransactionsOnly() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsDifferentTableCorrelationNames() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsExpressionsInOrderBy() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsExtendedSQLGrammar() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsFullOuterJoins() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * supportsGetGeneratedKeys throws, in line with Statement refusing getGeneratedKeys and the
	 * execute overloads that ask for keys.
	 */
	public boolean supportsGetGeneratedKeys() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsGroupByBeyondSelect() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsGroupByUnrelated() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsGroupBy() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsIntegrityEnhancementFacility() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsLikeEscapeClause() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsLimitedOuterJoins() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsMinimumSQLGrammar() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsMixedCaseIdentifiers() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Both multiple-result queries throw. Statement refuses getMoreResults(int), while the
	 * no-argument getMoreResults is inherited.
	 */
	public boolean supportsMultipleOpenResults() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsMultipleResultSets() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsMultipleTransactions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * supportsNamedParameters throws, and CallableStatement refuses every name-keyed getter and
	 * setter.
	 */
	public boolean supportsNamedParameters() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsNonNullableColumns() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * The open cursor and open statement queries across commit and rollback throw, so whether
	 * results survive a commit cannot be read here.
	 */
	public boolean supportsOpenCursorsAcrossCommit() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsOpenCursorsAcrossRollback() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsOpenStatementsAcrossCommit() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsOpenStatementsAcrossRollback() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsOrderByUnrelated() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsOuterJoins() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsPositionedDelete() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsPositionedUpdate() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * These result-set capability queries throw for every argument, while ResultSet refuses
	 * getType, getConcurrency and every move except the inherited next.
	 */
	public boolean supportsResultSetConcurrency(int p1, int p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsResultSetHoldability(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsResultSetType(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * supportsSavepoints throws, and Connection refuses setSavepoint, rollback(Savepoint) and
	 * releaseSavepoint.
	 */
	public boolean supportsSavepoints() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsSchemasInDataManipulation() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsSchemasInIndexDefinitions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsSchemasInProcedureCalls() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsSchemasInTableDefinitions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsSelectForUpdate() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * supportsStatementPooling throws, matching Statement's refusal of isPoolable and setPoolable.
	 */
	public boolean supportsStatementPooling() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * supportsStoredProcedures and supportsStoredFunctionsUsingCallSyntax throw, although
	 * Connection.prepareCall parses call text, so procedure calls cannot be gated on these
	 * answers.
	 */
	public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsStoredProcedures() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsSubqueriesInComparisons() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsSubqueriesInExists() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsSubqueriesInIns() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsSubqueriesInQuantifieds() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsTableCorrelationNames() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * supportsTransactionIsolationLevel throws for every level, and oci Connection does not
	 * override the isolation getter or setter either.
	 */
	public boolean supportsTransactionIsolationLevel(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsTransactions() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsUnionAll() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean supportsUnion() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public <T> T unwrap(Class<T> p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean updatesAreDetected(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * The last two queries throw like the rest; no method in this class returns a value.
	 */
	public boolean usesLocalFilePerTable() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean usesLocalFiles() throws SQLException { throw new SQLFeatureNotSupportedException(); }
}
