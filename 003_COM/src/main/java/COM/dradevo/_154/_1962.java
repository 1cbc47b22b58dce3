package COM.dradevo._154;

import COM.dradevo._73._324;
import java.io.InputStream;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _1962
{
	public void doIt(InputStream tokenBearingInput, _1933 tokenConsumer) throws _324;
}
