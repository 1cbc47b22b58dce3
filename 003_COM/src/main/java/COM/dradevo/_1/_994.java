package COM.dradevo._1;

import COM.dradevo._39._149;
import COM.dradevo._7._989;
import COM.dradevo._73._324;

/**
 * The base of the SQL data values.
 */
public abstract class _994 implements _989
{
	public _989 getDataValueDescriptor() { return this; }

	public void setToNull() { restoreToNull(); }

	/**
	 * Compares with the operator op (1 less than, 2 equal, 3 less than or equal;
	 * any other op gives false). Without ordered nulls a null on either side
	 * gives unknownRV.
	 */
	public boolean compare(int op, _149 other, boolean orderedNulls, boolean unknownRV) throws _324
	{
		if (!orderedNulls && (isNull() || ((_989) other).isNull()))
			return unknownRV;
		int result = compare(other);
		switch (op) {
		case 1: return result < 0;
		case 2: return result == 0;
		case 3: return result <= 0;
		}
		return false;
	}
}
