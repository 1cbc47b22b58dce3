/*
 * Activation base for statements with parameters but no rows: setting a current row throws,
 * clearing one does nothing, and a parameter set is accepted only until close.
 */
package COM.dradevo._5;

import COM.dradevo._23._186;
import COM.dradevo._49._183;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

/**
	This activation superclass is for the case where there are no
	rows but there are parameters.

 */
public
abstract class _865 extends _1066
{

	public	static	final	String	CLASS_NAME = "COM.dradevo._5._865";

	
	protected		_186			pvs;
	
	public	_865() { super(); }

	public void	setCurrentRow(_183 currentRow, int resultSetNumber)
                throws _324 {
            throw _756.rowlessActivation();
        }

	public void clearCurrentRow(int resultSetNumber) {}

	public _186 getParameterValueSet()
	{
		return pvs;
	}

	public void setParameters(_186 parameterValues)
	{
		if	(isClosed()) { return; }
		
		pvs = parameterValues;
	}

	public void throwIfMissingParms() throws _634 {
		// Needs a parameter set already stored by setParameters; any unset parameter raises the
		// error.
		if (!pvs.allAreSet()) {
			throw _634.missingParms();
		}
	}
}
