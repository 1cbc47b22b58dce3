package COM.dradevo._126;

import COM.telvarel.types.UUID;
import COM.dradevo._73._324;

/**
 * Behavior for objects that are accessed through an identify number (UUID)
 */
public interface IdentityHolder
{
	/**
	 * Set the persistent UUID of the identified object
	 *
	 * @param u the unique identity
	 */
	void setUUID( UUID u) throws _324;

	/**
	 * Set the persistent UUID of the publisher of the object
	 *
	 * @param u the unique identity
	 */
	void setPublisher( UUID u) throws _324;
}
