/*
 * Subclass of _sk_ActionDef whose three operations have empty bodies; one constructor passes an
 * object name up and the other takes none.
 */
package weblogic.corba.visi.t3client;

public class _example_ActionDef
	extends _sk_ActionDef
{

	public _example_ActionDef(String name)
	{
		super(name);
	}

	public _example_ActionDef()
	{
	}

	public void registerInit(Param params[])
	{
	}

	public void action(EventMessageDef eventmessagedef)
	throws ParamSetException
	{
	}

	public void setServices(T3ServicesDef t3servicesdef)
	{
	}
}
