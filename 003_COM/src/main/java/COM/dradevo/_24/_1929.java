package COM.dradevo._24;

import java.io.IOException;
import java.io.OutputStream;

/**
 *  
 * This class writes tokens to a Java OutputStream through a _1737.
 * 
 */
public class _1929
{
    /**
     * out and tos must name the same stream. setOutput changes both.
     */
    OutputStream out;
    _1737 tos;

    public _1929(OutputStream o) {
		out = o;
		tos = new _1737(out);
    }

	/**
	 * Sets the OutputStream that following tokens are written to.
	 *
	 */
	public void setOutput(OutputStream o) {
		tos.setOutput(o);
		out = o;
	}

	/**
	 *
	 * returns a _1737 wrapper of this writer's sink such that a client can use all of the
	 * _1737 write methods.  Each call to getTokenOutputStream starts a new token and
	 * discards bytes of the last token that are still buffered.
	 *
	 */
	public _1737 getTokenOutputStream() throws IOException {
		tos.startToken();
		return tos;
	}

	/**
	 * This writes a special token that functions as a marker for
	 * having no more tokens.
	 *
	 */
	public void writeNoMoreTokensToken() throws IOException {
		// close writes the end marker as a single tag byte with no data after it.
		tos.startToken();
		tos.writeNoMoreTokensToken();
		tos.close();
	}

	public void reset() {
		tos.reset();
	}
}
