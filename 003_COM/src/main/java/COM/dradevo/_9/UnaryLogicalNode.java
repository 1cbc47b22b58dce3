package COM.dradevo._9;

import COM.dradevo._12._534;
import COM.dradevo._53._736;
import COM.dradevo._7._55;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

/**
 * Superclass for unary logical operators.
 *
 */

public abstract class UnaryLogicalNode extends _961
{

	UnaryLogicalNode(_842 operand, String methodName)
	{
		// The same name is passed for both method names.
		super(operand, methodName, methodName);
	}

	/**
	 * Bind this logical operator.  All that has to be done for binding
	 * a logical operator is to bind the operand, check that the operand is
	 * a BOOLEAN, set the result type to BOOLEAN and
	 * set the nullability to true if the operand's nullability is true.
	 *
	 * @param fromList			The FROM list for the query this
	 *									expression is in, for binding columns.
	 * @param subqueryList		The subquery list being built as we find SubqueryNodes
	 * @param aggregateVector	The aggregate vector being built as we find AggregateNodes
	 *
	 * @return		The new top of the expression tree.
	 *
	 * @exception _324		Thrown on error
	 */

	public _842 bindExpression(
		_534		dataDictionary,
		_736		factory, 
		_858		fromList,
		_512		subqueryList,
		_960	aggregateVector)
			throws _324
	{
		// The operand is bound first so its type is known for the BOOLEAN check.
		super.bindExpression(
				dataDictionary, factory, fromList, subqueryList,
				aggregateVector);

		/* Check the type of the operand - this operator requires it to be a
		 * boolean type.
		 */
		if (!operand.getTypeServices().getTypeId().getSQLTypeName().equals("BOOLEAN"))
		{
			throw _634.unaryLogicalNonBoolean();
		}

		/* Set full type info */
		setFullTypeInfo(factory);

		// The node itself stays at the top of the tree. Only its type changes.
		return this;
	}

	/**
	 * Set the result type to BOOLEAN, nullable if the operand is nullable.
	 */
	public void setFullTypeInfo(_736 factory) throws _324
	{
		// The result is nullable exactly when the operand is nullable.
		boolean nullable = operand.getTypeServices().isNullable();
		_55 returnType = 
            factory.getDataTypeServicesFactory().
                getDataTypeServices(
                    factory.getCompilationTypeIdFactory().
                        getBuiltInTypeId("BOOLEAN"), 
                    nullable, 
                    1);
		setType(returnType);
	}
}
