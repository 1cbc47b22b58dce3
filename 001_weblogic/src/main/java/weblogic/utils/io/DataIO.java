/*
 * Encodes primitives high byte first and decodes them the same way, and carries strings in three
 * forms: bare low bytes, modified UTF-8 behind a two-byte byte count, and low bytes behind the
 * variable-width prefix of writeLength. Each read consumes exactly what its matching write
 * produced, so values must be read back in the order they were written. Most reads throw
 * EOFException when the stream ends early; readLine instead returns what it has, or null.
 */
package weblogic.utils.io;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UTFDataFormatException;

/**
 * Static stream versions of the methods found in
 * java.io.DataInputStream and java.io.DataOutputStream.
 */
public class DataIO
{
	public static void writeBoolean(OutputStream os, boolean v) throws IOException
	{
		os.write(v ?  1 : 0);
	}

	public static void writeByte(OutputStream os, int v) throws IOException
	{
		os.write(v);
	}

	public static void writeShort(OutputStream os, int v) throws IOException
	{
		// Big-endian, so 0x1234 goes out as 0x12 then 0x34; any bits above the low 16 are dropped.
		os.write((v >>> 8) & 0xFF);
		os.write((v >>> 0) & 0xFF);
	}

	public static void writeChar(OutputStream os, int v) throws IOException
	{
		os.write((v >>> 8) & 0xFF);
		os.write((v >>> 0) & 0xFF);
	}

	public static void writeInt(OutputStream os, int v) throws IOException
	{
		os.write((v >>> 24) & 0xFF);
		os.write((v >>> 16) & 0xFF);
		os.write((v >>>  8) & 0xFF);
		os.write((v >>>  0) & 0xFF);
	}

	public static void writeLong(OutputStream os, long v) throws IOException
	{
		os.write((int)(v >>> 56) & 0xFF);
		os.write((int)(v >>> 48) & 0xFF);
		os.write((int)(v >>> 40) & 0xFF);
		os.write((int)(v >>> 32) & 0xFF);
		os.write((int)(v >>> 24) & 0xFF);
		os.write((int)(v >>> 16) & 0xFF);
		os.write((int)(v >>>  8) & 0xFF);
		os.write((int)(v >>>  0) & 0xFF);
	}

	public static void writeFloat(OutputStream os, float v) throws IOException
	{
		writeInt(os, Float.floatToIntBits(v));
	}

	public static void writeDouble(OutputStream os, double v) throws IOException
	{
		writeLong(os, Double.doubleToLongBits(v));
	}

	public static void writeBytes(OutputStream os, String s) throws IOException
	{
		// Only the low 8 bits of each char are written, one byte per char, and no length is
		// recorded.
		int len = s.length();
		for (int i = 0 ; i < len ; i++)
			os.write((byte)s.charAt(i));
	}

	public static void writeStringAsBytes(OutputStream os, String s) throws IOException
	{
		int len = s.length();
		// The length prefix is what lets readStringFromBytes know where the string ends.
		writeLength(os, len);
		for (int i = 0 ; i < len ; i++)
			os.write((byte)s.charAt(i));
	}


	public static void writeChars(OutputStream os, String s) throws IOException
	{
		int len = s.length();
		for (int i = 0 ; i < len ; i++)
		{
			int v = s.charAt(i);
			os.write((v >>> 8) & 0xFF);
			os.write((v >>> 0) & 0xFF);
		}
	}

