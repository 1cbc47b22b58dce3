/*
 * Subclass of _sk_T3Connection with placeholder bodies: getHost, getUser and asString return null,
 * getPort returns 0, and connect and disconnect do nothing.
 */
package weblogic.corba.visi.t3client;

public class _example_T3Connection
	extends _sk_T3Connection
{

	public _example_T3Connection(String name)
	{
		super(name);
	}

	public _example_T3Connection()
	{
	}

	public String getHost()
	{
		return null;
	}

	public int getPort()
	{
		return 0;
	}

	public T3User getUser()
	{
		return null;
	}

	public void connect()
	throws T3ConnectException
	{
	}

	public void disconnect()
	throws T3Exception
	{
	}

	public String asString()
	{
		return null;
	}
}
