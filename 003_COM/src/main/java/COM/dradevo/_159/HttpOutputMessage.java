/*
 * Base for outgoing messages. The constructor writes the magic bytes to a stream whose start line
 * and headers are already written, and callers then write the body through getStream. close shuts
 * the stream first and then the socket.
 */
package COM.dradevo._159;

import COM.dradevo._162._1951;
import COM.dradevo._162._1969;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

abstract class HttpOutputMessage
	implements _1951
{

	Socket sock;
	OutputStream outputStream;

	HttpOutputMessage(Socket s, OutputStream os, byte[] magic)
			throws IOException
	{
		this.sock = s;
		this.outputStream = os;
		this.outputStream.write(magic);
	}

	public OutputStream getStream() {
		return outputStream;
	}

	public void close() {
		try {
			outputStream.close();
		} catch (IOException ignored) {
		} finally {
			try { sock.close(); } catch (IOException ignored) {}
		}
	}

	public abstract boolean supportsReply();

	public void setReplyHandler(_1969 replyHandler,
									Object replyArgument) {
	}

	public void processReply()
			throws IOException, _324 {
	}
}
