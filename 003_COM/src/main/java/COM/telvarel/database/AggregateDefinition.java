package COM.telvarel.database;

import COM.telvarel.types.TypeDescriptor;

/**
 * AggregateDefinition is the interface for Aggregate objects that
 * can be used to aggregate values for a given input type.
 *
 */
public interface AggregateDefinition 
{
	/**
	 * Return an Aggregator type from the given definition
	 *
	 * @param inputType <code>COM.telvarel.types.TypeDescriptor</code> that 
	 *	represents the input type being aggregated
	 *
	 *	@param theReturnMessageId Message id to return to the user in case of an error;
	 *
	 *	@return the Aggregator's TypeDescriptor
	 */
	public TypeDescriptor getAggregator(TypeDescriptor inputType, StringBuffer theReturnMessageId);

	/**
	 * Get the name of the aggregate.
	 */
	public String getAggregateName();

	/**
	 * Get an AggregateDefinition for distinct or non-distinct input.
	 */
	public AggregateDefinition getAggregateDefinition(boolean distinct);
}
