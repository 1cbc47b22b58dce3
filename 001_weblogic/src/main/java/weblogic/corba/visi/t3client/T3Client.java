/*
 * Declares the remote T3Client contract as a CORBA object reference: accessors for its connection,
 * services, workspace id and name, three timeout getters with setters that may throw T3Exception,
 * connect and disconnect, and event registration and submission.
 */
package weblogic.corba.visi.t3client;

public interface T3Client extends org.omg.CORBA.Object 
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
    /**
     * connect is the only method here that declares three checked exceptions, so callers must
     * handle T3Exception, T3ConnectException and T3ExecuteException.
     */
    public void connect() throws T3Exception, 
        T3ConnectException, T3ExecuteException;
    public void disconnect() throws T3Exception;
    public String asString();
    public String eventRegister(String events, String eventTypeDefn, 
        Param[] eventParams, String handlerLines, 
        Param[] handlerParams) throws EventRegistrationException, 
        ParamSetException;
    public String eventSubmit(String eventCall, Param[] eventParams) 
        throws EventGenerationException, ParamSetException;
    public EventServicesDef ServicesEvents();
    public RemoteServicesDef ServicesRemote();
}
