/*
 * Delete result set that also writes each deleted row to the replication stage log. beginStatement
 * runs the base setup, decides once whether logging is needed, writes the delete token, and
 * prepares one reusable row to log. When bit 4 of the replication type is set, that row is a clone
 * of the empty heap row; otherwise it has one column per key position. logRow copies column
 * references into that row and writes it. endStatement closes the row and statement contexts
 * before the base end. The fields set in beginStatement are read by the other methods, so it must
 * run first.
 */
package COM.dradevo._169;

import COM.dradevo._140._1836;
import COM.dradevo._140._1903;
import COM.dradevo._164._2360;
import COM.dradevo._166._2021;
import COM.dradevo._24._606;
import COM.dradevo._49._1096;
import COM.dradevo._49._183;
import COM.dradevo._49._386;
import COM.dradevo._49._402;
import COM.dradevo._49._405;
import COM.dradevo._5._1033;
import COM.dradevo._5._814;
import COM.dradevo._65._709;
import COM.dradevo._73._324;

/**
 * This class handles SQL DELETE statements in replication. It wraps the delete result
 * set. Override logRow() to perform extra logging of each record.
 */
public class _2203 extends _1033
{
	///////////////////////////////////////////////////////////////////////////////////
  //
  // MEMBER VARIABLES
  //
  ///////////////////////////////////////////////////////////////////////////////////

	_2177		repConstants;
	_2021		repDbContext;
	_1836	repContainerFactory;
	_1903  	repDeleteRow;
	/**
	 * Reused for every row; only references are copied into it, so each row is written before the
	 * next overwrites it.
	 */
	_183          	rowToLog; // row to log. used only if we're rep-logging
	boolean                 needsReplicationLogging;
	boolean                 atSource;
	_2360 		stageWriter;
	/**
	 * Holds the full-width row when the deleted row carries only some columns.
	 */
	private _183        emptyHeapRow;
	private _606                baseRowReadMap;

 	///////////////////////////////////////////////////////////////////////////////////
 	//
 	// CONSTRUCTOR
 	//
 	///////////////////////////////////////////////////////////////////////////////////
	
	/**
	   Create a _2203 object from a  query plan with extra logging to
	   support replication.
	*/
    public _2203(_405 activation,
							  _402 constantAction,
							  _1096 constants) 
		throws _324
    {
        super(activation, constantAction, constants);
    }

   ///////////////////////////////////////////////////////////////////////////////////
  // 
  // OVERRIDDEN METHODS
  // 
  ///////////////////////////////////////////////////////////////////////////////////

	/**
	   Performs startup tasks before processing rows.
	*/
	public void beginStatement() throws _324
	{
		super.beginStatement();
		repConstants = (_2177) constants;
		_709 lcc = activation.getLanguageConnectionContext();
		repDbContext = (_2021) lcc.getContextManager().getContext( "RepDbContext" );
		stageWriter = (_2360) lcc.getRepTransactionController();
		repContainerFactory = repDbContext.getRepContainerFactory();
		needsReplicationLogging =
			_2296.needsReplicationLogging( repDbContext, lcc, repConstants.tableIsPublished );
		// Same bit 4 test that _2189.logCall uses to skip logging.
		atSource = (repDbContext.getReplicationType() & 4) != 0;

		if ( needsReplicationLogging )
		{
			repDeleteRow = repContainerFactory.getRepDeleteRow();
			stageWriter.writeToken( repConstants.getDeleteToken() );
			if ( !atSource )
			{
				// The key row has one column per key position, for example three keys give three
				// columns.
				if ( repConstants.keyPositions == null) { rowToLog = null; }
				else
				{
					rowToLog = ((_386)
						lcc.getContextManager().getContext( "ExecutionContext" ) ).
							getRowFactory().getValueRow( repConstants.keyPositions.length );
				}
			}
			else { rowToLog = repConstants.getEmptyHeapRow( lcc ).getClone(); }
			emptyHeapRow = repConstants.getEmptyHeapRow( activation.getLanguageConnectionContext() );
			// A non-null map means deleted rows are partial and must be widened before copying.
			baseRowReadMap = repConstants.baseRowReadMap;
		}
	}

	public void	logRow( _183 toBeDeleted )
		throws _324
	{
		super.logRow( toBeDeleted );
	
		if ( needsReplicationLogging )
		{
			if( baseRowReadMap != null)
			{
				// toBeDeleted has only partial row. Use emptyHeapRow to hold
				// all the columns.
					_814.copyRefColumns( emptyHeapRow, toBeDeleted, baseRowReadMap );
					// From here on, columns are read from the widened row, so key positions index
					// the full table row.
					toBeDeleted = emptyHeapRow;
			}
			
			if ( _2296.traceState )
			{
				System.out.println( "Rep-logging DELETE row." );
			}
			// At source, every column of rowToLog is copied by count; otherwise only the key
			// columns selected by keyPositions are copied.
			if ( atSource )
				_814.copyRefColumns( rowToLog, toBeDeleted, rowToLog.nColumns() );
			else
				_814.copyRefColumns( rowToLog, toBeDeleted, repConstants.keyPositions );

			stageWriter.writeRow( repDeleteRow, rowToLog );
		}
	}

	/**
	   Performs end-statement processing.
	*/
	public void endStatement() throws _324
	{
		if ( needsReplicationLogging )
		{
			// The row context end is written before the statement context end, and both are
			// written before the base end processing.
			stageWriter.writeToken( repContainerFactory.getRepRowContextEnd() );
			stageWriter.writeToken( repContainerFactory.getRepStatementContextEnd() );
		}
		
		super.endStatement();
	}
}
