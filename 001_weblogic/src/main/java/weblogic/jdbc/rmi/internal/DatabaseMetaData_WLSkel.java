/*
 * Serves remote calls on a database metadata object. The RMI layer hands `invoke` a method number,
 * a reference to the target, and a request and response stream, and `invoke` maps that number to
 * one metadata query on the target. For each number the code reads any arguments from the request
 * in call order, calls the query on the object from `getImplementation`, and writes its single
 * result to the response. A read failure becomes `UnmarshalException` and a write failure becomes
 * `MarshalException`. An unknown number is rejected before anything is read or written. The
 * `ResultSet` and `String[]` `Class` objects are looked up once by `loadClass` and kept in static
 * fields that every call shares.
 */
package weblogic.jdbc.rmi.internal;

import java.io.IOException;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

/**
 * Dispatcher for one remote metadata interface. `invoke` reads no instance fields, so the target
 * and both streams of each call come only from its arguments. The class holds nothing per target,
 * and the only state that outlives a call is the two static `Class` caches. Being `final`, its
 * dispatch table cannot be changed by subclassing; adding or renumbering a method means editing
 * the switch in `invoke`.
 */
public final class DatabaseMetaData_WLSkel
  extends Skeleton
{
  private static final boolean verbose_methods = false;
  /**
   * Holds the same value as the literal returned by `get_weblogic_template_version`. That method
   * does not read this field, so a change to one has to be made to the other by hand or the two
   * will disagree.
   */
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  /**
   * Lazily filled cache of the `java.sql.ResultSet` `Class`, passed to `writeObject` by methods
   * 118 to 134. It stays null until the first such call, and the conditional expression at each
   * write site then assigns it. Later calls reuse it instead of calling `Class.forName` again.
   */
  static Class resultSetClass;
  /**
   * Lazily filled cache of the `String[]` `Class`, used only when reading the fourth argument of
   * method 132. It is filled the same way as `resultSetClass`, by an assignment inside the
   * expression passed to `readObject`.
   */
  static Class stringArrayClass;
  
  /**
   * Returns the template version this dispatcher follows. The value is written as the literal 4,
   * equal to `WEBLOGIC_TEMPLATE_VERSION`, rather than read from that field.
   */
  protected final int get_weblogic_template_version()
  {
    return 4;
  }
  
  /**
   * Runs the method numbered `mid` on the target held by `sor` and returns `out` with that
   * method's result encoded in it. Numbers 0 to 76 return boolean, 77 to 94 String, 95 to 117 int
   * and 118 to 134 `ResultSet`. The number alone decides how many arguments are read from `in`, of
   * which types and in what order, and which write call is used. The sender must therefore encode
   * its arguments to match exactly. Exceptions thrown by the target query are not caught here and
   * leave `invoke` unchanged, in which case `out` is not returned.
   */
  public OutgoingResponse invoke(ServerObjectReference sor, int mid, IncomingRequest in, OutgoingResponse out)
    throws Throwable
  {
    // One result slot per return type. Each case fills only the slot for its own type and writes
    // it at once, so the other slots keep these defaults. They are locals, so no value survives
    // from one call to the next.
    int intRetVal = 0;
    boolean boolRetVal = false;
    String stringRetVal = null;
    java.sql.ResultSet rsRetVal = null;
    // The method numbers run without gaps from 0 to 134, so any number outside that range,
    // negative values included, falls to the default branch.
    switch (mid)
    {
    // Pattern for every no-argument case. Cast the target to this package's `DatabaseMetaData`,
    // call the query, then write the result. The cast throws `ClassCastException` if
    // `getImplementation` returns some other type, and that exception is not wrapped. Only the
    // write sits inside a try block, so an `IOException` from the response stream becomes
    // `MarshalException`, while any exception from the query itself propagates as thrown.
    case 0: 
      // The target is fetched from `sor` anew inside each case, and nothing about it is stored in
      // this class. The same dispatcher therefore works for whatever object the reference
      // currently resolves to.
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).allProceduresAreCallable();
      try
      {
        // Exactly one boolean is placed on the response for method 0. The reader of the response
        // has to read the same type, or every later value on that stream would be decoded out of
        // step.
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        // The `IOException` is kept as the cause, so the original stream error stays visible to
        // whoever handles the `MarshalException`. The query has already run at this point, so any
        // effect it had on the target is not undone.
        throw new MarshalException("error marshalling return", ioe);
      }
      // The `break` is required. Without it control would fall into case 1, run a second query and
      // write a second boolean onto the same response.
      break;
    // Methods 1 to 28 repeat the pattern of method 0, each with a different boolean query; only
    // the called method changes between them.
    case 1: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).allTablesAreSelectable();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 2: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).dataDefinitionCausesTransactionCommit();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 3: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).dataDefinitionIgnoredInTransactions();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 4: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).doesMaxRowSizeIncludeBlobs();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 5: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).isCatalogAtStart();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 6: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).isReadOnly();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 7: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).nullPlusNonNullIsNull();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 8: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).nullsAreSortedAtEnd();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 9: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).nullsAreSortedAtStart();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 10: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).nullsAreSortedHigh();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 11: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).nullsAreSortedLow();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 12: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).storesLowerCaseIdentifiers();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 13: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).storesLowerCaseQuotedIdentifiers();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 14: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).storesMixedCaseIdentifiers();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 15: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).storesMixedCaseQuotedIdentifiers();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 16: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).storesUpperCaseIdentifiers();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 17: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).storesUpperCaseQuotedIdentifiers();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 18: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsANSI92EntryLevelSQL();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 19: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsANSI92FullSQL();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 20: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsANSI92IntermediateSQL();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 21: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsAlterTableWithAddColumn();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 22: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsAlterTableWithDropColumn();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 23: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsCatalogsInDataManipulation();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 24: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsCatalogsInIndexDefinitions();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 25: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsCatalogsInPrivilegeDefinitions();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 26: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsCatalogsInProcedureCalls();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 27: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsCatalogsInTableDefinitions();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 28: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsColumnAliasing();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    // The braces give this case its own scope, so `$param0` and `$param1` can be declared again in
    // later cases without clashing with these.
    case 29: 
    {
      // These zero defaults exist only to satisfy definite assignment. Either both reads replace
      // them, or an exception leaves the case before the query is called.
      int $param0 = 0;
      int $param1 = 0;
      try
      {
        // Arguments are read in the order the query takes them: the first int read becomes the
        // first argument. For example, a request body holding the ints 4 then 12 leads to
        // `supportsConvert(4, 12)`; if the sender wrote them the other way round, the call would
        // become `supportsConvert(12, 4)`.
        $param0 = in.readInt();
        $param1 = in.readInt();
      }
      catch (IOException ex)
      {
        // A read failure surfaces here before the target is touched, so an `UnmarshalException`
        // from this case means the query never ran.
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      // No range check is made in this code; the two ints go to the target exactly as they were
      // read.
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsConvert($param0, $param1);
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    // Same query name as method 29 but with no arguments. The two overloads are told apart only by
    // their numbers 29 and 30, which is why nothing is read from `in` here; reading would consume
    // bytes belonging to nothing.
    case 30: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsConvert();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    // Methods 31 to 70 return to the no-argument boolean pattern, each calling one query and
    // writing one boolean.
    case 31: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsCoreSQLGrammar();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 32: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsCorrelatedSubqueries();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 33: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsDataDefinitionAndDataManipulationTransactions();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 34: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsDataManipulationTransactionsOnly();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 35: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsDifferentTableCorrelationNames();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 36: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsExpressionsInOrderBy();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 37: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsExtendedSQLGrammar();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 38: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsFullOuterJoins();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 39: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsGroupBy();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 40: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsGroupByBeyondSelect();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 41: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsGroupByUnrelated();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 42: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsIntegrityEnhancementFacility();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 43: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsLikeEscapeClause();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 44: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsLimitedOuterJoins();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 45: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsMinimumSQLGrammar();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 46: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsMixedCaseIdentifiers();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 47: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsMixedCaseQuotedIdentifiers();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 48: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsMultipleResultSets();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 49: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsMultipleTransactions();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 50: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsNonNullableColumns();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 51: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsOpenCursorsAcrossCommit();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 52: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsOpenCursorsAcrossRollback();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 53: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsOpenStatementsAcrossCommit();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 54: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsOpenStatementsAcrossRollback();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 55: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsOrderByUnrelated();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 56: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsOuterJoins();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 57: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsPositionedDelete();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 58: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsPositionedUpdate();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 59: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsSchemasInDataManipulation();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 60: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsSchemasInIndexDefinitions();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 61: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsSchemasInPrivilegeDefinitions();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 62: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsSchemasInProcedureCalls();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 63: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsSchemasInTableDefinitions();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 64: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsSelectForUpdate();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 65: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsStoredProcedures();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 66: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsSubqueriesInComparisons();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 67: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsSubqueriesInExists();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 68: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsSubqueriesInIns();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 69: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsSubqueriesInQuantifieds();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 70: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsTableCorrelationNames();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    // One int argument is read before the call. A request for method 71 carrying the value 8, for
    // example, calls `supportsTransactionIsolationLevel(8)` and answers with a single boolean.
    case 71: 
    {
      int $param0 = 0;
      try
      {
        $param0 = in.readInt();
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsTransactionIsolationLevel($param0);
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    // Methods 72 to 76 close the boolean range; method 77 starts the String results.
    case 72: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsTransactions();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 73: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsUnion();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 74: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).supportsUnionAll();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 75: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).usesLocalFilePerTable();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 76: 
      boolRetVal = ((DatabaseMetaData)sor.getImplementation()).usesLocalFiles();
      try
      {
        out.writeBoolean(boolRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    // Methods 77 to 94 each return a String written with `writeString`. Whatever the target
    // returns is handed to `writeString` as is, and `stringRetVal` is reassigned before each
    // write, so no value carries over from another case.
    case 77: 
      stringRetVal = ((DatabaseMetaData)sor.getImplementation()).getCatalogSeparator();
      try
      {
        out.writeString(stringRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 78: 
      stringRetVal = ((DatabaseMetaData)sor.getImplementation()).getCatalogTerm();
      try
      {
        out.writeString(stringRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 79: 
      stringRetVal = ((DatabaseMetaData)sor.getImplementation()).getDatabaseProductName();
      try
      {
        out.writeString(stringRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 80: 
      stringRetVal = ((DatabaseMetaData)sor.getImplementation()).getDatabaseProductVersion();
      try
      {
        out.writeString(stringRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 81: 
      stringRetVal = ((DatabaseMetaData)sor.getImplementation()).getDriverName();
      try
      {
        out.writeString(stringRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 82: 
      stringRetVal = ((DatabaseMetaData)sor.getImplementation()).getDriverVersion();
      try
      {
        out.writeString(stringRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 83: 
      stringRetVal = ((DatabaseMetaData)sor.getImplementation()).getExtraNameCharacters();
      try
      {
        out.writeString(stringRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 84: 
      stringRetVal = ((DatabaseMetaData)sor.getImplementation()).getIdentifierQuoteString();
      try
      {
        out.writeString(stringRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 85: 
      stringRetVal = ((DatabaseMetaData)sor.getImplementation()).getNumericFunctions();
      try
      {
        out.writeString(stringRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 86: 
      stringRetVal = ((DatabaseMetaData)sor.getImplementation()).getProcedureTerm();
      try
      {
        out.writeString(stringRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 87: 
      stringRetVal = ((DatabaseMetaData)sor.getImplementation()).getSQLKeywords();
      try
      {
        out.writeString(stringRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 88: 
      stringRetVal = ((DatabaseMetaData)sor.getImplementation()).getSchemaTerm();
      try
      {
        out.writeString(stringRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 89: 
      stringRetVal = ((DatabaseMetaData)sor.getImplementation()).getSearchStringEscape();
      try
      {
        out.writeString(stringRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 90: 
      stringRetVal = ((DatabaseMetaData)sor.getImplementation()).getStringFunctions();
      try
      {
        out.writeString(stringRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 91: 
      stringRetVal = ((DatabaseMetaData)sor.getImplementation()).getSystemFunctions();
      try
      {
        out.writeString(stringRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 92: 
      stringRetVal = ((DatabaseMetaData)sor.getImplementation()).getTimeDateFunctions();
      try
      {
        out.writeString(stringRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 93: 
      stringRetVal = ((DatabaseMetaData)sor.getImplementation()).getURL();
      try
      {
        out.writeString(stringRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 94: 
      stringRetVal = ((DatabaseMetaData)sor.getImplementation()).getUserName();
      try
      {
        out.writeString(stringRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    // Methods 95 to 117 return int and use `writeInt`, which writes the value exactly as returned,
    // zero and negative values included, with no conversion in this code.
    case 95: 
      intRetVal = ((DatabaseMetaData)sor.getImplementation()).getDefaultTransactionIsolation();
      try
      {
        out.writeInt(intRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 96: 
      intRetVal = ((DatabaseMetaData)sor.getImplementation()).getDriverMajorVersion();
      try
      {
        out.writeInt(intRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 97: 
      intRetVal = ((DatabaseMetaData)sor.getImplementation()).getDriverMinorVersion();
      try
      {
        out.writeInt(intRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 98: 
      intRetVal = ((DatabaseMetaData)sor.getImplementation()).getMaxBinaryLiteralLength();
      try
      {
        out.writeInt(intRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 99: 
      intRetVal = ((DatabaseMetaData)sor.getImplementation()).getMaxCatalogNameLength();
      try
      {
        out.writeInt(intRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 100: 
      intRetVal = ((DatabaseMetaData)sor.getImplementation()).getMaxCharLiteralLength();
      try
      {
        out.writeInt(intRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 101: 
      intRetVal = ((DatabaseMetaData)sor.getImplementation()).getMaxColumnNameLength();
      try
      {
        out.writeInt(intRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 102: 
      intRetVal = ((DatabaseMetaData)sor.getImplementation()).getMaxColumnsInGroupBy();
      try
      {
        out.writeInt(intRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 103: 
      intRetVal = ((DatabaseMetaData)sor.getImplementation()).getMaxColumnsInIndex();
      try
      {
        out.writeInt(intRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 104: 
      intRetVal = ((DatabaseMetaData)sor.getImplementation()).getMaxColumnsInOrderBy();
      try
      {
        out.writeInt(intRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 105: 
      intRetVal = ((DatabaseMetaData)sor.getImplementation()).getMaxColumnsInSelect();
      try
      {
        out.writeInt(intRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 106: 
      intRetVal = ((DatabaseMetaData)sor.getImplementation()).getMaxColumnsInTable();
      try
      {
        out.writeInt(intRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 107: 
      intRetVal = ((DatabaseMetaData)sor.getImplementation()).getMaxConnections();
      try
      {
        out.writeInt(intRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 108: 
      intRetVal = ((DatabaseMetaData)sor.getImplementation()).getMaxCursorNameLength();
      try
      {
        out.writeInt(intRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 109: 
      intRetVal = ((DatabaseMetaData)sor.getImplementation()).getMaxIndexLength();
      try
      {
        out.writeInt(intRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 110: 
      intRetVal = ((DatabaseMetaData)sor.getImplementation()).getMaxProcedureNameLength();
      try
      {
        out.writeInt(intRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 111: 
      intRetVal = ((DatabaseMetaData)sor.getImplementation()).getMaxRowSize();
      try
      {
        out.writeInt(intRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 112: 
      intRetVal = ((DatabaseMetaData)sor.getImplementation()).getMaxSchemaNameLength();
      try
      {
        out.writeInt(intRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 113: 
      intRetVal = ((DatabaseMetaData)sor.getImplementation()).getMaxStatementLength();
      try
      {
        out.writeInt(intRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 114: 
      intRetVal = ((DatabaseMetaData)sor.getImplementation()).getMaxStatements();
      try
      {
        out.writeInt(intRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 115: 
      intRetVal = ((DatabaseMetaData)sor.getImplementation()).getMaxTableNameLength();
      try
      {
        out.writeInt(intRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 116: 
      intRetVal = ((DatabaseMetaData)sor.getImplementation()).getMaxTablesInSelect();
      try
      {
        out.writeInt(intRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 117: 
      intRetVal = ((DatabaseMetaData)sor.getImplementation()).getMaxUserNameLength();
      try
      {
        out.writeInt(intRetVal);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    // Five arguments of mixed type are read in this order: three Strings, an int, then a boolean.
    // `$param3` is declared first, but declaration order has no effect; only the sequence of reads
    // below must match what the sender wrote.
    case 118: 
    {
      int $param3 = 0;
      String $param0 = null;
      String $param1 = null;
      String $param2 = null;
      boolean $param4 = false;
      try
      {
        $param0 = in.readString();
        $param1 = in.readString();
        $param2 = in.readString();
        $param3 = in.readInt();
        $param4 = in.readBoolean();
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      // The `ResultSet` returned by the target is passed straight to `writeObject`; this code does
      // not iterate, copy or close it, and how it is encoded is left to the output stream.
      rsRetVal = ((DatabaseMetaData)sor.getImplementation()).getBestRowIdentifier($param0, $param1, $param2, $param3, $param4);
      try
      {
        // `writeObject` receives the declared type along with the value. The conditional calls
        // `loadClass` only while `resultSetClass` is null and stores the result in the same
        // expression, so later calls skip the lookup. If the class cannot be found, `loadClass`
        // throws `NoClassDefFoundError`, which the `IOException` handler below does not catch.
        out.writeObject(rsRetVal, resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    // A no-argument `ResultSet` query: nothing is read from `in`, and only the result is written,
    // using the cached class.
    case 119: 
      rsRetVal = ((DatabaseMetaData)sor.getImplementation()).getCatalogs();
      try
      {
        out.writeObject(rsRetVal, resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    // Four String arguments, read in call order. Methods 121 and 127 use the same four-String
    // shape, each inside its own scoped block.
    case 120: 
    {
      String $param0 = null;
      String $param1 = null;
      String $param2 = null;
      String $param3 = null;
      try
      {
        $param0 = in.readString();
        $param1 = in.readString();
        $param2 = in.readString();
        $param3 = in.readString();
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      rsRetVal = ((DatabaseMetaData)sor.getImplementation()).getColumnPrivileges($param0, $param1, $param2, $param3);
      try
      {
        out.writeObject(rsRetVal, resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    case 121: 
    {
      String $param0 = null;
      String $param1 = null;
      String $param2 = null;
      String $param3 = null;
      try
      {
        $param0 = in.readString();
        $param1 = in.readString();
        $param2 = in.readString();
        $param3 = in.readString();
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      rsRetVal = ((DatabaseMetaData)sor.getImplementation()).getColumns($param0, $param1, $param2, $param3);
      try
      {
        out.writeObject(rsRetVal, resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    // Six String arguments, the longest argument list in this dispatcher. Any `IOException` during
    // the six reads becomes `UnmarshalException`, and the target is not called with a partial set.
    case 122: 
    {
      String $param0 = null;
      String $param1 = null;
      String $param2 = null;
      String $param3 = null;
      String $param4 = null;
      String $param5 = null;
      try
      {
        $param0 = in.readString();
        $param1 = in.readString();
        $param2 = in.readString();
        $param3 = in.readString();
        $param4 = in.readString();
        $param5 = in.readString();
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      // Arguments are passed in the order read: the first three Strings form the first half of the
      // call and the last three the second half, so a sender that swaps the halves swaps the
      // meaning of the query.
      rsRetVal = ((DatabaseMetaData)sor.getImplementation()).getCrossReference($param0, $param1, $param2, $param3, $param4, $param5);
      try
      {
        out.writeObject(rsRetVal, resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    // Methods 123, 124, 126, 128, 130 and 134 share this three-String shape and differ only in the
    // query called.
    case 123: 
    {
      String $param0 = null;
      String $param1 = null;
      String $param2 = null;
      try
      {
        $param0 = in.readString();
        $param1 = in.readString();
        $param2 = in.readString();
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      rsRetVal = ((DatabaseMetaData)sor.getImplementation()).getExportedKeys($param0, $param1, $param2);
      try
      {
        out.writeObject(rsRetVal, resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    case 124: 
    {
      String $param0 = null;
      String $param1 = null;
      String $param2 = null;
      try
      {
        $param0 = in.readString();
        $param1 = in.readString();
        $param2 = in.readString();
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      rsRetVal = ((DatabaseMetaData)sor.getImplementation()).getImportedKeys($param0, $param1, $param2);
      try
      {
        out.writeObject(rsRetVal, resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    // Three Strings followed by two booleans. The booleans are read last and passed as the fourth
    // and fifth arguments, so their relative order must match what the sender wrote.
    case 125: 
    {
      String $param0 = null;
      String $param1 = null;
      String $param2 = null;
      boolean $param3 = false;
      boolean $param4 = false;
      try
      {
        $param0 = in.readString();
        $param1 = in.readString();
        $param2 = in.readString();
        $param3 = in.readBoolean();
        $param4 = in.readBoolean();
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      rsRetVal = ((DatabaseMetaData)sor.getImplementation()).getIndexInfo($param0, $param1, $param2, $param3, $param4);
      try
      {
        out.writeObject(rsRetVal, resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    case 126: 
    {
      String $param0 = null;
      String $param1 = null;
      String $param2 = null;
      try
      {
        $param0 = in.readString();
        $param1 = in.readString();
        $param2 = in.readString();
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      rsRetVal = ((DatabaseMetaData)sor.getImplementation()).getPrimaryKeys($param0, $param1, $param2);
      try
      {
        out.writeObject(rsRetVal, resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    case 127: 
    {
      String $param0 = null;
      String $param1 = null;
      String $param2 = null;
      String $param3 = null;
      try
      {
        $param0 = in.readString();
        $param1 = in.readString();
        $param2 = in.readString();
        $param3 = in.readString();
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      rsRetVal = ((DatabaseMetaData)sor.getImplementation()).getProcedureColumns($param0, $param1, $param2, $param3);
      try
      {
        out.writeObject(rsRetVal, resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    case 128: 
    {
      String $param0 = null;
      String $param1 = null;
      String $param2 = null;
      try
      {
        $param0 = in.readString();
        $param1 = in.readString();
        $param2 = in.readString();
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      rsRetVal = ((DatabaseMetaData)sor.getImplementation()).getProcedures($param0, $param1, $param2);
      try
      {
        out.writeObject(rsRetVal, resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    // A no-argument `ResultSet` query like method 119.
    case 129: 
      rsRetVal = ((DatabaseMetaData)sor.getImplementation()).getSchemas();
      try
      {
        out.writeObject(rsRetVal, resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    case 130: 
    {
      String $param0 = null;
      String $param1 = null;
      String $param2 = null;
      try
      {
        $param0 = in.readString();
        $param1 = in.readString();
        $param2 = in.readString();
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      rsRetVal = ((DatabaseMetaData)sor.getImplementation()).getTablePrivileges($param0, $param1, $param2);
      try
      {
        out.writeObject(rsRetVal, resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    case 131: 
      rsRetVal = ((DatabaseMetaData)sor.getImplementation()).getTableTypes();
      try
      {
        out.writeObject(rsRetVal, resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    // Three Strings and then a `String[]`. The array is read as an object through `readObject`
    // rather than by a typed primitive read like the other arguments.
    case 132: 
    {
      String $param0 = null;
      String $param1 = null;
      String $param2 = null;
      String[] $param3 = null;
      try
      {
        $param0 = in.readString();
        $param1 = in.readString();
        $param2 = in.readString();
        // `readObject` is given the `String[]` class, which `loadClass` finds by its JVM binary
        // name and `stringArrayClass` then caches. The result is cast to `String[]`, which throws
        // `ClassCastException` if another type arrives. If `readObject` returns null, the cast
        // passes and the target receives null for this argument.
        $param3 = (String[])in.readObject(stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      catch (ClassNotFoundException ex)
      {
        // A `ClassNotFoundException` here can only come from the reads in the try block, because
        // `loadClass` turns its own lookup failure into `NoClassDefFoundError`. Both failure types
        // are reported with the same message and keep their cause.
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      rsRetVal = ((DatabaseMetaData)sor.getImplementation()).getTables($param0, $param1, $param2, $param3);
      try
      {
        out.writeObject(rsRetVal, resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    // A no-argument `ResultSet` query; like methods 119, 129 and 131, nothing is read from `in`.
    case 133: 
      rsRetVal = ((DatabaseMetaData)sor.getImplementation()).getTypeInfo();
      try
      {
        out.writeObject(rsRetVal, resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    // Method 134 is the highest number handled; any new method must take a number above it or
    // every later number shifts for both sides.
    case 134: 
    {
      String $param0 = null;
      String $param1 = null;
      String $param2 = null;
      try
      {
        $param0 = in.readString();
        $param1 = in.readString();
        $param2 = in.readString();
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      rsRetVal = ((DatabaseMetaData)sor.getImplementation()).getVersionColumns($param0, $param1, $param2);
      try
      {
        out.writeObject(rsRetVal, resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    // Any `mid` outside 0 to 134 lands here. `methodInfo(mid)`, inherited rather than declared in
    // this class, supplies the identifier text for the message. Nothing has been read from `in` or
    // written to `out` for this call.
    default: 
      throw new UnmarshalException("Method identifier [" + methodInfo(mid) + "] out of range");
    }
    // The same `out` that was passed in is returned, now holding the single encoded result; no new
    // response object is created.
    return out;
  }
  
  /**
   * Looks up a class by name with `Class.forName`, which uses the class loader that loaded this
   * dispatcher and initializes the class. A missing class is turned into `NoClassDefFoundError`,
   * an unchecked `Error`, so the call sites can use this method inside expressions without
   * handling `ClassNotFoundException`.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException cnfe)
    {
      // Only the message of the `ClassNotFoundException` is kept; the exception itself is not
      // attached as the cause of the `Error`.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
