package weblogic.utils;

/**
 * A factory for creating objects.  
*
 */

public interface Factory 
{
	/**
	 * Each call returns an object, or reports failure by throwing InstantiationException.
	 */
	public Object newInstance() throws InstantiationException;
}
