package COM.dradevo._124;

/**
 * Fetch all the key columns, followed by the published changed columns.
 */
class RepUpdateColumnSource implements RepColumnSource
{
	/**
	 * @param rowSource statement that the source fetches
	 * columns from.
	 *
	 * @return true if more columns are available
	*/
	public boolean	hasMoreColumns( _1852 rowSource )
	{
        int changedColumnId;

        // Key columns are always returned first; changed columns are only looked at once every key
        // has been handed out.
        if ( rowSource.keyIndex < rowSource.keyColumnIds.length ) { return true; }

        // skip changed columns that aren't published
        while ( rowSource.changedIndex < rowSource.changedColumnIds.length )
        {
            changedColumnId = rowSource.changedColumnIds[ rowSource.changedIndex];
			// A published column is left in place for getNextColumn to consume; unpublished ones
			// (negative publishedAs) are skipped by advancing the shared index.
			if ( rowSource._5036.getColInfo( changedColumnId ).publishedAs >= 0 ) { return true; }
            rowSource.changedIndex ++;
        }

        return false;
	}

	/**
	 * @param rowSource statement that the source fetches
	 * columns from.
	 *
	 * @return the next column in the row
	*/
	public byte [] getNextColumn( _1852 rowSource )
	{
		int			offset;

        // Changed values sit after the base row: with 5 table columns, changedIndex 2 reads
        // element 7.
        if ( rowSource.keyIndex < rowSource.keyColumnIds.length )
        {
			offset = rowSource._5036.getBaseRowOffset( rowSource.keyColumnIds[ rowSource.keyIndex++] );
        }
        else
        {
            // changed columns follow the base row columns
            offset = rowSource._5036.tableSig.getColumnCount() + rowSource.changedIndex++;
        }

		return (byte[]) ( (rowSource._5039).elementAt( offset ) );
	}	
}
