package COM.dradevo._5;

import COM.dradevo._23._186;
import COM.dradevo._49._183;
import COM.dradevo._99._634;

/**
 * Execution time support for an activation associated with a
 * statement that has parameters.
 */
public abstract class ParameterizedActivation extends AbstractActivation
{
	public static final String CLASS_NAME = "COM.dradevo._5._176";

	protected _186 pvs;
	protected _183[] row;

	/**
		@see AbstractActivation#setCursorName
	*/
	public void setCursorName(String staticCursorName)
	{
		// Once closed, the cursor name is no longer changed.
		if (! isClosed())
		{
			this.cursorName = staticCursorName;
		}
	}

	/**
		@see AbstractActivation#getCursorName
	*/
	public String getCursorName()
	{
		if (cursorName == null)
		{
			// The name comes from the cursor pool, so hasGeneratedCursorName stays false.
			cursorName = lcc.getUniqueCursorName();
		}
		return cursorName;
	}

	/** @see _472#getParameterValueSet */
	public _186 getParameterValueSet()
	{
		return pvs;
	}

	/**
	 * @see _472#setParameters
	 */
	public void setParameters(_186 newParameterValues)
	{
		// A closed activation keeps its previous parameter set.
		if (! isClosed())
		{
			this.pvs = newParameterValues;
		}
	}

	/**
	 * Set the current row for the given result set number to the row
	 * passed in.
	 *
	 * @param row				The new current row.
	 * @param resultSetNumber	The resultSetNumber for which to set
	 *								the current row.
	 */
	public void setCurrentRow(_183 row, int resultSetNumber)
	{
		// row must have more than resultSetNumber slots, or this throws
		// ArrayIndexOutOfBoundsException.
		this.row[resultSetNumber] = row;
	}

	/**
		@see _125#clearCurrentRow
	*/
	public void clearCurrentRow(int resultSetNumber)
	{
		row[resultSetNumber] = null;
	} 

	/** 
	 * Throw an exception if the statement has parameters and not all
	 * of them are set.
	 *
	 * @exception _634	an exception if there are parameters and
	 *						not all have been set
	 */
	public void throwIfMissingParms() throws _634
	{
		// pvs must be set before this is called.
		if (! pvs.allAreSet())
		{
			throw _634.missingParms();
		}
	}
}
