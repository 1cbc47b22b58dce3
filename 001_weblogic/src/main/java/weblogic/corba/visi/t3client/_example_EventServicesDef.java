/*
 * Subclass of _sk_EventServicesDef whose three factory methods ignore every argument, return null
 * and throw nothing.
 */
package weblogic.corba.visi.t3client;

public class _example_EventServicesDef
	extends _sk_EventServicesDef
{

	public _example_EventServicesDef(String name)
	{
		super(name);
	}

	public _example_EventServicesDef()
	{
	}

	public EventRegistrationDef getEventRegistration(String topic, Evaluate evaluate, Action action)
	throws ParamSetException, EventRegistrationException
	{
		return null;
	}

	/**
	 * The two flags and count are ignored, as are topic, evaluate and action, and the result is
	 * null.
	 */
	public EventRegistrationDef getEventRegistration2(String topic, Evaluate evaluate, Action action, boolean firstOption, boolean secondOption, int count)
	throws ParamSetException, EventRegistrationException
	{
		return null;
	}

	public EventMessageDef getEventMessage(String topic, Param params[])
	throws ParamSetException
	{
		return null;
	}
}
