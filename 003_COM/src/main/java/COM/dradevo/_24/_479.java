package COM.dradevo._24;

import java.io.IOException;
import java.io.InputStream;

/**
 * A stream read from a byte holder that a subclass refills, in
 * fillByteHolder, each time it runs empty. An empty holder after a refill
 * is the end of the stream.
 */
public abstract class _479 extends InputStream
{
	protected _489 bh;

	public _479(_489 bh)
	{
		this.bh = bh;
	}

	public abstract void fillByteHolder() throws IOException;

	public int read() throws IOException
	{
		fillByteHolder();
		return bh.available() == 0 ? -1 : bh.read();
	}

	public int read(byte[] b, int off, int len) throws IOException
	{
		fillByteHolder();
		return bh.available() == 0 ? -1 : bh.read(b, off, Math.min(len, bh.available()));
	}

	public int available() throws IOException
	{
		fillByteHolder();
		return bh.available();
	}
}
