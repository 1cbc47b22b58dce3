package COM.dradevo._9;

import java.sql.Types;

import COM.dradevo._12._534;
import COM.dradevo._23._523;
import COM.dradevo._53._736;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

/**
 * The BitLengthOperatorNode (actually, originating at the SQL level as bit_length)
 * returns the length of a string as a number of bits.
 */
public class BitLengthOperatorNode extends _961
{
        BitLengthOperatorNode(_842 operand)
	{
		super(operand, "bit_length", "bitLength");
	}

    /**
     * Bind this operator
     *
     * @param fromList The query's FROM list
     * @param typeCompilationFactory	The type compilation factory to use for this query
     * @param subqueryList	The subquery list being built as we find SubqueryNodes
     * @param aggregateVector	The aggregate vector being built as we find aggregates
     *
     * @return	The new top of the expression tree.
     *
     * @exception _324		Thrown on error
     */
    public _842 bindExpression(_534 fromList,
                                            _736 typeCompilationFactory,
											_858 subqueryList,
											_512 aggregateVector,
					                       _960 compilerContext)
				throws _324
	{
		// The superclass binds the operand first, so its type is known before the switch below.
		super.bindExpression(fromList, typeCompilationFactory, subqueryList, aggregateVector, compilerContext);

		_523 operandType = operand.getTypeId();
		switch (operandType.getJDBCTypeId())
		{
			// Binary, CHAR and VARCHAR operands are measured as they are, with no cast.
			case Types.LONGVARBINARY :
			case Types.VARBINARY :
			case Types.BINARY :
			case Types.CHAR:
			case Types.VARCHAR:
				break;

			// An operand of type OTHER fails binding with an error that names the function and the
			// operand's SQL type.
			case Types.OTHER:
				throw _634.unaryFunctionBadType(
					"bit_length", operandType.getSQLTypeName());

			// The cast is nullable and as wide as the operand's character form. Only the cast node
			// itself is bound, because its operand was already bound by the superclass.
			default:
				/* Any other type is measured in its VARCHAR form. */
				operand =
					getNodeFactory().getCastNode(
										operand, 
										typeCompilationFactory.getDataTypeServicesFactory().getDataTypeServices(
											typeCompilationFactory.getCompilationTypeIdFactory().
												getBuiltInTypeId(Types.VARCHAR),
											true,
											operand.getTypeId().getCastToCharWidth(
												operand.getTypeServices())
										),
										getContextManager());
				((_857)operand).bindCastNodeOnly(typeCompilationFactory);
				break;
		}

		// The result is INTEGER with precision 10, scale 0 and a maximum width of 4 bytes. Its
		// nullability comes from the operand after any cast, so a cast operand always gives a
		// nullable result.
		setType(typeCompilationFactory.getDataTypeServicesFactory().getDataTypeServices(
			typeCompilationFactory.getCompilationTypeIdFactory().getBuiltInTypeId(Types.INTEGER),
										10,
										0,
								 operand.getTypeServices().isNullable(),
										4)
			);

		return this;
	}

	/**
     * This is the right bindExpression to call for ? parameters.  The caller
     * is telling us unambiguously what the type should be.
     *
     * @param typeCompilationFactory	The type compilation factory used to
	 *									generate the type of the parameter
     *
     * @exception _324		Thrown on error
     */

	void bindParameter(_736 typeCompilationFactory)
							throws _324
	{
		/* Set type info for the operand */
		((_33)operand).setDescriptor(typeCompilationFactory.getDataTypeServicesFactory().getDataTypeServices(
											typeCompilationFactory.getCompilationTypeIdFactory().
												getBuiltInTypeId(Types.VARBINARY),
											true,
											Integer.MAX_VALUE),
									typeCompilationFactory
									);
	}

	/**
	 * The receiver interface is the same for every operand type.
	 */
	public String getReceiverInterfaceName() {
		return "COM.dradevo._7._1206";
	}
}
