/*
 * Runs database-metadata requests on the server side. execute finds the ConnectionEnv stored in
 * the execution context under the message's connection id. Method codes of 10000 and above go to a
 * second executable, which is loaded by class name on first use and then kept. Lower codes map one
 * to one onto java.sql.DatabaseMetaData calls made while holding the ConnectionEnv's lock; scalar
 * answers come back boxed or as strings, and result sets pass through the environment's
 * processResultSet. SQL exceptions and warnings are converted through DriverProxy, and initialize
 * and destroy are forwarded to the second executable once it exists.
 */
package weblogic.jdbc.common.internal;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;

import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.t3.srvr.ExecutionContext;
import weblogic.utils.StackTraceUtils;

public class DatabaseMetaDataProxy implements T3Executable, Msg {
  /**
   * Null until the first request with a code of 10000 or more; that one instance then serves every
   * later such request, and initialize and destroy reach it only after it has been created.
   */
  T3Executable proxy20;

  public void initialize() {
    if (proxy20 != null)
      proxy20.initialize();
  }

  public void destroy() {
    if (proxy20 != null)
      proxy20.destroy();
  }

  public Object execute(ExecutionContext cntx, Object msg_) throws Exception {
    // The cast assumes the message is a DatabaseMetaDataMsg; any other type fails here with
    // ClassCastException.
    DatabaseMetaDataMsg msg = (DatabaseMetaDataMsg) msg_;

    // The context maps connection ids to their environments; an id with no entry stops the request
    // with a T3Exception that names both the id and the method code.
    ConnectionEnv conn_env = (ConnectionEnv) cntx.get(msg.conncontextid);
    if (conn_env == null)
      throw new T3Exception("Missing ConnectionEnv " + msg.conncontextid + " - " + msg.method);

    // delegate JDBC 2.0 methods to the extension proxy
    if (msg.method >= 10000) {
      // The class is loaded only when first needed, so requests below 10000 work even if it cannot
      // be found.
      if (proxy20 == null) {
        try {
          ClassLoader cl;
          // Gets this class's Class object, caching it in the static field through classForName,
          // and takes its class loader so the extension class is looked up from the same loader. A
          // null loader is handled separately below.
          cl = (class$weblogic$jdbc$common$internal$DatabaseMetaDataProxy != null
                 ? class$weblogic$jdbc$common$internal$DatabaseMetaDataProxy
                 : (class$weblogic$jdbc$common$internal$DatabaseMetaDataProxy = classForName("weblogic.jdbc.common.internal.DatabaseMetaDataProxy"))).getClassLoader();
          if (cl == null) {
            // With no class loader object to call, the lookup falls back to Class.forName.
            proxy20 = (T3Executable) Class.forName("weblogic.jdbc20.common.internal.DatabaseMetaDataProxy20").newInstance();
          } else {
            Class class20 = cl.loadClass("weblogic.jdbc20.common.internal.DatabaseMetaDataProxy20");
            if (class20 == null)
              throw new Exception("Could not load class weblogic.jdbc20.common.internal.DatabaseMetaDataProxy20");
            proxy20 = (T3Executable) class20.newInstance();
          }
        } catch (Exception e) {
          // Any loading or instantiation failure is rethrown as a plain Exception that carries the
          // stack trace as text. proxy20 stays null, so the next such request tries the load
          // again.
          throw new Exception("Could not load JDBC20 DatabaseMetaDataProxy Extension !  " + StackTraceUtils.throwable2StackTrace(e));
        }
        if (proxy20 == null)
          throw new Exception("Could not instantiate weblogic.jdbc20.common.internal.DatabaseMetaDataProxy20");
      }
      // The message is passed on unchanged, so the extension executable reads its own arguments
      // from the same fields.
      return proxy20.execute(cntx, msg_);
    }

    // The metadata object is reached through the environment's connection before the lock is
    // taken; the calls on it below run inside the lock.
    DatabaseMetaData conn = conn_env.conn.dbmetadata.jmetadata;
    ResultSet rs;
    try {

      // Holding the ConnectionEnv's lock means two requests on the same environment run here one
      // after the other, together with any other code that synchronizes on that object.
      synchronized (conn_env) {
        // Only pooled environments get the checkIfEnabled call, and it runs before any metadata
        // call.
        if (conn_env.isPooled()) // check that the connection is still valid
          conn_env.checkIfEnabled();

        // Codes 509 to 599 and 5100 to 5126 return a single value: a Boolean or Integer wrapping
        // the primitive result, or a String as returned. Codes 5127 to 5143 return result sets.
        // Cases are not in numeric order (5114, 5125 and 5126 come first), so look a code up by
        // value. The int slots fromtype and totype carry numeric arguments.
        switch (msg.method) {
        case 511:
          return new Boolean(conn.allProceduresAreCallable());
        case 512:
          return new Boolean(conn.allTablesAreSelectable());
        case 5114:
          return new Boolean(conn.doesMaxRowSizeIncludeBlobs());
        case 5125:
          return new Boolean(conn.dataDefinitionCausesTransactionCommit());
        case 5126:
          return new Boolean(conn.dataDefinitionIgnoredInTransactions());
        case 513:
          return conn.getURL();
        case 514:
          return conn.getUserName();
        case 515:
          return new Boolean(conn.isReadOnly());
        case 509:
          return new Boolean(conn.nullsAreSortedHigh());
        case 510:
          return new Boolean(conn.nullsAreSortedLow());
        case 516:
          return new Boolean(conn.nullsAreSortedAtStart());
        case 517:
          return new Boolean(conn.nullsAreSortedAtEnd());
        case 518:
          return conn.getDatabaseProductName();
        case 519:
          return conn.getDatabaseProductVersion();
        case 520:
          return (conn.getDriverName());
        case 521:
          return conn.getDriverVersion();
        case 522:
          return new Integer(conn.getDriverMajorVersion());
        case 523:
          return new Integer(conn.getDriverMinorVersion());
        case 524:
          return new Boolean(conn.usesLocalFiles());
        case 525:
          return new Boolean(conn.usesLocalFilePerTable());
        case 526:
          return new Boolean(conn.supportsMixedCaseIdentifiers());
        case 527:
          return new Boolean(conn.storesUpperCaseIdentifiers());
        case 528:
          return new Boolean(conn.storesLowerCaseIdentifiers());
        case 529:
          return new Boolean(conn.storesMixedCaseIdentifiers());
        case 530:
          return new Boolean(conn.supportsMixedCaseQuotedIdentifiers());
        case 531:
          return new Boolean(conn.storesUpperCaseQuotedIdentifiers());
        case 532:
          return new Boolean(conn.storesLowerCaseQuotedIdentifiers());
        case 533:
          return new Boolean(conn.storesMixedCaseQuotedIdentifiers());
        case 534:
          return (conn.getIdentifierQuoteString());
        case 535:
          return conn.getSQLKeywords();
        case 536:
          return conn.getNumericFunctions();
        case 537:
          return conn.getStringFunctions();
        case 538:
          return conn.getSystemFunctions();
        case 539:
          return conn.getTimeDateFunctions();
        case 540:
          return conn.getSearchStringEscape();
        case 541:
          return conn.getExtraNameCharacters();
        case 542:
          return new Boolean(conn.supportsAlterTableWithAddColumn());
        case 543:
          return new Boolean(conn.supportsAlterTableWithDropColumn());
        case 544:
          return new Boolean(conn.supportsColumnAliasing());
        case 545:
          return new Boolean(conn.nullPlusNonNullIsNull());
        case 546:
          return new Boolean(conn.supportsConvert());
        case 547:
          // Code 547 uses fromtype and totype as the source and target SQL type codes; for
          // example, fromtype 4 and totype 12 ask whether values of type 4 can be converted to
          // type 12.
          return new Boolean(conn.supportsConvert(msg.fromtype, msg.totype));
        case 548:
          return new Boolean(conn.supportsTableCorrelationNames());
        case 549:
          return new Boolean(conn.supportsDifferentTableCorrelationNames());
        case 550:
          return new Boolean(conn.supportsExpressionsInOrderBy());
        case 551:
          return new Boolean(conn.supportsOrderByUnrelated());
        case 552:
          return new Boolean(conn.supportsGroupBy());
        case 553:
          return new Boolean(conn.supportsGroupByUnrelated());
        case 554:
          return new Boolean(conn.supportsGroupByBeyondSelect());
        case 555:
          return new Boolean(conn.supportsLikeEscapeClause());
        case 556:
          return new Boolean(conn.supportsMultipleResultSets());
        case 557:
          return new Boolean(conn.supportsMultipleTransactions());
        case 558:
          return new Boolean(conn.supportsNonNullableColumns());
        case 559:
          return new Boolean(conn.supportsMinimumSQLGrammar());
        case 560:
          return new Boolean(conn.supportsCoreSQLGrammar());
        case 561:
          return new Boolean(conn.supportsExtendedSQLGrammar());
        case 562:
          return new Boolean(conn.supportsANSI92EntryLevelSQL());
        case 563:
          return new Boolean(conn.supportsANSI92IntermediateSQL());
        case 564:
          return new Boolean(conn.supportsANSI92FullSQL());
        case 565:
          return new Boolean(conn.supportsIntegrityEnhancementFacility());
        case 566:
          return new Boolean(conn.supportsOuterJoins());
        case 567:
          return new Boolean(conn.supportsFullOuterJoins());
        case 568:
          return new Boolean(conn.supportsLimitedOuterJoins());
        case 569:
          return (conn.getSchemaTerm());
        case 570:
          return (conn.getProcedureTerm());
        case 571:
          return (conn.getCatalogTerm());
        case 572:
          return new Boolean(conn.isCatalogAtStart());
        case 573:
          return (conn.getCatalogSeparator());
        case 574:
          return new Boolean(conn.supportsSchemasInDataManipulation());
        case 575:
          return new Boolean(conn.supportsSchemasInProcedureCalls());
        case 576:
          return new Boolean(conn.supportsSchemasInTableDefinitions());
        case 577:
          return new Boolean(conn.supportsSchemasInIndexDefinitions());
        case 578:
          return new Boolean(conn.supportsSchemasInPrivilegeDefinitions());
        case 579:
          return new Boolean(conn.supportsCatalogsInDataManipulation());
        case 580:
          return new Boolean(conn.supportsCatalogsInProcedureCalls());
        case 581:
          return new Boolean(conn.supportsCatalogsInTableDefinitions());
        case 582:
          return new Boolean(conn.supportsCatalogsInIndexDefinitions());
        case 583:
          return new Boolean(conn.supportsCatalogsInPrivilegeDefinitions());
        case 584:
          return new Boolean(conn.supportsPositionedDelete());
        case 585:
          return new Boolean(conn.supportsPositionedUpdate());
        case 586:
          return new Boolean(conn.supportsSelectForUpdate());
        case 587:
          return new Boolean(conn.supportsStoredProcedures());
        case 588:
          return new Boolean(conn.supportsSubqueriesInComparisons());
        case 589:
          return new Boolean(conn.supportsSubqueriesInExists());
        case 590:
          return new Boolean(conn.supportsSubqueriesInIns());
        case 591:
          return new Boolean(conn.supportsSubqueriesInQuantifieds());
        case 592:
          return new Boolean(conn.supportsCorrelatedSubqueries());
        case 593:
          return new Boolean(conn.supportsUnion());
        case 594:
          return new Boolean(conn.supportsUnionAll());
        case 595:
          return new Boolean(conn.supportsOpenCursorsAcrossCommit());
        case 596:
          return new Boolean(conn.supportsOpenCursorsAcrossRollback());
        case 597:
          return new Boolean(conn.supportsOpenStatementsAcrossCommit());
        case 598:
          return new Boolean(conn.supportsOpenStatementsAcrossRollback());
        case 599:
          return new Integer(conn.getMaxBinaryLiteralLength());
        case 5100:
          return new Integer(conn.getMaxCharLiteralLength());
        case 5101:
          return new Integer(conn.getMaxColumnNameLength());
        case 5102:
          return new Integer(conn.getMaxColumnsInGroupBy());
        case 5103:
          return new Integer(conn.getMaxColumnsInIndex());
        case 5104:
          return new Integer(conn.getMaxColumnsInOrderBy());
        case 5105:
          return new Integer(conn.getMaxColumnsInSelect());
        case 5106:
          return new Integer(conn.getMaxColumnsInTable());
        case 5107:
          return new Integer(conn.getMaxConnections());
        case 5108:
          return new Integer(conn.getMaxCursorNameLength());
        case 5109:
          return new Integer(conn.getMaxIndexLength());
        case 5110:
          return new Integer(conn.getMaxSchemaNameLength());
        case 5111:
          return new Integer(conn.getMaxProcedureNameLength());
        case 5112:
          return new Integer(conn.getMaxCatalogNameLength());
        case 5113:
          return new Integer(conn.getMaxRowSize());
        case 5115:
          return new Integer(conn.getMaxStatementLength());
        case 5116:
          return new Integer(conn.getMaxStatements());
        case 5117:
          return new Integer(conn.getMaxTableNameLength());
        case 5118:
          return new Integer(conn.getMaxTablesInSelect());
        case 5119:
          return new Integer(conn.getMaxUserNameLength());
        case 5120:
          return new Integer(conn.getDefaultTransactionIsolation());
        case 5121:
          return new Boolean(conn.supportsTransactions());
        case 5122:
          // fromtype is reused here as the isolation level to test; totype is ignored.
          return new Boolean(conn.supportsTransactionIsolationLevel(msg.fromtype));
        case 5123:
          return new Boolean(conn.supportsDataDefinitionAndDataManipulationTransactions());
        case 5124:
          return new Boolean(conn.supportsDataManipulationTransactionsOnly());

        // Result-set codes read catalog and schema as the first two arguments and miscstr1 as the
        // name or name pattern that follows; a null slot is passed through to the driver as null.
        case 5127:
          rs = conn.getProcedures(msg.catalog, msg.schema, msg.miscstr1);
          // The raw ResultSet is handed to the environment's processResultSet, and what that
          // returns is the reply.
          return conn_env.processResultSet(rs);
        case 5128:
          rs = conn.getProcedureColumns(msg.catalog, msg.schema,
                                        msg.miscstr1, msg.miscstr2);
          return conn_env.processResultSet(rs);
        case 5129:
          // typearray supplies the table-type filter; when readObject received no array it stays
          // null and is passed as null.
          rs = conn.getTables(msg.catalog, msg.schema,
                              msg.miscstr1, msg.typearray);
          return conn_env.processResultSet(rs);
        case 5130:
          rs = conn.getSchemas();
          return conn_env.processResultSet(rs);
        case 5131:
          rs = conn.getCatalogs();
          return conn_env.processResultSet(rs);
        case 5132:
          rs = conn.getTableTypes();
          return conn_env.processResultSet(rs);
        case 5133:
          rs = conn.getColumns(msg.catalog, msg.schema,
                               msg.miscstr1, msg.miscstr2);
          return conn_env.processResultSet(rs);
        case 5134:
          rs = conn.getColumnPrivileges(msg.catalog, msg.schema,
                                        msg.miscstr1, msg.miscstr2);
          return conn_env.processResultSet(rs);
        case 5135:
          rs = conn.getTablePrivileges(msg.catalog, msg.schema, msg.miscstr1);
          return conn_env.processResultSet(rs);
        case 5136:
          // fromtype is used as the scope argument and miscbool1 as the nullable flag.
          rs = conn.getBestRowIdentifier(msg.catalog, msg.schema, msg.miscstr1,
                                         msg.fromtype, msg.miscbool1);
          return conn_env.processResultSet(rs);
        case 5137:
          rs = conn.getVersionColumns(msg.catalog, msg.schema, msg.miscstr1);
          return conn_env.processResultSet(rs);
        case 5138:
          rs = conn.getPrimaryKeys(msg.catalog, msg.schema, msg.miscstr1);
          return conn_env.processResultSet(rs);
        case 5139:
          rs = conn.getImportedKeys(msg.catalog, msg.schema, msg.miscstr1);
          return conn_env.processResultSet(rs);
        case 5140:
          rs = conn.getExportedKeys(msg.catalog, msg.schema, msg.miscstr1);
          return conn_env.processResultSet(rs);
        case 5141:
          // catalog, schema and miscstr1 name the primary-key table; miscstr2, miscstr3 and
          // miscstr4 are the foreign-key catalog, schema and table, matching the order of
          // getCrossReference's parameters.
          rs = conn.getCrossReference(msg.catalog, msg.schema, msg.miscstr1,
                                      msg.miscstr2, msg.miscstr3, msg.miscstr4);
          return conn_env.processResultSet(rs);
        case 5142:
          rs = conn.getTypeInfo();
          return conn_env.processResultSet(rs);
        case 5143:
          // miscbool1 is the unique-only flag and miscbool2 the approximate flag.
          rs = conn.getIndexInfo(msg.catalog, msg.schema, msg.miscstr1,
                                 msg.miscbool1, msg.miscbool2);
          return conn_env.processResultSet(rs);

        // Reached by any code below 10000 that has no case, such as 600; the request fails with a
        // T3Exception that names the code.
        default:
          throw new T3Exception("Illegal method: " + msg.method);
        }
      }
    } catch (SQLWarning w) {
      // SQLWarning extends SQLException, so it must be caught first; with the two catches swapped,
      // this one could never be reached and would not compile.
      throw DriverProxy.getWLSQLFromSQLWarning(w);
    } catch (SQLException error) {
      throw DriverProxy.getWLSQLFromSQLException(error);
    }
  }

  /**
   * Returns null, unlike the message, which names this class as its handler.
   */
  public String executeClassName() {
    return null;
  }

  /**
   * Caches the Class object for this class once classForName has loaded it, so the lookup in
   * execute happens at most once per class.
   */
  static Class class$weblogic$jdbc$common$internal$DatabaseMetaDataProxy;

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so callers such
   * as the expression in execute need no checked-exception handling.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
