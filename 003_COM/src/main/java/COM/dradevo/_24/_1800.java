package COM.dradevo._24;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;

/**
 * An InputStream that reads from an ObjectInput.
 */
public class _1800 extends InputStream
{
	protected ObjectInput in;

	public _1800(ObjectInput in) { this.in = in; }
	public void setInput(ObjectInput in) { this.in = in; }

	public int read() throws IOException { return in.read(); }
	public int read(byte[] array, int offset, int length) throws IOException { return in.read(array, offset, length); }
	public long skip(long count) throws IOException { return in.skip(count); }
	public int available() throws IOException { return in.available(); }
}
