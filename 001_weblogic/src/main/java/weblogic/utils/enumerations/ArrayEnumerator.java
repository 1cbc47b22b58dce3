package weblogic.utils.enumerations;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Enumerates the elements of an array, in order.
 */
public class ArrayEnumerator implements Enumeration {

    private Object[] array;
    private int next = 0;

    public ArrayEnumerator(Object[] array) {
	this.array = array;
    }

    public boolean hasMoreElements() {
	return array != null && next < array.length;
    }

    public Object nextElement() {
	if (!hasMoreElements()) throw new NoSuchElementException();
	return array[next++];
    }
}
