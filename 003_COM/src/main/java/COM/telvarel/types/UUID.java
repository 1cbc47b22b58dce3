package COM.telvarel.types;

/**
 * A universally unique identifier of a database object.
 */
public interface UUID
{
	/** A copy of this id. */
	public UUID cloneMe();

	/** The id as bytes, the form that is stored. */
	public byte[] toByteArray();

	/** The id as a string that is also a valid SQL identifier. */
	public String toANSIidentifier();
}
