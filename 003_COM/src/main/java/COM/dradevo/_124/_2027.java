package COM.dradevo._124;

import COM.dradevo._140._1767;
import COM.dradevo._140._1903;
import COM.dradevo._140._2031;
import COM.dradevo._142._1938;
import COM.dradevo._142._2000;
import COM.dradevo._23._205;
import COM.dradevo._23._977;
import COM.dradevo._24._606;
import COM.dradevo._39._150;
import COM.dradevo._49._1096;
import COM.dradevo._49._183;
import COM.dradevo._49._2303;
import COM.dradevo._49._405;
import COM.dradevo._7._55;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

import java.sql.Timestamp;

/**
 * Result set and row source over rows fetched from rc. Each row is normalized to its declared
 * column types before being returned.
 */
public class   _2027
    implements _405, _205
{
	//
	// State
	//
	
	_1938           rc;

                    _1096    activation;
                    
    _2031           rrs;
    _2000            pc;
				String					schemaName;
				String					tableName;
				String					statementType;

	private	boolean	opened = false;
	private boolean closed = false;
	private int		rowsReturned;
	// used to hold the values in the current row
	private _183     valueRow;
	// number of columns in the above
    private int		columnCount;
								_183      				inputRow;
								_183	  				outputRow;
	

	private					boolean					finished = false;
	private					boolean					exhausted = false;

	private					boolean				topResultSet = false;
	
	protected	char[]	indent;
	protected	char[]	subIndent;
	protected	int				sourceDepth;
 
	//
	// work fields to support partially implementing _2303 interface
	//

	/**
	  *
	  * Does our RowSource need to return a _150 for each row?
	  */
	  private			boolean			rowLocationNeeded;
	  private			_183		currentSourceRow;
	  private	_2303	targetResultSet;
	
    protected	_2027
    (
     _1938         rc,
     _1096	activation,
     _2031        rrs,
     _2000	pc,
     String			schemaName,
     String			tableName,
     String			statementType
     )
    {
        this.rc = rc;
        this.activation = activation;
        this.rrs = rrs;
        this.pc = pc;
		this.schemaName = schemaName;
		this.tableName = tableName;
		this.statementType = statementType;
        columnCount = rrs.getColumnCount();
        // One value row, reused for every row returned.
        valueRow = activation.getRowFactory().getValueRow(columnCount);
    } // end of constructor

    // _405 behavior
    public boolean returnsRows() { return true; }
    /**
     * Counts only rows handed out through getNextRowFromRowSource.
     */
    public int rowCount() { return rowsReturned; }
    public _205 getResultDescription() { return this; }
	public void	open() throws _324
	{ openCore(); }
    public void	openCore() throws _324
    {
        opened = true;
        outputRow = rrs.makeRow();
        if(pc == null) {
			// With no projection, rc fills the same row that is later normalized.
			inputRow = outputRow;
        } else {
			inputRow = pc.project( outputRow, rrs);
        }
    }
    public void	reopenCore() throws _324 { close(); openCore(); }
    public _183 getNextRow() throws _324 { return getNextRowCore(); }
    public _183 getNextRowCore() throws _324
	{
		_1903 emptyRRRow = rc.getEmptyRepRow();
		_183 nextRow;
			
		// A null empty row from rc marks the end of the rows.
		if ( emptyRRRow == null )
		{
			exhausted = true;
			nextRow = null;
		}
		else
		{
			emptyRRRow.setRow( inputRow );
			rc.getRowData( emptyRRRow );
			// The result is the shared valueRow, so each call overwrites the row returned by the
			// previous one.
			nextRow = normalizeRow( outputRow );
		}
		// At the end this sets the current row to null.
		activation.setCurrentRow(nextRow, 0);
		return nextRow;
	}
    public void	cleanUp() {
		if (opened)
			close();
	}
    /**
     * Does nothing unless open. It resets rowsReturned, so rowCount reads 0 after closing.
     */
    public void	close()
	{
		if(opened) {
			activation.clearCurrentRow( 0);
			opened = false;
			closed = true;
			rowsReturned = 0;
		}
    }
    
    public boolean isClosed() { return closed; }
    public void	putRow( _183 row) throws _324 { throw _634.doesNotPutRows("putRow"); }
    public void	startInput() throws _324 { throw _634.doesNotPutRows("startInput"); }
    public void	stopInput() throws _324 { throw _634.doesNotPutRows("stopInput"); }
	public void	finish()
    {
		if(!finished) 
		{
			// finish closes at most once and is idempotent.
			if (!isClosed() && opened)
				close();
				
			finished = true;
		}
    }
    public boolean isFinished() { return finished; }
    public long	getExecuteTime() { return getTimeSpent( 1); }
    public Timestamp getBeginExecutionTimestamp()
    {
    	//Currently we don't support this on this resultSet
    	return null;
    }
    public Timestamp getEndExecutionTimestamp()
    {
    	//currently we don't support this in this resultSet
    	return null;
    }
    public long	getTimeSpent(int type) { return 0; }
    public String getQueryPlanText(int depth)
    {
        // Only sets up indentation; no plan text is produced.
        initFormatInfo( depth);
        return "";
    }
    public void markAsTopResultSet() { topResultSet = true; }
    public _405[] getSubqueryTrackingArray(int numSubqueries) {return null;}
    
	//
	// ResultSet overrides
	//
	public int getPointOfAttachment()
	{
		return -1;
	}
    
           
	public int getScanIsolationLevel()
	{
		return 0;
	}

	/**
	  *
	  * Set the target result set and whether it needs a RowLocation
	  * column.
	  */
	public void setTargetResultSet( _2303 trs) { targetResultSet = trs; }
	public void setNeedsRowLocation( boolean needsRowLocation) { this.rowLocationNeeded = needsRowLocation; }
	public double getEstimatedRowCount() { return -1.0; }

	public String getStatementType() { return statementType; }
	public int getColumnCount() { return rrs.getColumnCount(); }
	public _977 getColumnDescriptor( int position)
	{
		_1767 cd = rrs.getColumnDescriptor(  position);

		// Stamps this result set's table and schema names onto the descriptor before returning it.
		cd.setTableName( tableName);
		cd.setSchemaName( schemaName);

		return  cd;
	}
	   
    /**
     * This result set has no cursor name.
     *
     * @return null
     */
    public String getCursorName() { return null; }

	/**
     * No valid columns are tracked for this result set.
     *
     * @return	null
     */
	public _606 getValidColumns() { return null; }

	/**
     * No field states are tracked for this result set.
     *
     * @return	null
     */
	public int[] getFieldStates() { return null; }

    //////////////////////////////////////////////////////////////////////////////
    //
    // _2303 INTERFACE
    //
    //////////////////////////////////////////////////////////////////////////////

	/**
	  *
	  * Gets the next row, if any, from the source table.
	  *
	  * @return	the next row as an array of column _989s, or
	  *			null at the end of the table
	  *
	  * @exception _324 thrown on failure.
	  */
	 public Object[] getNextRowFromRowSource() throws _324
	 {
		_183 nextRow = getNextRowCore();
        
		if ( nextRow == null ) { return null; }

		// targetResultSet must be set before rows are pulled. The preprocessed row is kept for the
		// following rowLocation call.
		currentSourceRow = targetResultSet.preprocessSourceRow( nextRow );
		rowsReturned++;

		return nextRow.getRowArray();
	 }
	public boolean needsRowLocation() { return rowLocationNeeded; }
	/**
	 * Passes the row location of the current source row to the target result set.
	 *
	 * @param rowLocation	The row location of the current source row
	 *
	 * @exception _324 on error
	 */
	 public void rowLocation( _150 rowLocation) throws _324
	 {
		// Pairs the location with the row from the most recent getNextRowFromRowSource.
		targetResultSet.changedRow( currentSourceRow, rowLocation);
	 }
	 public void closeRowSource() {}


    /////////////////////////////////////////////////////////////////
	//
	// FORMAT
	//
	/////////////////////////////////////////////////////////////////
	protected void	initFormatInfo(int depth) {
		// Example: depth 2 gives an indent of two tabs, a subIndent of three tabs and a
		// sourceDepth of 3.
		indent =	new char[depth];
		subIndent = new char[depth+1];
		sourceDepth = depth + 1;
		subIndent[ depth] = '\t';
		while(depth-- > 0)
			indent[depth] = subIndent[depth]
				= '\t';
	}
	
	/**
	  *
	  * @see _405 for a description of this method.
	  */
	public boolean workUnitsAllowed()
	{
		return false;
	}

    ///////////////////////////////////////////////////////////////////////////////
    //
    //  MINIONS
    //
    ///////////////////////////////////////////////////////////////////////////////
    
    // Normalize a row by passing each column through its type to coerce it to the
    // correct type.
    private _183 normalizeRow
    (
        _183 originalRow
     ) throws _324
    {
        _989         originalColumn;
        _55            originalType;
        _989         normalizedColumn;
        _1767       rcd;

        // Column numbers are 1-based and run up to the count fixed in the constructor.
        for (int i = 1; i <= columnCount; i++) {
            originalColumn = (_989)originalRow.getColumn( i );
            rcd = rrs.getColumnDescriptor( i );
            originalType = (_55) rcd.getType();
            normalizedColumn = originalType.normalize( originalType, originalColumn, null, originalType.getNormalizationObject( originalType ) );
            valueRow.setColumn(i, normalizedColumn);
        }

        return valueRow;
    } // end of normalizeRow

} // end of _2027
