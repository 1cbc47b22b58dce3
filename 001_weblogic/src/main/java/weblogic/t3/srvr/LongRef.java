package weblogic.t3.srvr;

import java.util.Hashtable;

import weblogic.common.internal.Ref;
import weblogic.common.internal.RefManager;

/**
 * This is a Ref that holds onto a key in its owner's hashtable.
 * When the ref is flushed, the key is removed from the
 * hashtable.
 */
class LongRef extends Ref {
	Hashtable table;
	Long key;
	
	public LongRef(RefManager manager, Long key, Hashtable table) {
		super(manager);
		this.table = table;
		this.key = key;
	}

	/**
	 * The entry is not rebuilt, so this always returns null.
	 */
	public Object reconstitute() {
		return null;
	}

	/**
	 * Invalidate this ref and remove its key from the table.
	 */
	public void flush() {
		super.flush();	
		// The key is removed after the base flush.
		table.remove(key);
	}


}
