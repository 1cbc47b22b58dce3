package COM.dradevo._42;

import COM.telvarel.system.UUIDFactory;
import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._111._900;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;

/**
 * Builds UUIDs from the local node, a timestamp and a 32-bit sequence number from a linear
 * congruential generator.
 */
public class _152 implements UUIDFactory, _900
{
	
	//
	//UUIDFactory (Uniquifier) interface
	//
	public boolean canSupport( Properties startParams)
	{
		// Accepts any start parameters.
		return true;
	} // end of canSupport
	
	/**
	 * The node is set before the sequence is reset, so every UUID from this instance carries the
	 * node.
	 */
	public void boot( boolean create, Properties startParams)
	{
		setNodeFromLocalHost();
		resetSequence();
	}
	/**************************************************************************/
	/* 2)  Public interfaces and methods used to register formats handled by  */
	/*     module.                                                            */
	/**************************************************************************/
			
	public static void registerFormatClasses()
	{
			_904.register( "COM.dradevo._42._999", 16515);
	} // end of registerFormatClasses
	
	
	
	public void stop()
	{
	}
	
	/**************************************************************************/
	/* 3)  Public methods implementing interfaces                             */
	/**************************************************************************/

	public synchronized UUID createUUID()
	{
		// The state stays in 0 to 2^32-1. It is static, so every instance draws from one shared
		// sequence.
		state = ((multiplier * state) + increment) % modulus;

		// Getting back to the start value means the whole cycle has been used. Resetting takes a
		// fresh timestamp, so later sequence values pair with a new time.
		if (state == initial_state)
			resetSequence();

		// Keeps all 32 bits of the state, so values of 2^31 or more become negative ints.
		sequence = (int)state;

		return new _999( node, timeMillis, sequence);
	} // end of createUUID

	//get a uuid from the string
	public UUID recreateUUID(String uuidstring) {
		return new _999(uuidstring);
	}

	//get a uuid from the byte array
	public UUID recreateUUID(byte [] uuidbytes) {
		return new _999(uuidbytes);
	}
	/**************************************************************************/
	/* 4)  Private methods used in module                                     */
	/**************************************************************************/

	//
	//fill the node field from the local host's IP address
	//
	private void setNodeFromLocalHost()
	{
		// The first four bytes of the local TCP/IP address are packed into
		// the node field, each followed by a shift of one byte.
		
		node = 0L;
		// The node is zeroed first, so a failed lookup leaves it at 0.
		try {
			
			
			byte[] localAddr = null;
			/* TCP/IP address in use for node id. */
			
			localAddr = InetAddress.getLocalHost().getAddress();
			
			// The shift follows every byte, so the low byte ends as zero. For example, bytes
			// 1,2,3,4 give 0x0102030400. Only the first four bytes are used, even for a longer
			// address.
			for (int i = 0; i < 4; i++)
			{
				// The mask stops negative bytes from sign-extending into the higher bits.
				node |= (long)(localAddr[i]&0xff);
				node <<= 8;
			}
		}
		catch (UnknownHostException e) {
			/* If unable to get local address, the node is left as is. */
		}
		catch (SecurityException e) {
			/* If unable to get local address, the node is left as is. */
		}
	} // end of setNodeFromLocalHost

    //reset the time stamp and the seed
    private void resetSequence() 
        {
            timeMillis = System.currentTimeMillis();
            state = initial_state;
        }

	private long	node;
	private long	timeMillis;
	private int		sequence;
		
	//the linear generator components are storeed here
	private final static long	modulus = 0x100000000L; //use this hard coded value so that we will generate the same sequence each time.
	private final static long	multiplier = 0x4005L;
	private final static long	increment = 0x8000001L;
	private final static long	initial_state = 0x9810800CL;
	/**
	 * Each boot puts the shared state back to the start value.
	 */
	private static long 		state = initial_state;
	// end of localRandom
}
