package COM.dradevo._162;

import java.io.IOException;
import java.io.InputStream;

/**
	An input message is a message which has been received over the network.
*/
public interface InputMessage
{
	/** Get the stream from which this message should be read */
	public InputStream getStream();

	/** Get the address to which a reply should be sent. */
	public MessageAddress getReturnAddress();

	/**
		Create an OutputMessage to send a reply back.
	*/
	public OutputMessage createReply() throws IOException;
}
