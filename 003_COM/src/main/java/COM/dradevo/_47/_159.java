package COM.dradevo._47;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Writer;

/**
 * The stream that trace and dump output is printed to.
 */
public class _159 extends PrintWriter
{
	public _159(Writer out)
	{
		super(out, true);
	}

	public _159(OutputStream out)
	{
		super(out, true);
	}

	/** Prints line after a header naming the current thread. */
	public void printlnWithHeader(String line)
	{
		println("[" + Thread.currentThread().getName() + "] " + line);
	}
}
