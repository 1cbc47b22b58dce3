package COM.dradevo._10;

import COM.dradevo._73._324;
import java.io.InputStream;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _361
{
	public void loadStream() throws _324;

	public InputStream returnStream();
}