	public static void writeUTF(OutputStream os, String s) throws IOException
	{
		int len = s.length();

		int utflen = 0;

		// The byte count has to be known before any data is written, because it goes out first.
		// U+0000 counts as two bytes, so "aé€" totals 1+2+3 = 6.
		for (int i = 0 ; i < len ; i++)
		{
			int ch = s.charAt(i);
			if ((ch >= 0x0001) && (ch <= 0x007F))
				utflen++;
			else if (ch > 0x07FF) 
				utflen += 3;
			else 
				utflen += 2;
		}

		// The count must fit the unsigned 16-bit header; a longer string throws before anything is
		// written.
		if (utflen > 65535)
			throw new UTFDataFormatException();

		os.write((utflen >>> 8) & 0xFF);
		os.write((utflen >>> 0) & 0xFF);

		for (int i = 0 ; i < len ; i++)
		{
			int ch = s.charAt(i);
            if ((ch >= 0x0001) && (ch <= 0x007F))
                os.write(ch);
            else if (ch > 0x07FF)
			{
                os.write(0xE0 | ((ch >> 12) & 0x0F));
                os.write(0x80 | ((ch >>  6) & 0x3F));
                os.write(0x80 | ((ch >>  0) & 0x3F));
            }
			else
			{
                os.write(0xC0 | ((ch >>  6) & 0x1F));
                os.write(0x80 | ((ch >>  0) & 0x3F));
            }
		}
	}

	public static void writeLength(OutputStream os, int length) throws IOException
	{
		// 0..253 takes one byte; 254..65535 takes 0xFE plus two bytes (300 gives FE 01 2C); a
		// negative or larger value takes 0xFF plus a four-byte int.
		if (length >= 0 && length < 254)
			os.write(length);
		else if (length >= 0 && length <= 0x0000FFFF)
		{
			os.write(0xFE);
			os.write((length >> 8) & 0xFF);
			os.write((length >> 0) & 0xFF);
		}
		else
		{
			os.write(0xFF);
			writeInt(os, length);
		}
	}

	public static int readLength(InputStream is) throws IOException
	{
		int hi;
		hi = readUnsignedByte(is);
		if (hi < 0xFE)
			return hi;
		// The 0xFF form reads a full int, which can come back negative.
		if (hi == 0xFF)
			return readInt(is);
		// Java evaluates operands left to right, so the high byte is read first.
		return (readUnsignedByte(is) << 8) + readUnsignedByte(is);
	}


	public static void readFully(InputStream is, byte b[]) throws IOException
	{
		readFully(is, b, 0, b.length);
	}

	public static void readFully(InputStream is, byte b[], int offset, int length) throws IOException
	{
		int got = 0;
		// A single read may return fewer bytes than asked, so this loops until length bytes arrive
		// or -1 signals end of stream.
		while (got < length)
        {
			int n = is.read(b, offset + got, length - got);

			if (n < 0)
				throw new EOFException();

			got += n;
		}
	}

	public static int skipBytes(InputStream is, int n) throws IOException
	{
		int skipped = 0;
		int cur;
		// Stops as soon as skip returns 0 or less, so the result can be smaller than n.
		while (skipped < n && (cur = (int)is.skip(n - skipped)) > 0)
			skipped += cur;
		return skipped;
	}

	public static boolean readBoolean(InputStream is) throws IOException
	{
		int b = is.read();
		if (b < 0)
			throw new EOFException();
		if (b == 0)
			return false;
		return true;
	}

	public static byte readByte (InputStream is) throws IOException
	{
		int b = is.read();
		if (b < 0)
			throw new EOFException();
		return (byte)b;
	}

	public static int readUnsignedByte (InputStream is) throws IOException
	{
		int b = is.read();
		if (b < 0)
			throw new EOFException();
		return b;
	}

	public static short readShort (InputStream is) throws IOException
	{
		int b1 = is.read();
		int b2 = is.read();
		// Each valid byte is 0..255, so the OR is negative only if one of the reads returned -1.
		if ((b1 | b2) < 0)
			throw new EOFException();
		return (short)((b1 << 8) + b2);
	}

	public static int readUnsignedShort(InputStream is) throws IOException
	{
		int b1 = is.read();
		int b2 = is.read();
		if ((b1 | b2) < 0)
			throw new EOFException();
		return ((b1 << 8) + b2);
	}

	public static char readChar (InputStream is) throws IOException
	{
		int b1 = is.read();
		int b2 = is.read();
		if ((b1 | b2) < 0)
			throw new EOFException();
		return (char)((b1 << 8) + b2);
	}

