/* Stand-in for the class of the same name in the ObjectSpace JGL collections library, which no registry serves: only the members that 003_COM calls, written from its callers. */
package COM.objectspace.jgl;

public interface BinaryPredicate
{
	public boolean execute(Object first, Object second);
}
