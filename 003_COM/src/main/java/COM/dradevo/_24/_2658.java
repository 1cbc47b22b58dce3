package COM.dradevo._24;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A tracer that writes the traced bytes to a file, and each exception as a line of its own.
 */
public class _2658 implements _2106
{
	private OutputStream out;

	public _2658(OutputStream out) { this.out = out; }

	public void write(int b) throws IOException { out.write(b); }
	public void write(byte[] b, int off, int len) throws IOException { out.write(b, off, len); }

	public void traceException(IOException e, int count) throws IOException {
		line(e + " (last " + count + " bytes)");
	}

	public void traceException(IOException e) throws IOException { line(e.toString()); }

	public void close() throws IOException { out.close(); }

	private void line(String s) throws IOException {
		out.write(("\n*** " + s + "\n").getBytes("ISO-8859-1"));
		out.flush();
	}
}
