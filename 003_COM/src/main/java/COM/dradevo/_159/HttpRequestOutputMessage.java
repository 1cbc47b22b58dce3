/*
 * Outgoing request built by createOutputMessage. After the body is written, processReply reads the
 * reply from the same socket and hands it to the handler given to setReplyHandler, which must be
 * called first.
 */
package COM.dradevo._159;

import COM.dradevo._162._1958;
import COM.dradevo._162._1969;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

class HttpRequestOutputMessage
	extends HttpOutputMessage
{

	private _1969 replyHandler;
	private Object replyArgument;
	private _2080 manager;

	protected
	HttpRequestOutputMessage(Socket s, OutputStream os,
						_2080 manager)
			throws IOException
	{
		super(s, os, _1958.REQUEST_MAGIC);
		this.manager = manager;
	}

	public boolean supportsReply() {
		return true;
	}

	public void setReplyHandler(_1969 replyHandler,
									Object replyArgument) {
		this.replyHandler = replyHandler;
		this.replyArgument = replyArgument;
	}

	public void processReply()
			throws _324, IOException {
		// The flush sends the buffered request before the code waits for the reply.
		outputStream.flush();
		HttpReplyMessage reply = new HttpReplyMessage(sock, manager);
		replyHandler.processReply(reply, replyArgument);
		// Finished reading the reply!
		reply.getStream().close();
	}

}
