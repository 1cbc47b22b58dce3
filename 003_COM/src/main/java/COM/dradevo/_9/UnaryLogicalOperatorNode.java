package COM.dradevo._9;

import COM.dradevo._12._534;
import COM.dradevo._53._736;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

/**
 * Base class for unary logical operators.
 *
 */

public abstract class UnaryLogicalOperatorNode extends _961
{
	/*
	** Constructor.
	*/
	UnaryLogicalOperatorNode(
					_842 operand,
					String methodName) {
		super(operand, methodName, methodName);
	}

	/**
	 * Bind this logical operator.  All that has to be done for binding
	 * a logical operator is check that the operand is a boolean expression,
	 * and set the result type to BOOLEAN.
	 *
	 * @param fromList			The FROM list for the query this
	 *							expression is in, for binding columns.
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
		// The operand must be bound first so that its type is available for the check below.
		super.bindExpression(fromList, cf, subqueryList, aggregateVector, common);

		// Check the type of the operand - this operator requires Boolean operands.
		String operandType = operand.getTypeServices().getTypeId().getSQLTypeName();
		// The check is by SQL type name, so any operand whose type name is not BOOLEAN fails
		// binding with an exception.
		if ( ! operandType.equals("BOOLEAN")) {

			throw _634.unaryLogicalNonBoolean();
		}

		/*
		** Set the result type of this operator to BOOLEAN.
		*/
		setFullTypeInfo(cf);
		// This node stays the top of the tree; binding never replaces it.
		return this;
	}
	/**
	 * Set the datatype information for this expression.
	 *
	 * @param cf	Source of the type factories.
	 * @exception	_324					Thrown on error
	 */

	public void setFullTypeInfo( _736 cf) throws _324
	{
		boolean nullableResult;

		/* The result carries forward the operand's nullability.
		 */
		nullableResult = operand.getTypeServices().isNullable();

		// The result is always BOOLEAN, and it is nullable exactly when the operand is.
		setType(cf.getDataTypeServicesFactory().
			getDataTypeServices(cf.getCompilationTypeIdFactory().
				getBuiltInTypeId("BOOLEAN"), nullableResult, 1));
	}
}
