/*
 * Collects converter errors; the no-argument constructor passes an empty message upward.
 */
package weblogic.ejb.utils;

public class DDConverterCollectionException extends ErrorCollectionException
{
	public DDConverterCollectionException ()
	{
		super ("");
	}

	public DDConverterCollectionException (Exception e)
	{
		super (e);
	}
}
