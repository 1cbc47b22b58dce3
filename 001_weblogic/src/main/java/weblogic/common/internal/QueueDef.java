package weblogic.common.internal;

/**
 * A bounded first-in first-out queue that threads share.
 */
public interface QueueDef {
    /** The number of objects in the queue. */
    public int count();

    public boolean empty();

    public void put(Object o) throws QueueFullException;

    /** The first object, or null at once when the queue is empty. */
    public Object get();

    /** The first object, waiting for one; null if the wait is interrupted. */
    public Object getW();

    /** The first object, waiting up to millis for one; null if none came. */
    public Object getW(long millis);
}
