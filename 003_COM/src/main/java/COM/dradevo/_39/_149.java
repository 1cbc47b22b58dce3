package COM.dradevo._39;

import COM.dradevo._73._324;

/**
 * A value that can be ordered against another value of the same kind.
 */
public interface _149
{
	/** Below, at or above 0 as this value is less than, equal to or greater than other. */
	public int compare(_149 other) throws _324;

	/**
	 * Compares with the operator op: 1 less than, 2 equal, 3 less than or equal;
	 * any other op gives false.
	 */
	public boolean compare(int op, _149 other, boolean orderedNulls, boolean unknownResult) throws _324;
}
