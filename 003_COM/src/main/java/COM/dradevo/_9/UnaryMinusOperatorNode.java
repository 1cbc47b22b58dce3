package COM.dradevo._9;

import COM.dradevo._12._534;
import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

/**
 * This node represents a unary minus operator
 *
 */

public class UnaryMinusOperatorNode extends _961
{

    /**
     * Initializer for a UnaryMinusOperatorNode
     *
      */

    UnaryMinusOperatorNode(_842 operand)
    {
        // The symbol "-" and the name "minus" are both handed to the superclass; the bind step
        // below adds the rule that the operand must be numeric.
        super(operand, "-" /* operatorName */, "minus" /* methodName */);
    }

    /**
     * Bind this operator.  All that has to be done for binding a unary
     * minus operator is to bind the operand,
     * check that the operand is a NumberDataValue, and set the result type
     * to be the same as the parameter's type.
     *
     * @param fromList The FROM list for the statement.
     * @param subqueryList			The subquery list being built as we find SubqueryNodes
     * @param aggregateVector	The aggregate vector being built as we find AggregateNodes
     *
     * @return The new top of the expression tree.
     *
     * @exception StandardException Thrown on error
     */
    public _842 bindExpression(
            _534 dataDictionary,
            _736 fromList,
            _858 subqueryList,
            _512 aggregateVector, _960 havingClause
    )
            throws _324
    {
        // Bind the operand first, because the type check below reads its type id, which is only
        // meaningful once the operand is bound.
        super.bindExpression(dataDictionary, fromList, subqueryList, aggregateVector,havingClause);

        _907 operandType = operand.getTypeId();
        // Any non-numeric operand is rejected, and the error reports its SQL type name.
        if (!operandType.isNumber())
        {
            throw _634.unaryMinusBadType(
                    operandType.getSQLTypeName()
            );
        }

        // The result keeps the operand's own type services, so negating an integer column yields
        // an integer.
        setType(operand.getTypeServices());
        return this;
    }
}
