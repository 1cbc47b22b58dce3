/*
 * Holds one cache entry keyed by a UUID. createIdentity takes the stored object as given, and
 * setIdentity fetches it through dd's uncached table lookup. Both put the object in td and return
 * this entry, or null when td is null. clearIdentity resets both fields.
 */
package COM.dradevo._2;

import COM.telvarel.types.UUID;
import COM.dradevo._109._848;
import COM.dradevo._117._1118;
import COM.dradevo._47._159;
import COM.dradevo._73._324;

/**
 * Cache entry holding a table descriptor, keyed by the table's UUID.
 *
 */

public class _973 extends _632
{
	private UUID	identity;

	public void clearIdentity()
	{			
		identity = null;
		td = null;
	}
	
	// returns the identity
	public Object getIdentity()
	{
		return identity;
	}
	
	public _1118 createIdentity(Object identity, Object pbTupleDescriptor)
	{
		this.identity = ((UUID) identity).cloneMe();
		td = (_848) pbTupleDescriptor;
		
		// When td is null the method returns null instead of this entry, yet the identity field
		// stays set to the new key.
		if (td != null)
			return this;
		else
			return null;
	}
	
	public _1118 setIdentity(Object identity)
		throws _324
	{
		this.identity = ((UUID) identity).cloneMe();
		
		td = dd.getUncachedTableDescriptor(this.identity);
		
		if (td != null)
			return this;
		else
			return null;
	}

	public boolean isConsistent(_159 cc) throws _324 // check for consistency
	{
		return true;
	}

	public String toDebugString()
	{
		return null;
	}
}
