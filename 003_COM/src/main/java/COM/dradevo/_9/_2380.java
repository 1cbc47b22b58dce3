package COM.dradevo._9;

import COM.dradevo._24._540;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

/**
 * Wrapper of a table that provides join order control:
 * the join order is legal only if it contains the dependency map.
 */
public class _2380 extends _1037
{
    _540 dependencyMap;

    _2380(_1037 table, _540 dm, _701 cm)
		{
            super(table.getTableNameField(), table.getExposedName(),
				  table.getResultColumns(), table.getProperties(), cm);
	    // The constructor passes only a few fields. copyFields copies the rest of the wrapped
	    // table's state.
	    table.copyFields(this);

            dependencyMap = dm;
        }
    /**
     * Convert this object to a String.  See comments in
	 * _842.Java for how this should be done for tree printing.
     *
     * @return		This object as a String
     */

    public String toString()
    {
        return "";
    }

    public boolean legalJoinOrder(_540 map)
		{
            // A join order is legal only if the map contains every entry of dependencyMap.
            return map.contains(dependencyMap);
        }
	boolean isOneRowResultSet() throws _324
		{
			// This always reports a one-row result.
			return true;
		}
	
}
