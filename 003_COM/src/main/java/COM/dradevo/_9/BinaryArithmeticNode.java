package COM.dradevo._9;

import COM.dradevo._12._534;
import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._7._55;
import COM.dradevo._73._324;

/**
 * The superclass BinaryArithmeticNode is for the binary arithmetic 
 * operators.
 *
 */

public class BinaryArithmeticNode extends _29
{
	/**
	 * Constructor for an BinaryArithmeticNode
	 * 
	 * @param left	The left operand
	 * @param right	The right operand
	 * @param methodName	The method name
	 * @param dataValueMethodName	The dataValueMethod name
	 *
	 */
	BinaryArithmeticNode(_842 left,
				 		 _842 right,
				 		 String methodName,
				 		 String dataValueMethodName)
	{
		super(left, right, methodName, dataValueMethodName,
			 "COM.dradevo._7._16",
			 "COM.dradevo._7._16");
	}

	/**
	 * Bind this expression.  This means binding the sub-expressions,
	 * as well as figuring out what the return type is for this expression.
	 *
	 * @param fromList			The FROM list for the query this
	 *									expression is in, for binding columns.
	 * @param subqueryList		The subquery list being built as we find SubqueryNodes
	 * @param aggregateVector	The aggregate vector being built as we find AggregateNodes
	 *
	 * @return	The new top of the expression tree.
	 *
	 * @exception _324		Thrown on error
	 */

	public _842 bindExpression( _534	dataDictionary,
								_736	factory, 
								_858	fromList,
								_512	subqueryList,
								_960	aggregateVector)
			throws _324
	{
		// Operands are bound first, so their type ids and type services are available below.
		super.bindExpression(dataDictionary, factory, fromList, subqueryList, aggregateVector);
		_907 leftType = leftOperand.getTypeId();
		_907 rightType = rightOperand.getTypeId();
		_55 leftTS = leftOperand.getTypeServices();
		_55 rightTS = rightOperand.getTypeServices();

		// Implicitly cast a string operand to the type of the numeric operand
		if (leftType.isString() && rightType.isNumber()) {
			boolean nullableResult;

			// The cast result is nullable if either operand is nullable.
			nullableResult =	leftTS.isNullable() ||
								rightTS.isNullable();

			// Types without variable precision keep the numeric operand's precision, scale and
			// width unchanged.
			int precision = rightTS.getPrecision();
			int scale = rightTS.getScale();
			int maxWidth = rightTS.getMaximumWidth();

			/*
			** For variable precision types, widen the precision and scale
			** by the width of the string operand, and set the maximum width
			** to be the precision plus 3.
			*/
			if (rightType.variablePrecision())
			{
				int vcw = leftTS.getMaximumWidth();
				// For example, precision 10 and scale 2 with a string of width 5 give precision
				// 20, scale 7 and maximum width 23.
				precision += (2 * vcw);
				scale += + vcw;
				maxWidth = precision + 3;
			}

			// Create a cast node
			leftOperand =
                getNodeFactory().getCastNode(
                        leftOperand,
                        factory.getDataTypeServicesFactory().getDataTypeServices(
                                    rightType, 
                                    precision, 
                                    scale, 
                                    nullableResult, 
                                    maxWidth),
                        getContextManager());
			((_857) leftOperand).bindCastNodeOnly(factory);
		} else if (rightType.isString() && leftType.isNumber()) {
			boolean nullableResult;

			nullableResult =	leftTS.isNullable() ||
								rightTS.isNullable();

			int precision = leftTS.getPrecision();
			int scale = leftTS.getScale();
			int maxWidth = leftTS.getMaximumWidth();

			/*
			** For variable precision types, widen the precision and scale
			** by the width of the string operand, and set the maximum width
			** to be the precision plus 3.
			*/
			if (leftType.variablePrecision())
			{
				int vcw = rightTS.getMaximumWidth();
				// This mirrors the left-side widening, using the width of the right string
				// operand.
				precision += (2 * vcw);
				scale += + vcw;
				maxWidth = precision + 3;
			}

			rightOperand = 
                getNodeFactory().getCastNode(
                        rightOperand,
                        factory.getDataTypeServicesFactory().getDataTypeServices(
                                    leftType, 
                                    precision, 
                                    scale, 
                                    nullableResult, 
                                    maxWidth),
                        getContextManager());
			((_857) rightOperand).bindCastNodeOnly(factory);
		}

		// leftType is re-read because the left operand may now be a cast node. The result type is
		// resolved from the current operands.
		leftType = leftOperand.getTypeId();

		setType(leftType.resolveArithmeticOperation(
											factory.getDataTypeServicesFactory(),
				    						leftOperand.getTypeServices(),
				    						rightOperand.getTypeServices(),
				    						operator));

        return this;
	}
}
