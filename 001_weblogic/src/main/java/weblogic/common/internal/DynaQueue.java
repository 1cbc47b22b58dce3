package weblogic.common.internal;

/**
 * A Queue whose capacity can grow while it is in use.
 */
public class DynaQueue extends Queue {

    public DynaQueue(String name, int size) {
	super(name, size);
    }

    /** Adds growBy slots, keeping the objects in their order. */
    public synchronized void resize(int growBy) {
	Object[] n = new Object[slots.length + growBy];
	for (int i = 0; i < count; i++)
	    n[i] = slots[(head + i) % slots.length];
	slots = n;
	head = 0;
    }
}
