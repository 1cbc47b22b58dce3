/*
 * Subclass of _sk_T3ConnectionManager; both create variants, by url alone or by url with a T3User,
 * return null without throwing.
 */
package weblogic.corba.visi.t3client;

public class _example_T3ConnectionManager
	extends _sk_T3ConnectionManager
{

	public _example_T3ConnectionManager(String name)
	{
		super(name);
	}

	public _example_T3ConnectionManager()
	{
	}

	public T3Connection create(String url)
	throws T3ConnectException
	{
		return null;
	}

	public T3Connection create2(String url, T3User t3user)
	throws T3ConnectException
	{
		return null;
	}
}
