package weblogic.common.internal;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream that writes through another one, which can be swapped
 * so that a pooled stream built on it can be used again.
 */
public class ResetableOutputStream extends FilterOutputStream {

    public ResetableOutputStream(OutputStream out) {
	super(out);
    }

    public void setOutputStream(OutputStream out) {
	this.out = out;
    }

    // FilterOutputStream writes arrays a byte at a time
    public void write(byte[] b, int off, int len) throws IOException {
	out.write(b, off, len);
    }
}
