package COM.dradevo._159;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * What the HTTP messages need of their communication module: the streams of a socket.
 */
public interface _2080
{
	public InputStream getInputStream(Socket s) throws IOException;
	public OutputStream initOutputMessage(Socket s, String startLine) throws IOException;
}
