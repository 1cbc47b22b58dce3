package COM.dradevo._9;

import COM.dradevo._12._534;
import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._48._330;
import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

/**
 * This node is the root of a unary plus operator subtree.
 */
public class UnaryPlusOperatorNode extends _961 {

	/**
	 * Initializer for a UnaryPlusOperatorNode
	 *
	 * @param operand The operand of the + operator
	 */
	UnaryPlusOperatorNode(_842 operand)
	{
		// All checking and code generation come from _961; this node only supplies its operator
		// text and name.
		super(operand, "+", "plus");
	}

	public _842 bindExpression(_534 dataDictionary, 
							_736 fromList, _858 subqueryList, 
							_512 aggregateVector,
							_960 providerList)
		throws _324
	{
		// Bind the operand first, since its type id is read right after this.
		super.bindExpression(dataDictionary, fromList, subqueryList, 
						     aggregateVector, providerList);

		_907 operandType = operand.getTypeId();

		// Unary plus only works on numbers
		if (!operandType.isNumber())
		{
			throw _634.unaryPlusBadType(
								operandType.getSQLTypeName());
		}

		// The result takes the operand's exact type, so +x keeps x's numeric type unchanged.
		setType(operand.getTypeServices());

		return this;
	}

	/**
	 * Unary plus is the "identity function"... we evaluate to our
	 * operand, without any modification.
	 *
	 * @param acb 	The ExpressionClassBuilder for the class being built
	 * @param mb	The method the expression will go into
	 *
	 *
	 * @exception _324		Thrown on error
	 */
	public _744 generateExpression(
									_330 acb, 
									_137 mb)
								throws _324
	{
		// ...and our evaluation is that of our operand.
		return operand.generateExpression(acb, mb);
	}
}
