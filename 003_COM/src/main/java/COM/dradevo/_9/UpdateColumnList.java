package COM.dradevo._9;

import COM.dradevo._12._534;
import COM.dradevo._73._324;
import COM.objectspace.jgl.DListIterator;

/**
 * Describe a list of columns in an update statement.
 *
 */

public class UpdateColumnList extends _971
{
	// update table descriptor
	private _853 updateTable;

	/*
	** Methods of UpdateColumnList
	*/

	/**
	 * Add an UpdateColumn to the list.
	 *
	 * @param updateElement	An UpdateColumn to add to the list
	 */
	public void addUpdateColumn(_520	updateElement)
	{
		this.add(updateElement);
	}

	/**
	 * Get a particular _520.  Cast what we get back
	 * to UpdateColumn because we know that it is an UpdateColumn.
	 *
	 * @param position	The ordinal (1-based) position of the UpdateColumn.
	 *
	 * @return	The desired  _520.
	 */
	public _520 getUpdateColumn(int position)
	{
		// Convert the 1-based position to the list index; position 1 gives the first element.
		return (_520) at(position-1);
	}

	/**
	 * Linear scan with case-sensitive String.equals; the first match wins, and null means no
	 * match. A null colName throws NullPointerException.
	 */
	public _520 getUpdateColumn(String colName)
	{
		DListIterator itor = begin();

       		while (!itor.atEnd())
       		{
			_520 resColumn =
			    (_520) itor.get();
			if (colName.equals(resColumn.getColumnName()))
				return resColumn;
        		itor.advance();
       		}
		return null;
	}

	/**
	 *	Gets the update table for the update statement.
	 *
	 *	@return	The update table for this update column list.
	 */
	public _853 getUpdateTable()
	{
		return updateTable;
	}

	public void printSubNodes(int depth) {};

	public void bindUpdateColumns(_534 dataDictionary,
									_853 baseTable)
		throws _324
	{
		// Recorded before any column is bound, so it stays set even if a later bind throws.
		updateTable = baseTable;

		DListIterator itor = begin();
        while (!itor.atEnd())
        {
			_520 updateColumn =
			    (_520) itor.get();

			updateColumn.bindUpdateColumn(dataDictionary, baseTable);
       		itor.advance();
       	}
	}

	/** Return an array of UpdateColumn names for this UpdateColumnList
	 */
	public String[] getUpdateColumnNames() {
		int size = size();

		// An empty list gives null rather than an empty array, so callers must check for null.
		if (size == 0)
			return null;

		String []names = new String[size];

		int index = 0;

		DListIterator itor = begin();

       	while(!itor.atEnd())
       	{
            _520 updateColumn =
			    (_520) itor.get(); 
       		// Names come out in list order, matching getUpdateColumn positions.
       		names[index++] = updateColumn.getColumnName();
			itor.advance();
        }

		return names;
	}

}