	public static int readInt (InputStream is) throws IOException
	{
		int b1 = is.read();
		int b2 = is.read();
		int b3 = is.read();
		int b4 = is.read();
		if ((b1 | b2 | b3 | b4) < 0)
			throw new EOFException();
		return ((b1 << 24) + (b2 << 16) + (b3 << 8) + b4);
	}

	public static long readLong (InputStream is) throws IOException
	{
		// The low word is masked so that its sign does not spread into the high word; without the
		// mask, a low word of 0xFFFFFFFF would subtract 1.
		return (((long)(readInt(is)) << 32) + (readInt(is) & 0xFFFFFFFFL));
	}

	public static float readFloat (InputStream is) throws IOException
	{
		return Float.intBitsToFloat(readInt(is));
	}

	public static double readDouble (InputStream is) throws IOException
	{
		return Double.longBitsToDouble(readLong(is));
	}

	/**
	 * Reads until '\n' and drops one '\r' just before it. The buffer grows in steps of 128, and
	 * each byte becomes one char with no charset decoding. An empty line returns "", and null
	 * comes only from a stream that ends before any byte.
	 */
	public static final String readLine(InputStream in) throws IOException
	{
		char[] b = new char[128];
		int off = 0;
		int c = in.read();

loop:	while (true)
		{
			switch(c) {
			case -1:
				if (off == 0) return null;
				break loop;
			case '\n':
				if (off > 0 && b[off - 1] == '\r') off--;
				break loop;
			default:
				if (off == b.length) {
					char[] temp = b;
					b = new char[off + 128];
					System.arraycopy(temp, 0, b, 0, off);
				}
				b[off++] = (char)c;
				c = in.read();
			}
		}
		return String.copyValueOf(b, 0, off);
	}

	public static String readUTF (InputStream is) throws IOException
	{
		int utflen = readUnsignedShort(is);
		// utflen counts bytes, not chars, so this array is an upper bound on the length.
		char str[] = new char[utflen];
		int count = 0, strlen = 0;

		while(count < utflen)
		{
			int c = readUnsignedByte(is);

			// The top four bits give the sequence length: 0-7 one byte, 12-13 two, 14 three.
			// Continuation bytes (8-11) and 15 are rejected.
			switch (c >> 4)
			{
				case 0: case 1: case 2: case 3:
				case 4: case 5: case 6: case 7:
					count++;
					str[strlen++] = (char)c;
					break;

				case 12: case 13:
					count += 2;

					// Checked before the continuation bytes are read, so a sequence that runs past
					// the declared count fails.
					if (count > utflen)
						throw new UTFDataFormatException();

					int b2 = readUnsignedByte(is);

					if ((b2 & 0xC0) != 0x80)
						throw new UTFDataFormatException();

					str[strlen++] = (char)(((c & 0x1F) << 6) | (b2 & 0x3F));
					break;

				case 14:
					count += 3;

					if (count > utflen)
						throw new UTFDataFormatException();

					int b3 = readUnsignedByte(is);
					int b4 = readUnsignedByte(is);

					if (((b3 & 0xC0) != 0x80) || ((b4 & 0xC0) != 0x80))
						throw new UTFDataFormatException();

					// For example, E2 82 AC decodes to 0x20AC.
					str[strlen++] = (char)(((c & 0x0F) << 12) | ((b3 & 0x3F) << 6) | (b4 & 0x3F));
					break;

				default:
					throw new UTFDataFormatException();
			}
		}

		// The number of chars produced may be less than utflen
		String res = new String(str, 0, strlen);

		return res;
	}




	public static String readStringFromBytes(InputStream is) throws IOException
	{
		int length = readLength(is);
		if (length < 0)
			throw new IOException("Invalid string length: " + length);
		// Capacity is capped at 256 so that a large length prefix does not allocate up front; the
		// buffer grows as bytes arrive.
		StringBuffer chars = new StringBuffer(Math.min(length, 256));

		for (int i = 0 ; i < length ; i++)
			chars.append((char)readUnsignedByte(is));
		String res = chars.toString();
		return res;
	}
}
