package COM.dradevo._9;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._48._168;
import COM.dradevo._48._330;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

/**
 * A NormalizeResultSetNode casts each of the result columns to match the
 * desired type of the cursor/insert.
 *
 * We generate a normalize result set above the select and below the cursor/insert
 */

public class NormalizeResultSetNode extends _2314
{
	/**
	 * Constructor for a NormalizeResultSetNode
	 *
	 *  @param resultColumns    the RCL for the result set
	 *	@param cm	            The context manager
	 */

	public NormalizeResultSetNode(_935 childResult, 
								  _942 resultColumns,
								  _701 cm)
	{
		super(childResult, cm);
		// This column list, not the child's, defines the types the child's rows are cast to.
		this.resultColumns = resultColumns;
	}

	public String toString() { return ""; }

	/** 
	 * no children, so nothing to print
	 *
	 * @param depth		The depth of this node in the tree
	 */
    public void printSubNodes(int depth) {}

	/**
	 * Generating the ResultSet means making its rows.
	 *
	 * @param acb	The _168 being generated
	 * @param mb	the method  for the execute() method to be built
	 *
     * @return      An expression evaluating to a ResultSet
     *
     * @exception _324 Thrown on error
	 */

    public _744 generate( _168 acb,
												_137 mb)
							throws _324
	{
		_744 childExpr = null;

		// The number is assigned first so that resultSetNumber holds its value when it is placed
		// in the call below.
		assignResultSetNumber();
									 
		// build up a Java execution plan tree
		childExpr = childResult.generate(acb, mb);

		// Take over the child's cost estimate
		costEstimate = childResult.getCostEstimate();

		/*
		  generates:
		    getNormalizeResultSet(
			   childExpr,
			   activation,
               resultSetNumber,
			   resultDescriptionItem,
			   rowCount,
			   estimatedCost,
			   closeMethod)
		*/

		int resultDescItem = acb.addItem(makeResultDescription());

		// The arguments must follow the order of getNormalizeResultSet's parameters listed above.
		// Reordering them breaks the generated call.
		return mb.newInterfaceMethodCall(
            acb.getGetResultSetFactoryExpression(mb), null,
			"getNormalizeResultSet",
            "COM.dradevo._49._405", _330.exprArray(
                childExpr,
				acb.thisAsActivationExpression(),
				mb.newIntegerLiteral( resultSetNumber ),
				mb.newIntegerLiteral( resultDescItem ),
				mb.newDoubleLiteral( costEstimate.rowCount() ),
				mb.newDoubleLiteral( costEstimate.getEstimatedCost() ),
				closeMethodArgument(acb, mb)
            ));
	} // end of generate
}
