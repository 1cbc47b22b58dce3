/* Stand-in for the class of the same name in the ObjectSpace JGL collections library, which no registry serves: only the members that 003_COM calls, written from its callers. */
package COM.objectspace.jgl;

import java.util.Hashtable;

/**
 * A map from keys to values that holds one value a key.
 */
public class HashMap
{
	private Hashtable table = new Hashtable();

	public HashMap() {}

	public Object get(Object key) { return table.get(key); }

	/** Adds the pair unless key is there already; returns the value that was there, or null. */
	public Object add(Object key, Object value)
	{
		Object old = table.get(key);
		if (old == null)
			table.put(key, value);
		return old;
	}

	/** Removes key; returns its value, or null. */
	public Object remove(Object key) { return table.remove(key); }

	public int size() { return table.size(); }
}
