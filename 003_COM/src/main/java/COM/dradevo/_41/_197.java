package COM.dradevo._41;

import COM.dradevo._39._1117;
import COM.dradevo._39._2371;
import COM.dradevo._39._354;
import COM.dradevo._39._355;
import COM.dradevo._73._324;

import java.util.Properties;

/**
 * Factory for sort controllers and for sort cost controllers; every method reports failure by
 * throwing _324.
 */
public interface _197 extends _181 {

	/**
	 * The module name is the fully qualified name of this interface.
	 */
	static final String MODULE = "COM.dradevo._41._197";

    /**
     * Create a sort controller.  How the sort will be done and how rows are
     * inserted into the sort is open to the implementation.  This routine
     * returns a SortController.
     *
     * @param columnOrdering - the columns to be sorted.
     * @param dropDuplicates - true means throw away duplcated rows during the sort.
     * @return The sort controller
     * @exception _324 Cloudscape Standard Error Policy
     */
    public _866 createSort(
    _1117    xact_mgr,
    int         implType,
    Properties  implParameters,
    Object[]                templateRow,
    _354[]   columnOrdering,
    _355[]   columnSort,
    boolean                 dropDuplicates,
    long                    estimatedRows,
    int                     estimatedRowSize)
        throws _324;

    /**
     * Each call opens a separate sort cost controller, and failure is reported by throwing _324.
     */
    public _2371 openSortCostController()
		throws _324;


}
