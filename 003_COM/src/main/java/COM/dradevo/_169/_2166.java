package COM.dradevo._169;

import COM.dradevo._10._905;
import COM.dradevo._12._478;
import COM.dradevo._140._1836;
import COM.dradevo._140._1903;
import COM.dradevo._140._2033;
import COM.dradevo._140._2064;
import COM.dradevo._164._2360;
import COM.dradevo._166._2021;
import COM.dradevo._23._501;
import COM.dradevo._34._113;
import COM.dradevo._39._1117;
import COM.dradevo._39._150;
import COM.dradevo._39._202;
import COM.dradevo._49._1096;
import COM.dradevo._49._169;
import COM.dradevo._49._183;
import COM.dradevo._49._402;
import COM.dradevo._5._177;
import COM.dradevo._5._2348;
import COM.dradevo._5._2355;
import COM.dradevo._5._2427;
import COM.dradevo._5._782;
import COM.dradevo._5._814;
import COM.dradevo._5._945;
import COM.dradevo._65._709;
import COM.dradevo._73._324;

import java.util.Properties;

/**
 * Applies a batch of replicated changes to one table. All the work happens in the constructor: it
 * reads rows from the source, applies them by token type, runs the deferred constraint checks,
 * writes the log tokens and releases every resource before returning.
 */
class _2166 extends _177 {
    /* Replication logging variables */
    private boolean replicationLogging;
    private _2181 info;
    private _2064 sourceResultSet;
    /**
     * 1-based table column numbers of the columns an update changes. The incoming values and the
     * logged values both follow this order.
     */
    private int[] changedColumnIds;
    private _1903 repUpdateRow; // Staged row.
    private _1903 currentRow;
    /**
     * Work buffers cloned once from the table or key row template and reused for every row.
     */
    private _183 newRow, oldRow, keyRow;
    private int[] keyPositions;
    int keyColumnCount, tableColumnCount;
    private _183 stagingRow; // Staging buffer for logging rows.
    _2360 stageWriter;
    private _1836 repFactory;
    private _2021 repContext;
    private _169 rowChanger;
    private _202 heapController;
    private _202 otherController;
    private _945 keyScan;
    private _150 rowLocationTemplate;
    private _1117 transaction;
    private int rowCount;
    private int insertCount, updateCount, deleteCount, extraCount;
    long heapConglom;
    _113 updateCheckConstraints;
    private boolean replicateFullRow;
    private _2348[] foreignKeyInfos; //fks on the source table
    private boolean checkForeignKeys; //could be FK, PK or both
    private _2355 riChecker; //set if FK present
    private _2427 oldRows, newRows; //work tables for FK and PK part of checkForeignKeys
    private _709 languageConnection;

    public int rowCount() {
        return rowCount;
    }

