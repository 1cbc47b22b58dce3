/*
 * Builds reply errors from message IDs: noMagic when a reply lacks the reply magic bytes, and
 * httpFailure when the status is not 200, with the code and reason text as its argument.
 */
package COM.dradevo._159;

import COM.dradevo._24._1212;
import COM.dradevo._73._1011;

class HttpReplyException
	extends _1011
{

	private static final String HTTP_FAILURE = "httpFailure";
	private static final String NO_MAGIC = "noMagic";

	protected HttpReplyException(String messageID)
	{
		super(messageID);
	}

	public HttpReplyException(String s, Object[] args,
								Throwable cause)
	{
		super(s, args, cause);
	}

	static
	HttpReplyException noMagic()
	{
		return new HttpReplyException(NO_MAGIC);
	}

	static
	HttpReplyException httpFailure(String retcode)
	{
		return new HttpReplyException(HTTP_FAILURE, _1212.get(retcode), null);
	}
}
