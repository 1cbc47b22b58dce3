package COM.dradevo._140;

import COM.dradevo._73._324;

/**
	Cursor over rows produced to support replication.
 */
public interface RepRowCursor
{
	// ABSTRACT BEHAVIOR

	/**
	  @return the next row
	  @exception _324 Thrown on error
	  */
	public _1903 getNextRow() throws _324;

    /**
     * @return the number of rows.
     */
    public int rowCount();
	
	/** open the row scan */	
	public void open() throws _324;

	/** close the scan */
	public void close();
}
