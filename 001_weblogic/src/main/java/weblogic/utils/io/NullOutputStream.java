/*
 * Output stream that discards every byte written to it.
 */
package weblogic.utils.io;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream
{
	public void write(int b) {}

	public void write(byte[] bytes, int off, int len) {}
}
