package COM.dradevo._24;

import java.io.IOException;

/**
 * Receives a copy of the bytes that pass through a traced stream, and the exceptions that stopped them.
 */
public interface _2106
{
	public void write(int b) throws IOException;
	public void write(byte[] b, int off, int len) throws IOException;
	/** The last count bytes traced did not get through because of e. */
	public void traceException(IOException e, int count) throws IOException;
	public void traceException(IOException e) throws IOException;
	public void close() throws IOException;
}
