package COM.dradevo._154;

import COM.dradevo._73._324;
import COM.telvarel.types.ErrorInfo;
import java.io.IOException;
import java.io.InputStream;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _1943
{
	public void cleanUp(ErrorInfo sdesrv) throws _324;

	public void doIt(InputStream rawStream, _1933 inMsg) throws _324, IOException;
}