    _2166(_2064 source, _113 updateCheckConstraints, _402 constantAction,
            int[] changedColumnIds, _1096 activation) throws _324 {
        super(activation);
        languageConnection = activation.getLanguageConnectionContext();
        boolean foundFK2 = false;
        boolean foundNot2 = false;

        languageConnection.getStatementContext().clearHeapConglomerateController();

        sourceResultSet = source;

        this.updateCheckConstraints = updateCheckConstraints;
        info = (_2181) constantAction;
        this.changedColumnIds = changedColumnIds;
        heapConglom = info.getConglomerateId();
        //get the transaction
        transaction = languageConnection.getTransaction();
        /* Get the replication context. */
        repContext = (_2021) languageConnection.getContextManager().getContext("RepDbContext");
        // Set when the replication type has bit value 4. It decides whether check constraints run,
        // which logged row layout is used and which constraint checks are deferred.
        replicateFullRow = (repContext.getReplicationType() & 4) != 0;
        //create the row changer
        openRowChanger(languageConnection);
        // prepare RI checking if required
        checkForeignKeys = false; // this one is PKorFK checks
        // A null result means no relevant constraints: no checker is built, checkForeignKeys stays
        // false and no work tables are created.
        foreignKeyInfos = _2348.chooseRelevantFKInfos(info.getFKInfo(languageConnection.getExecutionContext()), changedColumnIds, !replicateFullRow);
        if (foreignKeyInfos != null) {
            riChecker = new _2355(transaction, foreignKeyInfos);

            // Without full-row replication, every relevant constraint is checked in deferred mode.
            // With it, only entries of type 2 force deferred mode.
            if (!replicateFullRow) {
                //This is only needed for pk checking
                checkForeignKeys = true;
            }

            //for each fk look if we need checking based on logging options
            for (int i = 0; i < foreignKeyInfos.length; i++) {
                if (foreignKeyInfos[i].type == 2) {
                    checkForeignKeys = true;
                    foundFK2 = true;
                } else {
                    foundNot2 = true;
                }
            }
        }
        //create conglomerate for old rows and new rows
        if (checkForeignKeys) {
            Properties tfrProperties = new Properties();
            rowChanger.getHeapConglomerateController()
                    .getInternalTablePropertySet(tfrProperties);
            oldRows = new _2427(transaction, tfrProperties);
            newRows = new _2427(transaction, tfrProperties);
        }

        // Decided before beginLogging, which writes the statement token before any row is
        // processed.
        replicationLogging = _2296.needsReplicationLogging(repContext, languageConnection, true);
        beginLogging();

        //drive the updates from the source result set
        try {
        source.open();
        rowCount = 0;
        // Token types 3, 4 and 5 go to insert, update and delete. Any other type is skipped but
        // still counted in rowCount.
        while ((currentRow = source.getNextRow()) != null) {
            switch (currentRow.getTokenType()) {
                case 3:
                    processInsert();
                    break;
                case 4:
                    processUpdate();
                    break;
                case 5:
                    processDelete();
                    break;
                default:
                    break;
            }
            rowCount++;
        }
        // Finished before the deferred checks so every change in the batch has been applied when
        // they run.
        rowChanger.finish();

        // Pass one covers every entry except type 1. An old row whose values in that entry's
        // colArray still appear in newRows is not checked, so a key that is deleted and reinserted
        // in the same batch is not reported.
        if (checkForeignKeys && foundFK2) {
            for (int i = 0; i < foreignKeyInfos.length; i++) {
                if (foreignKeyInfos[i].type == 1)
                    continue;
                //open a cursor on old rows and do a RI Check against the new rows conglomerate.
                _501 oldRowsScan = oldRows.getResultSet();
                try {
                    oldRowsScan.open();
                    _183 testRowPattern = null;
                    while ((testRowPattern = oldRowsScan.getNextRow()) != null) {
                        //check if we have the row in new rows conglomerate
                        if (!_782.foundRow(testRowPattern, foreignKeyInfos[i].colArray, newRows)) {
                            //if row not found then do the RI Check
                            riChecker.doRICheck(i, testRowPattern);
                        }
                    }
                } finally {
                    oldRowsScan.close();
                }
            }
        }
        // Pass two mirrors pass one. It covers every entry except type 2 and checks new rows that
        // are not found in oldRows.
        if (checkForeignKeys && foundNot2) {
            for (int i = 0; i < foreignKeyInfos.length; i++) {
                if (foreignKeyInfos[i].type == 2)
                    continue;
                //open a cursor on new rows and do a RI Check against the old rows conglomerate.
                _501 newRowsScan = newRows.getResultSet();
                try {
                    newRowsScan.open();
                    _183 testRowPattern;
                    while ((testRowPattern = newRowsScan.getNextRow()) != null) {
                        //check if we have the row in old rows conglomerate
                        if (!_782.foundRow(testRowPattern, foreignKeyInfos[i].colArray, oldRows)) {
                            //if row not found then do the RI Check
                            riChecker.doRICheck(i, testRowPattern);
                        }
                    }
                } finally {
                    newRowsScan.close();
                }
            }
        }
        // Runs after all rows and checks, closing the statement token written by beginLogging.
        endLogging();
        } finally {
            int processedRows = rowCount;
            cleanUp();
            rowCount = processedRows;
        }
    }

    /**
     * Closes each open resource and nulls its field, so a second call finds nothing left to close.
     * It also clears activation row slot 0, which update check constraints use.
     */
    public void cleanUp() throws _324 {
        //close source result set
        if (sourceResultSet != null)
            sourceResultSet.close();
        sourceResultSet = null;
        //row changer
        if (rowChanger != null)
            rowChanger.close();
        rowChanger = null;
        //key scan
        if (keyScan != null)
            keyScan.close();
        keyScan = null;
        //clean up the main heap controller that we have been using
        if (heapController != null)
            heapController.close();
        heapController = null;
        if (otherController != null) {
            otherController.close();
            otherController = null;
        }
        //close the RI checker
        if (riChecker != null) {
            riChecker.close();
            riChecker = null;
        }
        //all the work tables created for old and new rows
        if (newRows != null) {
            newRows.close();
            newRows = null;
        }
        if (oldRows != null) {
            oldRows.close();
            oldRows = null;
        }
        rowCount = 0;
        insertCount = 0;
        updateCount = 0;
        deleteCount = 0;
        activation.clearCurrentRow(0);

    }

