/*
 * Serves remote calls on the server side by turning a numeric method index and a request stream
 * into one call on a DatabaseMetaData implementation. invoke casts the object held by the
 * ServerObjectReference and reads any arguments from the IncomingRequest in a fixed order. It then
 * calls the chosen method, writes its boolean, int, String or object result to the
 * OutgoingResponse and returns that response. Read failures surface as UnmarshalException and
 * write failures as MarshalException, while anything the implementation throws passes straight
 * out. The static Class fields are shared by all calls and are filled on first use through class$.
 */
package weblogic.jdbc20.rmi.internal;

import java.io.IOException;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

/**
 * Holds no instance fields, so what invoke does depends only on its four arguments and on the
 * static Class caches shared by every instance.
 */
public final class DatabaseMetaData_WLSkel
    extends    Skeleton
{
    private final static boolean verbose_methods = false;
    /**
     * Holds the same value 4 that get_weblogic_template_version returns, but that method uses its
     * own literal rather than reading this field, so the two agree only while both literals say 4.
     */
    final static int WEBLOGIC_TEMPLATE_VERSION = 4;
    protected final int get_weblogic_template_version() { return 4;}
    // Lazily resolved classes passed to the marshalling calls
    static Class class$java$sql$Connection;
    /**
     * Class for java.sql.ResultSet, shared by every case from 131 through 148 because each of
     * those returns a result set; whichever of them runs first fills it for the rest.
     */
    static Class class$java$sql$ResultSet;
    /**
     * Class for String[]; Class.forName needs the JVM binary name "[Ljava.lang.String;" for an
     * array type, and index 145 uses it to read its array of table types.
     */
    static Class array$Ljava$lang$String;
    /**
     * Class for int[], looked up as "[I", the JVM binary name of that array type; only index 147
     * uses it, to read its array of types.
     */
    static Class array$I;

    /**
     * Resolves a name to a Class for the caching expressions in invoke. The checked
     * ClassNotFoundException is rethrown as NoClassDefFoundError, an unchecked Error, so those
     * expressions can sit inside method arguments with no handler of their own. The new error
     * keeps only the message, not the original exception as its cause.
     */
    static Class class$(String className)
    {
        Class loadedClass;
        try
        {
            // The one-argument Class.forName loads through the class loader that defined this
            // class and initializes the class it finds.
            loadedClass = Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return loadedClass;
    }

    // Dispatches a remote call to the implementation by method index
    public OutgoingResponse invoke(ServerObjectReference reference, int i, IncomingRequest request, OutgoingResponse response)
        throws Throwable
    {
        // Valid indices run from 0 to 148, one case each, grouped by result type: boolean 0 to 88,
        // String 89 to 106, int 107 to 129, Connection 130, ResultSet 131 to 148. Inside each
        // group the cases follow method names in character-code order, capitals before lower case,
        // which is why supportsANSI92EntryLevelSQL sits at 26 ahead of
        // supportsAlterTableWithAddColumn at 29. Any change to a number here has to be matched by
        // whatever builds the request.
        switch(i)
        {
        // Every case repeats the same three steps: read the arguments, call the implementation,
        // write one result. The cast is redone on each call, so an object that is not a
        // DatabaseMetaData fails with ClassCastException before anything is written.
        case 0:
            // The implementation call sits outside any try block, so an exception it throws,
            // checked or not, is not wrapped as MarshalException or UnmarshalException; it leaves
            // invoke unchanged, which the throws Throwable clause permits.
            boolean allProceduresAreCallable = ((DatabaseMetaData)reference.getImplementation()).allProceduresAreCallable();
            try
            {
                // Only the boolean result is written for index 0; no arguments were read, so none
                // are echoed back.
                response.writeBoolean(allProceduresAreCallable);
            }
            catch(IOException e)
            {
                // An IOException while writing is wrapped with a fixed message and kept as the
                // cause. The implementation has already returned by then, so only the reply is
                // lost, not the call.
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Index 1 has the same no-argument boolean shape as index 0; only the number tells the two
        // apart, so renumbering either case changes which method a caller reaches.
        case 1:
            boolean allTablesAreSelectable = ((DatabaseMetaData)reference.getImplementation()).allTablesAreSelectable();
            try
            {
                response.writeBoolean(allTablesAreSelectable);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Indices 2 and 3 are the two data-definition flags, commit before ignored, following the
        // same sorted order as the rest of the boolean group.
        case 2:
            boolean dataDefinitionCausesTransactionCommit = ((DatabaseMetaData)reference.getImplementation()).dataDefinitionCausesTransactionCommit();
            try
            {
                response.writeBoolean(dataDefinitionCausesTransactionCommit);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 3:
            boolean dataDefinitionIgnoredInTransactions = ((DatabaseMetaData)reference.getImplementation()).dataDefinitionIgnoredInTransactions();
            try
            {
                response.writeBoolean(dataDefinitionIgnoredInTransactions);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // First case with an argument: one int is read from the request before the implementation
        // is touched, so a truncated request fails here and deletesAreDetected is never called.
        case 4:
            // Declared without a value; because the catch below always throws, the compiler can
            // treat deletesType as assigned when the call uses it.
            int deletesType;
            try
            {
                // Nothing else is read in this case, so for index 4 the arguments consist of this
                // single int.
                deletesType = request.readInt();
            }
            catch(IOException e)
            {
                // Failures on the request side use UnmarshalException and failures on the reply
                // side use MarshalException, so the exception type shows which half of the
                // exchange broke.
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            // The int is passed on exactly as read; this class checks no range, so any value,
            // negative ones included, reaches deletesAreDetected unchanged.
            boolean deletesAreDetected = ((DatabaseMetaData)reference.getImplementation()).deletesAreDetected(deletesType);
            try
            {
                response.writeBoolean(deletesAreDetected);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Index 5 takes no argument even though it sits between two one-int cases, because
        // placement follows the sorted method name, not the argument count.
        case 5:
            boolean doesMaxRowSizeIncludeBlobs = ((DatabaseMetaData)reference.getImplementation()).doesMaxRowSizeIncludeBlobs();
            try
            {
                response.writeBoolean(doesMaxRowSizeIncludeBlobs);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Same one-int shape as index 4, for inserts; the read, the call and the write each happen
        // once, in that order.
        case 6:
            int insertsType;
            try
            {
                insertsType = request.readInt();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            boolean insertsAreDetected = ((DatabaseMetaData)reference.getImplementation()).insertsAreDetected(insertsType);
            try
            {
                response.writeBoolean(insertsAreDetected);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Index 7 maps to isCatalogAtStart; the local name drops the is prefix, but the call is
        // what the index selects, and index 8 likewise calls isReadOnly.
        case 7:
            boolean catalogAtStart = ((DatabaseMetaData)reference.getImplementation()).isCatalogAtStart();
            try
            {
                response.writeBoolean(catalogAtStart);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 8:
            boolean readOnly = ((DatabaseMetaData)reference.getImplementation()).isReadOnly();
            try
            {
                response.writeBoolean(readOnly);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Indices 9 to 13 take no argument; 10 to 13 are the four null-sorting flags in name
        // order: at end, at start, high, low.
        case 9:
            boolean nullPlusNonNullIsNull = ((DatabaseMetaData)reference.getImplementation()).nullPlusNonNullIsNull();
            try
            {
                response.writeBoolean(nullPlusNonNullIsNull);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 10:
            boolean nullsAreSortedAtEnd = ((DatabaseMetaData)reference.getImplementation()).nullsAreSortedAtEnd();
            try
            {
                response.writeBoolean(nullsAreSortedAtEnd);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 11:
            boolean nullsAreSortedAtStart = ((DatabaseMetaData)reference.getImplementation()).nullsAreSortedAtStart();
            try
            {
                response.writeBoolean(nullsAreSortedAtStart);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 12:
            boolean nullsAreSortedHigh = ((DatabaseMetaData)reference.getImplementation()).nullsAreSortedHigh();
            try
            {
                response.writeBoolean(nullsAreSortedHigh);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 13:
            boolean nullsAreSortedLow = ((DatabaseMetaData)reference.getImplementation()).nullsAreSortedLow();
            try
            {
                response.writeBoolean(nullsAreSortedLow);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Indices 14 to 19 are six one-int visibility queries: others' deletes, inserts and
        // updates, then own deletes, inserts and updates. Each reads one int, calls once and
        // writes one boolean.
        case 14:
            int othersDeletesType;
            try
            {
                othersDeletesType = request.readInt();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            boolean othersDeletesAreVisible = ((DatabaseMetaData)reference.getImplementation()).othersDeletesAreVisible(othersDeletesType);
            try
            {
                response.writeBoolean(othersDeletesAreVisible);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Index 15 mirrors 14 for inserts; the int read here is the only input
        // othersInsertsAreVisible receives from the request.
        case 15:
            int othersInsertsType;
            try
            {
                othersInsertsType = request.readInt();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            boolean othersInsertsAreVisible = ((DatabaseMetaData)reference.getImplementation()).othersInsertsAreVisible(othersInsertsType);
            try
            {
                response.writeBoolean(othersInsertsAreVisible);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Index 16 ends the others group; as in 14 and 15, a failed read throws before the
        // implementation runs.
        case 16:
            int othersUpdatesType;
            try
            {
                othersUpdatesType = request.readInt();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            boolean othersUpdatesAreVisible = ((DatabaseMetaData)reference.getImplementation()).othersUpdatesAreVisible(othersUpdatesType);
            try
            {
                response.writeBoolean(othersUpdatesAreVisible);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Index 17 starts the own group, matching 14 argument for argument but calling
        // ownDeletesAreVisible instead.
        case 17:
            int ownDeletesType;
            try
            {
                ownDeletesType = request.readInt();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            boolean ownDeletesAreVisible = ((DatabaseMetaData)reference.getImplementation()).ownDeletesAreVisible(ownDeletesType);
            try
            {
                response.writeBoolean(ownDeletesAreVisible);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 18:
            int ownInsertsType;
            try
            {
                ownInsertsType = request.readInt();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            boolean ownInsertsAreVisible = ((DatabaseMetaData)reference.getImplementation()).ownInsertsAreVisible(ownInsertsType);
            try
            {
                response.writeBoolean(ownInsertsAreVisible);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Index 19 is the last one-int case before the no-argument stores group begins at 20.
        case 19:
            int ownUpdatesType;
            try
            {
                ownUpdatesType = request.readInt();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            boolean ownUpdatesAreVisible = ((DatabaseMetaData)reference.getImplementation()).ownUpdatesAreVisible(ownUpdatesType);
            try
            {
                response.writeBoolean(ownUpdatesAreVisible);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Indices 20 to 25 are six identifier-case flags with no arguments, ordered lower, mixed,
        // upper, with each unquoted form directly before its quoted form.
        case 20:
            boolean storesLowerCaseIdentifiers = ((DatabaseMetaData)reference.getImplementation()).storesLowerCaseIdentifiers();
            try
            {
                response.writeBoolean(storesLowerCaseIdentifiers);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 21:
            boolean storesLowerCaseQuotedIdentifiers = ((DatabaseMetaData)reference.getImplementation()).storesLowerCaseQuotedIdentifiers();
            try
            {
                response.writeBoolean(storesLowerCaseQuotedIdentifiers);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 22:
            boolean storesMixedCaseIdentifiers = ((DatabaseMetaData)reference.getImplementation()).storesMixedCaseIdentifiers();
            try
            {
                response.writeBoolean(storesMixedCaseIdentifiers);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 23:
            boolean storesMixedCaseQuotedIdentifiers = ((DatabaseMetaData)reference.getImplementation()).storesMixedCaseQuotedIdentifiers();
            try
            {
                response.writeBoolean(storesMixedCaseQuotedIdentifiers);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 24:
            boolean storesUpperCaseIdentifiers = ((DatabaseMetaData)reference.getImplementation()).storesUpperCaseIdentifiers();
            try
            {
                response.writeBoolean(storesUpperCaseIdentifiers);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 25:
            boolean storesUpperCaseQuotedIdentifiers = ((DatabaseMetaData)reference.getImplementation()).storesUpperCaseQuotedIdentifiers();
            try
            {
                response.writeBoolean(storesUpperCaseQuotedIdentifiers);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Indices 26 to 28 hold the ANSI92 levels in the order entry, full, intermediate, which is
        // name order rather than level order; a caller counting by level would reach the wrong
        // method at 27 and 28.
        case 26:
            boolean supportsANSI92EntryLevelSQL = ((DatabaseMetaData)reference.getImplementation()).supportsANSI92EntryLevelSQL();
            try
            {
                response.writeBoolean(supportsANSI92EntryLevelSQL);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 27:
            boolean supportsANSI92FullSQL = ((DatabaseMetaData)reference.getImplementation()).supportsANSI92FullSQL();
            try
            {
                response.writeBoolean(supportsANSI92FullSQL);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 28:
            boolean supportsANSI92IntermediateSQL = ((DatabaseMetaData)reference.getImplementation()).supportsANSI92IntermediateSQL();
            try
            {
                response.writeBoolean(supportsANSI92IntermediateSQL);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Add column comes before drop column at 29 and 30 for the same name-order reason.
        case 29:
            boolean supportsAlterTableWithAddColumn = ((DatabaseMetaData)reference.getImplementation()).supportsAlterTableWithAddColumn();
            try
            {
                response.writeBoolean(supportsAlterTableWithAddColumn);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 30:
            boolean supportsAlterTableWithDropColumn = ((DatabaseMetaData)reference.getImplementation()).supportsAlterTableWithDropColumn();
            try
            {
                response.writeBoolean(supportsAlterTableWithDropColumn);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Index 31 is supportsBatchUpdates; the five catalog flags that follow at 32 to 36 each
        // take no argument.
        case 31:
            boolean supportsBatchUpdates = ((DatabaseMetaData)reference.getImplementation()).supportsBatchUpdates();
            try
            {
                response.writeBoolean(supportsBatchUpdates);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 32:
            boolean supportsCatalogsInDataManipulation = ((DatabaseMetaData)reference.getImplementation()).supportsCatalogsInDataManipulation();
            try
            {
                response.writeBoolean(supportsCatalogsInDataManipulation);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 33:
            boolean supportsCatalogsInIndexDefinitions = ((DatabaseMetaData)reference.getImplementation()).supportsCatalogsInIndexDefinitions();
            try
            {
                response.writeBoolean(supportsCatalogsInIndexDefinitions);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 34:
            boolean supportsCatalogsInPrivilegeDefinitions = ((DatabaseMetaData)reference.getImplementation()).supportsCatalogsInPrivilegeDefinitions();
            try
            {
                response.writeBoolean(supportsCatalogsInPrivilegeDefinitions);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 35:
            boolean supportsCatalogsInProcedureCalls = ((DatabaseMetaData)reference.getImplementation()).supportsCatalogsInProcedureCalls();
            try
            {
                response.writeBoolean(supportsCatalogsInProcedureCalls);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 36:
            boolean supportsCatalogsInTableDefinitions = ((DatabaseMetaData)reference.getImplementation()).supportsCatalogsInTableDefinitions();
            try
            {
                response.writeBoolean(supportsCatalogsInTableDefinitions);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 37:
            boolean supportsColumnAliasing = ((DatabaseMetaData)reference.getImplementation()).supportsColumnAliasing();
            try
            {
                response.writeBoolean(supportsColumnAliasing);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Index 38 is the two-int form of supportsConvert and index 39 the no-argument form; both
        // carry the same method name, so the index alone picks the overload and decides whether
        // two ints are read.
        case 38:
            int fromType;
            int toType;
            try
            {
                // The ints are read in call order, from type then to type; a sender that wrote
                // them swapped would ask about the reverse conversion and nothing here would
                // notice.
                fromType = request.readInt();
                toType = request.readInt();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            // The call receives fromType then toType in the same order they were read.
            boolean supportsConvertBetween = ((DatabaseMetaData)reference.getImplementation()).supportsConvert(fromType, toType);
            try
            {
                response.writeBoolean(supportsConvertBetween);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // No read happens, so index 39 consumes nothing from the request.
        case 39:
            boolean supportsConvert = ((DatabaseMetaData)reference.getImplementation()).supportsConvert();
            try
            {
                response.writeBoolean(supportsConvert);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Indices 40 to 67 are all no-argument boolean queries, so each of these cases is one call
        // followed by one writeBoolean.
        case 40:
            boolean supportsCoreSQLGrammar = ((DatabaseMetaData)reference.getImplementation()).supportsCoreSQLGrammar();
            try
            {
                response.writeBoolean(supportsCoreSQLGrammar);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 41:
            boolean supportsCorrelatedSubqueries = ((DatabaseMetaData)reference.getImplementation()).supportsCorrelatedSubqueries();
            try
            {
                response.writeBoolean(supportsCorrelatedSubqueries);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Indices 42 and 43 are the two transaction-scope flags: data definition plus manipulation
        // at 42, manipulation only at 43.
        case 42:
            boolean supportsDataDefinitionAndDataManipulationTransactions = ((DatabaseMetaData)reference.getImplementation()).supportsDataDefinitionAndDataManipulationTransactions();
            try
            {
                response.writeBoolean(supportsDataDefinitionAndDataManipulationTransactions);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 43:
            boolean supportsDataManipulationTransactionsOnly = ((DatabaseMetaData)reference.getImplementation()).supportsDataManipulationTransactionsOnly();
            try
            {
                response.writeBoolean(supportsDataManipulationTransactionsOnly);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 44:
            boolean supportsDifferentTableCorrelationNames = ((DatabaseMetaData)reference.getImplementation()).supportsDifferentTableCorrelationNames();
            try
            {
                response.writeBoolean(supportsDifferentTableCorrelationNames);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 45:
            boolean supportsExpressionsInOrderBy = ((DatabaseMetaData)reference.getImplementation()).supportsExpressionsInOrderBy();
            try
            {
                response.writeBoolean(supportsExpressionsInOrderBy);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 46:
            boolean supportsExtendedSQLGrammar = ((DatabaseMetaData)reference.getImplementation()).supportsExtendedSQLGrammar();
            try
            {
                response.writeBoolean(supportsExtendedSQLGrammar);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Outer-join support is split across indices 47, 53 and 65: full, limited and general,
        // each a separate no-argument query.
        case 47:
            boolean supportsFullOuterJoins = ((DatabaseMetaData)reference.getImplementation()).supportsFullOuterJoins();
            try
            {
                response.writeBoolean(supportsFullOuterJoins);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Indices 48 to 50 are the three group-by flags: plain, beyond select, unrelated.
        case 48:
            boolean supportsGroupBy = ((DatabaseMetaData)reference.getImplementation()).supportsGroupBy();
            try
            {
                response.writeBoolean(supportsGroupBy);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 49:
            boolean supportsGroupByBeyondSelect = ((DatabaseMetaData)reference.getImplementation()).supportsGroupByBeyondSelect();
            try
            {
                response.writeBoolean(supportsGroupByBeyondSelect);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 50:
            boolean supportsGroupByUnrelated = ((DatabaseMetaData)reference.getImplementation()).supportsGroupByUnrelated();
            try
            {
                response.writeBoolean(supportsGroupByUnrelated);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 51:
            boolean supportsIntegrityEnhancementFacility = ((DatabaseMetaData)reference.getImplementation()).supportsIntegrityEnhancementFacility();
            try
            {
                response.writeBoolean(supportsIntegrityEnhancementFacility);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 52:
            boolean supportsLikeEscapeClause = ((DatabaseMetaData)reference.getImplementation()).supportsLikeEscapeClause();
            try
            {
                response.writeBoolean(supportsLikeEscapeClause);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 53:
            boolean supportsLimitedOuterJoins = ((DatabaseMetaData)reference.getImplementation()).supportsLimitedOuterJoins();
            try
            {
                response.writeBoolean(supportsLimitedOuterJoins);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 54:
            boolean supportsMinimumSQLGrammar = ((DatabaseMetaData)reference.getImplementation()).supportsMinimumSQLGrammar();
            try
            {
                response.writeBoolean(supportsMinimumSQLGrammar);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Index 55 asks about mixed-case identifier support, distinct from index 22, which asks
        // whether mixed case is stored; both take no argument.
        case 55:
            boolean supportsMixedCaseIdentifiers = ((DatabaseMetaData)reference.getImplementation()).supportsMixedCaseIdentifiers();
            try
            {
                response.writeBoolean(supportsMixedCaseIdentifiers);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 56:
            boolean supportsMixedCaseQuotedIdentifiers = ((DatabaseMetaData)reference.getImplementation()).supportsMixedCaseQuotedIdentifiers();
            try
            {
                response.writeBoolean(supportsMixedCaseQuotedIdentifiers);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 57:
            boolean supportsMultipleResultSets = ((DatabaseMetaData)reference.getImplementation()).supportsMultipleResultSets();
            try
            {
                response.writeBoolean(supportsMultipleResultSets);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 58:
            boolean supportsMultipleTransactions = ((DatabaseMetaData)reference.getImplementation()).supportsMultipleTransactions();
            try
            {
                response.writeBoolean(supportsMultipleTransactions);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 59:
            boolean supportsNonNullableColumns = ((DatabaseMetaData)reference.getImplementation()).supportsNonNullableColumns();
            try
            {
                response.writeBoolean(supportsNonNullableColumns);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Indices 60 to 63 pair cursors and statements with commit and rollback: cursors across
        // commit, then rollback, then statements the same way.
        case 60:
            boolean supportsOpenCursorsAcrossCommit = ((DatabaseMetaData)reference.getImplementation()).supportsOpenCursorsAcrossCommit();
            try
            {
                response.writeBoolean(supportsOpenCursorsAcrossCommit);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 61:
            boolean supportsOpenCursorsAcrossRollback = ((DatabaseMetaData)reference.getImplementation()).supportsOpenCursorsAcrossRollback();
            try
            {
                response.writeBoolean(supportsOpenCursorsAcrossRollback);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 62:
            boolean supportsOpenStatementsAcrossCommit = ((DatabaseMetaData)reference.getImplementation()).supportsOpenStatementsAcrossCommit();
            try
            {
                response.writeBoolean(supportsOpenStatementsAcrossCommit);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 63:
            boolean supportsOpenStatementsAcrossRollback = ((DatabaseMetaData)reference.getImplementation()).supportsOpenStatementsAcrossRollback();
            try
            {
                response.writeBoolean(supportsOpenStatementsAcrossRollback);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 64:
            boolean supportsOrderByUnrelated = ((DatabaseMetaData)reference.getImplementation()).supportsOrderByUnrelated();
            try
            {
                response.writeBoolean(supportsOrderByUnrelated);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 65:
            boolean supportsOuterJoins = ((DatabaseMetaData)reference.getImplementation()).supportsOuterJoins();
            try
            {
                response.writeBoolean(supportsOuterJoins);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Positioned delete at 66 and positioned update at 67 close the no-argument run that began
        // at 40.
        case 66:
            boolean supportsPositionedDelete = ((DatabaseMetaData)reference.getImplementation()).supportsPositionedDelete();
            try
            {
                response.writeBoolean(supportsPositionedDelete);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 67:
            boolean supportsPositionedUpdate = ((DatabaseMetaData)reference.getImplementation()).supportsPositionedUpdate();
            try
            {
                response.writeBoolean(supportsPositionedUpdate);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Two ints in the order result-set type, then concurrency, passed straight to
        // supportsResultSetConcurrency; as at 38, a swapped pair would not be detected here.
        case 68:
            int concurrencyType;
            int concurrency;
            try
            {
                concurrencyType = request.readInt();
                concurrency = request.readInt();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            boolean supportsResultSetConcurrency = ((DatabaseMetaData)reference.getImplementation()).supportsResultSetConcurrency(concurrencyType, concurrency);
            try
            {
                response.writeBoolean(supportsResultSetConcurrency);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Index 69 takes one int, the result-set type, and is the last argument-taking boolean
        // case until 82.
        case 69:
            int resultSetType;
            try
            {
                resultSetType = request.readInt();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            boolean supportsResultSetType = ((DatabaseMetaData)reference.getImplementation()).supportsResultSetType(resultSetType);
            try
            {
                response.writeBoolean(supportsResultSetType);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Indices 70 to 74 are the schema flags, mirroring the catalog flags at 32 to 36 in the
        // same five-way order: data manipulation, index, privilege, procedure calls, table
        // definitions.
        case 70:
            boolean supportsSchemasInDataManipulation = ((DatabaseMetaData)reference.getImplementation()).supportsSchemasInDataManipulation();
            try
            {
                response.writeBoolean(supportsSchemasInDataManipulation);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 71:
            boolean supportsSchemasInIndexDefinitions = ((DatabaseMetaData)reference.getImplementation()).supportsSchemasInIndexDefinitions();
            try
            {
                response.writeBoolean(supportsSchemasInIndexDefinitions);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 72:
            boolean supportsSchemasInPrivilegeDefinitions = ((DatabaseMetaData)reference.getImplementation()).supportsSchemasInPrivilegeDefinitions();
            try
            {
                response.writeBoolean(supportsSchemasInPrivilegeDefinitions);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 73:
            boolean supportsSchemasInProcedureCalls = ((DatabaseMetaData)reference.getImplementation()).supportsSchemasInProcedureCalls();
            try
            {
                response.writeBoolean(supportsSchemasInProcedureCalls);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 74:
            boolean supportsSchemasInTableDefinitions = ((DatabaseMetaData)reference.getImplementation()).supportsSchemasInTableDefinitions();
            try
            {
                response.writeBoolean(supportsSchemasInTableDefinitions);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 75:
            boolean supportsSelectForUpdate = ((DatabaseMetaData)reference.getImplementation()).supportsSelectForUpdate();
            try
            {
                response.writeBoolean(supportsSelectForUpdate);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 76:
            boolean supportsStoredProcedures = ((DatabaseMetaData)reference.getImplementation()).supportsStoredProcedures();
            try
            {
                response.writeBoolean(supportsStoredProcedures);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Indices 77 to 80 cover subqueries in comparisons, exists, in and quantified expressions,
        // all without arguments.
        case 77:
            boolean supportsSubqueriesInComparisons = ((DatabaseMetaData)reference.getImplementation()).supportsSubqueriesInComparisons();
            try
            {
                response.writeBoolean(supportsSubqueriesInComparisons);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 78:
            boolean supportsSubqueriesInExists = ((DatabaseMetaData)reference.getImplementation()).supportsSubqueriesInExists();
            try
            {
                response.writeBoolean(supportsSubqueriesInExists);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 79:
            boolean supportsSubqueriesInIns = ((DatabaseMetaData)reference.getImplementation()).supportsSubqueriesInIns();
            try
            {
                response.writeBoolean(supportsSubqueriesInIns);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 80:
            boolean supportsSubqueriesInQuantifieds = ((DatabaseMetaData)reference.getImplementation()).supportsSubqueriesInQuantifieds();
            try
            {
                response.writeBoolean(supportsSubqueriesInQuantifieds);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 81:
            boolean supportsTableCorrelationNames = ((DatabaseMetaData)reference.getImplementation()).supportsTableCorrelationNames();
            try
            {
                response.writeBoolean(supportsTableCorrelationNames);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Index 82 takes one int, the isolation level; the default level is returned separately as
        // an int at 107.
        case 82:
            int isolationLevel;
            try
            {
                // The level is read as a plain int; no mapping to named levels happens in this
                // class.
                isolationLevel = request.readInt();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            boolean supportsTransactionIsolationLevel = ((DatabaseMetaData)reference.getImplementation()).supportsTransactionIsolationLevel(isolationLevel);
            try
            {
                response.writeBoolean(supportsTransactionIsolationLevel);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 83:
            boolean supportsTransactions = ((DatabaseMetaData)reference.getImplementation()).supportsTransactions();
            try
            {
                response.writeBoolean(supportsTransactions);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Union at 84 and union all at 85 are separate queries; sorting puts the shorter name
        // first.
        case 84:
            boolean supportsUnion = ((DatabaseMetaData)reference.getImplementation()).supportsUnion();
            try
            {
                response.writeBoolean(supportsUnion);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 85:
            boolean supportsUnionAll = ((DatabaseMetaData)reference.getImplementation()).supportsUnionAll();
            try
            {
                response.writeBoolean(supportsUnionAll);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Index 86 is the last one-int boolean case and completes the detected trio with 4 and 6:
        // deletes, inserts, updates.
        case 86:
            int updatesType;
            try
            {
                updatesType = request.readInt();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            boolean updatesAreDetected = ((DatabaseMetaData)reference.getImplementation()).updatesAreDetected(updatesType);
            try
            {
                response.writeBoolean(updatesAreDetected);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Indices 87 and 88 close the boolean group; per-table local files come first because
        // capital P sorts before lower-case s.
        case 87:
            boolean usesLocalFilePerTable = ((DatabaseMetaData)reference.getImplementation()).usesLocalFilePerTable();
            try
            {
                response.writeBoolean(usesLocalFilePerTable);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 88:
            boolean usesLocalFiles = ((DatabaseMetaData)reference.getImplementation()).usesLocalFiles();
            try
            {
                response.writeBoolean(usesLocalFiles);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Indices 89 to 106 each return a String through writeString and read nothing from the
        // request. The value goes to writeString exactly as the implementation returned it, with
        // no substitution for empty or null in this class.
        case 89:
            String catalogSeparator = ((DatabaseMetaData)reference.getImplementation()).getCatalogSeparator();
            try
            {
                response.writeString(catalogSeparator);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 90:
            String catalogTerm = ((DatabaseMetaData)reference.getImplementation()).getCatalogTerm();
            try
            {
                response.writeString(catalogTerm);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Product name and version sit at 91 and 92, then driver name and version at 93 and 94;
        // the numeric driver versions are separate int queries at 108 and 109.
        case 91:
            String databaseProductName = ((DatabaseMetaData)reference.getImplementation()).getDatabaseProductName();
            try
            {
                response.writeString(databaseProductName);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 92:
            String databaseProductVersion = ((DatabaseMetaData)reference.getImplementation()).getDatabaseProductVersion();
            try
            {
                response.writeString(databaseProductVersion);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 93:
            String driverName = ((DatabaseMetaData)reference.getImplementation()).getDriverName();
            try
            {
                response.writeString(driverName);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 94:
            String driverVersion = ((DatabaseMetaData)reference.getImplementation()).getDriverVersion();
            try
            {
                response.writeString(driverVersion);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 95:
            String extraNameCharacters = ((DatabaseMetaData)reference.getImplementation()).getExtraNameCharacters();
            try
            {
                response.writeString(extraNameCharacters);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 96:
            String identifierQuoteString = ((DatabaseMetaData)reference.getImplementation()).getIdentifierQuoteString();
            try
            {
                response.writeString(identifierQuoteString);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 97:
            String numericFunctions = ((DatabaseMetaData)reference.getImplementation()).getNumericFunctions();
            try
            {
                response.writeString(numericFunctions);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 98:
            String procedureTerm = ((DatabaseMetaData)reference.getImplementation()).getProcedureTerm();
            try
            {
                response.writeString(procedureTerm);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // getSQLKeywords at 99 comes before getSchemaTerm at 100 because capital Q sorts before
        // lower-case c.
        case 99:
            String sqlKeywords = ((DatabaseMetaData)reference.getImplementation()).getSQLKeywords();
            try
            {
                response.writeString(sqlKeywords);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 100:
            String schemaTerm = ((DatabaseMetaData)reference.getImplementation()).getSchemaTerm();
            try
            {
                response.writeString(schemaTerm);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 101:
            String searchStringEscape = ((DatabaseMetaData)reference.getImplementation()).getSearchStringEscape();
            try
            {
                response.writeString(searchStringEscape);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 102:
            String stringFunctions = ((DatabaseMetaData)reference.getImplementation()).getStringFunctions();
            try
            {
                response.writeString(stringFunctions);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 103:
            String systemFunctions = ((DatabaseMetaData)reference.getImplementation()).getSystemFunctions();
            try
            {
                response.writeString(systemFunctions);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 104:
            String timeDateFunctions = ((DatabaseMetaData)reference.getImplementation()).getTimeDateFunctions();
            try
            {
                response.writeString(timeDateFunctions);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // getURL at 105 and getUserName at 106 are the last String cases; index 107 switches the
        // reply to writeInt.
        case 105:
            String url = ((DatabaseMetaData)reference.getImplementation()).getURL();
            try
            {
                response.writeString(url);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 106:
            String userName = ((DatabaseMetaData)reference.getImplementation()).getUserName();
            try
            {
                response.writeString(userName);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Indices 107 to 129 return an int through writeInt, none with arguments. The number is
        // written as returned, so a zero or negative value from the implementation reaches the
        // caller unaltered.
        case 107:
            int defaultTransactionIsolation = ((DatabaseMetaData)reference.getImplementation()).getDefaultTransactionIsolation();
            try
            {
                response.writeInt(defaultTransactionIsolation);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 108:
            int driverMajorVersion = ((DatabaseMetaData)reference.getImplementation()).getDriverMajorVersion();
            try
            {
                response.writeInt(driverMajorVersion);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 109:
            int driverMinorVersion = ((DatabaseMetaData)reference.getImplementation()).getDriverMinorVersion();
            try
            {
                response.writeInt(driverMinorVersion);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // From 110 on, each case asks for one maximum; the column limits at 113 to 118 follow name
        // order, so the name-length limit at 113 precedes the count limits for group by, index,
        // order by, select and table.
        case 110:
            int maxBinaryLiteralLength = ((DatabaseMetaData)reference.getImplementation()).getMaxBinaryLiteralLength();
            try
            {
                response.writeInt(maxBinaryLiteralLength);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 111:
            int maxCatalogNameLength = ((DatabaseMetaData)reference.getImplementation()).getMaxCatalogNameLength();
            try
            {
                response.writeInt(maxCatalogNameLength);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 112:
            int maxCharLiteralLength = ((DatabaseMetaData)reference.getImplementation()).getMaxCharLiteralLength();
            try
            {
                response.writeInt(maxCharLiteralLength);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 113:
            int maxColumnNameLength = ((DatabaseMetaData)reference.getImplementation()).getMaxColumnNameLength();
            try
            {
                response.writeInt(maxColumnNameLength);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 114:
            int maxColumnsInGroupBy = ((DatabaseMetaData)reference.getImplementation()).getMaxColumnsInGroupBy();
            try
            {
                response.writeInt(maxColumnsInGroupBy);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 115:
            int maxColumnsInIndex = ((DatabaseMetaData)reference.getImplementation()).getMaxColumnsInIndex();
            try
            {
                response.writeInt(maxColumnsInIndex);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 116:
            int maxColumnsInOrderBy = ((DatabaseMetaData)reference.getImplementation()).getMaxColumnsInOrderBy();
            try
            {
                response.writeInt(maxColumnsInOrderBy);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 117:
            int maxColumnsInSelect = ((DatabaseMetaData)reference.getImplementation()).getMaxColumnsInSelect();
            try
            {
                response.writeInt(maxColumnsInSelect);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 118:
            int maxColumnsInTable = ((DatabaseMetaData)reference.getImplementation()).getMaxColumnsInTable();
            try
            {
                response.writeInt(maxColumnsInTable);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // getMaxConnections at 119 sits between the column and cursor limits because of its name,
        // not its meaning.
        case 119:
            int maxConnections = ((DatabaseMetaData)reference.getImplementation()).getMaxConnections();
            try
            {
                response.writeInt(maxConnections);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 120:
            int maxCursorNameLength = ((DatabaseMetaData)reference.getImplementation()).getMaxCursorNameLength();
            try
            {
                response.writeInt(maxCursorNameLength);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 121:
            int maxIndexLength = ((DatabaseMetaData)reference.getImplementation()).getMaxIndexLength();
            try
            {
                response.writeInt(maxIndexLength);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 122:
            int maxProcedureNameLength = ((DatabaseMetaData)reference.getImplementation()).getMaxProcedureNameLength();
            try
            {
                response.writeInt(maxProcedureNameLength);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 123:
            int maxRowSize = ((DatabaseMetaData)reference.getImplementation()).getMaxRowSize();
            try
            {
                response.writeInt(maxRowSize);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 124:
            int maxSchemaNameLength = ((DatabaseMetaData)reference.getImplementation()).getMaxSchemaNameLength();
            try
            {
                response.writeInt(maxSchemaNameLength);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 125:
            int maxStatementLength = ((DatabaseMetaData)reference.getImplementation()).getMaxStatementLength();
            try
            {
                response.writeInt(maxStatementLength);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // getMaxStatementLength at 125 precedes getMaxStatements at 126 since capital L sorts
        // before lower-case s.
        case 126:
            int maxStatements = ((DatabaseMetaData)reference.getImplementation()).getMaxStatements();
            try
            {
                response.writeInt(maxStatements);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 127:
            int maxTableNameLength = ((DatabaseMetaData)reference.getImplementation()).getMaxTableNameLength();
            try
            {
                response.writeInt(maxTableNameLength);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 128:
            int maxTablesInSelect = ((DatabaseMetaData)reference.getImplementation()).getMaxTablesInSelect();
            try
            {
                response.writeInt(maxTablesInSelect);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Index 129 is the last int case; everything from 130 on is written with writeObject
        // instead.
        case 129:
            int maxUserNameLength = ((DatabaseMetaData)reference.getImplementation()).getMaxUserNameLength();
            try
            {
                response.writeInt(maxUserNameLength);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 130:
            // Index 130 is the only case whose result is typed java.sql.Connection; the call again
            // runs outside any try, so a failure it throws is not wrapped.
            java.sql.Connection connection = ((DatabaseMetaData)reference.getImplementation()).getConnection();
            try
            {
                // writeObject receives the value together with its declared class. If the cached
                // field is still null, the assignment inside the conditional stores and yields the
                // class from class$, so later calls skip the lookup; class$ throws
                // NoClassDefFoundError rather than returning null.
                response.writeObject(connection, class$java$sql$Connection != null ? class$java$sql$Connection : (class$java$sql$Connection = class$("java.sql.Connection")));
            }
            catch (IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Five arguments in fixed order: catalog, schema and table strings, then an int scope and
        // a boolean nullable. Reading stops at the first failure and throws, so
        // getBestRowIdentifier never sees a partly read set.
        case 131:
            String bestRowCatalog;
            String bestRowSchema;
            String bestRowTable;
            int bestRowScope;
            boolean bestRowNullable;
            try
            {
                // Each readString takes the next string off the request, so the first value sent
                // becomes the catalog, the second the schema, the third the table.
                bestRowCatalog = request.readString();
                bestRowSchema = request.readString();
                bestRowTable = request.readString();
                bestRowScope = request.readInt();
                bestRowNullable = request.readBoolean();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            // The five locals go to getBestRowIdentifier in the same order they were read.
            java.sql.ResultSet bestRowIdentifier = ((DatabaseMetaData)reference.getImplementation()).getBestRowIdentifier(bestRowCatalog, bestRowSchema, bestRowTable, bestRowScope, bestRowNullable);
            try
            {
                // Every result-set case from here to 148 shares class$java$sql$ResultSet;
                // whichever runs first pays for the class$ lookup.
                response.writeObject(bestRowIdentifier, class$java$sql$ResultSet != null ? class$java$sql$ResultSet : (class$java$sql$ResultSet = class$("java.sql.ResultSet")));
            }
            catch (IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;
 
        // Index 132 takes no argument and returns a result set; so do 142, 144 and 146.
        case 132:
            java.sql.ResultSet catalogs = ((DatabaseMetaData)reference.getImplementation()).getCatalogs();
            try
            {
                response.writeObject(catalogs, class$java$sql$ResultSet != null ? class$java$sql$ResultSet : (class$java$sql$ResultSet = class$("java.sql.ResultSet")));
            }
            catch (IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;
 
        // Four strings in the order catalog, schema, table, column pattern; the same four-string
        // shape appears at 134 and 140 with a different meaning for each position.
        case 133:
            String columnPrivilegesCatalog;
            String columnPrivilegesSchema;
            String columnPrivilegesTable;
            String columnPrivilegesColumnPattern;
            try
            {
                columnPrivilegesCatalog = request.readString();
                columnPrivilegesSchema = request.readString();
                columnPrivilegesTable = request.readString();
                columnPrivilegesColumnPattern = request.readString();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            java.sql.ResultSet columnPrivileges = ((DatabaseMetaData)reference.getImplementation()).getColumnPrivileges(columnPrivilegesCatalog, columnPrivilegesSchema, columnPrivilegesTable, columnPrivilegesColumnPattern);
            try
            {
                response.writeObject(columnPrivileges, class$java$sql$ResultSet != null ? class$java$sql$ResultSet : (class$java$sql$ResultSet = class$("java.sql.ResultSet")));
            }
            catch (IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;
 
        // Index 134 reads catalog, schema pattern, table pattern and column pattern; the local
        // names record which positions hold patterns.
        case 134:
            String columnsCatalog;
            String columnsSchemaPattern;
            String columnsTablePattern;
            String columnsColumnPattern;
            try
            {
                columnsCatalog = request.readString();
                columnsSchemaPattern = request.readString();
                columnsTablePattern = request.readString();
                columnsColumnPattern = request.readString();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            java.sql.ResultSet columns = ((DatabaseMetaData)reference.getImplementation()).getColumns(columnsCatalog, columnsSchemaPattern, columnsTablePattern, columnsColumnPattern);
            try
            {
                response.writeObject(columns, class$java$sql$ResultSet != null ? class$java$sql$ResultSet : (class$java$sql$ResultSet = class$("java.sql.ResultSet")));
            }
            catch (IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;
 
        // Six strings: primary catalog, schema and table first, then the foreign triple; a sender
        // that wrote the foreign triple first would ask about the reverse relation and no check
        // here would catch it.
        case 135:
            String primaryCatalog;
            String primarySchema;
            String primaryTable;
            String foreignCatalog;
            String foreignSchema;
            String foreignTable;
            try
            {
                primaryCatalog = request.readString();
                primarySchema = request.readString();
                primaryTable = request.readString();
                foreignCatalog = request.readString();
                foreignSchema = request.readString();
                foreignTable = request.readString();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            // The six values are passed in read order, so position, not name, decides which table
            // is primary and which is foreign.
            java.sql.ResultSet crossReference = ((DatabaseMetaData)reference.getImplementation()).getCrossReference(primaryCatalog, primarySchema, primaryTable, foreignCatalog, foreignSchema, foreignTable);
            try
            {
                response.writeObject(crossReference, class$java$sql$ResultSet != null ? class$java$sql$ResultSet : (class$java$sql$ResultSet = class$("java.sql.ResultSet")));
            }
            catch (IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;
 
        // Indices 136 and 137 share one shape, three strings for catalog, schema and table; only
        // the index picks exported keys over imported keys.
        case 136:
            String exportedKeysCatalog;
            String exportedKeysSchema;
            String exportedKeysTable;
            try
            {
                exportedKeysCatalog = request.readString();
                exportedKeysSchema = request.readString();
                exportedKeysTable = request.readString();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            java.sql.ResultSet exportedKeys = ((DatabaseMetaData)reference.getImplementation()).getExportedKeys(exportedKeysCatalog, exportedKeysSchema, exportedKeysTable);
            try
            {
                response.writeObject(exportedKeys, class$java$sql$ResultSet != null ? class$java$sql$ResultSet : (class$java$sql$ResultSet = class$("java.sql.ResultSet")));
            }
            catch (IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Index 137 differs from 136 only in the method it calls.
        case 137:
            String importedKeysCatalog;
            String importedKeysSchema;
            String importedKeysTable;
            try
            {
                importedKeysCatalog = request.readString();
                importedKeysSchema = request.readString();
                importedKeysTable = request.readString();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            java.sql.ResultSet importedKeys = ((DatabaseMetaData)reference.getImplementation()).getImportedKeys(importedKeysCatalog, importedKeysSchema, importedKeysTable);
            try
            {
                response.writeObject(importedKeys, class$java$sql$ResultSet != null ? class$java$sql$ResultSet : (class$java$sql$ResultSet = class$("java.sql.ResultSet")));
            }
            catch (IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Three strings followed by two booleans, unique then approximate; a sender that swapped
        // the two booleans would still be read without error.
        case 138:
            String indexInfoCatalog;
            String indexInfoSchema;
            String indexInfoTable;
            boolean indexInfoUnique;
            boolean indexInfoApproximate;
            try
            {
                indexInfoCatalog = request.readString();
                indexInfoSchema = request.readString();
                indexInfoTable = request.readString();
                indexInfoUnique = request.readBoolean();
                indexInfoApproximate = request.readBoolean();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            java.sql.ResultSet indexInfo = ((DatabaseMetaData)reference.getImplementation()).getIndexInfo(indexInfoCatalog, indexInfoSchema, indexInfoTable, indexInfoUnique, indexInfoApproximate);
            try
            {
                response.writeObject(indexInfo, class$java$sql$ResultSet != null ? class$java$sql$ResultSet : (class$java$sql$ResultSet = class$("java.sql.ResultSet")));
            }
            catch (IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;


        // Index 139 reads the same three-string shape as 136, 137 and 148 but calls
        // getPrimaryKeys.
        case 139:
            String primaryKeysCatalog;
            String primaryKeysSchema;
            String primaryKeysTable;
            try
            {
                primaryKeysCatalog = request.readString();
                primaryKeysSchema = request.readString();
                primaryKeysTable = request.readString();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            java.sql.ResultSet primaryKeys = ((DatabaseMetaData)reference.getImplementation()).getPrimaryKeys(primaryKeysCatalog, primaryKeysSchema, primaryKeysTable);
            try
            {
                response.writeObject(primaryKeys, class$java$sql$ResultSet != null ? class$java$sql$ResultSet : (class$java$sql$ResultSet = class$("java.sql.ResultSet")));
            }
            catch (IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Index 140 takes four strings, a catalog and three patterns, for procedure columns; 141
        // drops the column pattern and lists procedures.
        case 140:
            String procedureColumnsCatalog;
            String procedureColumnsSchemaPattern;
            String procedureColumnsProcedurePattern;
            String procedureColumnsColumnPattern;
            try
            {
                procedureColumnsCatalog = request.readString();
                procedureColumnsSchemaPattern = request.readString();
                procedureColumnsProcedurePattern = request.readString();
                procedureColumnsColumnPattern = request.readString();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            java.sql.ResultSet procedureColumns = ((DatabaseMetaData)reference.getImplementation()).getProcedureColumns(procedureColumnsCatalog, procedureColumnsSchemaPattern, procedureColumnsProcedurePattern, procedureColumnsColumnPattern);
            try
            {
                response.writeObject(procedureColumns, class$java$sql$ResultSet != null ? class$java$sql$ResultSet : (class$java$sql$ResultSet = class$("java.sql.ResultSet")));
            }
            catch (IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 141:
            String proceduresCatalog;
            String proceduresSchemaPattern;
            String proceduresProcedurePattern;
            try
            {
                proceduresCatalog = request.readString();
                proceduresSchemaPattern = request.readString();
                proceduresProcedurePattern = request.readString();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            java.sql.ResultSet procedures = ((DatabaseMetaData)reference.getImplementation()).getProcedures(proceduresCatalog, proceduresSchemaPattern, proceduresProcedurePattern);
            try
            {
                response.writeObject(procedures, class$java$sql$ResultSet != null ? class$java$sql$ResultSet : (class$java$sql$ResultSet = class$("java.sql.ResultSet")));
            }
            catch (IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // getSchemas at 142 takes no argument; its result still goes out with the cached ResultSet
        // class shared with the argument-taking cases.
        case 142:
            java.sql.ResultSet schemas = ((DatabaseMetaData)reference.getImplementation()).getSchemas();
            try
            {
                response.writeObject(schemas, class$java$sql$ResultSet != null ? class$java$sql$ResultSet : (class$java$sql$ResultSet = class$("java.sql.ResultSet")));
            }
            catch (IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Index 143 reads catalog, schema pattern and table pattern, the same first three values
        // that index 145 reads before its array.
        case 143:
            String tablePrivilegesCatalog;
            String tablePrivilegesSchemaPattern;
            String tablePrivilegesTablePattern;
            try
            {
                tablePrivilegesCatalog = request.readString();
                tablePrivilegesSchemaPattern = request.readString();
                tablePrivilegesTablePattern = request.readString();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            java.sql.ResultSet tablePrivileges = ((DatabaseMetaData)reference.getImplementation()).getTablePrivileges(tablePrivilegesCatalog, tablePrivilegesSchemaPattern, tablePrivilegesTablePattern);
            try
            {
                response.writeObject(tablePrivileges, class$java$sql$ResultSet != null ? class$java$sql$ResultSet : (class$java$sql$ResultSet = class$("java.sql.ResultSet")));
            }
            catch (IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // getTableTypes at 144 sorts after getTablePrivileges at 143 and before getTables at 145
        // because capital P and T come before lower-case s.
        case 144:
            java.sql.ResultSet tableTypes = ((DatabaseMetaData)reference.getImplementation()).getTableTypes();
            try
            {
                response.writeObject(tableTypes, class$java$sql$ResultSet != null ? class$java$sql$ResultSet : (class$java$sql$ResultSet = class$("java.sql.ResultSet")));
            }
            catch (IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Index 145 is one of two cases whose last argument is an object rather than a primitive
        // or String.
        case 145:
            String tablesCatalog;
            String tablesSchemaPattern;
            String tablesTablePattern;
            String tablesTypes[];
            try
            {
                tablesCatalog = request.readString();
                tablesSchemaPattern = request.readString();
                tablesTablePattern = request.readString();
                // readObject is given the String[] class, resolved once into
                // array$Ljava$lang$String; the cast throws ClassCastException if another type
                // arrives, and that exception is not wrapped.
                tablesTypes = (String[])request.readObject(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
            } catch(IOException e) {
              throw new UnmarshalException("error unmarshalling arguments", e);
            } catch(ClassNotFoundException e) {
              throw new UnmarshalException("error unmarshalling arguments", e);
            }
            // tablesTypes is passed on as read, whatever its length.
            java.sql.ResultSet tables = ((DatabaseMetaData)reference.getImplementation()).getTables(tablesCatalog, tablesSchemaPattern, tablesTablePattern, tablesTypes);
            try
            {
                response.writeObject(tables, class$java$sql$ResultSet != null ? class$java$sql$ResultSet : (class$java$sql$ResultSet = class$("java.sql.ResultSet")));
            }
            catch (IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // getTypeInfo at 146 needs no argument and sits before getUDTs at 147 because T precedes
        // U.
        case 146:
            java.sql.ResultSet typeInfo = ((DatabaseMetaData)reference.getImplementation()).getTypeInfo();
            try
            {
                response.writeObject(typeInfo, class$java$sql$ResultSet != null ? class$java$sql$ResultSet : (class$java$sql$ResultSet = class$("java.sql.ResultSet")));
            }
            catch (IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Index 147 mirrors 145 with an int[] read last, after three strings; the same two catches
        // turn IOException and ClassNotFoundException into UnmarshalException.
        case 147:
            String udtsCatalog;
            String udtsSchemaPattern;
            String udtsTypeNamePattern;
            int udtsTypes[];
            try
            {
                udtsCatalog = request.readString();
                udtsSchemaPattern = request.readString();
                udtsTypeNamePattern = request.readString();
                udtsTypes = (int[])request.readObject(array$I != null ? array$I : (array$I = class$("[I")));
            } catch(IOException e) {
              throw new UnmarshalException("error unmarshalling arguments", e);
            } catch(ClassNotFoundException e) {
              throw new UnmarshalException("error unmarshalling arguments", e);
            }
            java.sql.ResultSet udts = ((DatabaseMetaData)reference.getImplementation()).getUDTs(udtsCatalog, udtsSchemaPattern, udtsTypeNamePattern, udtsTypes);
            try
            {
                response.writeObject(udts, class$java$sql$ResultSet != null ? class$java$sql$ResultSet : (class$java$sql$ResultSet = class$("java.sql.ResultSet")));
            }
            catch (IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Index 148, the last valid index, reads three strings for catalog, schema and table and
        // returns version columns.
        case 148:
            String versionColumnsCatalog;
            String versionColumnsSchema;
            String versionColumnsTable;
            try
            {
                versionColumnsCatalog = request.readString();
                versionColumnsSchema = request.readString();
                versionColumnsTable = request.readString();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            java.sql.ResultSet versionColumns = ((DatabaseMetaData)reference.getImplementation()).getVersionColumns(versionColumnsCatalog, versionColumnsSchema, versionColumnsTable);
            try
            {
                response.writeObject(versionColumns, class$java$sql$ResultSet != null ? class$java$sql$ResultSet : (class$java$sql$ResultSet = class$("java.sql.ResultSet")));
            }
            catch (IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Any i outside 0 to 148, for example 149 or -1, lands here before anything is read or
        // written, so the call fails as an UnmarshalException without reaching the implementation.
        default:
            // methodInfo(i) supplies the text placed between the brackets of the message.
            throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodInfo(i)).append("] out of range").toString());
        }
        // Each case that breaks has written exactly one value, so the same response object that
        // came in is returned holding that single result; no case builds a new response.
        return response;
    }

}
