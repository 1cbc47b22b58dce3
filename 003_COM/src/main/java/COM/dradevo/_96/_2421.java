package COM.dradevo._96;

import COM.dradevo._73._324;

/**
 * Errors in the values of database properties.
 * Each factory is named for its message id; a Throwable among its
 * arguments becomes the nested exception.
 */
public class _2421 extends _324
{
	public _2421(String messageId)
	{
		super(messageId);
	}

	protected _2421(String messageId, Object[] arguments)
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

	public static _2421 invalidPropertyValue(Object a, Object b)
	{
		return new _2421("invalidPropertyValue", new Object[] { a, b });
	}

	public static _2421 propertyValueNotAString(Object a, Object b)
	{
		return new _2421("propertyValueNotAString", new Object[] { a, b });
	}

	public static _2421 unsupportedPropertyChange(Object a, Object b)
	{
		return new _2421("unsupportedPropertyChange", new Object[] { a, b });
	}

	public int getSeverity()
	{
		return 20000;
	}
}
