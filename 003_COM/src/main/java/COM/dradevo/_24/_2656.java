package COM.dradevo._24;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the header lines of a message and ends at the empty line after them, leaving the body
 * unread in the underlying stream.
 */
public class _2656 extends InputStream
{
	private InputStream in;
	private int lineLength;
	private boolean ended;

	public _2656(InputStream in) { this.in = in; }

	public int read() throws IOException
	{
		if (ended)
			return -1;
		int b = in.read();
		if (b == -1 || (b == '\n' && lineLength == 0))
			ended = true;
		else if (b == '\n')
			lineLength = 0;
		else if (b != '\r')
			lineLength++;
		return b;
	}

	public int read(byte[] b, int off, int len) throws IOException
	{
		int n = 0;
		while (n < len) {
			int c = read();
			if (c == -1)
				break;
			b[off + n++] = (byte) c;
			if (ended)
				break;
		}
		return (n == 0 && len > 0) ? -1 : n;
	}
}
