package COM.dradevo._24;

/**
 * A part of a byte array: the array, where the part starts and how long it is.
 */
public final class _568
{
	private byte[] array;
	private int offset;
	private int length;

	public _568() {}

	public _568(byte[] array, int offset, int length)
	{
		setBytes(array, offset, length);
	}

	public void setBytes(byte[] array, int offset, int length)
	{
		this.array = array;
		this.offset = offset;
		this.length = length;
	}

	public byte[] getArray() { return array; }

	public int getOffset() { return offset; }

	public int getLength() { return length; }
}
