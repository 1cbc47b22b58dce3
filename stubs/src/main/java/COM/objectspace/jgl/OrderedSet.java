/* Stand-in for the class of the same name in the ObjectSpace JGL collections library, which no registry serves: only the members that 003_COM calls, written from its callers. */
package COM.objectspace.jgl;

/**
 * A set kept in the order of its predicate, which tells whether its first
 * argument comes before its second. Two elements neither of which comes
 * before the other are equal, and the set holds only one of them.
 */
public class OrderedSet extends Sequence
{
	private BinaryPredicate comparator;

	public OrderedSet(BinaryPredicate comparator)
	{
		this.comparator = comparator;
	}

	/** The index of the first element that does not come before value. */
	private int lowerBound(Object value)
	{
		int i = 0;
		while (i < items.size() && comparator.execute(items.elementAt(i), value))
			i++;
		return i;
	}

	private boolean equalAt(int i, Object value)
	{
		return i < items.size() && !comparator.execute(value, items.elementAt(i));
	}

	public Object add(Object value)
	{
		int i = lowerBound(value);
		if (equalAt(i, value))
			return items.elementAt(i);
		items.insertElementAt(value, i);
		return null;
	}

	/** The element equal to value, or an iterator that is atEnd(). */
	public OrderedSetIterator find(Object value)
	{
		int i = lowerBound(value);
		return new OrderedSetIterator(this, equalAt(i, value) ? i : items.size());
	}
}
