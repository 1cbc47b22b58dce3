/*
 * Variant of COUNT whose name, COUNT(*), is built by concatenation; it keeps the inherited
 * non-nullable long result, and because getAggregator calls the overridden getAggregatorClassName,
 * its own class name is the one appended.
 */
package COM.dradevo._81;

import COM.telvarel.database.AggregateDefinition;

public class CountStarAggregate extends CountAggregate implements AggregateDefinition {
	static final String COUNT_STAR_NAME = COUNT_NAME + '(' + '*' + ')';

	public final String getAggregateName()
	{
		return COUNT_STAR_NAME;
	}

	public AggregateDefinition getAggregateDefinition(boolean isDistinct)
	{
		return this;
	}

	/** overridden to use the COUNT(*) aggregator class. */
	public final String getAggregatorClassName() { return "COM.dradevo._5._242"; }
}
