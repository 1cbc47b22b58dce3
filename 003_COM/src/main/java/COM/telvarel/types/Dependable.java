package COM.telvarel.types;

/**
 * A database object that others can depend on, found again by its finder.
 */
public interface Dependable
{
	/** The object's name, for error reports. */
	public String getObjectName();
}
