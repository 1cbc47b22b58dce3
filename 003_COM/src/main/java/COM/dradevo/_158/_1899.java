package COM.dradevo._158;

import COM.dradevo._140._2064;
import COM.dradevo._23._495;
import COM.dradevo._23._501;
import COM.dradevo._34._113;
import COM.dradevo._49._402;
import COM.dradevo._49._529;
import COM.dradevo._73._324;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _1899 extends _529
{
	public _501 makeRepMixedResultSet(_2064 result, _113 checkConstraint, _402 action, int[] changedColumnIDs, _495 activation) throws _324;
}
