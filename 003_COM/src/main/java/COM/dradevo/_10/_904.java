package COM.dradevo._10;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Hashtable;

/**
 * Format ids: each class that writes itself to a stream has a number, stored as
 * two bytes, high byte first. register records which class a number stands for.
 */
public class _904
{
	/** The length of a stored format id. */
	public static final int FORMAT_ID_LENGTH = 2;

	/** format number (Integer) to class name */
	private static final Hashtable classNames = new Hashtable();

	private _904() {}

	public static byte[] getFormatId(int formatNumber)
	{
		return new byte[] { (byte) (formatNumber >>> 8), (byte) formatNumber };
	}

	public static int getFormatNumber(byte[] formatId)
	{
		return ((formatId[0] & 0xff) << 8) | (formatId[1] & 0xff);
	}

	public static void register(String className, int formatNumber)
	{
		classNames.put(new Integer(formatNumber), className);
	}

	/** The class registered for this id, or null. */
	public static String getClassName(byte[] formatId)
	{
		return (String) classNames.get(new Integer(getFormatNumber(formatId)));
	}

	public static String formatIdToString(byte[] formatId)
	{
		return String.valueOf(getFormatNumber(formatId));
	}

	public static boolean formatIdsAreEqual(byte[] a, byte[] b)
	{
		for (int i = 0; i < FORMAT_ID_LENGTH; i++)
			if (a[i] != b[i])
				return false;
		return true;
	}

	public static void writeFormatId(DataOutput out, byte[] formatId) throws IOException
	{
		out.write(formatId, 0, FORMAT_ID_LENGTH);
	}

	/** Reads a stored id into the first bytes of formatId. */
	public static void readFormatId(DataInput in, byte[] formatId) throws IOException
	{
		in.readFully(formatId, 0, FORMAT_ID_LENGTH);
	}
}
