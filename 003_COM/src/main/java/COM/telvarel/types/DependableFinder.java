package COM.telvarel.types;

/**
 * Finds a Dependable of one kind again from its id.
 */
public interface DependableFinder
{
	public Dependable getDependable(UUID objectID) throws TypeException;

	/** The same, with the id in its string form. */
	public Dependable getDependable(String objectID) throws TypeException;

	/** The kind of Dependable this finds, such as "Constraint". */
	public String getDependableClassType();
}
