package weblogic.jdbc.rmi.internal;

import java.sql.SQLException;

/**
 * The <code>DatabaseMetaDataImpl</code> class is the server-side
 * implementation of the <code>DatabaseMetaData</code> interface.
 * Every call is delegated to the wrapped driver metadata.
 */
public class DatabaseMetaDataImpl implements DatabaseMetaData
{
    /**
     * Every call in this class goes straight to this driver object. A null here is not checked, so
     * it shows up as a NullPointerException on the first call rather than at construction.
     */
    private java.sql.DatabaseMetaData t2_dbmd;
    /**
     * Passed, together with chunkSize, to every ResultSetImpl this class builds.
     */
    private boolean verbose = false;
    /**
     * Every wrapped result set gets this same value, 256, because nothing in this class changes it
     * per call.
     */
    private int chunkSize = 256;

    /**
     * dmd must be non-null. Only the reference is stored, so each call reflects the current state
     * of the driver object behind it.
     */
    public DatabaseMetaDataImpl (java.sql.DatabaseMetaData dmd,
            boolean verbose)
    {
        t2_dbmd = dmd;
        this.verbose = verbose;
    }

    /**
     * Scalar getters such as this one return the driver's answer unchanged. A SQLException from
     * the driver passes through as is, with no wrapping, retry or logging here.
     */
    public boolean allProceduresAreCallable ()
        throws SQLException
    {
        return t2_dbmd.allProceduresAreCallable();
    }

    public boolean allTablesAreSelectable ()
        throws SQLException
    {
        return t2_dbmd.allTablesAreSelectable();
    }

    public String getURL ()
        throws SQLException
    {
        return t2_dbmd.getURL();
    }

    public String getUserName ()
        throws SQLException
    {
        return t2_dbmd.getUserName();
    }

    public boolean isReadOnly ()
        throws SQLException
    {
        return t2_dbmd.isReadOnly();
    }

    /**
     * The four null-sorting flags are each read from the driver separately. This class does not
     * check that the answers agree with each other.
     */
    public boolean nullsAreSortedHigh ()
        throws SQLException
    {
        return t2_dbmd.nullsAreSortedHigh();
    }

    public boolean nullsAreSortedLow ()
        throws SQLException
    {
        return t2_dbmd.nullsAreSortedLow();
    }

    public boolean nullsAreSortedAtStart ()
        throws SQLException
    {
        return t2_dbmd.nullsAreSortedAtStart();
    }
    public boolean nullsAreSortedAtEnd ()
        throws SQLException
    {
        return t2_dbmd.nullsAreSortedAtEnd();
    }

    public String getDatabaseProductName ()
        throws SQLException
    {
        return t2_dbmd.getDatabaseProductName();
    }

    public String getDatabaseProductVersion ()
        throws SQLException
    {
        return t2_dbmd.getDatabaseProductVersion();
    }

    public String getDriverName ()
        throws SQLException
    {
        return t2_dbmd.getDriverName();
    }

    public String getDriverVersion ()
        throws SQLException
    {
        return t2_dbmd.getDriverVersion();
    }

    /**
     * Unlike the other scalar getters, this declares no SQLException, matching
     * java.sql.DatabaseMetaData. A driver failure here can only escape as an unchecked exception.
     */
    public int getDriverMajorVersion ()
    {
        return t2_dbmd.getDriverMajorVersion();
    }

    /**
     * Declares no checked exception, for the same reason as getDriverMajorVersion.
     */
    public int getDriverMinorVersion ()
    {
        return t2_dbmd.getDriverMinorVersion();
    }

    public boolean usesLocalFiles ()
        throws SQLException
    {
        return t2_dbmd.usesLocalFiles();
    }

    public boolean usesLocalFilePerTable ()
        throws SQLException
    {
        return t2_dbmd.usesLocalFilePerTable();
    }

    public boolean supportsMixedCaseIdentifiers ()
        throws SQLException
    {
        return t2_dbmd.supportsMixedCaseIdentifiers();
    }

    public boolean storesUpperCaseIdentifiers ()
        throws SQLException
    {
        return t2_dbmd.storesUpperCaseIdentifiers();
    }

    public boolean storesLowerCaseIdentifiers ()
        throws SQLException
    {
        return t2_dbmd.storesLowerCaseIdentifiers();
    }

    public boolean storesMixedCaseIdentifiers ()
        throws SQLException
    {
        return t2_dbmd.storesMixedCaseIdentifiers();
    }

    public boolean supportsMixedCaseQuotedIdentifiers ()
        throws SQLException
    {
        return t2_dbmd.supportsMixedCaseQuotedIdentifiers();
    }

    public boolean storesUpperCaseQuotedIdentifiers ()
        throws SQLException
    {
        return t2_dbmd.storesUpperCaseQuotedIdentifiers();
    }

    public boolean storesLowerCaseQuotedIdentifiers ()
        throws SQLException
    {
        return t2_dbmd.storesLowerCaseQuotedIdentifiers();
    }

    public boolean storesMixedCaseQuotedIdentifiers ()
        throws SQLException
    {
        return t2_dbmd.storesMixedCaseQuotedIdentifiers();
    }

    /**
     * In JDBC a single space means identifier quoting is not supported. This layer passes that
     * value on without turning it into null or an empty string.
     */
    public String getIdentifierQuoteString ()
        throws SQLException
    {
        return t2_dbmd.getIdentifierQuoteString();
    }

    /**
     * The keyword and function lists that follow are comma-separated strings built by the driver.
     * They are returned as one string and are not split or trimmed here.
     */
    public String getSQLKeywords ()
        throws SQLException
    {
        return t2_dbmd.getSQLKeywords();
    }

    public String getNumericFunctions ()
        throws SQLException
    {
        return t2_dbmd.getNumericFunctions();
    }

    public String getStringFunctions ()
        throws SQLException
    {
        return t2_dbmd.getStringFunctions();
    }

    public String getSystemFunctions ()
        throws SQLException
    {
        return t2_dbmd.getSystemFunctions();
    }

    public String getTimeDateFunctions ()
        throws SQLException
    {
        return t2_dbmd.getTimeDateFunctions();
    }

    /**
     * Callers use this escape to match a literal '_' or '%' in the pattern arguments of the
     * result-set methods below. Those methods do no escaping of their own.
     */
    public String getSearchStringEscape ()
        throws SQLException
    {
        return t2_dbmd.getSearchStringEscape();
    }

    public String getExtraNameCharacters ()
        throws SQLException
    {
        return t2_dbmd.getExtraNameCharacters();
    }

    public boolean supportsAlterTableWithAddColumn ()
        throws SQLException
    {
        return t2_dbmd.supportsAlterTableWithAddColumn();
    }

