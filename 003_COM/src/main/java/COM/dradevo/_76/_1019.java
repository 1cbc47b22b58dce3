package COM.dradevo._76;

/**
 * An error of the system that carries named properties (such as its sqlstate),
 * a severity and the exception it wraps.
 */
public interface _1019
{
	public String getErrorProperty(String name);

	public int getSeverity();

	public Throwable getNestedException();
}
