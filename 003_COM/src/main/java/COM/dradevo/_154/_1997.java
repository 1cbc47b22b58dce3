package COM.dradevo._154;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _1997
{
	public String getDatabaseName();

	public String getUserName();
}