    public boolean supportsAlterTableWithDropColumn ()
        throws SQLException
    {
        return t2_dbmd.supportsAlterTableWithDropColumn();
    }

    public boolean supportsColumnAliasing ()
        throws SQLException
    {
        return t2_dbmd.supportsColumnAliasing();
    }

    public boolean nullPlusNonNullIsNull ()
        throws SQLException
    {
        return t2_dbmd.nullPlusNonNullIsNull();
    }

    /**
     * The no-argument form asks about CONVERT in general. The overload below asks about one pair
     * of types, and a true here does not imply true for every pair.
     */
    public boolean supportsConvert ()
        throws SQLException
    {
        return t2_dbmd.supportsConvert();
    }

    /**
     * fromType and toType are java.sql.Types codes handed to the driver unchecked. An unknown code
     * is left to the driver, which may throw or return false.
     */
    public boolean supportsConvert (int fromType, int toType)
        throws SQLException
    {
        return t2_dbmd.supportsConvert(fromType, toType);
    }

    public boolean supportsTableCorrelationNames ()
        throws SQLException
    {
        return t2_dbmd.supportsTableCorrelationNames();
    }

    public boolean supportsDifferentTableCorrelationNames ()
        throws SQLException
    {
        return t2_dbmd.supportsDifferentTableCorrelationNames();
    }

    public boolean supportsExpressionsInOrderBy ()
        throws SQLException
    {
        return t2_dbmd.supportsExpressionsInOrderBy();
    }

    public boolean supportsOrderByUnrelated ()
        throws SQLException
    {
        return t2_dbmd.supportsOrderByUnrelated();
    }

    public boolean supportsGroupBy ()
        throws SQLException
    {
        return t2_dbmd.supportsGroupBy();
    }

    public boolean supportsGroupByUnrelated ()
        throws SQLException
    {
        return t2_dbmd.supportsGroupByUnrelated();
    }

    public boolean supportsGroupByBeyondSelect ()
        throws SQLException
    {
        return t2_dbmd.supportsGroupByBeyondSelect();
    }

    public boolean supportsLikeEscapeClause ()
        throws SQLException
    {
        return t2_dbmd.supportsLikeEscapeClause();
    }

    public boolean supportsMultipleResultSets ()
        throws SQLException
    {
        return t2_dbmd.supportsMultipleResultSets();
    }

    public boolean supportsMultipleTransactions ()
        throws SQLException
    {
        return t2_dbmd.supportsMultipleTransactions();
    }

    public boolean supportsNonNullableColumns ()
        throws SQLException
    {
        return t2_dbmd.supportsNonNullableColumns();
    }

    /**
     * The three grammar levels are separate driver answers. Nothing here derives one level from
     * another.
     */
    public boolean supportsMinimumSQLGrammar ()
        throws SQLException
    {
        return t2_dbmd.supportsMinimumSQLGrammar();
    }

    public boolean supportsCoreSQLGrammar ()
        throws SQLException
    {
        return t2_dbmd.supportsCoreSQLGrammar();
    }

    public boolean supportsExtendedSQLGrammar ()
        throws SQLException
    {
        return t2_dbmd.supportsExtendedSQLGrammar();
    }

    public boolean supportsANSI92EntryLevelSQL ()
        throws SQLException
    {
        return t2_dbmd.supportsANSI92EntryLevelSQL();
    }

    public boolean supportsANSI92IntermediateSQL ()
        throws SQLException
    {
        return t2_dbmd.supportsANSI92IntermediateSQL();
    }

    public boolean supportsANSI92FullSQL ()
        throws SQLException
    {
        return t2_dbmd.supportsANSI92FullSQL();
    }

    public boolean supportsIntegrityEnhancementFacility ()
        throws SQLException
    {
        return t2_dbmd.supportsIntegrityEnhancementFacility();
    }

    public boolean supportsOuterJoins ()
        throws SQLException
    {
        return t2_dbmd.supportsOuterJoins();
    }

    public boolean supportsFullOuterJoins ()
        throws SQLException
    {
        return t2_dbmd.supportsFullOuterJoins();
    }

    public boolean supportsLimitedOuterJoins ()
        throws SQLException
    {
        return t2_dbmd.supportsLimitedOuterJoins();
    }

    public String getSchemaTerm ()
        throws SQLException
    {
        return t2_dbmd.getSchemaTerm();
    }

    public String getProcedureTerm ()
        throws SQLException
    {
        return t2_dbmd.getProcedureTerm();
    }

    public String getCatalogTerm ()
        throws SQLException
    {
        return t2_dbmd.getCatalogTerm();
    }

    public boolean isCatalogAtStart ()
        throws SQLException
    {
        return t2_dbmd.isCatalogAtStart();
    }

    public String getCatalogSeparator ()
        throws SQLException
    {
        return t2_dbmd.getCatalogSeparator();
    }

    public boolean supportsSchemasInDataManipulation ()
        throws SQLException
    {
        return t2_dbmd.supportsSchemasInDataManipulation();
    }

    public boolean supportsSchemasInProcedureCalls ()
        throws SQLException
    {
        return t2_dbmd.supportsSchemasInProcedureCalls();
    }

    public boolean supportsSchemasInTableDefinitions ()
        throws SQLException
    {
        return t2_dbmd.supportsSchemasInTableDefinitions();
    }

    public boolean supportsSchemasInIndexDefinitions ()
        throws SQLException
    {
        return t2_dbmd.supportsSchemasInIndexDefinitions();
    }

    public boolean supportsSchemasInPrivilegeDefinitions ()
        throws SQLException
    {
        return t2_dbmd.supportsSchemasInPrivilegeDefinitions();
    }

    public boolean supportsCatalogsInDataManipulation ()
        throws SQLException
    {
        return t2_dbmd.supportsCatalogsInDataManipulation();
    }

    public boolean supportsCatalogsInProcedureCalls ()
        throws SQLException
    {
        return t2_dbmd.supportsCatalogsInProcedureCalls();
    }

    public boolean supportsCatalogsInTableDefinitions ()
        throws SQLException
    {
        return t2_dbmd.supportsCatalogsInTableDefinitions();
    }

    public boolean supportsCatalogsInIndexDefinitions ()
        throws SQLException
    {
        return t2_dbmd.supportsCatalogsInIndexDefinitions();
    }

    public boolean supportsCatalogsInPrivilegeDefinitions ()
        throws SQLException
    {
        return t2_dbmd.supportsCatalogsInPrivilegeDefinitions();
    }

    public boolean supportsPositionedDelete ()
        throws SQLException
    {
        return t2_dbmd.supportsPositionedDelete();
    }

    public boolean supportsPositionedUpdate ()
        throws SQLException
    {
        return t2_dbmd.supportsPositionedUpdate();
    }

    public boolean supportsSelectForUpdate ()
        throws SQLException
    {
        return t2_dbmd.supportsSelectForUpdate();
    }

