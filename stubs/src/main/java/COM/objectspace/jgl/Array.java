/* Stand-in for the class of the same name in the ObjectSpace JGL collections library, which no registry serves: only the members that 003_COM calls, written from its callers. */
package COM.objectspace.jgl;

/**
 * A growable array.
 */
public class Array extends Sequence
{
	public Array() {}

	/** An array holding the elements of initial, in order. */
	public Array(Object[] initial)
	{
		for (int i = 0; i < initial.length; i++)
			items.addElement(initial[i]);
	}
}
