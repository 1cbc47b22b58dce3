package COM.dradevo._24;

import COM.dradevo._10._903;
import COM.dradevo._10._904;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * A set of bits of a given length, kept in bytes with bit 0 the high bit of
 * the first byte. It writes itself to a stream as its length in bits and then
 * its bytes.
 */
public final class _606 implements _101, _903, Cloneable
{
	private static final byte[] formatId = _904.getFormatId(16653);

	private byte[] value;
	private int lengthAsBits;

	public _606()
	{
		value = new byte[0];
	}

	public _606(int numBits)
	{
		value = new byte[(numBits + 7) >> 3];
		lengthAsBits = numBits;
	}

	public _606(byte[] newValue)
	{
		this(newValue, newValue.length << 3);
	}

	public _606(byte[] newValue, int numBits)
	{
		value = newValue;
		lengthAsBits = numBits;
	}

	public _606(_606 original)
	{
		value = original.value.clone();
		lengthAsBits = original.lengthAsBits;
	}

	public Object clone()
	{
		return new _606(this);
	}

	public byte[] getFormatId() { return formatId; }

	public int getLength() { return lengthAsBits; }

	public int size() { return lengthAsBits; }

	public byte[] getByteArray() { return value; }

	public boolean isSet(int position)
	{
		return (value[position >> 3] & (0x80 >> (position & 7))) != 0;
	}

	public boolean get(int position) { return isSet(position); }

	public void set(int position)
	{
		if (position >= lengthAsBits)
			grow(position + 1);
		value[position >> 3] |= (0x80 >> (position & 7));
	}

	public void clear(int position)
	{
		if (position < lengthAsBits)
			value[position >> 3] &= ~(0x80 >> (position & 7));
	}

	/** Makes the set n bits long; new bits are clear. */
	public void grow(int n)
	{
		if (n <= lengthAsBits)
			return;
		byte[] grown = new byte[(n + 7) >> 3];
		System.arraycopy(value, 0, grown, 0, value.length);
		value = grown;
		lengthAsBits = n;
	}

	/** Makes the set n bits long, dropping the bits past it. */
	public void shrink(int n)
	{
		if (n >= lengthAsBits)
			return;
		byte[] shrunk = new byte[(n + 7) >> 3];
		System.arraycopy(value, 0, shrunk, 0, shrunk.length);
		if ((n & 7) != 0)
			shrunk[shrunk.length - 1] &= (byte) (0xff00 >> (n & 7));
		value = shrunk;
		lengthAsBits = n;
	}

	/** The first set bit, or -1. */
	public int anySetBit()
	{
		return anySetBit(-1);
	}

	/** The first set bit after beyond, or -1. */
	public int anySetBit(int beyond)
	{
		for (int i = beyond + 1; i < lengthAsBits; i++)
			if (isSet(i))
				return i;
		return -1;
	}

	/** Orders by the bits, a shorter set first where one is a prefix of the other. */
	public int compare(_101 otherBits)
	{
		_606 other = (_606) otherBits;
		int n = Math.min(lengthAsBits, other.lengthAsBits);
		for (int i = 0; i < n; i++)
			if (isSet(i) != other.isSet(i))
				return isSet(i) ? 1 : -1;
		return lengthAsBits - other.lengthAsBits;
	}

	public boolean equals(Object other)
	{
		return (other instanceof _606) && compare((_101) other) == 0;
	}

	public int hashCode()
	{
		int h = lengthAsBits;
		for (int i = 0; i < value.length; i++)
			h = h * 31 + value[i];
		return h;
	}

	public int getLengthInBytes() { return (lengthAsBits + 7) >> 3; }

	/** Only a set made from no byte array at all holds no value. */
	public boolean isNull() { return value == null; }

	/** This set followed by the bits of other. */
	public _101 concatenate(_101 otherBits)
	{
		_606 other = (_606) otherBits;
		_606 result = new _606(lengthAsBits + other.lengthAsBits);
		for (int i = 0; i < lengthAsBits; i++)
			if (isSet(i))
				result.set(i);
		for (int i = 0; i < other.lengthAsBits; i++)
			if (other.isSet(i))
				result.set(lengthAsBits + i);
		return result;
	}

	/** The bits from position start to the end. */
	public _101 substring(int start)
	{
		return substring(start, lengthAsBits);
	}

	/** The bits from position start up to, not including, position end. */
	public _101 substring(int start, int end)
	{
		if (start < 0 || end > lengthAsBits || start > end)
			throw new IndexOutOfBoundsException(start + ", " + end);
		_606 result = new _606(end - start);
		for (int i = start; i < end; i++)
			if (isSet(i))
				result.set(i - start);
		return result;
	}

	/** The bytes as hexadecimal digits. */
	public String toHexString()
	{
		StringBuffer s = new StringBuffer();
		for (int i = 0; i < (lengthAsBits + 7) >> 3; i++) {
			s.append(Character.forDigit((value[i] >> 4) & 0xf, 16));
			s.append(Character.forDigit(value[i] & 0xf, 16));
		}
		return s.toString();
	}

	public String toUnformattedString() { return toHexString(); }

	/** A new set from hexadecimal digits, four bits a digit. */
	public _606 valueOf(String digits)
	{
		return valueOf(digits, 16);
	}

	/** A new set from digits of radix 16 (four bits a digit) or 2 (one bit a digit). */
	public _606 valueOf(String digits, int radix)
	{
		int bitsPerDigit = (radix == 16) ? 4 : (radix == 2) ? 1 : 0;
		if (bitsPerDigit == 0)
			throw new IllegalArgumentException("radix " + radix);
		_606 bits = new _606(digits.length() * bitsPerDigit);
		for (int i = 0; i < digits.length(); i++) {
			int d = Character.digit(digits.charAt(i), radix);
			if (d < 0)
				throw new IllegalArgumentException(digits);
			for (int b = 0; b < bitsPerDigit; b++)
				if ((d & (1 << (bitsPerDigit - 1 - b))) != 0)
					bits.set(i * bitsPerDigit + b);
		}
		return bits;
	}

	/** The positions of the set bits, as {0, 3} */
	public String toString()
	{
		StringBuffer s = new StringBuffer("{");
		for (int i = anySetBit(); i >= 0; i = anySetBit(i)) {
			if (s.length() > 1)
				s.append(", ");
			s.append(i);
		}
		return s.append('}').toString();
	}

	public void writeExternal(ObjectOutput out) throws IOException
	{
		out.writeInt(lengthAsBits);
		out.write(value, 0, (lengthAsBits + 7) >> 3);
	}

	public void readExternal(ObjectInput in) throws IOException
	{
		lengthAsBits = in.readInt();
		value = new byte[(lengthAsBits + 7) >> 3];
		in.readFully(value);
	}
}
