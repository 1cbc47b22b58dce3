package COM.dradevo._9;

import COM.dradevo._27._88;
import COM.dradevo._53._736;
import COM.dradevo._73._324;

/**
 * Constant node for a false constant.
 *
 */

public class FalseConstantNode extends BooleanConstantNode
{
	/**
	 * Constructor for a FalseConstantNode
	 *
	 * @exception _324
	 */
	FalseConstantNode(_736 dd) 
		throws _324
	{
		super( false, dd );
	}


	/** 
	 * Eliminate NotNodes in the current query block.  We traverse the tree, 
	 * inverting ANDs and ORs and eliminating NOTs.
	 *
	 * @param underNotNode		Whether or not we are under a NotNode.
	 *							
	 *
	 * @return The modified expression
	 *
	 * @exception	_324
	 */

	public _842 eliminateNots(_736 dd, boolean underNotNode)
					throws _324
	{
		// Outside a NOT, FALSE is kept as it is.
		if (! underNotNode)
		{
			return this;
		}

		// Under a NOT, FALSE becomes a TRUE node so that the NOT can be dropped.
		return getNodeFactory().getBooleanTrueNode(dd, getContextManager());
	}

	
	public double selectivity( _88 optTable)
	{
		// FALSE matches no rows.
		return 0.0;
	}
}
