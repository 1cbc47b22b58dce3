package COM.dradevo._24;

import java.io.OutputStream;

/**
 * An output stream into a byte array that grows as needed. The write position
 * can be moved; used is the end of the furthest byte written or passed over,
 * and bytes passed over are zero.
 */
public class _993 extends OutputStream
{
	private byte[] buf;
	private int position;
	private int used;

	public _993(int size)
	{
		buf = new byte[size];
	}

	public void write(int b)
	{
		setPosition(position + 1);
		buf[position - 1] = (byte) b;
	}

	public void write(byte[] b, int off, int len)
	{
		int start = position;
		setPosition(position + len);
		System.arraycopy(b, off, buf, start, len);
	}

	public void reset()
	{
		position = 0;
		used = 0;
	}

	public int getPosition() { return position; }

	public void setPosition(int newPosition)
	{
		if (newPosition > buf.length) {
			byte[] grown = new byte[Math.max(newPosition, buf.length * 2)];
			System.arraycopy(buf, 0, grown, 0, used);
			buf = grown;
		}
		if (newPosition > used) {
			java.util.Arrays.fill(buf, used, newPosition, (byte) 0);
			used = newPosition;
		}
		position = newPosition;
	}

	public int getUsed() { return used; }

	/** The array written to; its first getUsed() bytes are the data. */
	public byte[] getByteArray() { return buf; }
}
