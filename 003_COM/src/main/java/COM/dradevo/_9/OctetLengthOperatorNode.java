package COM.dradevo._9;

import java.sql.Types;

import COM.dradevo._12._534;
import COM.dradevo._23._523;
import COM.dradevo._53._736;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

/**
 * The OctetLengthOperatorNode (actually, originating at the SQL level as octet_length)
 * returns the length of a string as a number of bytes.
 */
public class OctetLengthOperatorNode extends _961
{
        OctetLengthOperatorNode(_842 operand)
	{
		super(operand, "octet_length", "octetLength");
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
		super.bindExpression(fromList, typeCompilationFactory, subqueryList, aggregateVector, compilerContext);

		_523 operandType = operand.getTypeId();
		switch (operandType.getJDBCTypeId())
		{
			// Unlike bit_length, LONGVARCHAR is also measured without a cast.
			case Types.LONGVARBINARY :
			case Types.VARBINARY :
			case Types.BINARY :
			case Types.LONGVARCHAR:
			case Types.CHAR:
			case Types.VARCHAR:
				break;

			// An operand of type OTHER fails binding with an error that names the function and the
			// operand's SQL type.
			case Types.OTHER:
				throw _634.unaryFunctionBadType(
					"octet_length", operandType.getSQLTypeName());

			// The cast is nullable and as wide as the operand's character form. Only the cast node
			// is bound, because its operand was bound by the superclass.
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

		// The result is INTEGER with precision 10, scale 0 and 4 bytes. It is nullable exactly
		// when the operand, after any cast, is nullable.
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

	public String getReceiverInterfaceName() {
		return "COM.dradevo._7._1206";
	}
}
