/* Stand-in for the class of the same name in the ObjectSpace JGL collections library, which no registry serves: only the members that 003_COM calls, written from its callers. */
package COM.objectspace.jgl;

/**
 * A first in, first out queue.
 */
public class Queue
{
	private SList items = new SList();

	public Queue() {}

	public void push(Object value) { items.pushBack(value); }

	/** Removes and returns the oldest element. */
	public Object pop() { return items.popFront(); }

	public int size() { return items.size(); }

	public boolean isEmpty() { return items.isEmpty(); }

	public void clear() { items.clear(); }
}
