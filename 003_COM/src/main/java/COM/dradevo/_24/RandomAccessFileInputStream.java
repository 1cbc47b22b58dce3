package COM.dradevo._24;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * RandomAccessFileInputStream is an InputStream that reads from a RandomAccessFile.
 *
 */

public class RandomAccessFileInputStream extends InputStream
{

	protected RandomAccessFile in;

	public RandomAccessFileInputStream(RandomAccessFile r) { in = r; }
	public void setInput(RandomAccessFile r) { in = r; }
	public RandomAccessFile getInput() { return in; }

	// Methods overriding InputStream
	
	/**
	* Read a byte of data from the stream.
	*/
	public int read() throws IOException { 
		return in.read();
	}
	
	
	/**
	 * Read up to length bytes into array, starting at offset.
	 */
	public int read(byte[] array, int offset, int length) throws IOException { 
		return in.read(array, offset, length);
	}

	/**
	 * Clamped to the bytes left in the file. Example: length 100, pointer 90, skip 20 moves to 100
	 * and returns 10.
	 */
	public long skip(long bytes) throws IOException { 
		long currentPosition = in.getFilePointer();
		long remainingBytes = in.length() - currentPosition;
		if (bytes > remainingBytes) {
			bytes = remainingBytes;
		}
		in.seek(currentPosition + bytes);
		return bytes;
	}

}
