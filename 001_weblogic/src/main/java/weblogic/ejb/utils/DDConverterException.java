package weblogic.ejb.utils;

import weblogic.utils.NestedException;

/**
 * Each constructor passes its arguments unchanged to the matching NestedException constructor.
 */
public class DDConverterException extends NestedException
{
	public DDConverterException ()
	{
		super ();	
	}

	public DDConverterException (String message1)
	{
		super (message1);
	}

	public DDConverterException (Throwable exception1)
	{
		super (exception1);
	}

	public DDConverterException (String message1, Throwable exception1)
	{
		super (message1, exception1);
	}
}
