package COM.dradevo._9;

import COM.dradevo._27._88;
import COM.dradevo._53._736;
import COM.dradevo._73._324;

/**
 * This node represents a constant of Boolean TYPE.
 *
 */

public class BooleanTrueNode extends _1056
{
    /**
     * Initializer for a BooleanTrueNode.
     *
     * @param tableProperties	Properties on the table
     */
    BooleanTrueNode( _736 tableProperties)
                    throws _324
    {
        // The constant value is always true.
        super(true, tableProperties);
    }

    /**
     * Replace NOT TRUE with FALSE.
     *
	 * @param tableProperties	Properties on the table
     * @param underNotNode		Whether or not this operator is the operand of a NOT operator
     *
     * @return	The new top of the expression tree.
     *
     * @exception StandardException Thrown on error
     */
    public _842 eliminateNots(_736 tableProperties, boolean underNotNode)
                    throws _324
    {
        // Outside a NOT, TRUE stays as it is.
        if (!underNotNode) return this;

        // NOT TRUE becomes a new FALSE node sharing these table properties and this context
        // manager, so callers must use the returned node.
        return getNodeFactory().getBooleanFalseNode(tableProperties, getContextManager());
    }

    /**
     * The selectivity of TRUE is 1.0
     *
     * @param optTable	The optTable for which this predicate belongs.
     *					If this is a join, we choose the "dominant"
     *					optTable.
     *
     * @return The selectivity of this predicate, which is obviously
     * 1.0 for a constant representing TRUE.
     */
    public double selectivity( _88 optTable)
    {
        // This is 1.0 for any optTable, since every row satisfies TRUE.
        return 1.0;
    }
}
