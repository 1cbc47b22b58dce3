package COM.dradevo._24;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class _2015 extends FilterOutputStream
{
	
	private _2106 tracer;
	
	public _2015(OutputStream out, _2106 tracer) {
		super(out);
		this.tracer = tracer;
	}
	
	public void write(int b) throws IOException
	{
		// Bytes are traced before the write, so a failed write shows them followed by the
		// exception.
		tracer.write(b);
		try {
			super.write(b);
		} catch (IOException e) {
			tracer.traceException(e, 1);
			throw e;
		}
	}
	
	public void write(byte[] b, int off, int len) throws IOException
	{
		tracer.write(b, off, len);
		try {
			out.write(b, off, len);
		} catch (IOException e) {
			tracer.traceException(e, len);
			throw e;
		}
	}
	
	public void close() throws IOException
	{
		try {
			super.close();
		} catch (IOException e) {
			tracer.traceException(e);
			throw e;
		} finally {
			// The tracer is closed even when closing the stream fails.
			tracer.close();
		}
	}

}
