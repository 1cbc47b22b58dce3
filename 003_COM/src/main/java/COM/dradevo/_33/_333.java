package COM.dradevo._33;

import COM.dradevo._10._904;

/**
 * The base type id of a Java class type in its current stored form; _385 is the older form.
 */
public class _333 extends _385
{
	public static final int FORMAT_NUMBER = 16648;
	public static final String CLASS_NAME = "COM.dradevo._33._333";

	private static final byte[] FORMAT_ID = _904.getFormatId(16648);

	/**
	 * For reading from a stream only.
	 */
	public _333()
	{
	}

	public _333(String className)
	{
		super(className);
	}

	public _333(int jdbcTypeId)
	{
		super(jdbcTypeId);
	}

	public byte[] getFormatId() { return FORMAT_ID; }
}
