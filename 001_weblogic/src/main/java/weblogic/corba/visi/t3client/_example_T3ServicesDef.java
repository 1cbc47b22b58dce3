/*
 * Subclass of _sk_T3ServicesDef whose events and remote accessors both return null for any caller.
 */
package weblogic.corba.visi.t3client;

public class _example_T3ServicesDef
	extends _sk_T3ServicesDef
{

	public _example_T3ServicesDef(String name)
	{
		super(name);
	}

	public _example_T3ServicesDef()
	{
	}

	public EventServicesDef events()
	{
		return null;
	}

	public RemoteServicesDef remote()
	{
		return null;
	}
}
