package COM.dradevo._24;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that hands a copy of every byte it reads to a tracer.
 */
public class _2039 extends FilterInputStream
{
	private _2106 tracer;

	public _2039(InputStream in, _2106 tracer) {
		super(in);
		this.tracer = tracer;
	}

	public int read() throws IOException
	{
		int b;
		try {
			b = super.read();
		} catch (IOException e) {
			tracer.traceException(e);
			throw e;
		}
		if (b != -1)
			tracer.write(b);
		return b;
	}

	public int read(byte[] b, int off, int len) throws IOException
	{
		int n;
		try {
			n = super.read(b, off, len);
		} catch (IOException e) {
			tracer.traceException(e);
			throw e;
		}
		if (n > 0)
			tracer.write(b, off, n);
		return n;
	}

	public void close() throws IOException
	{
		try {
			super.close();
		} finally {
			tracer.close();
		}
	}
}
