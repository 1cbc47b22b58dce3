/*
 * Cursor activation base holding parameters and per-result-set row slots; it keeps a cursor name
 * set before close, and otherwise takes a unique cursor name from the language connection context
 * on first request.
 */
package COM.dradevo._5;

import COM.dradevo._23._186;
import COM.dradevo._49._183;
import COM.dradevo._99._634;

/**
 * Superclass for all activations that have a current row
 * and a parameter set.
 *
 */
public
abstract class _176 extends _1066
{
	public	static	final	String	CLASS_NAME = "COM.dradevo._5._176";

	protected		_186			pvs;
	protected		_183[]					row;

	public	_176() { super(); }

	public void setCursorName(String cursorName)
	{
		// Ignore cursor names once closed
		if	(isClosed())	{ return; }
		
		this.cursorName = cursorName;
	}

	public String getCursorName()
	{
		if	(cursorName == null)
		{
			// Fetched only once and cached; unlike the parent, this does not set the
			// generated-name flag, so hasGeneratedCursorName stays false.
			cursorName = lcc.getUniqueCursorName();
		}
		
		return cursorName;
	}

	public _186 getParameterValueSet()
	{
		return pvs;
	}

	public void setParameters(_186 parameterValues)
	{
		if	(isClosed())	{ return; }
		
		pvs = parameterValues;
	}

	public void	setCurrentRow(_183 currentRow, int resultSetNumber)
	{
		row[resultSetNumber] = currentRow;
	}

	public void clearCurrentRow(int resultSetNumber) {
		row[resultSetNumber] = null;
	}

	public void throwIfMissingParms() throws _634 {
		if (!pvs.allAreSet()) {
			// Any unset parameter in the stored set raises the missing-parameters error.
			throw _634.missingParms();
		}
	}
}