    public boolean supportsStoredProcedures ()
        throws SQLException
    {
        return t2_dbmd.supportsStoredProcedures();
    }

    public boolean supportsSubqueriesInComparisons ()
        throws SQLException
    {
        return t2_dbmd.supportsSubqueriesInComparisons();
    }

    public boolean supportsSubqueriesInExists ()
        throws SQLException
    {
        return t2_dbmd.supportsSubqueriesInExists();
    }

    public boolean supportsSubqueriesInIns ()
        throws SQLException
    {
        return t2_dbmd.supportsSubqueriesInIns();
    }

    public boolean supportsSubqueriesInQuantifieds()
        throws SQLException
    {
        return t2_dbmd.supportsSubqueriesInQuantifieds();
    }

    public boolean supportsCorrelatedSubqueries ()
        throws SQLException
    {
        return t2_dbmd.supportsCorrelatedSubqueries();
    }

    public boolean supportsUnion ()
        throws SQLException
    {
        return t2_dbmd.supportsUnion();
    }

    public boolean supportsUnionAll ()
        throws SQLException
    {
        return t2_dbmd.supportsUnionAll();
    }

    public boolean supportsOpenCursorsAcrossCommit ()
        throws SQLException
    {
        return t2_dbmd.supportsOpenCursorsAcrossCommit();
    }

    public boolean supportsOpenCursorsAcrossRollback ()
        throws SQLException
    {
        return t2_dbmd.supportsOpenCursorsAcrossRollback();
    }

    public boolean supportsOpenStatementsAcrossCommit ()
        throws SQLException
    {
        return t2_dbmd.supportsOpenStatementsAcrossCommit();
    }

    public boolean supportsOpenStatementsAcrossRollback ()
        throws SQLException
    {
        return t2_dbmd.supportsOpenStatementsAcrossRollback();
    }

    /**
     * In JDBC a zero from any of these getMax methods means no limit or an unknown limit. This
     * layer passes the zero on without reinterpreting it.
     */
    public int getMaxBinaryLiteralLength ()
        throws SQLException
    {
        return t2_dbmd.getMaxBinaryLiteralLength();
    }

    public int getMaxCharLiteralLength ()
        throws SQLException
    {
        return t2_dbmd.getMaxCharLiteralLength();
    }

    public int getMaxColumnNameLength ()
        throws SQLException
    {
        return t2_dbmd.getMaxColumnNameLength();
    }

    public int getMaxColumnsInGroupBy ()
        throws SQLException
    {
        return t2_dbmd.getMaxColumnsInGroupBy();
    }

    public int getMaxColumnsInIndex ()
        throws SQLException
    {
        return t2_dbmd.getMaxColumnsInIndex();
    }

    public int getMaxColumnsInOrderBy ()
        throws SQLException
    {
        return t2_dbmd.getMaxColumnsInOrderBy();
    }

    public int getMaxColumnsInSelect ()
        throws SQLException
    {
        return t2_dbmd.getMaxColumnsInSelect();
    }

    public int getMaxColumnsInTable ()
        throws SQLException
    {
        return t2_dbmd.getMaxColumnsInTable();
    }

    public int getMaxConnections ()
        throws SQLException
    {
        return t2_dbmd.getMaxConnections();
    }

    public int getMaxCursorNameLength ()
        throws SQLException
    {
        return t2_dbmd.getMaxCursorNameLength();
    }

    public int getMaxIndexLength ()
        throws SQLException
    {
        return t2_dbmd.getMaxIndexLength();
    }

    public int getMaxSchemaNameLength ()
        throws SQLException
    {
        return t2_dbmd.getMaxSchemaNameLength();
    }

    public int getMaxProcedureNameLength ()
        throws SQLException
    {
        return t2_dbmd.getMaxProcedureNameLength();
    }

    public int getMaxCatalogNameLength ()
        throws SQLException
    {
        return t2_dbmd.getMaxCatalogNameLength();
    }

    public int getMaxRowSize ()
        throws SQLException
    {
        return t2_dbmd.getMaxRowSize();
    }

    public boolean doesMaxRowSizeIncludeBlobs()
        throws SQLException
    {
        return t2_dbmd.doesMaxRowSizeIncludeBlobs();
    }

    public int getMaxStatementLength ()
        throws SQLException
    {
        return t2_dbmd.getMaxStatementLength();
    }

    public int getMaxStatements ()
        throws SQLException
    {
        return t2_dbmd.getMaxStatements();
    }

    public int getMaxTableNameLength ()
        throws SQLException
    {
        return t2_dbmd.getMaxTableNameLength();
    }

    public int getMaxTablesInSelect ()
        throws SQLException
    {
        return t2_dbmd.getMaxTablesInSelect();
    }

    public int getMaxUserNameLength ()
        throws SQLException
    {
        return t2_dbmd.getMaxUserNameLength();
    }

    /**
     * The result is one of the Connection.TRANSACTION_* constants as the driver reports it.
     */
    public int getDefaultTransactionIsolation ()
        throws SQLException
    {
        return t2_dbmd.getDefaultTransactionIsolation();
    }

    public boolean supportsTransactions ()
        throws SQLException
    {
        return t2_dbmd.supportsTransactions();
    }

    /**
     * level is passed unchecked. Callers are expected to use the Connection.TRANSACTION_*
     * constants, and range checks are left to the driver.
     */
    public boolean supportsTransactionIsolationLevel (int level)
        throws SQLException
    {
        return t2_dbmd.supportsTransactionIsolationLevel(level);
    }

    public boolean supportsDataDefinitionAndDataManipulationTransactions ()
        throws SQLException
    {
        return t2_dbmd.supportsDataDefinitionAndDataManipulationTransactions();
    }

    public boolean supportsDataManipulationTransactionsOnly ()
        throws SQLException
    {
        return t2_dbmd.supportsDataManipulationTransactionsOnly();
    }

    public boolean dataDefinitionCausesTransactionCommit ()
        throws SQLException
    {
        return t2_dbmd.dataDefinitionCausesTransactionCommit();
    }

    public boolean dataDefinitionIgnoredInTransactions ()
        throws SQLException
    {
        return t2_dbmd.dataDefinitionIgnoredInTransactions();
    }

    /**
     * Result-set methods never hand out the driver's ResultSet directly. Each call wraps it in a
     * new ResultSetImpl with verbose and chunkSize, so every call yields a separate wrapper. Null
     * catalog or pattern arguments go to the driver as they are.
     */
    public java.sql.ResultSet getProcedures (String catalog, String schemaPattern,
                        String procedureNamePattern)
        throws SQLException
    {
        return new ResultSetImpl(t2_dbmd.getProcedures(catalog, schemaPattern,
            procedureNamePattern), verbose, chunkSize);
    }

