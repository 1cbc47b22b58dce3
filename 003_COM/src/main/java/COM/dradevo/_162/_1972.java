package COM.dradevo._162;

/**
	This subinterface adds functions which only certain implementations can 
	provide.
*/
public interface _1972 extends _1971
{
	/** Returns true if the request was sent without waiting for a reply. */
	public boolean requestWasDetached();
}
