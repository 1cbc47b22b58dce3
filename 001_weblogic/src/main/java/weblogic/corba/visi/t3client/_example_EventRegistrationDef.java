/*
 * Subclass of _sk_EventRegistrationDef returning fixed values: 0 from Register and getID, and
 * false from unregister, with no exceptions thrown.
 */
package weblogic.corba.visi.t3client;

public class _example_EventRegistrationDef
	extends _sk_EventRegistrationDef
{

	public _example_EventRegistrationDef(String name)
	{
		super(name);
	}

	public _example_EventRegistrationDef()
	{
	}

	public int Register()
	throws EventRegistrationException
	{
		return 0;
	}

	public boolean unregister()
	throws EventRegistrationException
	{
		return false;
	}

	public int getID()
	{
		return 0;
	}
}
