/*
 * Subclass of _sk_T3ClientManager offering six create variants over url, connection, workspace and
 * user. Every variant returns null and none throws.
 */
package weblogic.corba.visi.t3client;

public class _example_T3ClientManager
	extends _sk_T3ClientManager
{

	public _example_T3ClientManager(String name)
	{
		super(name);
	}

	public _example_T3ClientManager()
	{
	}

	public T3Client create(String url)
	throws T3ConnectException, T3Exception
	{
		return null;
	}

	public T3Client create1(T3Connection t3connection, String workspace)
	{
		return null;
	}

	public T3Client create2(T3Connection t3connection)
	{
		return null;
	}

	/**
	 * Takes url, workspace and user together; the other variants take subsets of these, or a
	 * T3Connection instead of a url.
	 */
	public T3Client create3(String url, String workspace, T3User t3user)
	throws T3ConnectException, T3Exception
	{
		return null;
	}

	public T3Client create4(String url, String workspace)
	throws T3ConnectException, T3Exception
	{
		return null;
	}

	public T3Client create5(String url, T3User t3user)
	throws T3ConnectException, T3Exception
	{
		return null;
	}
}
