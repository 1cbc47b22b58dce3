package weblogic.utils.collections;

import java.util.Enumeration;

import com.sun.java.util.collections.Iterator;

/**
 * An Iterator over the elements of an Enumeration; it cannot remove them.
 */
public class EnumerationIterator implements Iterator {

    private Enumeration e;

    public EnumerationIterator(Enumeration e) {
	this.e = e;
    }

    public boolean hasNext() {
	return e.hasMoreElements();
    }

    public Object next() {
	return e.nextElement();
    }

    public void remove() {
	throw new UnsupportedOperationException();
    }
}
