package COM.dradevo._41;

import COM.dradevo._39._1117;
import COM.dradevo._39._2371;
import COM.dradevo._39._354;
import COM.dradevo._39._355;
import COM.dradevo._73._324;

import java.util.Properties;

public interface _197 extends _181
{
    /**
     * Equals this interface's own fully qualified name, the same form used when starting system
     * modules by name.
     */
    public static final String MODULE = "COM.dradevo._41._197";

	/**
	 * Builds a sort from a template row and a column ordering. dropDuplicates and the size
	 * estimates shape how rows are kept.
	 */
	_866 createSort(
    _1117 tc,
    int                             sortType,
    Properties                      sortProperties,
    Object[]                  sortTemplate,
    _354[]                        columnOrdering,
    _355[]                     aggregators,
    boolean                         dropDuplicates,
    long                            estimatedRows,
    int                             estimatedRowSize)
 		throws _324;

/**************************************************************************
 * Public Methods of _197 interface:
 **************************************************************************
 */

	_2371 openSortCostController() throws _324;
}
