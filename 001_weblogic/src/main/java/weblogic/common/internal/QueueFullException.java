package weblogic.common.internal;

/**
 * Thrown when an object is put into a queue that is full.
 */
public class QueueFullException extends Exception {
    public QueueFullException(String s) {
	super(s);
    }
}
