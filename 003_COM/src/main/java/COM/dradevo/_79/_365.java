package COM.dradevo._79;

import COM.dradevo._73._439;

/**
 * Errors of transactions: commits that fail and transactions in the wrong state.
 * Each factory is named for its message id; a Throwable among its
 * arguments becomes the nested exception.
 */
public class _365 extends _439
{
	public _365(String messageId)
	{
		super(messageId);
	}

	protected _365(String messageId, Object[] arguments)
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

	public static _365 commitException(Object a)
	{
		return new _365("commitException", new Object[] { a });
	}

	public static _365 transactionNotIdle()
	{
		return new _365("transactionNotIdle", NO_ARGS);
	}

	public int getSeverity()
	{
		return 30000;
	}
}