    /**
     * Get a description of a catalog's stored procedure parameters and
     * result columns. This information is returned in a resultset, where
     * each row in the resultset describes a single parameter or result
     * column.  The columns of the resultset are:
     *
     * <ul>
     * <li> PROCEDURE_CAT string, the procedure catalog (may be null)
     * <li> PROCEDURE_SCHEM string, the procedure schema (may be null)
     * <li> PROCEDURE_NAME string, the procedure name
     * <li> COLUMN_NAME string, the column/parameter name
     * <li> COLUMN_TYPE short,
     *      kind of column/parameter:
     *          <ul>
     *          <li> procedureColumnUnknown - nobody knows
     *          <li> procedureColumnIn - IN param
     *          <li> procedureColumnInOut - INOUT param
     *          <li> procedureColumnOut - OUT param
     *          <li> procedureColumnReturn - procedure return value
     *          <li> procedureColumnResult - result column in ResultSet
     *          </ul>
     * <li> DATA_TYPE short, the java.sql.Types value
     * <li> TYPE_NAME string, the name of the PROCEDURE
     * <li> PRECISION short, the precision
     * <li> LENGTH int, the length in bytes of data
     * <li> SCALE short, the scale - null is returned for data types where
     *      SCALE is not applicable
     * <li> RADIX short
     * <li> NULLABLE short, can it contain NULL's?
     *          <ul>
     *          <li> procedureNoNulls - does not allow NULL values
     *          <li> procedureNullable - allows NULL values
     *          <li> procedureNullableUnknown - nullability unknown
     *          </ul>
     * <li> REMARKS string - comment describing parameter/column
     * </ul>
     *
     * @param catalog a catalog name; "" retrieves those without a
     * catalog; null means drop catalog name from criteria
     * @param schemaPattern a schema name; "" retrieves those without a
     * schema
     * @param procedureNamePattern a procedure name pattern (must match the
     *      name as it is stored in the database)
     * @param columnNamePattern a column name pattern (must match the
     *      column name as it is stored in the database)
     * @return <code>ResultSet</code> - each row is a stored
     *      procedure parameter or column description
     * @see #getSearchStringEscape
     */
    public java.sql.ResultSet getProcedureColumns (String catalog,
            String schemaPattern, String procedureNamePattern,
            String columnNamePattern)
        throws SQLException
    {
        // All four pattern arguments reach the driver unmodified. If the driver call throws, no
        // wrapper is created.
        return new ResultSetImpl(
            t2_dbmd.getProcedureColumns(catalog, schemaPattern, 
            procedureNamePattern, columnNamePattern), verbose, chunkSize);
    }

    /**
     * Retrieve tables available in a given catalog v. a specified schema.
     *
     * @param catalog a catalog name; "" retrieves those without a
     * catalog; null means catalog name is dropped from criteria
     * @param schemaPattern a schema name pattern; "" retrieves
     * those without a schema
     * @param tableNamePattern a table name pattern
     * @param types a list of table types, null returns all types
     * @return <code>ResultSet</code> - each row in the resultset
     * is a table description having
     * the following columns:
     * <ol>
     * <li> TABLE_CAT string, the catalog for this table (which may be null)
     * <li> TABLE_SCHEM string, the schema for this table (may be null)
     * <li> TABLE_NAME string, the table name
     * <li> TABLE_TYPE string,
     *  <ul>
     *  <li> "TABLE"
     *  <li> "VIEW"
     *  <li> "SYSTEM TABLE"
     *  <li> "GLOBAL
     *       TEMPORARY"
     *  <li> "LOCAL
     *       TEMPORARY"
     *  <li> "ALIAS"
     *  <li> "SYNONYM"
     *  </ul>
     * <li>  REMARKS string, comment about the table
     * </ol>
     *
     * @see #getSearchStringEscape
     */
    public java.sql.ResultSet getTables (String catalog, String schemaPattern,
			  String tableNamePattern, String types[])
							  throws SQLException
    {
        // types may be null to ask for all table types. The array reference is passed on as is and
        // is not copied here.
        return new ResultSetImpl(t2_dbmd.getTables(catalog, schemaPattern,
            tableNamePattern, types), verbose, chunkSize);
    }

    /**
     * Retrieve the schema names available in this database.
     *
     * <P>Each schema description has the following columns:
     *  <OL>
     *  <LI><B>TABLE_SCHEM</B> string => schema name
     *  <LI><B>TABLE_CAT</B> string => catalog name (may be null)
     *  </OL>
     *
     * @return <code>ResultSet</code> each row is a schema description
     **/
    public java.sql.ResultSet getSchemas () throws SQLException
    {
        // Takes no arguments and is wrapped the same way as the other listings. An empty database
        // yields an empty wrapped result set, not null.
        return new ResultSetImpl(t2_dbmd.getSchemas(), verbose, chunkSize);
    }

    /**
     * Retrieve the catalog names available in this database.  The result set
     * contains a single column that represents a catalog name.
     *
     * @return <code>ResultSet</code> each row has a single String column
     * that is a catalog name
     */
    public java.sql.ResultSet getCatalogs () throws SQLException
    {
        // Wrapped the same way as getSchemas.
        return new ResultSetImpl(t2_dbmd.getCatalogs(), verbose, chunkSize);
    }

    /**
     * Retrieve the table types available in this database. The result set
     * contains a single column that represents a table type.
     *
     * @return <code>ResultSet</code> each row has a single String column
     * that is a table type
     */
    public java.sql.ResultSet getTableTypes () throws SQLException
    {
        // Wrapped the same way as getSchemas.
        return new ResultSetImpl(t2_dbmd.getTableTypes(), verbose, chunkSize);
    }

