/*
 * Reads class-file values from a stream via DataInputStream, which decodes them big-endian; each
 * getter consumes exactly its value's width, so calls must follow the file's order.
 */
package COM.dradevo._19;

import COM.dradevo._32._1034;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ClassDataInput
	extends DataInputStream
	implements _1034 {

	public ClassDataInput(InputStream input) {
		super(input);
	}
	/**
	 * @see _1034#getU1()
	 */
	public int getU1() throws IOException {
		return readUnsignedByte();
	}

	/**
	 * @see _1034#getU2()
	 */
	public int getU2() throws IOException {
		return readUnsignedShort();
	}

	/**
	 * @see _1034#getU4()
	 */
	public int getU4() throws IOException {
		// The four bytes come back as a signed int, so stored values of 0x80000000 or more read as
		// negative.
		return this.readInt();
	}

	/**
	 * @see _1034#getFloat()
	 */
	public float getFloat() throws IOException {
		return readFloat();
	}

	/**
	 * @see _1034#getLong()
	 */
	public long getLong() throws IOException {
		return readLong();
	}

	/**
	 * @see _1034#getDouble()
	 */
	public double getDouble() throws IOException {
		return readDouble();
	}

	/**
	 * @see _1034#getUTF()
	 */
	public String getUTF() throws IOException {
		return readUTF();
	}

	/**
	 * @see _1034#getU1Array(int)
	 */
	public byte[] getU1Array(int size) throws IOException {
		byte [] data = new byte [size];
		// Blocks until size bytes arrive, and throws EOFException if the stream ends first.
		readFully(data);
		return data;
	}

}
