package COM.dradevo._159;

import java.io.OutputStream;
import COM.dradevo._73._324;
import java.io.InputStream;
import java.net.Socket;

/**
 * Written from the calls made on it.
 */
public interface _2080
{
	public InputStream getInputStream(Socket a) throws _324;
	public OutputStream initOutputMessage(Socket a, String b);
}
