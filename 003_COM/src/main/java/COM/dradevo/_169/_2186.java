package COM.dradevo._169;

import COM.dradevo._140._1836;
import COM.dradevo._140._1903;
import COM.dradevo._164._2360;
import COM.dradevo._166._2021;
import COM.dradevo._34._113;
import COM.dradevo._49._1096;
import COM.dradevo._49._183;
import COM.dradevo._49._402;
import COM.dradevo._49._405;
import COM.dradevo._5._963;
import COM.dradevo._73._324;

/**
 * This class handles SQL INSERT statements in replication. It wraps the insert result
 * set. Override logRow() to perform extra logging of each record.
 */
public class _2186 extends _963
{	
  ///////////////////////////////////////////////////////////////////////////////////
  //
  // MEMBER VARIABLES
  //
  ///////////////////////////////////////////////////////////////////////////////////

	_2176        repConstants;
	_2021          repDbContext;
	_1836       repContainerFactory;
	_1903      repInsertRow;
	boolean                             needsReplicationLogging;
	_2360		stageWriter;

 	///////////////////////////////////////////////////////////////////////////////////
 	//
 	// CONSTRUCTOR
 	//
 	///////////////////////////////////////////////////////////////////////////////////
	
	/**
	   Create a _2186 object from a  query plan with extra logging to
	   support replication.
	*/
    public _2186(_405 activation,
							  _113 source,
							  _402 constantAction,
							  _1096 constants) 
		throws _324
    {
        super(activation, source, constantAction, constants);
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
		// Replication state, including needsReplicationLogging, is set before super.beginStatement
		// runs. Any superclass step that reaches logRow or verifyBulkInsert then sees final
		// values.
		repConstants = (_2176) constants;
		repDbContext = (_2021) lcc.getContextManager().getContext( "RepDbContext" );
		stageWriter = (_2360) lcc.getRepTransactionController();
		repContainerFactory = repDbContext.getRepContainerFactory();
		needsReplicationLogging =
			_2296.needsReplicationLogging( repDbContext, lcc, repConstants.tableIsPublished );
		
		super.beginStatement();
		
		if ( needsReplicationLogging )
		{
			repInsertRow = repContainerFactory.getRepInsertRow();
			// The insert token is written once per statement, before any row. endStatement closes
			// it with the row-context end and the statement-context end.
			stageWriter.writeToken( repConstants.getInsertToken() );
		}
	}
	
  ///////////////////////////////////////////////////////////////////////////////////
  //
  // CLASS INTERFACE
  //
  ///////////////////////////////////////////////////////////////////////////////////

	public void	logRow( _183 toBeInserted )
		throws _324
	{
		// Superclass logging runs for every row. The replication copy of the row is written only
		// when logging is needed.
		super.logRow( toBeInserted );
		
		if ( needsReplicationLogging )
		{
			if ( _2296.traceState )
			{
				System.out.println( "Rep-logging INSERT row." );
			}

			stageWriter.writeRow( repInsertRow, toBeInserted );
		}
	}

	/**
	   Performs end-statement processing.
	*/
	public void endStatement() throws _324
	{
		if ( needsReplicationLogging )
		{
			// The row context is closed before the statement context. Both are written before the
			// superclass finishes the statement.
			stageWriter.writeToken( repContainerFactory.getRepRowContextEnd() );
			stageWriter.writeToken( repContainerFactory.getRepStatementContextEnd() );
		}
		
		super.endStatement();
	}

    /**
     * Is bulk insert allowed.
     *
     * @return true if so
     *
     * @exception _324           thrown by access factory if
     *                                          some problem
     */
    protected boolean   verifyBulkInsert()
		throws _324
    {
		// can't do bulk inserts if we need to do extra logging
		if ( needsReplicationLogging ) { return false; }
		else { return super.verifyBulkInsert(); }
    }

}
