package COM.dradevo._158;

import COM.dradevo._140._2064;
import COM.dradevo._23._495;
import COM.dradevo._23._501;
import COM.dradevo._34._113;
import COM.dradevo._49._402;
import COM.dradevo._49._529;
import COM.dradevo._73._324;

/**
	Interface for creating repreplication mixed result set objects.
 */
public interface MixedResultSetMaker extends _529 {
	/** @return a repreplication mixed result set. */
	_501 makeRepMixedResultSet(_2064 activation,
								_113 connectionTableDescriptor,
								_402 constantAction,
								int[] excludedColumns,
								_495 triggerRet)
									throws _324;
}