    /**
     * Retrieve a description of table columns available in
     * a catalog v. a specified schema.
     *
     * <P>Only column descriptions matching the catalog, schema, table
     * and column name criteria are returned.  They are ordered by
     * TABLE_SCHEM, TABLE_NAME and ORDINAL_POSITION.
     *
     * <P>Each column description has the following columns:
     *  <OL>
     *  <LI><B>TABLE_CAT</B> string => table catalog (may be null)
     *  <LI><B>TABLE_SCHEM</B> string => table schema (may be null)
     *  <LI><B>TABLE_NAME</B> string => table name
     *  <LI><B>COLUMN_NAME</B> string => column name
     *  <LI><B>DATA_TYPE</B> short => SQL type from java.sql.Types
     *  <LI><B>TYPE_NAME</B> String => Data source dependent type name
     *  <LI><B>COLUMN_SIZE</B> int => column size.  For char or date
     *      types this is the maximum number of characters, for numeric or
     *      decimal types this is precision.
     *  <LI><B>BUFFER_LENGTH</B> is not used.
     *  <LI><B>DECIMAL_DIGITS</B> int => the number of fractional digits
     *  <LI><B>NUM_PREC_RADIX</B> int => Radix (typically either 10 or 2)
     *  <LI><B>NULLABLE</B> int => is NULL allowed?
     *      <UL>
     *      <LI> columnNoNulls - might not allow NULL values
     *      <LI> columnNullable - definitely allows NULL values
     *      <LI> columnNullableUnknown - nullability unknown
     *      </UL>
     *  <LI><B>REMARKS</B> string => comment describing column (may be null)
     *  <LI><B>COLUMN_DEF</B> string => default value (may be null)
     *  <LI><B>SQL_DATA_TYPE</B> int => unused
     *  <LI><B>SQL_DATETIME_SUB</B> int => unused
     *  <LI><B>CHAR_OCTET_LENGTH</B> int => for char types the
     *      maximum number of bytes in the column
     *  <LI><B>ORDINAL_POSITION</B> int	=> index of column in table
     *      (starting at 1)
     *  <LI><B>IS_NULLABLE</B> string  => "NO" means column definitely
     *      does not allow NULL values; "YES" means the column might
     *      allow NULL values.  An empty string means nobody knows.
     *  </OL>
     *
     * @param catalog a catalog name; "" retrieves those without a
     * catalog; null means catalog name should be dropped from criteria
     * @param schemaPattern a schema name pattern; "" retrieves
     * those without a schema
     * @param tableNamePattern a table name pattern
     * @param columnNamePattern a column name pattern
     * @return <code>ResultSet</code> each row is a column description
     * @see #getSearchStringEscape
     **/
    public java.sql.ResultSet getColumns (String catalog,
				       String schemaPattern,
				       String tableNamePattern,
				       String columnNamePattern)
				       throws SQLException
    {
        // The row order described above is whatever the driver produces. The wrapper does not
        // re-sort the rows.
        return new ResultSetImpl(t2_dbmd.getColumns(catalog, schemaPattern,
            tableNamePattern, columnNamePattern), verbose, chunkSize);
    }

    /**
     * Retrieve a description of the access rights for a table's columns.
     *
     * <P>Only privileges matching the column name criteria are
     * returned.  They are ordered by COLUMN_NAME and PRIVILEGE.
     *
     * <P>Each privilige description has the following columns:
     *  <OL>
     *  <LI><B>TABLE_CAT</B> string => table catalog (may be null)
     *  <LI><B>TABLE_SCHEM</B> string => table schema (may be null)
     *  <LI><B>TABLE_NAME</B> string => table name
     *  <LI><B>COLUMN_NAME</B> string => column name
     *  <LI><B>GRANTOR</B> => grantor of access (may be null)
     *  <LI><B>GRANTEE</B> string => grantee of access
     *  <LI><B>PRIVILEGE</B> string => name of access (SELECT,
     *      INSERT, UPDATE, REFRENCES, ...)
     *  <LI><B>IS_GRANTABLE</B> string => "YES" if grantee is permitted
     *      to grant to others; "NO" if not; null if unknown
     *  </OL>
     *
     * @param catalog a catalog name; "" retrieves those without a
     * catalog; null means catalog name should be dropped from criteria
     * @param schema a schema name; "" retrieves those without a schema
     * @param table a table name
     * @param columnNamePattern a column name pattern
     * @return <code>ResultSet</code> each row is a column privilege
     * description
     * @see #getSearchStringEscape
     **/
    public java.sql.ResultSet getColumnPrivileges (String catalog,
	      String schema, String table, String columnNamePattern) throws SQLException
    {
        // Unlike most methods here, schema and table are exact names, while columnNamePattern is a
        // pattern. All three are forwarded without change.
        return new ResultSetImpl(t2_dbmd.getColumnPrivileges(catalog, schema,
            table, columnNamePattern), verbose, chunkSize);
    }

    /**
     * Retrieve a description of the access rights for each table available
     * in a catalog. Note that a table privilege applies to one or
     * more columns in the table. It would be wrong to assume that
     * this priviledge applies to all columns (this may be true
     * for some systems but is not true for all)
     *
     * <P>Only privileges matching the schema and table name
     * criteria are returned.  They are ordered by TABLE_SCHEM,
     * TABLE_NAME, and PRIVILEGE.
     *
     * <P>Each privilige description has the following columns:
     *  <OL>
     *  <LI><B>TABLE_CAT</B> string => table catalog (may be null)
     *  <LI><B>TABLE_SCHEM</B> string => table schema (may be null)
     *  <LI><B>TABLE_NAME</B> string => table name
     *  <LI><B>GRANTOR</B> => grantor of access (may be null)
     *  <LI><B>GRANTEE</B> string => grantee of access
     *  <LI><B>PRIVILEGE</B> string => name of access (SELECT,
     *      INSERT, UPDATE, REFRENCES, ...)
     *  <LI><B>IS_GRANTABLE</B> string => "YES" if grantee is permitted
     *      to grant to others; "NO" if not; null if unknown
     *  </OL>
     *
     * @param catalog a catalog name; "" retrieves those without a
     * catalog; null means catalog name should be dropped from criteria
     * @param schemaPattern a schema name pattern; "" retrieves
     * those without a schema
     * @param tableNamePattern a table name pattern
     * @return <code>ResultSet</code> each row is a table privilege
     * description
     * @see #getSearchStringEscape
     **/
    public java.sql.ResultSet getTablePrivileges (String catalog,
				       String schemaPattern,
				       String tableNamePattern)
				       throws SQLException
    {
        // Forwards the catalog and both patterns as given, and wraps the driver's result.
        return new ResultSetImpl(t2_dbmd.getTablePrivileges(catalog,
            schemaPattern, tableNamePattern), verbose, chunkSize);
    }

