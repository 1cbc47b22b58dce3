package COM.dradevo._162;

import COM.dradevo._73._324;

import java.io.IOException;

/**
	This object handles a reply to a message.
*/
public interface _1969
{
	/** Process the reply. */
	public void processReply( _1972 request, Object context ) throws _324, IOException;
}
