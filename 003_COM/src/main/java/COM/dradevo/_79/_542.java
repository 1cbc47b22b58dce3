package COM.dradevo._79;

import COM.dradevo._73._439;

/**
 * Errors of the transaction layer's use of contexts.
 * Each factory is named for its message id; a Throwable among its
 * arguments becomes the nested exception.
 */
public class _542 extends _439
{
	public _542(String messageId)
	{
		super(messageId);
	}

	protected _542(String messageId, Object[] arguments)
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

	public static _542 noContextManager()
	{
		return new _542("noContextManager", NO_ARGS);
	}

	public int getSeverity()
	{
		return 30000;
	}
}