    /**
     * Retrieve a description of a table's optimal set of columns that
     * uniquely identifies a row. They are ordered by SCOPE.
     *
     * <P>Each column description has the following columns:
     *  <OL>
     *  <LI><B>SCOPE</B> short => actual scope of result
     *      <UL>
     *      <LI> bestRowTemporary - very temporary, while using row
     *      <LI> bestRowTransaction - valid for remainder of current transaction
     *      <LI> bestRowSession - valid for remainder of current session
     *      </UL>
     *  <LI><B>COLUMN_NAME</B> string => column name
     *  <LI><B>DATA_TYPE</B> short => SQL data type from java.sql.Types
     *  <LI><B>TYPE_NAME</B> String => Data source dependent type name
     *  <LI><B>COLUMN_SIZE</B> int => precision
     *  <LI><B>BUFFER_LENGTH</B> int => not used
     *  <LI><B>DECIMAL_DIGITS</B> short  => scale
     *  <LI><B>PSEUDO_COLUMN</B> short => is this a pseudo column
     *      like an Oracle ROWID
     *      <UL>
     *      <LI> bestRowUnknown - may or may not be pseudo column
     *      <LI> bestRowNotPseudo - is NOT a pseudo column
     *      <LI> bestRowPseudo - is a pseudo column
     *      </UL>
     *  </OL>
     *
     * @param catalog a catalog name; "" retrieves those without a
     * catalog; null means catalog name should be dropped from criteria
     * @param schema a schema name; "" retrieves those without a schema
     * @param table a table name
     * @param scope the scope of interest; use same values as SCOPE
     * @param nullable include columns that are nullable.
     * @return <code>ResultSet</code> each row is a column description
     **/
    public java.sql.ResultSet getBestRowIdentifier (String catalog,
				       String schema,
				       String table,
				       int scope,
				       boolean nullable)
				       throws SQLException
    {
        // scope and nullable are forwarded unchecked. An out-of-range scope is left to the driver.
        return new ResultSetImpl(t2_dbmd.getBestRowIdentifier(catalog, schema,
            table, scope, nullable), verbose, chunkSize);
    }

    /**
     * Retrieve a description of a table's columns that are automatically
     * updated when any value in a row is updated. They are
     * unordered.
     *
     * <P>Each column description has the following columns:
     *  <OL>
     *  <LI><B>SCOPE</B> short => is not used
     *  <LI><B>COLUMN_NAME</B> string => column name
     *  <LI><B>DATA_TYPE</B> short => SQL data type from java.sql.Types
     *  <LI><B>TYPE_NAME</B> String => Data source dependent type name
     *  <LI><B>COLUMN_SIZE</B> int => precision
     *  <LI><B>BUFFER_LENGTH</B> int => length of column value in bytes
     *  <LI><B>DECIMAL_DIGITS</B> short  => scale
     *  <LI><B>PSEUDO_COLUMN</B> short => is this a pseudo column
     *      like an Oracle ROWID
     *      <UL>
     *      <LI> versionColumnUnknown - may or may not be pseudo column
     *      <LI> versionColumnNotPseudo - is NOT a pseudo column
     *      <LI> versionColumnPseudo - is a pseudo column
     *      </UL>
     *  </OL>
     *
     * @param catalog a catalog name; "" retrieves those without a
     * catalog; null means catalog name should be dropped from criteria
     * @param schema a schema name; "" retrieves those without a schema
     * @param table a table name
     * @return <code>ResultSet</code> each row is a column description
     **/
    public java.sql.ResultSet getVersionColumns (String catalog,
				       String schema,
				       String table)
				       throws SQLException
    {
        // Exact schema and table names, forwarded without change. The result is wrapped like the
        // other listings.
        return new ResultSetImpl(t2_dbmd.getVersionColumns(catalog, schema,
            table), verbose, chunkSize);
    }

    /**
     * Retrieve a description of a table's primary key columns.  They
     * are ordered by COLUMN_NAME.
     *
     * <P>Each column description has the following columns:
     *  <OL>
     *  <LI><B>TABLE_CAT</B> string => table catalog (may be null)
     *  <LI><B>TABLE_SCHEM</B> string => table schema (may be null)
     *  <LI><B>TABLE_NAME</B> string => table name
     *  <LI><B>COLUMN_NAME</B> string => column name
     *  <LI><B>KEY_SEQ</B> short => sequence number within primary key
     *  <LI><B>PK_NAME</B> string => primary key name (may be null)
     *  </OL>
     *
     * @param catalog a catalog name; "" retrieves those without a
     * catalog; null means catalog name should be dropped from criteria
     * @param schema a schema name; "" retrieves those without a schema
     * @param table a table name
     * @return <code>ResultSet</code> each row is a primary key column
     *         description
     **/
    public java.sql.ResultSet getPrimaryKeys (String catalog,
				       String schema,
				       String table)
				       throws SQLException
    {
        // Forwards the exact catalog, schema and table names, and wraps the driver's result.
        return new ResultSetImpl(
            t2_dbmd.getPrimaryKeys(catalog, schema, table), verbose, chunkSize);
    }

    /**
     * Retrieve a description of the primary key columns that are
     * referenced by a table's foreign key columns (the primary keys
     * imported by a table). They are ordered by PKTABLE_CAT,
     * PKTABLE_SCHEM, PKTABLE_NAME, and KEY_SEQ.
     *
     * <P>Each primary key column description has the following columns:
     *  <OL>
     *  <LI><B>PKTABLE_CAT</B> string => primary key table catalog
     *      being imported (may be null)
     *  <LI><B>PKTABLE_SCHEM</B> string => primary key table schema
     *      being imported (may be null)
     *  <LI><B>PKTABLE_NAME</B> string => primary key table name
     *      being imported
     *  <LI><B>PKCOLUMN_NAME</B> string => primary key column name
     *      being imported
     *  <LI><B>FKTABLE_CAT</B> string => foreign key table catalog (may be null)
     *  <LI><B>FKTABLE_SCHEM</B> string => foreign key table schema (may be null)
     *  <LI><B>FKTABLE_NAME</B> string => foreign key table name
     *  <LI><B>FKCOLUMN_NAME</B> string => foreign key column name
     *  <LI><B>KEY_SEQ</B> short => sequence number within foreign key
     *  <LI><B>UPDATE_RULE</B> short => What happens to
     *       foreign key when primary is updated
     *       <UL>
     *       <LI> importedKeyCascade - change imported key to agree
     *                                 with primary key update
     *       <LI> importedKeyRestrict - do not allow update of primary
     *                                 key if it has been imported
     *       <LI> importedKeySetNull - change imported key to NULL if
     *                                 its primary key has been updated
     *       </UL>
     *  <LI><B>DELETE_RULE</B> short => What happens to
     *      the foreign key when primary is deleted.
     *      <UL>
     *      <LI> importedKeyCascade - delete rows that import a deleted key
     *      <LI> importedKeyRestrict - do not allow delete of primary
     *      <LI> importedKeySetNull - change imported key to NULL if
     *                                its primary key has been deleted
     *      </UL>
     *  <LI><B>FK_NAME</B> string => foreign key name (may be null)
     *  <LI><B>PK_NAME</B> string => primary key name (may be null)
     *  <LI><B>DEFERRABILITY</B> short => can the evaluation of foreign key
     *      constraints be deferred until commit
     *      <UL>
     *      <LI> importedKeyInitiallyDeferred - see SQL92 for definition
     *      <LI> importedKeyInitiallyImmediate - see SQL92 for definition
     *      <LI> importedKeyNotDeferrable - see SQL92 for definition
     *      </UL>
     *  </OL>
     *
     * @param catalog a catalog name; "" retrieves those without a
     * catalog; null means catalog name should be dropped from criteria
     * @param schema a schema name; "" retrieves those without a schema
     * @param table a table name
     * @return <code>ResultSet</code> each row is a primary key column
     *          description
     * @see #getExportedKeys
     **/
    public java.sql.ResultSet getImportedKeys (String catalog,
					       String schema,
					       String table)
                                               throws SQLException
    {
        // Imported-key view of the same foreign-key data that getExportedKeys returns from the
        // other side.
        return new ResultSetImpl(
            t2_dbmd.getImportedKeys(catalog, schema, table), verbose, chunkSize);
    }

