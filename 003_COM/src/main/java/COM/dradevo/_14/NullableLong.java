package COM.dradevo._14;

import COM.dradevo._10._904;
import COM.dradevo._39._148;
import COM.dradevo._39._149;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class NullableLong implements _148
{
	public	static	final	int	FORMAT_NUMBER = 16473;
	public	static	final	String	CLASS_NAME = "COM.dradevo._14._951";
	private	final	static byte[]	FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

    protected   long    value;
    protected   boolean isNull;

    /** No-arg constructor; the value starts out null. */
    public NullableLong() { isNull = true; value = 0; }

	/**
		Non-null constructor. 
	*/
    public NullableLong( long longValue ) { isNull = false; this.value = longValue; }

    public String   toString()  { return isNull ? "NULL" :  Long.toString( value ); }

	/* @purpose Get the value 
	* @return 	Long value <b>NOTE</b> you must confirm the value is NOT NULL before accessing it.
    * @see #isNull() 
	*/
	public	long	getValue() { return value; }

    /**
     * @purpose Set the value
     */
    public void setValue( long value ) { isNull = false; this.value = value; }
    
    /** @see _904#getFormatId */
    public byte[]  getFormatId() { return FORMAT_ID; }

    /**
     * @purpose Determine whether is null
     */
    public boolean isNull() { return isNull; }
    
    
    /**
     * @purpose Write the value to a stream.
     * @param output    read only
     * @exception IOException thrown on error
     */
    public void writeExternal( ObjectOutput output)
        throws IOException
    { 
        output.writeLong( value );  
    }

    /**
     * @purpose Read the value from a stream; the value is then not null.
     * @param input Read only.
     * @exception IOException thrown on error
     */
    public void readExternal( ObjectInput input )
        throws IOException
    {    
        isNull = false; value = input.readLong();
    }

    /**
     * @purpose Restore the in-memory database object to its null state.
     */
    public void restoreToNull() { isNull = true; value = 0; }

    /**
     * @purpose Three-way comparison.  Treat two NULLs as being equal.
     *  Treat NULL as having a value less than any non-null value.
     */
    public int compare( _149 other )
    {
        // Throws ClassCastException unless other is a NullableLong.
        NullableLong cast = (NullableLong) other;
        boolean    thisNull = this.isNull();
        boolean    otherNull = cast.isNull();
        int                retval;
        
        // NULL sorts below every non-null value. For example, null against 5 gives -1, 5 against
        // null gives 1, and two nulls give 0.
        if (thisNull || otherNull)  retval = thisNull ? (otherNull ? 0 : -1) : 1;
        else
        {
            long            otherLong = ((NullableLong) other).value;

            // Explicit comparisons avoid the overflow that subtracting two longs and narrowing the
            // result to int would cause.
            if (this.value == otherLong) retval = 0;
            else if (this.value > otherLong) retval = 1;
            else retval = -1;
        }
        return retval;
    }

    /**
     * @purpose Comparison.
     * @see _149#compare        
     */
    public boolean compare( int operator, _149 other, boolean orderedNulls, boolean bDirection )
    {
        // Unless orderedNulls is set, a NULL on either side skips the operator and returns
        // bDirection unchanged.
        if ( orderedNulls || (!(isNull || ((NullableLong) other).isNull())) )
        {
            int         cmpval = compare(other);

            // Operator codes are 1 for less-than, 2 for equals and 3 for less-or-equal. Any other
            // code gives false.
            switch (operator)
            {                    
                case 1: return cmpval < 0;
                case 2: return cmpval == 0;
                case 3: return cmpval <= 0;

                default: return false;
            } 
        }    
        else
            return bDirection;    
    } 

    /**
     * Keeps only the low 32 bits, so equal values hash alike. A null hashes as 0 because its value
     * is reset to 0.
     */
    public  int hashCode() { return (int) value; }

    public  boolean equals( Object otherObject ) 
    { return ((NullableLong) otherObject).value == value; }


}
