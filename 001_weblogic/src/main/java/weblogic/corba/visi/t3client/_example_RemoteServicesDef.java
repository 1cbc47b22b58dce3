/*
 * Subclass of _sk_RemoteServicesDef; getT3Servlet ignores servletName and returns null without
 * throwing.
 */
package weblogic.corba.visi.t3client;

public class _example_RemoteServicesDef
	extends _sk_RemoteServicesDef
{

	public _example_RemoteServicesDef(String name)
	{
		super(name);
	}

	public _example_RemoteServicesDef()
	{
	}

	public T3ServletDef getT3Servlet(String servletName)
	throws T3ServletException
	{
		return null;
	}
}
