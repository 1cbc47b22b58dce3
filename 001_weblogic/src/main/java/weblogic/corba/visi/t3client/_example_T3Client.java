/*
 * Subclass of _sk_T3Client with placeholder bodies. Reference and string getters return null, the
 * three timeout getters return 0 and isConnected returns false. The setters, connect and
 * disconnect do nothing. No field is kept, so a value passed to a setter never reaches its getter.
 */
package weblogic.corba.visi.t3client;

public class _example_T3Client
	extends _sk_T3Client
{

	public _example_T3Client(String name)
	{
		super(name);
	}

	public _example_T3Client()
	{
	}

	public T3Connection getT3Connection()
	{
		return null;
	}

	public T3ServicesDef services()
	{
		return null;
	}

	public String getWorkspaceID()
	{
		return null;
	}

	public String getWorkspaceName()
	{
		return null;
	}

	public int getHardDisconnectTimeoutMins()
	{
		return 0;
	}

	/**
	 * minutes is discarded, so getHardDisconnectTimeoutMins still returns 0 afterwards; the soft
	 * and idle pairs behave the same way.
	 */
	public void setHardDisconnectTimeoutMins(int minutes)
	throws T3Exception
	{
	}

	public int getSoftDisconnectTimeoutMins()
	{
		return 0;
	}

	public void setSoftDisconnectTimeoutMins(int minutes)
	throws T3Exception
	{
	}

	public int getIdleDisconnectTimeoutMins()
	{
		return 0;
	}

	public void setIdleDisconnectTimeoutMins(int minutes)
	throws T3Exception
	{
	}

	public boolean isConnected()
	{
		return false;
	}

	/**
	 * Leaves isConnected returning false, since nothing is recorded.
	 */
	public void connect()
	throws T3Exception, T3ConnectException, T3ExecuteException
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

	public String eventRegister(String topic, String evaluateName, Param evaluateParams[], String actionName, Param actionParams[])
	throws EventRegistrationException, ParamSetException
	{
		return null;
	}

	public String eventSubmit(String topic, Param params[])
	throws EventGenerationException, ParamSetException
	{
		return null;
	}

	public EventServicesDef ServicesEvents()
	{
		return null;
	}

	public RemoteServicesDef ServicesRemote()
	{
		return null;
	}
}
