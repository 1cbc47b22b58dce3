/*
 * Adds replication staging to the base update result set (_782). When beginStatement finds that
 * logging is needed, it writes an update token and allocates a reusable staging row. After each
 * base logRow call, logRow fills that staging row from the old row and the changed columns of the
 * new row, then writes it to the stage writer. endStatement writes the row-end and statement-end
 * tokens before the base cleanup. The fields filled in beginStatement are read by logRow and
 * endStatement, so beginStatement must run first.
 */
package COM.dradevo._169;

import COM.dradevo._10._905;
import COM.dradevo._140._1836;
import COM.dradevo._140._1903;
import COM.dradevo._164._2360;
import COM.dradevo._166._2021;
import COM.dradevo._24._606;
import COM.dradevo._34._113;
import COM.dradevo._49._1096;
import COM.dradevo._49._183;
import COM.dradevo._49._402;
import COM.dradevo._49._405;
import COM.dradevo._5._782;
import COM.dradevo._5._814;
import COM.dradevo._65._709;
import COM.dradevo._73._324;

public class RepUpdateResultSet extends _782
{
	_2175       repConstants;
	_2021     repDbContext;
	_1836   repContainerFactory;
	_1903   repUpdateRow;
	_183        rowToStage;
	int                   tableColumnCount;
	int                   keyColumnCount;
	int[]					changedColumnIds;
	int keyPositions[];
	boolean needsReplicationLogging, atSource;
	_2360 stageWriter;

	private _183 emptyHeapRow;
	private _183 emptyHeapRowClone;
	private _606 baseRowReadMap;

	public RepUpdateResultSet(_405 activation,
								   _113 cc,
								   _402 resultDescription,
							   _1096 fullWidthDescription)
		throws _324
	{
		super(activation, cc, resultDescription, fullWidthDescription);
	}

	public void			beginStatement() throws _324
	{
		repConstants = (_2175)constants;
		super.beginStatement();
		repDbContext = (_2021) lcc.getContextManager().
			getContext("RepDbContext");
		stageWriter = (_2360) lcc.getRepTransactionController();
		repContainerFactory = repDbContext.getRepContainerFactory();
		needsReplicationLogging = _2296.needsReplicationLogging(repDbContext,
                                                                        lcc,
                                                                        repConstants.tableIsPublished);
        // Bit 4 of the replication type marks the source side; at the source the whole old row is
        // staged, elsewhere only its key columns.
        atSource = ((repDbContext.getReplicationType() & 4) != 0);

		keyPositions = repConstants.getKeyPositions();
		// A null key-position array counts as zero key columns, so the non-source staging row
		// holds only changed columns.
		if ( keyPositions == null)
			keyColumnCount = 0;
		else
			keyColumnCount = keyPositions.length;
		if (needsReplicationLogging)
		{
			repUpdateRow = repContainerFactory.getRepUpdateRow();
			stageWriter.writeToken( repConstants.getUpdateToken());
			changedColumnIds = repConstants.getChangedColumnIds();
			rowToStage = getRowToStage( atSource,
										changedColumnIds.length,
										repConstants.getEmptyHeapRow(activation.getLanguageConnectionContext()).nColumns(),
										keyColumnCount,
										lcc);
			emptyHeapRow = repConstants.getEmptyHeapRow(activation.getLanguageConnectionContext());
			// The clone gives the new row image its own full-width row, separate from the old
			// image copied into emptyHeapRow in logRow.
			emptyHeapRowClone = emptyHeapRow.getClone();
			tableColumnCount = emptyHeapRow.nColumns();
			baseRowReadMap = repConstants.baseRowReadMap;
		}
	}

	public void logRow( _183 row1,
                        _183 row2)
			throws _324
    {
        super.logRow( row1, row2);

        if( needsReplicationLogging)
        {
            // With a read map, the incoming rows hold only the columns that were read;
            // copyRefColumns places them by the map into the full-width rows before staging.
            if( baseRowReadMap != null)
            {
                _814.copyRefColumns( emptyHeapRow,
                                         row1, baseRowReadMap);
                _814.copyRefColumns( emptyHeapRowClone,
                                         row2, baseRowReadMap);
                row1 = emptyHeapRow;
                row2 = emptyHeapRowClone;
            }
            int baseIndex;

            if( atSource)
            {
                _814.copyRefColumns( rowToStage,
                                         row1, tableColumnCount);
                baseIndex = tableColumnCount;
            }
            else
            {
                _814.copyRefColumns( rowToStage,
                                         row1, keyPositions);
                baseIndex = keyColumnCount;
            }
            // Changed ids are 1-based, hence the minus one; at the source, with 5 table columns
            // and changed ids {2,4}, slots 0 to 4 hold the old row, slot 5 takes new column 1 and
            // slot 6 takes new column 3.
            for( int index = 0; index < changedColumnIds.length; index++)
            {
                _905 col;

                col = row2.getStorableColumn( changedColumnIds[ index] - 1);
                rowToStage.setStorableColumn( index + baseIndex,
                                              col);
            }
            stageWriter.writeRow( repUpdateRow, rowToStage);
        }
    }

	public void endStatement() throws _324
	{
		if( needsReplicationLogging)
		{
			if( _2296.traceState)
				System.out.println("Rep-logging UPDATE row.");
			stageWriter.writeToken( repContainerFactory.getRepRowContextEnd());
			stageWriter.writeToken( repContainerFactory.getRepStatementContextEnd());
		}
		super.endStatement();
	}

	/**
	 * Sizes the staging row as the changed columns plus the old-row part, which is every base
	 * column at the source and the key columns elsewhere; for example, 2 changed and 5 base
	 * columns give 7 at the source.
	 */
	public static _183 getRowToStage(boolean atSource,
												int changedColumnsLength,
												int baseColumns,
												int keyColumnCount,
												_709 lcc)
	{
		int rowToStageColumns;
		_183 rowToStage;

		if( atSource)
			rowToStageColumns = changedColumnsLength + baseColumns;
		else
			rowToStageColumns = changedColumnsLength + keyColumnCount;
		rowToStage = _814.getEmptyValueRow( rowToStageColumns,
												lcc);
		return rowToStage;
	}
}
