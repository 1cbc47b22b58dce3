/*
 * Subclass of _sk_T3ServletDef with empty setServices, execute and declareParams, so execute
 * leaves the holder's parameter set untouched and throws nothing.
 */
package weblogic.corba.visi.t3client;

public class _example_T3ServletDef
	extends _sk_T3ServletDef
{

	public _example_T3ServletDef(String name)
	{
		super(name);
	}

	public _example_T3ServletDef()
	{
	}

	public void setServices(T3ServicesDef t3servicesdef)
	{
	}

	public void execute(ParamSetHolder paramsetholder)
	throws ParamSetException, T3ExecuteException
	{
	}

	public void declareParams(Param params[])
	throws ParamSetException
	{
	}
}
