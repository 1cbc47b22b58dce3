/* Stand-in for the class of the same name in the ObjectSpace JGL collections library, which no registry serves: only the members that 003_COM calls, written from its callers. */
package COM.objectspace.jgl;

/**
 * A doubly linked list.
 */
public class DList extends Sequence
{
	public DList() {}

	public DListIterator begin() { return new DListIterator(this, 0); }

	public DListIterator end() { return new DListIterator(this, items.size()); }

	/** The first element equal to value, or end(). */
	public DListIterator find(Object value)
	{
		int i = items.indexOf(value);
		return new DListIterator(this, i < 0 ? items.size() : i);
	}

	/** Removes the element at position; returns it. */
	public Object remove(DListIterator position)
	{
		Object o = items.elementAt(position.index);
		items.removeElementAt(position.index);
		return o;
	}
}
