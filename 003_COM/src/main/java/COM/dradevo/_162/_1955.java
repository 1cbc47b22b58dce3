package COM.dradevo._162;

import COM.dradevo._73._324;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
	This interface represents the class which actually moves messages back and forth.
*/
public interface _1955
{
	/**
		Process a message from the network.

		@param request	from which to extract the request
		@param reply to write reply into
	*/
	public void processMessage( InputStream request, OutputStream reply )
		throws IOException, _324;

}
