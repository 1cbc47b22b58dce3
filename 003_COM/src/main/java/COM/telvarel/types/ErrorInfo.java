package COM.telvarel.types;

/**
 * The description of an error as it is handed between systems: its SQL state,
 * code and message, and the next error in a chain.
 */
public interface ErrorInfo
{
	public String getSQLState();

	public int getErrorCode();

	public String getErrorMessage();

	/** The next error in the chain, or null. */
	public ErrorInfo getNextError();
}
