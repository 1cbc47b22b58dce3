package COM.dradevo._140;

import COM.telvarel.types.UUID;

/**
 * General base interface for tokens that describe DDL objects.
 * 
 *
 */
public interface RepObjectToken extends RepDropToken
{
	// ABSTRACT BEHAVIOR
	
	/**
	 * Returns the UUID of the object described by this signature.
	 * 
	 * @return the UUID
	 */
	public UUID getObjectId();

	/**
	 * Returns the name of the object described by this signature
	 *
     * @return the name
	 */
	public String getName();
}
