package weblogic.common.internal;

/**
 * A bounded first-in first-out queue on a ring of slots; put wakes the
 * threads that wait in getW.
 */
public class Queue implements QueueDef {

    protected String name;
    protected Object[] slots;
    protected int head;   // next to get
    protected int count;

    public Queue(String name, int size) {
	this.name = name;
	slots = new Object[size];
    }

    public synchronized int count() {
	return count;
    }

    public synchronized boolean empty() {
	return count == 0;
    }

    public synchronized void put(Object o) throws QueueFullException {
	if (count == slots.length)
	    throw new QueueFullException("Queue " + name + " is full (" + count + ")");
	slots[(head + count) % slots.length] = o;
	count++;
	notify();
    }

    public synchronized Object get() {
	if (count == 0) return null;
	Object o = slots[head];
	slots[head] = null;
	head = (head + 1) % slots.length;
	count--;
	return o;
    }

    public synchronized Object getW() {
	try {
	    while (count == 0) wait();
	} catch (InterruptedException e) {
	    return null;
	}
	return get();
    }

    public synchronized Object getW(long millis) {
	long end = System.currentTimeMillis() + millis;
	try {
	    for (long left = millis; count == 0 && left > 0;
		 left = end - System.currentTimeMillis())
		wait(left);
	} catch (InterruptedException e) {
	    return null;
	}
	return get();
    }
}
