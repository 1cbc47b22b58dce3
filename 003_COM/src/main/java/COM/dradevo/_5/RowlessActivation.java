package COM.dradevo._5;

import COM.dradevo._23._186;
import COM.dradevo._49._183;
import COM.dradevo._73._324;

/**
	A RowlessActivation is an activation that has no current row.
*/
public abstract class RowlessActivation extends AbstractActivation
{
	public static final String CLASS_NAME = "COM.dradevo._5._30";
	/**
		@see _472#getParameterValueSet
	*/
	public _186 getParameterValueSet()
	{
		// Parameters are never kept: this always returns null, and setParameters drops its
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
		throws _324
	{
		// A current row cannot be set here, while clearing one does nothing.
		throw _756.rowlessActivation();
	}

	/**
		@see _125#clearCurrentRow
	*/
	public void clearCurrentRow(int resultSetNumber)
	{
	} 
}
