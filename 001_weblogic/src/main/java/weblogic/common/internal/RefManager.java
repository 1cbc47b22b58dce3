package weblogic.common.internal;

import java.util.Vector;

/**
 * Keeps at most size Refs holding their things, the most recently used first; using one more
 * flushes the one unused longest.
 */
public final class RefManager {

    private final int size;
    private final Vector ring = new Vector();

    public RefManager(int size) {
	this.size = size;
    }

    void touch(Ref r) {
	Ref out = null;
	synchronized (this) {
	    ring.removeElement(r);
	    ring.insertElementAt(r, 0);
	    if (ring.size() > size) out = (Ref)ring.lastElement();
	}
	if (out != null) out.flush();
    }

    synchronized void remove(Ref r) {
	ring.removeElement(r);
    }
}
