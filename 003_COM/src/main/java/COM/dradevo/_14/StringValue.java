/*
 * Wraps a String and orders it with String.compareTo, so the operator-based comparison below
 * reuses that three-way result.
 */
package COM.dradevo._14;

import COM.dradevo._39._149;

public class StringValue extends ObjectValue
	implements _149
{
	public	StringValue()	{}

	public	StringValue( String value ) { super( value ); }

	public	int	compare( _149	right )	{ return ((String) getValue()).compareTo( (String) ((StringValue) right).getValue() ); }

	public	boolean	compare
	(
			int semanticOperator, _149 rightEvaluable,
			boolean isInternalOp, boolean isIn
	)
	{
		int	cmp = compare( rightEvaluable );

		// Operator codes 1, 2 and 3 test less-than, equal and less-or-equal; any other code yields
		// false.
		switch( semanticOperator )
		{
			case 1:		return (cmp < 0);
			case 2:		return (cmp == 0);
			case 3:		return (cmp <= 0);
			default:	return false;
		}
	}
}
