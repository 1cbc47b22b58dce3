/*
 * Incoming request parsed on the server side. The base constructor passes the request line to
 * parseStartLine, which keeps the URI used to find the handler. The constructor then requires the
 * request magic bytes, and createReply opens the reply on the same socket.
 */
package COM.dradevo._159;

import COM.dradevo._162._1951;
import COM.dradevo._162._1957;
import COM.dradevo._162._1958;
import COM.dradevo._162._1971;
import COM.dradevo._73._324;

import java.io.IOException;
import java.net.Socket;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

class HttpRequestMessage
	extends HttpInputMessage
	implements _1971
{

	String uri;
	_2080 manager;
	Socket sock;

	protected
	HttpRequestMessage(Socket s, _2080 manager)
			throws IOException, _324
	{
		super(s, manager);
		this.sock = s;
		this.manager = manager;

		if (!eatMagic(_1958.REQUEST_MAGIC))
			throw HttpRequestException.noMagic();
	}

	void parseStartLine(String startLine)
			throws _324
	{
		if (startLine == null)
			throw HttpRequestException.badRequestLine();
		StringTokenizer toker = new StringTokenizer(startLine);

		try {
			// If this slows things down too much, write our own tokenizer.
			toker.nextToken();
			// For "POST /application HTTP/1.0" the method is skipped and uri becomes
			// "/application"; a line with fewer than two tokens is a bad request line.
			uri = toker.nextToken();
		} catch (NoSuchElementException nsee) {
			throw HttpRequestException.badRequestLine();
		}
	}

	String getUri() {
		return uri;
	}

	public _1957 getReturnAddress() {
		return null;
	}

	public _1951 createReply()
			throws IOException {
		// HttpReplyOutputMessage has its own constructor that writes the magic.
		return new HttpReplyOutputMessage(sock,
			manager.initOutputMessage(sock, HttpCommModule.HTTP_VERSION + " 200 OK"));
	}
}
