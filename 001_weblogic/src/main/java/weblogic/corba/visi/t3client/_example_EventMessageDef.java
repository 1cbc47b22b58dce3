/*
 * Subclass of _sk_EventMessageDef with placeholder bodies. Each object-returning method returns
 * null, getTracing returns false and setTracing stores nothing.
 */
package weblogic.corba.visi.t3client;

public class _example_EventMessageDef
	extends _sk_EventMessageDef
{

	public _example_EventMessageDef(String name)
	{
		super(name);
	}

	public _example_EventMessageDef()
	{
	}

	/**
	 * Returns null and, as written, never throws EventGenerationException.
	 */
	public String submit()
	throws EventGenerationException
	{
		return null;
	}

	public Param[] getParameters()
	throws ParamSetException
	{
		return null;
	}

	public String getTopic()
	{
		return null;
	}

	public EventRegistrationDef getRegistration()
	{
		return null;
	}

	public String display()
	{
		return null;
	}

	public String dump()
	{
		return null;
	}

	public boolean getTracing()
	{
		return false;
	}

	public void setTracing(boolean tracing)
	{
	}
}
