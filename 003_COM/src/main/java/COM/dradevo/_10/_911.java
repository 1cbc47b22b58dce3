package COM.dradevo._10;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Writes arrays to object streams and reads them back: the length, then the
 * items. A null array is written as length 0.
 */
public class _911
{
	private _911() {}

	public static void writeArrayLength(ObjectOutput out, Object[] a) throws IOException
	{
		out.writeInt(a == null ? 0 : a.length);
	}

	public static void writeArrayItems(ObjectOutput out, Object[] a) throws IOException
	{
		if (a == null)
			return;
		for (int i = 0; i < a.length; i++)
			out.writeObject(a[i]);
	}

	public static int readArrayLength(ObjectInput in) throws IOException
	{
		return in.readInt();
	}

	/** Fills a, whose length was read with readArrayLength. */
	public static void readArrayItems(ObjectInput in, Object[] a) throws IOException, ClassNotFoundException
	{
		for (int i = 0; i < a.length; i++)
			a[i] = in.readObject();
	}

	public static void writeIntArray(ObjectOutput out, int[] a) throws IOException
	{
		out.writeInt(a == null ? 0 : a.length);
		if (a != null)
			for (int i = 0; i < a.length; i++)
				out.writeInt(a[i]);
	}

	public static int[] readIntArray(ObjectInput in) throws IOException
	{
		int[] a = new int[in.readInt()];
		for (int i = 0; i < a.length; i++)
			a[i] = in.readInt();
		return a;
	}
}
