/*
 * Declares an abstract jgl map on top of java.util.Dictionary and Container: counting keys and
 * values, enumerating values for a key and keys for a value, start and finish iterators, and bulk
 * removal, all left to subclasses.
 */
package COM.objectspace.jgl;

import java.util.Dictionary;
import java.util.Enumeration;

public abstract class Map extends Dictionary implements Container
{
	public abstract int count(Object key);

	public abstract int countValues(Object value);
	
	public abstract Enumeration keys(Object value);
	
	public abstract Enumeration values(Object key);

	public abstract Object clone();
	
	public abstract int maxSize();

	public abstract void clear();
	
	public abstract ForwardIterator start();
	
	public abstract ForwardIterator finish();
	
	public abstract Object add(Object key);

	public abstract Object remove(Enumeration keys);
	
	public abstract int remove(Enumeration keys, Enumeration values);
}
