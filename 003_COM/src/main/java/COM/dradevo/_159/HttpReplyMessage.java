package COM.dradevo._159;

import COM.dradevo._162._1951;
import COM.dradevo._162._1957;
import COM.dradevo._162._1958;
import COM.dradevo._162._1972;
import COM.dradevo._73._324;

import java.io.IOException;
import java.net.Socket;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

class HttpReplyMessage
	extends HttpInputMessage
	implements _1972
{

	protected
	HttpReplyMessage(Socket s, _2080 manager)
			throws IOException, _324
	{
		super(s, manager);

		if (!eatMagic(_1958.REPLY_MAGIC))
			throw HttpReplyException.noMagic();
	}

	public _1957 getReturnAddress() {
		return null;
	}

	public _1951 createReply() {
		// At least not yet!
		return null;
	}

	public boolean requestWasDetached() {
		return false;
	}

	// HTTP dependent method
	void parseStartLine(String startLine)
			throws _324
	{
		if (startLine == null)
			throw HttpRequestException.badRequestLine();
		StringTokenizer toker = new StringTokenizer(startLine);
		String code;
		String rest;

		try {
			// If this slows things down too much, write our own tokenizer.
			toker.nextToken();			// Throw away protocol for now
			code = toker.nextToken();
			rest = toker.nextToken("");		// Get rest of line
		} catch (NoSuchElementException nsee) {
			throw HttpRequestException.badRequestLine();
		}

		if (!code.equals("200"))
			throw HttpReplyException.httpFailure(code + rest);
	}

}
