package COM.dradevo._42;

import COM.telvarel.types.UUID;
import COM.dradevo._10._903;
import COM.dradevo._10._904;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * The UUID made by _152: the node, the time the sequence started and a sequence
 * number. Its string form is the three in hex, "node-time-sequence"; its byte
 * form is the same values, 8, 8 and 4 bytes, high byte first.
 */
public class _999 implements UUID, _903
{
	public static final int FORMAT_NUMBER = 16515;

	private static final byte[] formatId = _904.getFormatId(FORMAT_NUMBER);

	private long node;
	private long timeMillis;
	private int sequence;

	/** For reading the id back from a stream. */
	public _999() {}

	_999(long node, long timeMillis, int sequence)
	{
		this.node = node;
		this.timeMillis = timeMillis;
		this.sequence = sequence;
	}

	_999(String uuidString)
	{
		int first = uuidString.indexOf('-');
		int second = uuidString.indexOf('-', first + 1);
		node = Long.parseUnsignedLong(uuidString.substring(0, first), 16);
		timeMillis = Long.parseUnsignedLong(uuidString.substring(first + 1, second), 16);
		sequence = Integer.parseUnsignedInt(uuidString.substring(second + 1), 16);
	}

	_999(byte[] bytes)
	{
		node = readLong(bytes, 0);
		timeMillis = readLong(bytes, 8);
		sequence = (int) (readLong(bytes, 12) & 0xffffffffL);
	}

	private static long readLong(byte[] bytes, int offset)
	{
		long value = 0;
		for (int i = 0; i < 8; i++)
			value = (value << 8) | (bytes[offset + i] & 0xff);
		return value;
	}

	public UUID cloneMe()
	{
		return new _999(node, timeMillis, sequence);
	}

	public byte[] toByteArray()
	{
		byte[] bytes = new byte[20];
		for (int i = 0; i < 8; i++)
		{
			bytes[i] = (byte) (node >>> (56 - 8 * i));
			bytes[8 + i] = (byte) (timeMillis >>> (56 - 8 * i));
		}
		for (int i = 0; i < 4; i++)
			bytes[16 + i] = (byte) (sequence >>> (24 - 8 * i));
		return bytes;
	}

	public String toANSIidentifier()
	{
		return "U" + Long.toHexString(node) + "X" + Long.toHexString(timeMillis) + "X" + Integer.toHexString(sequence);
	}

	public String toString()
	{
		return Long.toHexString(node) + "-" + Long.toHexString(timeMillis) + "-" + Integer.toHexString(sequence);
	}

	public boolean equals(Object other)
	{
		if (!(other instanceof _999))
			return false;
		_999 o = (_999) other;
		return node == o.node && timeMillis == o.timeMillis && sequence == o.sequence;
	}

	public int hashCode()
	{
		return (int) (node ^ timeMillis) ^ sequence;
	}

	public byte[] getFormatId()
	{
		return formatId;
	}

	public void writeExternal(ObjectOutput out) throws IOException
	{
		out.writeLong(node);
		out.writeLong(timeMillis);
		out.writeInt(sequence);
	}

	public void readExternal(ObjectInput in) throws IOException
	{
		node = in.readLong();
		timeMillis = in.readLong();
		sequence = in.readInt();
	}
}
