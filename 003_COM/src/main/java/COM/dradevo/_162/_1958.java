package COM.dradevo._162;

import COM.dradevo._73._324;

import java.io.IOException;

/**
	This interface collects the implementation-specific bits of the data communication service.
*/
public interface _1958
{
	/** Name of module that needs to implement this interface. */
	public static final	String	MODULE = "COM.dradevo._162._1958";

	/**
      The following is the property whose value names the type of network listener.
	*/
	public static	final	String	LISTEN_TYPE_PROPERTY =	"cloudscape.DataComm.listenType";

    /**
      The following is the property which names the listeners to start.
   */
	public static	final	String	LISTENER_LIST_PROPERTY = "cloudscape.DataComm.listeners";

   /**
       The following is the prefix for the properties of the individual listeners.
	 */
	public static	final	String	LISTENER_PROPERTY_PREFIX = "cloudscape.listener.";

	////////////////////////////////////////////////////////////////
	//
	//	MESSAGE FACTORY METHODS
	//
	////////////////////////////////////////////////////////////////

	/** Create an _1951 for the given network address. */
	public _1951	createOutputMessage( _1957 destination ) throws IOException;

	/** Create an _1971 for the given network address. */
	public _1971	createInputMessage( _1957 destination );

	/** Create a _1957 from a string based on details of this manager implementation. */
	public _1957	createMessageAddress( String address ) throws _324;
			
	/** Get a listen address for the given string form of the address. */
	public	String	getListenAddress( String addressString );
	
	////////////////////////////////////////////////////////////////
	//
	//	CONSTANTS.
	//
	//	Magic bytes identifying request and reply messages.
	//
	////////////////////////////////////////////////////////////////

	public	static	final	byte[]	REQUEST_MAGIC =
	{
		(byte) 0xc9, (byte) 0xf5, (byte) 0x01,
		(byte) 0x07, (byte) 0x03, (byte) 0x02,
		(byte) 0xb4, (byte) 0x1e
	};
	/**
	 * Like REQUEST_MAGIC this array is eight bytes long, and the two already differ in their first
	 * byte. Fields of an interface are implicitly public, static and final, but final covers only
	 * the array reference. Any code that sees this interface can write the bytes themselves, and
	 * every user shares the same array, so they must be left unchanged.
	 */
	public	static	final	byte[]	REPLY_MAGIC =
	{
		(byte) 0xc8, (byte) 0x82, (byte) 0x01,
		(byte) 0x06, (byte) 0x38, (byte) 0x02,
		(byte) 0x08,(byte)0x45
	};
	
	///////////////////////////////////////////////////
	//
	// NETWORK LISTENER FACTORY METHODS
	//
	///////////////////////////////////////////////////
	/**
	 * Start up a network listener.
	 */
	public void	listen() throws IOException;
}