    /**
     * Opens the changer only once. Each index is marked for opening by its own indexChanged test
     * against changedColumnIds.
     */
    private void openRowChanger(_709 lcc) throws _324 {
        if (rowChanger == null) {
            //get a row changer
            _169 changer = lcc
                    .getLanguageConnectionFactory()
                    .getExecutionFactory()
                    .getRowChanger(info.conglomId, info.irgs,
                            info.indexCIDS, info.getTableRow(), transaction,
                            changedColumnIds,    //columns to be updated
                            null/*no streaming column for now*/,
                            lcc);

            _478[] irgs = info.irgs;
            boolean[] indexesToUpdate = new boolean[irgs.length];

            // array to decide which indexes to open
            for (int i = 0; i < irgs.length; i++)
                indexesToUpdate[i] = irgs[i].indexChanged(changedColumnIds);

            changer.openForUpdate(indexesToUpdate, 6);
            rowChanger = changer;
        }
    }

    //called for every update statement execution
    private _945 openKeyScan() throws _324 {
        // Opened lazily on the first update or delete, so a batch of inserts only never opens the
        // heap controller or the key scan. rowLocationTemplate is allocated here and reused for
        // every lookup.
        if (keyScan == null) {

            //get a complete row, then scan on the key row.
            heapController = transaction.openConglomerate(heapConglom,
                    285212672,
                    6,
                    2);

            _945 tmpScan =
                    new _945(info.getKeyRow(),
                            info.getKeyConglomerateId(),
                            heapController,
                            info.getTableId(),
                            268435456,
                            6,
                            2);

            tmpScan.open();


            // allocate the row location template
            rowLocationTemplate = heapController.newRowLocationTemplate();

            keyScan = tmpScan;
        }

        return keyScan;
    }

    //buffer to hold the old row.
    private _183 getOldRow() throws _324 {
        if (oldRow == null) oldRow = info.getTableRow().getClone();
        return oldRow;
    }

    private _183 getKeyRow() throws _324 {
        if (keyRow == null) keyRow = info.getKeyRow().getClone();
        return keyRow;
    }

    private _183 getNewRow() throws _324 {
        if (newRow == null) newRow = info.getTableRow().getClone();
        return newRow;
    }

    /**
     * The incoming row serves as the key for finding the heap row, and a missing row throws. The
     * full stored row is fetched into oldRow; the checks and the row changer receive that row.
     */
    private void processDelete() throws _324 {
        _945 keyScan = openKeyScan();
        getOldRow();
        _150 heapRowLocation =
                keyScan.getBaseTableRowLocation(currentRow.getRow(),
                        rowLocationTemplate);
        if (heapRowLocation == null)
            keyScan.throwMissingRowException(info.getTableId(),
                    currentRow.getRow());

        heapController.fetch(heapRowLocation, oldRow.getRowArray(),
                null, null);

        // In deferred mode the row is queued for the checks after the loop. Otherwise a checker,
        // if one exists, checks it at once.
        if (checkForeignKeys) {
            oldRows.insert(oldRow);
        }
        else if (riChecker != null)  {
            riChecker.doPKCheck(oldRow);
        }
        rowChanger.deleteRow(oldRow, heapRowLocation);
        deleteCount++;
    }

    /**
     * Process a row that is being replicated as a result of an INSERT.
     *
     * @throws _324 on error.
     */
    private void processInsert() throws _324 {
        // Same split as for deletes, but the row goes to doFKCheck instead of doPKCheck.
        if (checkForeignKeys) {
            newRows.insert(currentRow.getRow());
        }
        else if (riChecker != null) {
            riChecker.doFKCheck(currentRow.getRow());
        }

        rowChanger.insertRowForUpdate(currentRow.getRow());
        insertCount++;
    }

