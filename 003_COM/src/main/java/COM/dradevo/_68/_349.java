package COM.dradevo._68;

import COM.dradevo._73._324;

/**
 * Errors of dependencies that cannot be revalidated.
 * Each factory is named for its message id; a Throwable among its
 * arguments becomes the nested exception.
 */
public class _349 extends _324
{
	public _349(String messageId)
	{
		super(messageId);
	}

	protected _349(String messageId, Object[] arguments)
	{
		super(messageId, arguments, nested(arguments));
	}

	private static Throwable nested(Object[] arguments)
	{
		for (int i = 0; i < arguments.length; i++)
			if (arguments[i] instanceof Throwable)
				return (Throwable) arguments[i];
		return null;
	}

	public static _349 unableToRevalidate(Object a)
	{
		return new _349("unableToRevalidate", new Object[] { a });
	}

	public int getSeverity()
	{
		return 20000;
	}
}
