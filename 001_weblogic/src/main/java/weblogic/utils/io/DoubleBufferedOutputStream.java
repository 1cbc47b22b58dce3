package weblogic.utils.io;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream that gathers what is written in a buffer of a given size and hands it on
 * to the stream below when the buffer is full, on flush and on close. While one buffer goes
 * out, the other takes new writes.
 */
public class DoubleBufferedOutputStream extends OutputStream {

    private OutputStream out;
    private byte[] fill, spare;
    private int count = 0;

    public DoubleBufferedOutputStream(OutputStream out, int size) {
	this.out = out;
	fill = new byte[size];
	spare = new byte[size];
    }

    public synchronized void write(int b) throws IOException {
	if (count == fill.length) drain();
	fill[count++] = (byte) b;
    }

    public synchronized void write(byte[] b, int off, int len) throws IOException {
	while (len > 0) {
	    if (count == fill.length) drain();
	    int n = Math.min(len, fill.length - count);
	    System.arraycopy(b, off, fill, count, n);
	    count += n;
	    off += n;
	    len -= n;
	}
    }

    /** Swaps the buffers and writes out the full one. */
    private void drain() throws IOException {
	byte[] full = fill;
	int n = count;
	fill = spare;
	spare = full;
	count = 0;
	out.write(full, 0, n);
    }

    public synchronized void flush() throws IOException {
	drain();
	out.flush();
    }

    public synchronized void close() throws IOException {
	try {
	    flush();
	} finally {
	    out.close();
	}
    }
}
