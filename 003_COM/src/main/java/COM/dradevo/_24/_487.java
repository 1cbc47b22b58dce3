package COM.dradevo._24;

import java.io.IOException;

/**
 * An input whose reads can be limited to a number of bytes.
 */
public interface _487
{
	public int setLimit(int length) throws IOException;
	public int clearLimit();
}
