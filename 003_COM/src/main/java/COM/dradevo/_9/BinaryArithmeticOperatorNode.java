package COM.dradevo._9;

import COM.dradevo._12._534;
import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._7._55;
import COM.dradevo._73._324;

/**
 * Base class for arithmetic operators
 *
 */

public class BinaryArithmeticOperatorNode extends _29
{
	BinaryArithmeticOperatorNode(
							_842 leftOperand,
							_842 rightOperand,
							String operator,
							String methodName) {

		// Ask the super class to call the appropriate methods.
		super(leftOperand,
			  rightOperand,
			  operator,
			  methodName,
			  "COM.dradevo._7._16",
			  "COM.dradevo._7._16");
	}

	/**
	 * Bind this expression.  This means binding the sub-expressions,
	 * as well as figuring out what the return type is for this expression.
	 *
	 * @param fromList		The FROM list for the query this
	 *						expression is in, for binding columns.
	 * @param subqueryList		The subquery list being built as we find SubqueryNodes
	 * @param aggregateVector	The aggregate vector being built as we find AggregateNodes
	 *
	 * @return	The new top of the expression tree.
	 *
	 * @exception _324
	 */

	public _842 bindExpression(
		_534 fromList, _736 cf, _858 subqueryList,
			_512 aggregateVector, _960 common)
			throws _324
	{
		// The operands must be bound first, because their types decide which side, if either, gets
		// cast below.
		super.bindExpression(fromList, cf, subqueryList, aggregateVector, common);

		_907 leftType = leftOperand.getTypeId();
		_907 rightType = rightOperand.getTypeId();

		_55 leftTypeServices = leftOperand.getTypeServices();
		_55 rightTypeServices = rightOperand.getTypeServices();

		/* If one side is a character string and the other side is
		 * numeric, cast the string to the numeric side's type.
		 */
		if (leftType.isString() && rightType.isNumber())
		{
			// The cast result is nullable if either operand is nullable.
			boolean nullableResult = leftTypeServices.isNullable() ||
									 rightTypeServices.isNullable();

			int dwp = rightTypeServices.getPrecision();
			int dws = rightTypeServices.getScale();
			int maxWidth = rightTypeServices.getMaximumWidth();

			// For example, with precision 5, scale 2 and a string of maximum width 10, this gives
			// precision 25, scale 12 and width 28.
			if (rightType.variablePrecision())
			{
				/*
				** Widen precision, scale and width by the string's
				** maximum width.
				*/
				int leftMaxWidth = leftTypeServices.getMaximumWidth();
				dwp += 2 * leftMaxWidth;
				dws += leftMaxWidth;
				// The width is recomputed from the widened precision, not added to the old width.
				maxWidth = dwp + 3;
			}

			/*
			** If the left expression is a string, cast it to the right
			** expression's type.
			*/
			leftOperand = getNodeFactory().getCastNode(leftOperand,
												cf.getDataTypeServicesFactory().getDataTypeServices(
																	rightType,
																    dwp,
																	dws,
																    nullableResult,
																	maxWidth
																   ),
													getContextManager()
												);

			// Now that we've specified the target type, bind only
			// the cast node.
			((_857)leftOperand).bindCastNodeOnly(cf);

		}
		else if  (rightType.isString() && leftType.isNumber())
		{
			// This is the mirror case; at most one operand is cast, and string-string or
			// number-number pairs pass through uncast.
			boolean nullableResult = leftTypeServices.isNullable() ||
									rightTypeServices.isNullable();

			int dwp = leftTypeServices.getPrecision();
			int dws = leftTypeServices.getScale();
			int maxWidth = leftTypeServices.getMaximumWidth();

			if (leftType.variablePrecision())
			{
				/*
				** Widen precision, scale and width by the string's
				** maximum width.
				*/
				int rightMaxWidth = rightTypeServices.getMaximumWidth();
				dwp += 2 * rightMaxWidth;
				dws += rightMaxWidth;
				maxWidth = dwp + 3;
			}

			/*
			** If the right expression is a string, cast it to the left
			** expression's type
			*/
			rightOperand = getNodeFactory().getCastNode(
												rightOperand,
												cf.getDataTypeServicesFactory().getDataTypeServices(
																	leftType,
																    dwp,
																	dws,
																    nullableResult,
																	maxWidth
																   ),
												getContextManager()
												);

			// Now that we've specified the target type, bind only
			// the cast node.
			((_857)rightOperand).bindCastNodeOnly(cf);
		}

		/* The result type comes from the left operand's type
		 * resolving the arithmetic operation.
		 */
		setType(leftOperand
				.getTypeId()
				.resolveArithmeticOperation(
								    cf.getDataTypeServicesFactory(),
									leftOperand.getTypeServices(),
									rightOperand.getTypeServices(),
									operator
									));

		// The result type is resolved from the operands after any cast, so the cast side already
		// carries the numeric type.
		return this;
	}
}
