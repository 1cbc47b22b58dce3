/*
 * Converter failure carrying a message, an underlying cause, or both; each constructor hands its
 * arguments straight to NestedException.
 */
package weblogic.ejb.utils;

import weblogic.utils.NestedException;

public class DDConverterException extends NestedException
{
	public DDConverterException ()
	{
		super ();	
	}

	public DDConverterException (String message)
	{
		super (message);
	}

	public DDConverterException (Throwable cause)
	{
		super (cause);
	}

	public DDConverterException (String message, Throwable cause)
	{
		super (message, cause);
	}
}
