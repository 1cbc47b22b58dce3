package COM.dradevo._32;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Writes the unsigned one, two and four byte items of a class file, high
 * byte first, into a byte array that grows as needed.
 */
public class _1031 extends DataOutputStream
{
	/** A ByteArrayOutputStream that hands out its array. */
	private static class Buffer extends ByteArrayOutputStream
	{
		Buffer(int size) { super(size); }
		byte[] getData() { return buf; }
	}

	public _1031()
	{
		this(512);
	}

	public _1031(int size)
	{
		super(new Buffer(size));
	}

	public void putU1(int i) throws IOException { write1(i); }

	public void putU2(int i) throws IOException { write1(i >> 8); write1(i); }

	public void putU4(int i) throws IOException { putU2(i >> 16); putU2(i); }

	public void putU1Array(byte[] b) throws IOException
	{
		for (int i = 0; i < b.length; i++)
			write1(b[i]);
	}

	public void putLong(long l) throws IOException { putU4((int) (l >> 32)); putU4((int) l); }

	public void putFloat(float f) throws IOException { putU4(Float.floatToIntBits(f)); }

	public void putDouble(double d) throws IOException { putLong(Double.doubleToLongBits(d)); }

	private void write1(int b)
	{
		((Buffer) out).write(b);
		written++;
	}

	/** Writes the bytes written so far to dest. */
	public void writeTo(_1031 dest) throws IOException { dest.write(getData(), 0, size()); }

	/** The array written so far; its first size() bytes are the data. */
	public byte[] getData() { return ((Buffer) out).getData(); }
}
