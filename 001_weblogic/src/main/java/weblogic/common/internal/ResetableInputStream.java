package weblogic.common.internal;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * An input stream that reads through another one, which can be swapped
 * so that a pooled stream built on it can be used again.
 */
public class ResetableInputStream extends FilterInputStream {

    public ResetableInputStream(InputStream in) {
	super(in);
    }

    public void setInputStream(InputStream in) {
	this.in = in;
    }
}
