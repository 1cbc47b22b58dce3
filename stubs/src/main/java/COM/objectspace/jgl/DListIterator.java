/* Stand-in for the class of the same name in the ObjectSpace JGL collections library, which no registry serves: only the members that 003_COM calls, written from its callers. */
package COM.objectspace.jgl;

/**
 * A position in a Sequence.
 */
public class DListIterator implements ForwardIterator
{
	Sequence sequence;
	int index;

	DListIterator(Sequence sequence, int index)
	{
		this.sequence = sequence;
		this.index = index;
	}

	public boolean atEnd() { return index >= sequence.items.size(); }

	public Object get() { return sequence.items.elementAt(index); }

	public void put(Object value) { sequence.items.setElementAt(value, index); }

	public void advance() { index++; }

	public void retreat() { index--; }

	public int index() { return index; }

	public boolean hasMoreElements() { return !atEnd(); }

	public Object nextElement() { return sequence.items.elementAt(index++); }

	public boolean equals(Object other)
	{
		return other instanceof DListIterator && ((DListIterator) other).sequence == sequence
			&& ((DListIterator) other).index == index;
	}

	public int hashCode() { return index; }
}
