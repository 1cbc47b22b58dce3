package COM.dradevo._14;

import COM.dradevo._39._149;

/*** A reference value that holds a String.
*/
public class StringValue extends ObjectValue implements _149 
{
	public StringValue() { super(); }
	
	public StringValue(String value)
	{
		super(value);
	}

	/********** Start _149 methods here **************/
	public	int			compare( _149 otherValue )
	{
		// Throws ClassCastException unless the other value is a StringValue, and
		// NullPointerException if either held string is null.
		ObjectValue	other = (StringValue) otherValue;		

		return ( (String) getValue() ).compareTo( (String) other.getValue() );
	}
	public boolean			compare( int opCode, _149 otherValue,
									 boolean orderedNulls, boolean unknownValue )
	{
		int	result = compare( otherValue );

		// opCode: 1 = less than, 2 = equals, 3 = less than or equals
		switch( opCode )
		{
			// Only less-than codes exist, so greater-than needs the operands swapped; unknown
			// codes yield false.
			case 1:
				return ( result < 0 );
			case 2:
				return ( result == 0 );
			case 3:
				return ( result <= 0 );

			default:
				return false;
		}
	}
	/********** End _149 methods here **************/
}
