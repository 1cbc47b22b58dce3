package COM.dradevo._162;

import COM.dradevo._73._324;
import java.io.InputStream;

/**
 * Written from the calls made on it.
 */
public interface _1972
{
	public InputStream getStream() throws _324;
}
