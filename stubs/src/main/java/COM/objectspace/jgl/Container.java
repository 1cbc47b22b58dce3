/* Stand-in for the class of the same name in the ObjectSpace JGL collections library, which no registry serves: only the members that 003_COM calls, written from its callers. */
package COM.objectspace.jgl;

import java.util.Enumeration;

public interface Container
{
	public int size();

	public boolean isEmpty();

	public Enumeration elements();

	public ForwardIterator start();

	public ForwardIterator finish();

	/** Adds value; returns null, or the element that kept it out. */
	public Object add(Object value);

	public void clear();
}
