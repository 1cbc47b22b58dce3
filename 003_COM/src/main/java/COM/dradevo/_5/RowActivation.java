package COM.dradevo._5;

import COM.dradevo._23._186;
import COM.dradevo._49._183;

/**
	A RowActivation is an activation that may have one or more current rows.
*/
public abstract class RowActivation extends AbstractActivation
{
	public static final String CLASS_NAME = "COM.dradevo._5._655";
	/**
	 * One slot per result set number; it must be allocated before setCurrentRow or clearCurrentRow
	 * is called.
	 */
	protected _183[] row;

	/**
		@see AbstractActivation#setCursorName
	*/
	public void setCursorName(String cursorName)
	{
		if (! isClosed())
		{
			this.cursorName = cursorName;
		}
	}

	/**
		@see AbstractActivation#getCursorName
	*/
	public String getCursorName()
	{
		// The name comes from the cursor pool, so hasGeneratedCursorName stays false.
		if (cursorName == null)
		{
			cursorName = lcc.getUniqueCursorName();
		}
		return cursorName;
	}

	/**
		@see _472#getParameterValueSet
	*/
	public _186 getParameterValueSet()
	{
		// Parameters are never kept: this always returns null, and setParameters ignores its
		// argument.
		return null;
	}

	/**
		@see _472#setParameters
	*/
	public void setParameters(_186 newParameterValues)
	{
	}

	/**
		@see _472#setCurrentRow
	*/
	public void setCurrentRow(_183 row, int resultSetNumber)
	{
		this.row[resultSetNumber] = row;
	}

	/**
		@see _125#clearCurrentRow
	*/
	public void clearCurrentRow(int resultSetNumber)
	{
		row[resultSetNumber] = null;
	} 
}
