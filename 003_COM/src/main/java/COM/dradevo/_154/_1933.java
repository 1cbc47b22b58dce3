package COM.dradevo._154;

import COM.dradevo._10._903;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _1933
{
	public OutputStream writePreamble(_903 oos) throws IOException;
}
