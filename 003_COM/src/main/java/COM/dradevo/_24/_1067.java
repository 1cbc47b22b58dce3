package COM.dradevo._24;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads only between start and end of data. read and skip keep position from passing end.
 */
public class _1067 extends InputStream 
										 implements _487
{
	private byte[] data;
	private int start;
	private int end;
	private int position;

	// constructors

	public _1067() {
		this( null);
	}

	public _1067( byte[] data) {
		setData( data);
	}

	public void setData( byte[] data) { this.data = data; clearLimit(); }
	public byte[] getData() { return data; }


	// methods overriding InputStream

	public int read() throws IOException {
		if (position == end) return -1;
		return (data[position++] & 0xFF);
	}


	public int read( byte[] b, int off, int len) throws IOException {
		// A read past the limit is shortened to what remains. It returns -1 only when nothing
		// remains. Example: end 10, position 8, len 5 reads 2 bytes.
		if (position+len > end) {
			len = end - position;
			if (len == 0) return -1;
		}

		System.arraycopy( data, position, b, off, len);
		position += len;
		return len;
	}


	public long skip( long n) throws IOException {
		if (position+n > end) {
			n = end - position;
			if (n == 0) return 0;
		}
		position += n;
		return n;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition( int newPosition) throws IOException {
		// end itself is rejected, so the exhausted position cannot be set directly.
		if (newPosition < start || newPosition >= end)
			throw new _915( this);
		position = newPosition;
	}

	public int available() throws IOException {
		return end - position;
	}


	public int setLimit( int startPosition, int len) throws IOException {
		// On bad arguments the stream is emptied before throwing, so no stale limit survives.
		if (startPosition < 0 || len < 0) {
			position = 0;
			end = 0;
			start = 0;
			throw new _915( this);
		}

		start = startPosition;
		end = start + len;
		if (end > data.length) {
			position = 0;
			end = 0;
			start = 0;
			throw new _915( this);
		}

		position = start;
		return len;
	}

	public int setLimit( int len) throws IOException {
		return setLimit( position, len);
	}

	public int clearLimit() {
		if (data == null) {
			position = end = start = 0;
			return 0;
		}

		// Returns the bytes that were left before the limit was lifted. Position is kept, so
		// reading resumes there and runs to the end of the array.
		int len = end - position;
		start = 0;
		end = data.length;
		return len;
	}
}
