/*
 * Describes the COUNT aggregate: whatever the input type, which is never consulted, the result is
 * a non-nullable long descriptor, and the aggregator class name is appended to the caller's
 * buffer.
 */
package COM.dradevo._81;

import COM.telvarel.database.AggregateDefinition;
import COM.telvarel.types.TypeDescriptor;
import COM.dradevo._53._708;
import COM.dradevo._53._716;
import COM.dradevo._53._736;
import COM.dradevo._65._709;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

public class CountAggregate implements AggregateDefinition {
	static final String COUNT_NAME = "COUNT";

	public final TypeDescriptor getAggregator(TypeDescriptor inputType,StringBuffer aggregatorClassName)
	{
		_709 lcc = (_709)_700.getContext("LanguageConnectionContext");
		_736 tcf = lcc.getTypeCompilationFactory();
		_708 dts = null;
		try
		{
			dts = tcf.getDataTypeServicesFactory();
		}
		catch (_324 e)
		{
			// If no data type services factory can be obtained, null is returned and the buffer is
			// left unchanged.
			return null;
		}
		aggregatorClassName.append(getAggregatorClassName());
		_716 returnValue = 
				dts.getDataTypeServices( "long");
		// Marked non-nullable, whereas the MIN, MAX and SUM results are made nullable.
		returnValue.setNullability(false);
		return returnValue;
	}

	public String getAggregatorClassName() { return "COM.dradevo._5._1050"; }

	public String getAggregateName() { return COUNT_NAME; }

	public AggregateDefinition getAggregateDefinition(boolean isDistinct)
	{
		return this;
	}
}
