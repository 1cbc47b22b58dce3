/*
 * Describes the MAX aggregate: for an orderable input type it appends its aggregator class name to
 * the caller's buffer and returns the input descriptor itself, made nullable; any other type
 * yields null with the buffer untouched.
 */
package COM.dradevo._81;

import COM.telvarel.database.AggregateDefinition;
import COM.telvarel.types.TypeDescriptor;
import COM.dradevo._106._757;
import COM.dradevo._53._907;
import COM.dradevo._7._55;

public class MaxAggregate implements AggregateDefinition {
	static final String MAX_NAME = "MAX";

	public final TypeDescriptor getAggregator(TypeDescriptor inputType,StringBuffer aggregatorClassName)
	{
		_55 type;
		_757.ASSERT(
				inputType instanceof _55,
				"inputType is not a DataTypeServices");

		type = (_55) inputType;

		_907 inputTypeId = (_907) type.getTypeId();

		if (inputTypeId.orderable())
		{
			aggregatorClassName.append(getAggregatorClassName());
			// The caller's descriptor object is changed in place, since type is the same object as
			// inputType.
			type.setNullability(true);
			return type;
		}
		else
			return null;
	}
		
	public final String getAggregatorClassName() { return "COM.dradevo._5._912"; }
	public final String getAggregateName() { return MAX_NAME; }
	public AggregateDefinition getAggregateDefinition(boolean isDistinct)
	{
		return this;
	}
}
