package COM.dradevo._5;

import COM.dradevo._23._186;
import COM.dradevo._49._183;
import COM.dradevo._73._324;

/**
	A superclass for activations with no rows and no parameters.
	This implements the "correct" versions of the no-op methods

 */
public
abstract class _30 extends _1066
{
	public	static	final	String	CLASS_NAME = "COM.dradevo._5._30";

	public	_30() { super(); }
	
	/**
	 * Without parameters, getParameterValueSet always returns null and setParameters ignores its
	 * argument.
	 */
	public _186 getParameterValueSet()
	{
		return null;
	}

	public void setParameters(_186 parameterValues)
	{
	}

	/**
	 * Rowless: setting a current row always throws, while clearing one does nothing.
	 */
	public void	setCurrentRow(_183 currentRow, int resultSetNumber)
                throws _324 {
            throw _756.rowlessActivation();
        }

	public void clearCurrentRow(int resultSetNumber) {}
}
