/*
 * Reuses the SUM result-type resolution through inheritance, but reports the name AVG and its own
 * aggregator class, and passes avg as the arithmetic operator.
 */
package COM.dradevo._81;

import COM.telvarel.database.AggregateDefinition;

public class AvgAggregate extends SumAggregate implements AggregateDefinition {
	static final String AVG_NAME = "AVG";

	public final String getAggregateName() { return AVG_NAME; }

	public final String getAggregatorClassName() { return "COM.dradevo._5._1085"; }

	protected final String getOperator() { return "avg"; }
}
