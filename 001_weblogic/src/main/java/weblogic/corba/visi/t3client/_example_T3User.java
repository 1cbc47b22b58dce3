/*
 * Subclass of _sk_T3User; username and password discard their argument, and getUsername returns
 * null.
 */
package weblogic.corba.visi.t3client;

public class _example_T3User
	extends _sk_T3User
{

	public _example_T3User(String name)
	{
		super(name);
	}

	public _example_T3User()
	{
	}

	public void username(String username)
	{
	}

	public void password(String password)
	{
	}

	public String getUsername()
	{
		return null;
	}
}
