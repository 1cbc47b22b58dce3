/*
 * Activation base that stores a parameter value set and one current-row slot per result set
 * number, and drops new parameters once closed.
 */
package COM.dradevo._5;

import COM.dradevo._23._186;
import COM.dradevo._49._183;
import COM.dradevo._99._634;

public
abstract class _1078 extends _1066
{
	public	static	final	String	CLASS_NAME = "COM.dradevo._5._1078";

	protected		_186			pvs;
	protected		_183[]					row;
	
	public _186 getParameterValueSet()
	{
		return pvs;
	}

	public void setParameters(_186 parameterValues)
	{
		if	(isClosed()) { return; }
		
		pvs = parameterValues;
	}

	public void	setCurrentRow(_183 currentRow, int resultSetNumber)
	{
		// The row array is not allocated here; resultSetNumber must be a valid index into it.
		row[resultSetNumber] = currentRow;
	}

	public void clearCurrentRow(int resultSetNumber) {
		row[resultSetNumber] = null;
	}

	public void throwIfMissingParms() throws _634 {
		// Needs a parameter set already stored by setParameters.
		if (!pvs.allAreSet()) {
			throw _634.missingParms();
		}
	}
}
