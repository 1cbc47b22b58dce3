package COM.dradevo._17;

import COM.dradevo._73._481;

/**
 * Errors of undo during recovery.
 * Each factory is named for its message id; a Throwable among its
 * arguments becomes the nested exception.
 */
public class _790 extends _481
{
	public _790(String messageId)
	{
		super(messageId);
	}

	protected _790(String messageId, Object[] arguments)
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

	public static _790 rowNotFoundDuringUndo()
	{
		return new _790("rowNotFoundDuringUndo", NO_ARGS);
	}

	public int getSeverity()
	{
		return 45000;
	}
}
