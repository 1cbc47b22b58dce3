package COM.dradevo._24;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and writes the numbers of stored records, four bytes for an int and
 * eight for a long, high byte first.
 */
public class _272
{
	private _272() {}

	public static void writeInt(DataOutput out, int value) throws IOException
	{
		out.writeInt(value);
	}

	public static int readInt(DataInput in) throws IOException
	{
		return in.readInt();
	}

	public static void writeLong(DataOutput out, long value) throws IOException
	{
		out.writeLong(value);
	}

	public static long readLong(DataInput in) throws IOException
	{
		return in.readLong();
	}

	public static void writeInt(OutputStream out, int value) throws IOException
	{
		writeInt((DataOutput) new DataOutputStream(out), value);
	}

	public static int readInt(InputStream in) throws IOException
	{
		return readInt((DataInput) new DataInputStream(in));
	}

	public static void writeLong(OutputStream out, long value) throws IOException
	{
		writeLong((DataOutput) new DataOutputStream(out), value);
	}

	public static long readLong(InputStream in) throws IOException
	{
		return readLong((DataInput) new DataInputStream(in));
	}
}