    /**
     * Retrieve a description of the foreign key columns that reference a
     * table's primary key columns (the foreign keys exported by a
     * table). They are ordered by FKTABLE_CAT, FKTABLE_SCHEM,
     * FKTABLE_NAME, and KEY_SEQ.
     *
     * <P>Each foreign key column description has the following columns:
     *  <OL>
     *  <LI><B>PKTABLE_CAT</B> string => primary key table catalog (may be null)
     *  <LI><B>PKTABLE_SCHEM</B> string => primary key table schema (may be null)
     *  <LI><B>PKTABLE_NAME</B> string => primary key table name
     *  <LI><B>PKCOLUMN_NAME</B> string => primary key column name
     *  <LI><B>FKTABLE_CAT</B> string => foreign key table catalog (may be null)
     *      being exported (may be null)
     *  <LI><B>FKTABLE_SCHEM</B> string => foreign key table schema (may be null)
     *      being exported (may be null)
     *  <LI><B>FKTABLE_NAME</B> string => foreign key table name
     *      being exported
     *  <LI><B>FKCOLUMN_NAME</B> string => foreign key column name
     *      being exported
     *  <LI><B>KEY_SEQ</B> short => sequence number within foreign key
     *  <LI><B>UPDATE_RULE</B> short => What happens to
     *       foreign key when primary is updated
     *       <UL>
     *       <LI> importedKeyCascade - change imported key to agree
     *                                 with primary key update
     *       <LI> importedKeyRestrict - do not allow update of primary
     *                                 key if it has been imported
     *       <LI> importedKeySetNull - change imported key to NULL if
     *                                 its primary key has been updated
     *       </UL>
     *  <LI><B>DELETE_RULE</B> short => What happens to
     *      the foreign key when primary is deleted.
     *      <UL>
     *      <LI> importedKeyCascade - delete rows that import a deleted key
     *      <LI> importedKeyRestrict - do not allow delete of primary
     *      <LI> importedKeySetNull - change imported key to NULL if
     *                                its primary key has been deleted
     *      </UL>
     *  <LI><B>FK_NAME</B> string => foreign key name (may be null)
     *  <LI><B>PK_NAME</B> string => primary key name (may be null)
     *  <LI><B>DEFERRABILITY</B> short => can the evaluation of foreign key
     *      constraints be deferred until commit
     *      <UL>
     *      <LI> importedKeyInitiallyDeferred - see SQL92 for definition
     *      <LI> importedKeyInitiallyImmediate - see SQL92 for definition
     *      <LI> importedKeyNotDeferrable - see SQL92 for definition
     *      </UL>
     *  </OL>
     *
     * @param catalog a catalog name; "" retrieves those without a
     * catalog; null means catalog name should be dropped from criteria
     * @param schema a schema name; "" retrieves those without a schema
     * @param table a table name
     * @return <code>ResultSet</code> each row is a foreign key column
     *          description
     * @see #getImportedKeys
     */
    public java.sql.ResultSet getExportedKeys (String catalog,
					       String schema,
					       String table)
                                               throws SQLException
    {
        // Exported-key view of the data that getImportedKeys returns from the referencing side.
        return new ResultSetImpl(
            t2_dbmd.getExportedKeys(catalog, schema, table), verbose, chunkSize);
    }

    /**
     * Get a description of the foreign key columns in the foreign key
     * table that reference the primary key columns of the primary key
     * table (describe how one table imports another's key) This
     * should normally return a single foreign key/primary key pair
     * (most tables only import a foreign key from a table once.)  They
     * are ordered by FKTABLE_CAT, FKTABLE_SCHEM, FKTABLE_NAME, and
     * KEY_SEQ.
     *
     * <P>Each foreign key column description has the following columns:
     *  <OL>
     *  <LI><B>PKTABLE_CAT</B> string => primary key table catalog (may be null)
     *  <LI><B>PKTABLE_SCHEM</B> string => primary key table schema (may be null)
     *  <LI><B>PKTABLE_NAME</B> string => primary key table name
     *  <LI><B>PKCOLUMN_NAME</B> string => primary key column name
     *  <LI><B>FKTABLE_CAT</B> string => foreign key table catalog (may be null)
     *      being exported (may be null)
     *  <LI><B>FKTABLE_SCHEM</B> string => foreign key table schema (may be null)
     *      being exported (may be null)
     *  <LI><B>FKTABLE_NAME</B> string => foreign key table name
     *      being exported
     *  <LI><B>FKCOLUMN_NAME</B> string => foreign key column name
     *      being exported
     *  <LI><B>KEY_SEQ</B> short => sequence number within foreign key
     *  <LI><B>UPDATE_RULE</B> short => What happens to
     *       foreign key when primary is updated
     *       <UL>
     *       <LI> importedKeyCascade - change imported key to agree
     *                                 with primary key update
     *       <LI> importedKeyRestrict - do not allow update of primary
     *                                 key if it has been imported
     *       <LI> importedKeySetNull - change imported key to NULL if
     *                                 its primary key has been updated
     *       </UL>
     *  <LI><B>DELETE_RULE</B> short => What happens to
     *      the foreign key when primary is deleted.
     *      <UL>
     *      <LI> importedKeyCascade - delete rows that import a deleted key
     *      <LI> importedKeyRestrict - do not allow delete of primary
     *      <LI> importedKeySetNull - change imported key to NULL if
     *                                its primary key has been deleted
     *      </UL>
     *  <LI><B>FK_NAME</B> string => foreign key name (may be null)
     *  <LI><B>PK_NAME</B> string => primary key name (may be null)
     *  <LI><B>DEFERRABILITY</B> short => can the evaluation of foreign key
     *      constraints be deferred until commit
     *      <UL>
     *      <LI> importedKeyInitiallyDeferred - see SQL92 for definition
     *      <LI> importedKeyInitiallyImmediate - see SQL92 for definition
     *      <LI> importedKeyNotDeferrable - see SQL92 for definition
     *      </UL>
     *  </OL>
     *
     * @param primaryCatalog a catalog name; "" retrieves those without a
     * catalog; null means catalog name should be dropped from criteria
     * @param primarySchema a schema name; "" retrieves those without a schema
     * @param primaryTable the table name that exports the key
     * @param foreignCatalog a catalog name; "" retrieves those without a
     * catalog; null means catalog name should be dropped from criteria
     * @param foreignSchema a schema name; "" retrieves those without a schema
     * @param foreignTable the table name that imports the key
     * @return <code>ResultSet</code> - each row is a foreign key column
     *	  description
     * @see #getImportedKeys
     **/
    public java.sql.ResultSet getCrossReference (
        String primaryCatalog, String primarySchema, String primaryTable,
        String foreignCatalog, String foreignSchema, String foreignTable)
        throws SQLException
    {
        // The six arguments are forwarded in declared order. Swapping the primary and foreign
        // groups asks about the reverse relationship instead of failing.
        return new ResultSetImpl(t2_dbmd.getCrossReference(primaryCatalog,
            primarySchema, primaryTable, foreignCatalog, foreignSchema,
            foreignTable), verbose, chunkSize);
    }

