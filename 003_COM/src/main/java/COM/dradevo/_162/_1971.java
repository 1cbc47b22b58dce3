package COM.dradevo._162;

import java.io.IOException;
import java.io.InputStream;

/**
	An input message is a message which has been received over the network.
*/
public interface _1971
{
	/** Get the stream from which this message should be read */
	public InputStream getStream();

	/** Get the address to which a reply should be sent. */
	public _1957 getReturnAddress();

	/**
		Create an _1951 to send a reply back.
	*/
	public _1951 createReply() throws IOException;
}
