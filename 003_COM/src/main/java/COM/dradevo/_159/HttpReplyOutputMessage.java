/*
 * Reply that a request handler sends back; it begins with the reply magic and cannot itself
 * receive a reply.
 */
package COM.dradevo._159;

import COM.dradevo._162._1958;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

class HttpReplyOutputMessage
	extends HttpOutputMessage
{

	protected
	HttpReplyOutputMessage(Socket s, OutputStream os)
			throws IOException
	{
		super(s, os, _1958.REPLY_MAGIC);
	}

	public boolean supportsReply() {
		return false;
	}

}
