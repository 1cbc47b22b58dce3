/*
 * Activation base with row slots but no parameters: getParameterValueSet always returns null and
 * setParameters discards its argument.
 */
package COM.dradevo._5;

import COM.dradevo._23._186;
import COM.dradevo._49._183;

public
abstract class _1145 extends _1066
{
	public	static	final	String	CLASS_NAME = "COM.dradevo._5._1145";

	protected		_186			pvs;
	protected		_183[]					row;
	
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
