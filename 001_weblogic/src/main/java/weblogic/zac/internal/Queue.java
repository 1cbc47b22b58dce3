package weblogic.zac.internal;

import java.util.Vector;

/**
 * A first-in first-out queue of bounded size; get waits for an element.
 */
public class Queue {
    private Vector v = new Vector();
    private int max;

    public Queue(int max) {
        this.max = max;
    }

    public synchronized void put(Object o) throws Exception {
        if (v.size() >= max) throw new Exception("queue full");
        v.addElement(o);
        notifyAll();
    }

    /** The oldest element; null if the waiting thread is interrupted. */
    public synchronized Object get() {
        while (v.isEmpty()) {
            try {
                wait();
            } catch (InterruptedException e) {
                return null;
            }
        }
        Object o = v.firstElement();
        v.removeElementAt(0);
        return o;
    }
}
