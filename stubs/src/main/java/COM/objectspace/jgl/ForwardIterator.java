/* Stand-in for the class of the same name in the ObjectSpace JGL collections library, which no registry serves: only the members that 003_COM calls, written from its callers. */
package COM.objectspace.jgl;

import java.util.Enumeration;

public interface ForwardIterator extends Enumeration
{
	/** True when the iterator is past the last element. */
	public boolean atEnd();

	/** The element at the iterator. */
	public Object get();

	/** Replaces the element at the iterator. */
	public void put(Object value);

	/** Moves to the next element. */
	public void advance();
}
