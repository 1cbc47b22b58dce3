package COM.dradevo._124;

/**
 * Interface used to abstract away how the columns of a row are fetched
 * as rows are written out. Specific classes may skip around
 * fetching columns using some base table to compute an index lookup.
 * Other classes may fetch their columns sequentially.
 */
interface RepColumnSource
{
	/**
	 * @param rowSource statement that the source fetches
	 * columns from.
	 *
	 * @return true if more columns are available
	*/
	boolean hasMoreColumns(_1852 rowSource);

	/**
	 * @param rowSource statement that the source fetches
	 * columns from.
	 *
	 * @return the next column in the row
	*/
	byte [] getNextColumn(_1852 rowSource);
	
}
