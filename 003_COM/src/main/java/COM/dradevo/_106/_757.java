package COM.dradevo._106;

import COM.dradevo._47._159;

/**
 * Sanity checks and debug output. A debug flag is on when the system property
 * "debug." followed by the flag's name is "true".
 */
public class _757
{
	private static _159 debugStream;

	private _757() {}

	public static void ASSERT(boolean mustBeTrue)
	{
		ASSERT(mustBeTrue, null);
	}

	/** Throws when mustBeTrue is false. */
	public static void ASSERT(boolean mustBeTrue, String message)
	{
		if (!mustBeTrue)
			THROWASSERT(message);
	}

	public static void THROWASSERT(String message)
	{
		throw new IllegalStateException("ASSERT FAILED " + (message == null ? "" : message));
	}

	public static boolean DEBUG_ON(String flag)
	{
		return flag != null && Boolean.getBoolean("debug." + flag);
	}

	public static void DEBUG(String flag, String message)
	{
		if (DEBUG_ON(flag))
			GET_DEBUG_STREAM().println("DEBUG " + flag + ": " + message);
	}

	public static synchronized _159 GET_DEBUG_STREAM()
	{
		if (debugStream == null)
			debugStream = new _159(System.err);
		return debugStream;
	}

	public static void showTrace(Throwable t)
	{
		t.printStackTrace(GET_DEBUG_STREAM());
	}
}
