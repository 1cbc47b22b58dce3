package COM.dradevo._80;

import COM.dradevo._11._921;

/** LockKey represents something that can be locked by the lock manager. It is an opaque
	handle to locked object. It knows nothing about its representation but
	merely acts as a key to the information is maintains about the
	actual objects in a lock space.
*/
public class LockKey {
	/**
	 * space and ref must not be null, because hashCode and equals call methods on both.
	 */
	protected final Object space;
	protected final _921 ref;
	protected final Object qualifier;

	int count; // granted count
	
	protected LockKey(Object compatabilitySpace,_921 ref,Object name) {
		this.space = compatabilitySpace;
		this.ref = ref;
		this.qualifier = name;
		this.count = count;
	}

	/** Return the name that was locked */
	public final _921 getLockable() {
		return ref;
	}

	/** Return the space in which this item was locked. Locking is only
		prevents incompatible locks within a space. */
	public final Object getCompatabilitySpace() {
		return space;
	}

	/** Return the qualifier for this lock. The lock name
		and qualifier together are the unique identifiers of
		of this lockable thing.*/
	public final Object getQualifier() {
		return qualifier;
	}

	/** Return the number of times this lock has been granted to the same key.
	*/
	public final int getCount() {
		return count;
	}

	/** Hash code based on the ref and compatability space */
	public int hashCode() {
		// The qualifier is left out of the hash, so keys that differ only by qualifier collide,
		// yet this stays consistent with equals.
		return ref.hashCode() ^ space.hashCode(); 
	}

	/** Equals requires all of ref, qualifier, and space to be the same */
	public boolean equals(Object other) {
		if (other instanceof LockKey) {
			LockKey o = (LockKey) other;
			// The qualifier is compared by identity, so two equal but distinct qualifier objects
			// make different keys.
			return space.equals(o.space) && ref.equals(o.ref) && qualifier == o.qualifier;
		}
		else
			return false;	
	}
}
