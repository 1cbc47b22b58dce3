package COM.telvarel.types;

/**
 * An error of the database's type layer.
 */
public class TypeException extends Exception
{
	public TypeException(String message)
	{
		super(message);
	}

	/** The Dependable looked for is not there; message tells why. */
	public static TypeException missingDependable(String message)
	{
		return new TypeException("Missing dependable: " + message);
	}
}
