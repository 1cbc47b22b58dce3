package COM.dradevo._79;

import COM.dradevo._73._439;

/**
 * Errors of transactions: aborts and checkpoints that fail.
 * Each factory is named for its message id; a Throwable among its
 * arguments becomes the nested exception.
 */
public class _454 extends _439
{
	public _454(String messageId)
	{
		super(messageId);
	}

	protected _454(String messageId, Object[] arguments)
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

	public static _454 abortException(Object a)
	{
		return new _454("abortException", new Object[] { a });
	}

	public static _454 cannotCheckpoint()
	{
		return new _454("cannotCheckpoint", NO_ARGS);
	}

	public int getSeverity()
	{
		return 30000;
	}
}
