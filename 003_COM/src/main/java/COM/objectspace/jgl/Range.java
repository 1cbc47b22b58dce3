package COM.objectspace.jgl;

/**
	A pair of Forward Iterators that  define a half open range.
*/

public class Range
{
	/** The beginning of the range inclusive */
	public ForwardIterator begin;
	/** The end of the range exclusive */
	public ForwardIterator end;

	/**
   	* @param begin The beginning of the range inclusive
	* @param end The end of the range exclusive
	*/
	public Range(ForwardIterator begin, ForwardIterator end)
	{
		// The iterators are kept by reference, not copied.
		this.begin = begin;
		this.end = end;
	}
	
	/**
		Default Constructor
	*/
	public Range()
	{
		begin = null;
		end = null;
	}
	
	/**
		Display that range in the form Range( begin, end )

    		@return A string representation of the Range.
	*/
	public String toString()
	{
		return "Range( " + begin + ", " + end + " )";
	}
	
	/**
		Compares an object with this object.

    		@return true if the object is a Range with equal bounds.
	*/
	public boolean equals(Object object)
	{
		// A null or non-Range argument fails instanceof, so the result is false rather than an
		// exception.
		if (object instanceof Range &&
			equals((Range)object))
			return true;
		
		return false;
	}
	
	/**
	* Compares two Range objects.
	*
	* @param range The range to compare to.
	* @return Are both bounds equal?
	*/
	public boolean equals(Range range )
	{
		// Bounds are compared with the iterators' own equals, not by identity.
		if ((begin == null ? range.begin == null : begin.equals(range.begin)) &&
			(end == null ? range.end == null : end.equals(range.end)))
			return true;
		
		return false;
	}
	
	public int hashCode()
	{
		// From the bounds, as equals compares them.
		return 31 * (begin == null ? 0 : begin.hashCode()) + (end == null ? 0 : end.hashCode());
	}
}
