package COM.dradevo._9;

import COM.dradevo._73._324;
import COM.dradevo._89._701;

/**
 * A Join Node represents a Join result set of two result sets.
 *
 */
public class _957 extends _856
{
	/**
	 * Initializer for a JoinNode.
	 *
	 * @param leftResult	The ResultSetNode on the left side of this join
	 * @param rightResult	The ResultSetNode on the right side of this join
	 * @param onClause		The ON clause
	 */
	public _957(
						  _935 leftResult, 
						  _935 rightResult,
							_701 onClause)
	{
		super(leftResult, rightResult, null, onClause);
	}

	/**
	 * @return	An empty String
	 */
	public String toString()
	{
		return "";
	}

	/** 
	 * @see _935#isFlattenableJoinNode
	 *
	 */
	public boolean isFlattenableJoinNode()
	{
		// Assume that we will flatten all JoinNodes for now.
		return true;
	}

	/** 
	 * @see _935#flatten
	 *
	 * @return newFromList.  This nodes from list, with this nodes tables flattened in.
	 */
	public _858 flatten(
						_942 newTopNode, 
						_1176 dummyTargetNRSN,
						_512 numTables,
			            _830 gbl)
						throws _324
	{
		// Produces a new list holding the left side, then the right side, in that order; both
		// sides must be of type _853 or the casts fail.
		_858 newFromList = getNodeFactory().getFromList(getContextManager());

		newFromList.add( (_853) leftResultSet);
		newFromList.add( (_853) rightResultSet);

		/* Mark our ResultColumnList as redundant!!!  No codegen. */
		resultColumns.setRedundant();

		/* Remap the column references in the new top node, the dummy
		 * target and the group by list to expressions.
		 */
		newTopNode.remapColumnReferencesToExpressions();
		dummyTargetNRSN.remapColumnReferencesToExpressions();

		// The group by list is optional; when it is null, only the top node and the dummy target
		// are remapped.
		if (gbl != null)
		{
			gbl.remapColumnReferencesToExpressions();
		}

		return newFromList;
	}
}
