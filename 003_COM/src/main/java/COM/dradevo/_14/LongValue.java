/*
 * Holds a long together with a separate null flag, which is cleared by the value constructor,
 * setValue and readExternal, and set again by restoreToNull. The int compare orders values
 * numerically and puts NULL below every value. The boolean compare builds the opcode tests on top
 * of it and lets the caller decide how nulls compare.
 */
package COM.dradevo._14;

import COM.dradevo._10._904;
import COM.dradevo._39._148;
import COM.dradevo._39._149;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
* The base class for a Java object that holds a long.
*/
public class LongValue implements _148
{
	protected long value;
	/**
	 * While this is true, value is kept at 0L by the no-arg constructor and restoreToNull.
	 */
	protected boolean isNull;
	
	public static final int FORMAT_NUMBER = 16473;
		
	public static final String CLASS_NAME = "COM.dradevo._14._951";
	private static final byte[]	formatId = _904.getFormatId(FORMAT_NUMBER);

    public LongValue()
    {
        isNull = true;
        value = 0L;
    }
    public LongValue(long intValue)
    {
        isNull = false;
        value = intValue;
    }
    
	public String toString()
	{
        if (isNull)
            return "NULL";
        
		return Long.toString(value);
	}
    
    public long getValue() { return value; }
    
    public void setValue(long v) { isNull = false; value = v; }
	
	public byte[]	getFormatId() { return formatId; }
	
	public boolean isNull() { return isNull; }

	public void writeExternal( ObjectOutput out) throws IOException
	{
		// Only the long goes to the stream, so readExternal always restores a non-null object.
		out.writeLong(value);
	}

	public void readExternal( ObjectInput in )
						 throws IOException
	{
        isNull = false;
		value = in.readLong();
	}
	
	/** 
	 * Restore the object to its just-constructed state.
	 */
	public void restoreToNull()
	{
        isNull = true;
        value = 0L;
	}
	/********** Start _149 methods here **************/
	public	int			compare( _149 otherValue )
	{
		// otherValue must be a LongValue, or this cast throws ClassCastException.
		LongValue	other = (LongValue) otherValue;
		boolean thisNull, otherNull;

        thisNull = (this.isNull());
        otherNull = (other.isNull());

        // this code lets us sort NULL data.  NULL is smaller than any value
        if ((thisNull || otherNull) == false)
        {
		    long thisValue = this.value;
		    long otherNumber = other.value;
            // The values are compared directly rather than subtracted, because something like
            // Long.MIN_VALUE - 1 would overflow.
            if (thisValue == otherNumber)
                return 0;

            if (thisValue > otherNumber)
                return 1;

            return -1;
        }
        
        // At least one side is null here. For example, null versus 5 returns -1, 5 versus null
        // returns 1, and null versus null returns 0.
        if (thisNull == false)
            return 1;
        else if (otherNull == false)
            return -1;
        
        return 0;
	}
	public boolean			compare( int opCode, _149 otherValue,
									 boolean orderedNulls, boolean unknownValue )
	{
        // NULL does not equal any value, including NULL
        if ( (orderedNulls == false) && 
            (this.isNull() || ((LongValue) otherValue).isNull()) )
        {
            // Ignores opCode entirely, so the caller's unknownValue decides every test involving a
            // null.
            return unknownValue;
        }

		int	result = compare( otherValue );

		// opCode: 1 = less than, 2 = equals, 3 = less than or equals
		switch( opCode )
		{
			case 1:
				return ( result < 0 );
			case 2:
				return ( result == 0 );
			case 3:
				return ( result <= 0 );

			// Any other opCode, such as 4, yields false.
			default:
				return false;
		}
	}
	/********** End _149 methods here **************/
	
    public int hashCode() { return (int)value; }
    
    public boolean equals(Object o) { return ((LongValue)o).value == this.value; }
}
