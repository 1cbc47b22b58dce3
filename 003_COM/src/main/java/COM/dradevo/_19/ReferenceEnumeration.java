/*
 * Walks constant pool entries and yields only field, method and interface method references, each
 * wrapped as a MemberReference over the same pool; hasMoreElements finds and caches the next
 * match, and nextElement consumes it.
 */
package COM.dradevo._19;

import java.util.Enumeration;

class ReferenceEnumeration implements Enumeration {
	_383 constantPool;
	Enumeration entries;
	_799 nextReference;

	ReferenceEnumeration(
		_383 constantPool,
		Enumeration entries) {
		this.constantPool = constantPool;
		this.entries = entries;
		this.nextReference = null;
	}
	/**
	 * @see java.util.Enumeration#hasMoreElements()
	 */
	public boolean hasMoreElements() {
		// Look for another item
		if (nextReference != null)
			return true;

		while (entries.hasMoreElements()) {
			_379 next = (_379) entries.nextElement();
			if (next != null) {
				switch (next.getTag()) {
					// Fieldref, Methodref, InterfaceMethodref
					case 9 :
					case 10 :
					case 11 :
						nextReference = (_799) next;
						return true;
					default :
						// not an interesting entry
						break;
				}
			}
		}
		return false;
	}

	/**
	 * @see java.util.Enumeration#nextElement()
	 */
	public Object nextElement() {
		// Returns null instead of throwing once the entries run out.
		if (hasMoreElements()) {
			MemberReference ref =
				new MemberReference(constantPool, nextReference);
			// Clearing the cache lets the next call advance; without it the same entry would be
			// returned again.
			nextReference = null;
			return ref;
		} else
			return null;
	}

}
