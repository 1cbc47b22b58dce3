package COM.dradevo._13;

import COM.dradevo._73._481;

/**
 * Errors of containers that disappear while in use.
 * Each factory is named for its message id; a Throwable among its
 * arguments becomes the nested exception.
 */
public class _725 extends _481
{
	public _725(String messageId)
	{
		super(messageId);
	}

	protected _725(String messageId, Object[] arguments)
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

	public static _725 containerVanished(Object a)
	{
		return new _725("containerVanished", new Object[] { a });
	}

	public int getSeverity()
	{
		return 45000;
	}
}