    /**
     * Retrieve a description of all the data types
     * supported by this database. They are ordered by
     * DATA_TYPE and then by how closely the data type maps
     * to the corresponding JDBC SQL type (looking at data type,
     * then precision, scale, parameters, and nullability of
     * each column).
     *
     * <P>Each type description has the following columns:
     *  <OL>
     *  <LI><B>TYPE_NAME</B> string => Type name
     *  <LI><B>DATA_TYPE</B> short => SQL data type from java.sql.Types
     *  <LI><B>PRECISION</B> int => maximum precision
     *  <LI><B>LITERAL_PREFIX</B> string => prefix used to quote a literal
     *      (may be null)
     *  <LI><B>LITERAL_SUFFIX</B> string => suffix used to quote a literal
     *      (may be null)
     *  <LI><B>CREATE_PARAMS</B> string => parameters used in creating
     *      the type (may be null)
     *  <LI><B>NULLABLE</B> short => can you use NULL for this type?
     *      <UL>
     *      <LI> typeNoNulls - does not allow NULL values
     *      <LI> typeNullable - allows NULL values
     *      <LI> typeNullableUnknown - nullability unknown
     *      </UL>
     *  <LI><B>CASE_SENSITIVE</B> boolean => is it case sensitive
     *  <LI><B>SEARCHABLE</B> short => can you use "WHERE" based on this type
     *      <UL>
     *      <LI> typePredNone - No support
     *      <LI> typePredChar - Only supported with WHERE .. LIKE
     *      <LI> typePredBasic - Supported except for WHERE .. LIKE
     *      <LI> typeSearchable - Supported for all WHERE ..
     *      </UL>
     *  <LI><B>UNSIGNED_ATTRIBUTE</B> boolean => is it unsigned?
     *  <LI><B>FIXED_PREC_SCALE</B> boolean => can it be a money value
     *  <LI><B>AUTO_INCREMENT</B> boolean => can it be used for an
     *      auto-increment value.
     *  <LI><B>LOCAL_TYPE_NAME</B> string => localized version of type name
     *      (may be null)
     *  <LI><B>MINIMUM_SCALE</B> short => minimum scale supported
     *  <LI><B>MAXIMUM_SCALE</B> short => maximum scale supported
     *  <LI><B>SQL_DATA_TYPE</B> int => unused
     *  <LI><B>SQL_DATETIME_SUB</B> int => unused
     *  <LI><B>NUM_PREC_RADIX</B> int => usually 2 or 10
     *  </OL>
     *
     * @return <code>ResultSet</code> - each row is a SQL type description
     */
    public java.sql.ResultSet getTypeInfo () throws SQLException
    {
        // Takes no arguments. The whole type list comes back in one wrapped result set.
        return new ResultSetImpl(t2_dbmd.getTypeInfo(), verbose, chunkSize);
    }

    /**
     * Retrieve a description of the a table's indices and statistics. They are
     * ordered by NON_UNIQUE, TYPE, INDEX_NAME, and ORDINAL_POSITION.
     *
     * <P>Each index column description has the following columns:
     *  <OL>
     *  <LI><B>TABLE_CAT</B> string => table catalog (may be null)
     *  <LI><B>TABLE_SCHEM</B> string => table schema (may be null)
     *  <LI><B>TABLE_NAME</B> string => table name
     *  <LI><B>NON_UNIQUE</B> boolean => Can index values be non-unique.
     *      false when TYPE is tableIndexStatistic
     *  <LI><B>INDEX_QUALIFIER</B> string => index catalog (may be null); 
     *      null when TYPE is tableIndexStatistic
     *  <LI><B>INDEX_NAME</B> string => index name; null when TYPE is
     *      tableIndexStatistic
     *  <LI><B>TYPE</B> short => index type:
     *      <UL>
     *      <LI> tableIndexStatistic -  this identifies table statistics that are
     *           returned in conjuction with a table's index descriptions
     *      <LI> tableIndexClustered - this is a clustered index
     *      <LI> tableIndexHashed - this is a hashed index
     *      <LI> tableIndexOther - this is some other style of index
     *      </UL>
     *  <LI><B>ORDINAL_POSITION</B> short => column sequence number
     *      within index; zero when TYPE is tableIndexStatistic
     *  <LI><B>COLUMN_NAME</B> string => column name; null when TYPE is
     *      tableIndexStatistic
     *  <LI><B>ASC_OR_DESC</B> string => column sort sequence, "A" => ascending,
     *      "D" => descending, may be null if sort sequence is not supported;
     *      null when TYPE is tableIndexStatistic
     *  <LI><B>CARDINALITY</B> int => When TYPE is tableIndexStatistic, then
     *      this is the number of rows in the table; otherwise, it is the
     *      number of unique values in the index.
     *  <LI><B>PAGES</B> int => When TYPE is  tableIndexStatisic then
     *      this is the number of pages used for the table, otherwise it
     *      is the number of pages used for the current index.
     *  <LI><B>FILTER_CONDITION</B> string => Filter condition, if any.
     *      (may be null)
     *  </OL>
     *
     * @param catalog a catalog name; "" retrieves those without a
     * catalog; null means catalog name should be dropped from criteria
     * @param schema a schema name; "" retrieves those without a schema
     * @param table a table name
     * @param unique when true, return only indices for unique values;
     *     when false, return indices regardless of whether unique or not
     * @param approximate when true, result is allowed to reflect approximate
     *     or out of data values; when false, results are requested to be
     *     accurate
     * @return <code>ResultSet</code> - each row is an index column description 
     */
    public java.sql.ResultSet getIndexInfo (String catalog,
					 String schema,
					 String table,
					 boolean unique,
					 boolean approximate)
					 throws SQLException
    {
        // unique and approximate are forwarded unchanged, so whether approximate values are
        // returned is up to the driver.
        return new ResultSetImpl(t2_dbmd.getIndexInfo(catalog, schema, table,
            unique, approximate), verbose, chunkSize);
    }
}
