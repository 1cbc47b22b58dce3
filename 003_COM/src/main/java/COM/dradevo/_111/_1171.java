package COM.dradevo._111;

import COM.dradevo._73._324;

/**
 * Errors of the module monitor: modules that cannot start, are missing, or whose licence does not verify.
 * Each factory is named for its message id; a Throwable among its
 * arguments becomes the nested exception.
 */
public class _1171 extends _324
{
	public _1171(String messageId)
	{
		super(messageId);
	}

	public _1171(String messageId, Throwable nestedException)
	{
		super(messageId, null, nestedException);
	}

	protected _1171(String messageId, Object[] arguments)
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

	public static _1171 exceptionStartingModule(Object a)
	{
		return new _1171("exceptionStartingModule", new Object[] { a });
	}

	public static _1171 invalidParameter(Object a, Object b)
	{
		return new _1171("invalidParameter", new Object[] { a, b });
	}

	public static _1171 licenseBadInstallDate(Object a)
	{
		return new _1171("licenseBadInstallDate", new Object[] { a });
	}

	public static _1171 licenseExpired(Object a)
	{
		return new _1171("licenseExpired", new Object[] { a });
	}

	public static _1171 licenseFileIO(Object a, Object b)
	{
		return new _1171("licenseFileIO", new Object[] { a, b });
	}

	public static _1171 licenseFileNotFound(Object a)
	{
		return new _1171("licenseFileNotFound", new Object[] { a });
	}

	public static _1171 licenseMasterDateExpired(Object a)
	{
		return new _1171("licenseMasterDateExpired", new Object[] { a });
	}

	public static _1171 licenseNotSigned(Object a)
	{
		return new _1171("licenseNotSigned", new Object[] { a });
	}

	public static _1171 licenseNotVerified(Object a)
	{
		return new _1171("licenseNotVerified", new Object[] { a });
	}

	public static _1171 licenseWrongVersion(Object a, Object b)
	{
		return new _1171("licenseWrongVersion", new Object[] { a, b });
	}

	public static _1171 missingImplementation(Object a)
	{
		return new _1171("missingImplementation", new Object[] { a });
	}

	public static _1171 missingParameter(Object a)
	{
		return new _1171("missingParameter", new Object[] { a });
	}

	public int getSeverity()
	{
		return 45000;
	}
}
