/*
 * Resolves the result type of a SUM-style aggregate: only inputs whose type id reports the
 * interface name checked below are accepted, and the result type comes from resolving the operator
 * given by getOperator with the input type as both operands.
 */
package COM.dradevo._81;

import COM.telvarel.database.AggregateDefinition;
import COM.telvarel.types.TypeDescriptor;
import COM.dradevo._106._757;
import COM.dradevo._53._708;
import COM.dradevo._53._716;
import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._65._709;
import COM.dradevo._7._55;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

public class SumAggregate implements AggregateDefinition {
	static final String SUM_NAME = "SUM";

	public final TypeDescriptor getAggregator(TypeDescriptor inputType,StringBuffer aggregatorClassName)
	{
		_55 type;
		_757.ASSERT(
				inputType instanceof _55,
				"inputType is not a DataTypeDescriptor");

		type = (_55) inputType;
		_907 inputTypeId =
			(_907) type.getTypeId();

		if (inputTypeId.interfaceName().equals("COM.dradevo._7._16"))
		{
			// The class name is appended before resolution, so it stays in the buffer even when
			// resolution fails and null is returned.
			aggregatorClassName.append(getAggregatorClassName());
			_709 lcc = (_709)_700.getContext("LanguageConnectionContext");
			_736 tcf = lcc.getTypeCompilationFactory();
			try
			{
				_708 dts = tcf.getDataTypeServicesFactory();
				_716 returnValue = 
					inputTypeId.resolveArithmeticOperation(dts,type,type,getOperator());
				returnValue.setNullability(true);
				return returnValue;
			}
			catch (_324 e)
			{
				// no result type could be resolved; fall through to null
			}
		}
		return null;
	}
		
	public String getAggregatorClassName() { return "COM.dradevo._5._817"; }
	/**
	 * Subclasses override this to change the operator handed to resolveArithmeticOperation, as
	 * AvgAggregate does with avg.
	 */
	protected String getOperator() { return "sum"; }

	public String getAggregateName() { return SUM_NAME; }
	public AggregateDefinition getAggregateDefinition(boolean isDistinct)
	{
		return this;
	}

}