    /**
     * The incoming row holds the key columns first, then one value for each entry of
     * changedColumnIds.
     */
    private void processUpdate() throws _324 {
        _945 keyScan = openKeyScan();
        getOldRow();
        getNewRow();
        _183 keyRow = getKeyRow();
        _183 updatedRow = currentRow.getRow();

        // Copy the correct key values to the bulk fetch template row.
        // REMIND: we assume primary key optimization here.
        _814.copyRefColumns(keyRow, updatedRow, keyRow.nColumns());
        //find location of row to update
        _150 heapRowLocation =
                keyScan.getBaseTableRowLocation(keyRow, rowLocationTemplate);
        if (heapRowLocation == null)
            keyScan.throwMissingRowException(info.getTableId(), keyRow);
        //fetch row to update
        heapController.fetch(heapRowLocation, oldRow.getRowArray(),
                null, null);


        //build row to update with
        _814.copyRefColumns(newRow, oldRow, oldRow.nColumns());

        // Copy the changed columns that follow the key columns in the incoming row.
        int baseCol = keyRow.nColumns();
        // Example: one key column and changedColumnIds {2, 4}. Incoming index 1 goes to new row
        // index 1 and incoming index 2 to index 3 (0-based). All other columns keep the old row's
        // values.
        for (int i = 0; i < changedColumnIds.length; i++) {
            _905 storableTemplate = updatedRow.getStorableColumn(baseCol + i);
            newRow.setStorableColumn(changedColumnIds[i] - 1, storableTemplate);
        }

        //evaluate the check constraints against the new row
        if (replicateFullRow) {
            // Check constraints read the row from activation slot 0, so the row must be set before
            // evaluation.
            activation.setCurrentRow(newRow, 0);
            evaluateCheckConstraints(updateCheckConstraints, heapConglom, activation);
        }
        // Deferred mode queues both images. Otherwise only the old row is checked, immediately.
        if (checkForeignKeys) {
            newRows.insert(newRow);
            oldRows.insert(oldRow);
        }
        else if (riChecker != null) {
            riChecker.doPKCheck(oldRow);
        }

        rowChanger.updateRow(oldRow, newRow, heapRowLocation);
        // Logged after updateRow, so a row is staged only once it has been applied.
        logRow();
        updateCount++;
    }

    public String toString() {
        return null;
    }

    private String getDescription() {
        return null;
    }

    /**
     * Writes the statement token once, before any row, and sizes the staging row for the layout
     * that logRow fills.
     */
    protected void beginLogging() throws _324 {
        if (replicationLogging) {
            /* Factory for the update tokens. */
            repFactory = repContext.getRepContainerFactory();
            /* Writer to the stage. */
            stageWriter = (_2360) languageConnection.getRepTransactionController();
            /* Allocate a buffer for a staged row plus logging overhead. */
            keyPositions = info.keyPositions;
            // Null key positions give zero key columns.
            if (keyPositions == null)
                keyColumnCount = 0;
            else
                keyColumnCount = keyPositions.length;
            tableColumnCount = info.getTableRow().nColumns();
            stagingRow = _2143.getRowToStage(replicateFullRow,
                    changedColumnIds.length,
                    tableColumnCount,
                    keyColumnCount,
                    languageConnection);
            /* Get a row for the token. */
            repUpdateRow = repFactory.getRepUpdateRow();
            /* Write the statement's update token. */
            _2033 repUpdateStatement =
                    repFactory.getRepUpdateStatement(info.getTableId(),
                            changedColumnIds,
                            languageConnection.getContextManager());

            stageWriter.writeToken(repUpdateStatement);
        }
    }

    /**
     * Full mode stages every old column, then the changed new values. Partial mode stages the key
     * columns taken at keyPositions, then the changed values. Example: with 5 table columns, 1 key
     * and 2 changed, full mode holds 7 entries with new values at indices 5-6, and partial mode
     * holds 3 with new values at indices 1-2.
     */
    protected void logRow() throws _324 {
        if (replicationLogging) {
            if (_2296.traceState) System.out.println("Rep-logging MIXED UPDATE row.");
            int nextIndex = 0;//what index into staging row.
            if (replicateFullRow) {
                _814.copyRefColumns(stagingRow, oldRow, tableColumnCount);
                nextIndex = tableColumnCount;
            }
            else { // partial replication
                _814.copyRefColumns(stagingRow, oldRow, keyPositions);
                nextIndex = keyColumnCount;
            }
            // Set the updated column values.
            for (int i = 0; i < changedColumnIds.length; i++) {
                _905 storableTemplate = newRow.getStorableColumn(changedColumnIds[i] - 1);
                stagingRow.setStorableColumn(nextIndex + i, storableTemplate);
            }
            stageWriter.writeRow(repUpdateRow, stagingRow);
        }
    }

    /* Finishes logging the UPDATE: writes the row context end and
     * the statement context end tokens.
     */
    protected void endLogging() throws _324 {
        // The row context end must be written before the statement context end.
        if (replicationLogging) {
            /* Log the end of the row set. */
            stageWriter.writeToken(repFactory.getRepRowContextEnd());
            stageWriter.writeToken(repFactory.getRepStatementContextEnd());
        }
    }
}
