/*
 * Mirrors every method of T3Client, with the same signatures and exceptions, but without extending
 * org.omg.CORBA.Object, so a plain Java class can implement them.
 */
package weblogic.corba.visi.t3client;

public interface T3ClientOperations 
{
    public T3Connection getT3Connection();
    public T3ServicesDef services();
    public String getWorkspaceID();
    public String getWorkspaceName();
    public int getHardDisconnectTimeoutMins();
    public void setHardDisconnectTimeoutMins(int param) throws 
        T3Exception;
    public int getSoftDisconnectTimeoutMins();
    public void setSoftDisconnectTimeoutMins(int param) throws 
        T3Exception;
    public int getIdleDisconnectTimeoutMins();
    public void setIdleDisconnectTimeoutMins(int param) throws 
        T3Exception;
    public boolean isConnected();
    public void connect() throws T3Exception, 
        T3ConnectException, T3ExecuteException;
    public void disconnect() throws T3Exception;
    public String asString();
    /**
     * eventRegister and eventSubmit both take Param arrays and return a String. Each declares
     * ParamSetException, alongside EventRegistrationException and EventGenerationException
     * respectively.
     */
    public String eventRegister(String events, String eventTypeDefn, 
        Param[] eventParams, String handlerLines, 
        Param[] handlerParams) throws EventRegistrationException, 
        ParamSetException;
    public String eventSubmit(String eventCall, Param[] eventParams) 
        throws EventGenerationException, ParamSetException;
    public EventServicesDef ServicesEvents();
    public RemoteServicesDef ServicesRemote();
}
