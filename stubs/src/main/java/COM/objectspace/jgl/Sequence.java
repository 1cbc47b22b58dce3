/* Stand-in for the class of the same name in the ObjectSpace JGL collections library, which no registry serves: only the members that 003_COM calls, written from its callers. */
package COM.objectspace.jgl;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The elements of a list or array, kept in order; the common part of Array,
 * DList and SList.
 */
public abstract class Sequence implements Container
{
	protected Vector items = new Vector();

	public int size() { return items.size(); }

	public boolean isEmpty() { return items.isEmpty(); }

	public Enumeration elements() { return items.elements(); }

	public ForwardIterator start() { return new DListIterator(this, 0); }

	public ForwardIterator finish() { return new DListIterator(this, items.size()); }

	public Object add(Object value) { items.addElement(value); return null; }

	public void clear() { items.removeAllElements(); }

	public Object at(int index) { return items.elementAt(index); }

	public Object front() { return items.firstElement(); }

	public Object back() { return items.lastElement(); }

	public void pushBack(Object value) { items.addElement(value); }

	public void pushFront(Object value) { items.insertElementAt(value, 0); }

	public Object popFront() { Object o = items.firstElement(); items.removeElementAt(0); return o; }

	public Object popBack() { Object o = items.lastElement(); items.removeElementAt(items.size() - 1); return o; }

	/** Removes every element equal to value; returns how many. */
	public int remove(Object value)
	{
		int n = 0;
		while (items.removeElement(value))
			n++;
		return n;
	}

	public String toString() { return items.toString(); }
}
