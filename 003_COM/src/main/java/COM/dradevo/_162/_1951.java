package COM.dradevo._162;

import COM.dradevo._73._324;

import java.io.IOException;
import java.io.OutputStream;

/**
	An output message is a message being formatted for transport over some network.
*/
public interface _1951
{
	/** Get the stream where the data for this message should be written */
	public OutputStream getStream();

	/** Close this message. */
	public void close();

	/** Return true if this message supports replies. */
	public boolean supportsReply();

	/** Add a handler to call when a reply to this message is received. */
	public void setReplyHandler( _1969 handler, Object context );

	/** Process this message's reply. */
	public void	processReply() throws _324, IOException;
}
