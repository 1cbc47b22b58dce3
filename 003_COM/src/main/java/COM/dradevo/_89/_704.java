package COM.dradevo._89;

/**
 * Thrown to a thread's work when the system shuts down under it.
 */
public class _704 extends RuntimeException
{
	public _704(String message)
	{
		super(message);
	}

	public Throwable getNestedException()
	{
		return getCause();
	}
}
