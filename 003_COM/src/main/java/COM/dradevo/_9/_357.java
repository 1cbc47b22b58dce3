package COM.dradevo._9;

import COM.dradevo._73._324;

/**
 * Errors of the compiler met while it builds a statement's code.
 */
public class _357 extends _324
{
	protected _357(String messageId, Object[] arguments)
	{
		super(messageId, arguments);
	}

	public static _357 unableToGenerate(Object a)
	{
		return new _357("unableToGenerate", new Object[] { a });
	}

	public int getSeverity()
	{
		return 20000;
	}
}
