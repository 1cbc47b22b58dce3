/*
 * Cursor activation base without parameters: it keeps per-result-set current rows and a cursor
 * name, which is taken lazily from the language connection context when none was set, while the
 * parameter methods do nothing.
 */
package COM.dradevo._5;

import COM.dradevo._23._186;
import COM.dradevo._49._183;

/**
 * Superclass for all activations that are cursors and have
 * no parameters. 
 *
 */
public
abstract	class	_655 extends _1066
{

	public	static	final	String	CLASS_NAME = "COM.dradevo._5._655";

	protected		_183[]					row;
			
	public	_655() { super(); }
	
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
			// Later calls return this cached name.
			cursorName = lcc.getUniqueCursorName();
		}
		
		return cursorName;
	}

	public _186 getParameterValueSet()
	{
		return null;
	}

	public void setParameters(_186 parameterValues)
	{
	}

	public void	setCurrentRow(_183 currentRow, int resultSetNumber)
	{
		row[resultSetNumber] = currentRow;
	}

	public void clearCurrentRow(int resultSetNumber) {
		row[resultSetNumber] = null;
	}
}
