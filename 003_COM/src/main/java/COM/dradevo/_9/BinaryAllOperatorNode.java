package COM.dradevo._9;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._48._330;
import COM.dradevo._53._736;
import COM.dradevo._73._324;

/**
 * This node represents a binary comparison operator, where the left
 * operand is to be compared to an ALL-expression or a NOT IN expression.
 */

public class BinaryAllOperatorNode extends _746
{
    /**
     * bcoNodeType must be one of these seven values. Neither switch has a default case, so any
     * other value leaves operator, methodName and condOp unset.
     */
    public static final int EQ_ALL = 0;
	public static final int NE_ALL = 1;
	public static final int GE_ALL = 2;
	public static final int GT_ALL = 3;
	public static final int LE_ALL = 4;
	public static final int LT_ALL = 5;
    public static final int NOT_IN = 6;

	/** The type of comparison - EQ_ALL, NE_ALL, GE_ALL, GT_ALL, LE_ALL, LT_ALL, NOT_IN */
	int bcoNodeType;

	/**
	 * Set when the plain comparison was generated because neither operand is nullable.
	 */
	boolean comparison = false;

    /**
	 * Initializer for a BinaryAllOperatorNode
	 *
	 * @param leftOperand The left operand of the comparison
	 * @param rightOperand The right operand of the comparison
	 */

	BinaryAllOperatorNode(_842 leftOperand, _842 rightOperand,
						  int bcoNodeType)
	{
		// Operator and method name are passed as null here and filled in by the switch below.
		super(leftOperand, rightOperand, null, null);

		/*
		** The operator is the negation of the ALL comparison.
		*/
		switch (bcoNodeType) 
		{
		  // Each case stores the negated comparison, which is true when some row breaks the ALL
		  // condition. For example, x > ALL fails once some row gives x <= y, so GT_ALL uses "<=".
		  case EQ_ALL:
			  operator   = "<>";
			  methodName = "notEquals";
			  break;

		  case NE_ALL:
          // NOT IN fails as soon as some element equals x, so it shares the "=" test with NE_ALL.
          case NOT_IN:
			  operator   = "=";
			  methodName = "equals";
			  break;

		  case GE_ALL:
			  operator   = "<";
			  methodName = "lessThan";
			  break;

		  case GT_ALL:
			  operator   = "<=";
			  methodName = "lessOrEquals";
			  break;

		  case LE_ALL:
			  operator   = ">";
			  methodName = "greaterThan";
			  break;

		  case LT_ALL:
			  operator   = ">=";
			  methodName = "greaterOrEquals";
			  break;
		}
		this.bcoNodeType = bcoNodeType;
	}

	/**
	 * printer for debugging
	 */
	public String toString() 
	{
		return "";
	}

	/**
	 * Generate the code for this node.
	 *
	 * @param eb	The expression builder
	 * @param mb	The method to put the expression in
	 *
	 * @exception _324		Thrown on error
	 */

	public _744 generateExpression(_330 eb,
									_137 mb)
							 throws  _324
	{
		_746 condOp = null;
		_843 charTree = null;
		_548 nullOp1 = null;
		_548 nullOp2 = null;

		// The flag is reset on every generation because getReceiverInterfaceName reads it
		// afterwards.
		comparison = false;

		boolean     left_nullable = leftOperand.getTypeServices().isNullable();
		boolean    right_nullable = rightOperand.getTypeServices().isNullable();

		/*
        ** If neither operand is nullable, we have a simple translation.
        */
		if (!left_nullable && !right_nullable)
		{
			comparison = true;
			return super.generateExpression(eb, mb);
		}
        
        _736
            tcf = getLanguageConnectionContext().getTypeCompilationFactory();

		/*
		** If we get here, at least one operand is nullable. We
		** will create a boolean expression with the comparison
		** of the two operands in the non-null case, plus
		** IS NULL comparisons for nullable operands.  So we
		** will have: 
		**		get leftExprValue
		**		get rightExprValue
		**	    if (leftExprValue is NULL OR rightExprValue is NULL)
		**			return true;
		**		else
		**			return leftOperand OPERATOR rightOperand;
		*/
		switch (bcoNodeType) {
		  // This mapping must match the one in the constructor.
		  case EQ_ALL:
			condOp = (_746) getNodeFactory().getBinaryNotEqualsNode(
					leftOperand,rightOperand,
					getContextManager());
			break;
		  case NE_ALL:
          case NOT_IN:
			condOp = (_746) getNodeFactory().getBinaryEqualsNode(
					leftOperand,rightOperand,
					getContextManager());
			break;
		  case GE_ALL:
			condOp = (_746) getNodeFactory().getBinaryLessThanNode(
					leftOperand,rightOperand,
					getContextManager());
			break;
		  case GT_ALL:
			condOp = (_746) getNodeFactory().getBinaryLessEqualsNode(
					leftOperand,rightOperand,
					getContextManager());
			break;
		  case LE_ALL:
			condOp = (_746) getNodeFactory().getBinaryGreaterThanNode(
					leftOperand,rightOperand,
					getContextManager());
			break;
		  case LT_ALL:
			condOp = (_746) getNodeFactory().getBinaryGreaterEqualsNode(
					leftOperand,rightOperand,
					getContextManager());
			break;
		}
		// The comparison is bound before it is wrapped in an OR node.
		condOp.bindComparisonOperator(tcf);

		if (left_nullable) 
		{
			nullOp1 = (_548) getNodeFactory().getIsNullNode(
										leftOperand,
										getContextManager());
			nullOp1.bindComparisonOperator(tcf);
		}
		if (right_nullable) 
		{
			nullOp2 = (_548) getNodeFactory().getIsNullNode(
										rightOperand,
										getContextManager());
			nullOp2.bindComparisonOperator(tcf);
		}

		// The chain is built as condOp OR leftIsNull, then OR rightIsNull. If only the right
		// operand is nullable, it becomes condOp OR rightIsNull.
		if (left_nullable)
        {
            charTree = (_843) getNodeFactory().getOrNode(
										condOp,nullOp1,getContextManager());
			charTree.postBindFixup(tcf);
        }

		if (right_nullable) 
		{
			if (charTree != null)
            {
				charTree = (_843) getNodeFactory().getOrNode(
										charTree,nullOp2,getContextManager());
				charTree.postBindFixup(tcf);
            }
			else
            {
				charTree = (_843) getNodeFactory().getOrNode(
										condOp,nullOp2,getContextManager());
				charTree.postBindFixup(tcf);
            }
        }
			
		// charTree is never null here, because at least one operand is nullable.
		return charTree.generateExpression(eb,mb);
	}

	/**
	 * The answer depends on the last generateExpression call. Only the plain comparison path uses
	 * the fixed interface.
	 */
	public String getReceiverInterfaceName() {
		if(comparison)
			return "COM.dradevo._7._1181";
		return receiver.getTypeId().interfaceName();
	}
}
