/*
 * Adapts a T3ClientOperations implementation to the _sk_T3Client base, so every client operation
 * runs on a delegate chosen at construction: connecting and disconnecting, timeout settings,
 * workspace queries and event registration. Each method passes its arguments through unchanged and
 * returns the delegate's result, and checked exceptions such as T3Exception propagate as thrown.
 * The delegate is the only state held here. This layer imposes no call order, such as requiring
 * connect first, and does not track connection state.
 */
package weblogic.corba.visi.t3client;

public class _tie_T3Client extends _sk_T3Client
{
  /**
   * Never reassigned after construction; a null value shows up only as a NullPointerException once
   * a method is invoked.
   */
  private T3ClientOperations _delegate;

  public _tie_T3Client (T3ClientOperations delegate, String obj_name)
  {
    super(obj_name);
    _delegate = delegate;
  }
  public _tie_T3Client (T3ClientOperations delegate)
  {
    super();
    _delegate = delegate;
  }
  public T3ClientOperations _delegate() {
    return _delegate;
  }
  public T3Connection getT3Connection ()
  {
    return _delegate.getT3Connection( );
  } // getT3Connection

  public T3ServicesDef services ()
  {
    return _delegate.services( );
  } // services

  public String getWorkspaceID ()
  {
    return _delegate.getWorkspaceID( );
  } // getWorkspaceID

  public String getWorkspaceName ()
  {
    return _delegate.getWorkspaceName( );
  } // getWorkspaceName

  public int getHardDisconnectTimeoutMins ()
  {
    return _delegate.getHardDisconnectTimeoutMins( );
  } // getHardDisconnectTimeoutMins

  /**
   * The minutes value is not checked here; the delegate alone decides whether to accept it, and
   * any T3Exception it throws is rethrown as is.
   */
  public void setHardDisconnectTimeoutMins (int mins) throws weblogic.corba.visi.t3client.T3Exception
  {
    _delegate.setHardDisconnectTimeoutMins( mins);
  } // setHardDisconnectTimeoutMins

  public int getSoftDisconnectTimeoutMins ()
  {
    return _delegate.getSoftDisconnectTimeoutMins( );
  } // getSoftDisconnectTimeoutMins

  public void setSoftDisconnectTimeoutMins (int mins) throws weblogic.corba.visi.t3client.T3Exception
  {
    _delegate.setSoftDisconnectTimeoutMins( mins);
  } // setSoftDisconnectTimeoutMins

  public int getIdleDisconnectTimeoutMins ()
  {
    return _delegate.getIdleDisconnectTimeoutMins( );
  } // getIdleDisconnectTimeoutMins

  public void setIdleDisconnectTimeoutMins (int mins) throws weblogic.corba.visi.t3client.T3Exception
  {
    _delegate.setIdleDisconnectTimeoutMins( mins);
  } // setIdleDisconnectTimeoutMins

  public boolean isConnected ()
  {
    return _delegate.isConnected( );
  } // isConnected

  public void connect () throws weblogic.corba.visi.t3client.T3Exception, weblogic.corba.visi.t3client.T3ConnectException, weblogic.corba.visi.t3client.T3ExecuteException
  {
    _delegate.connect( );
  } // connect

  public void disconnect () throws weblogic.corba.visi.t3client.T3Exception
  {
    _delegate.disconnect( );
  } // disconnect

  public String asString ()
  {
    return _delegate.asString( );
  } // asString

  /**
   * The evaluate and action arguments are plain strings, each paired with its own Param array. All
   * five values reach the delegate as given, and the returned string is whatever the delegate
   * produces.
   */
  public String eventRegister (String eventName, String evaluate, Param[] evaluateParams, String action, Param[] actionParams) throws weblogic.corba.visi.t3client.EventRegistrationException, weblogic.corba.visi.t3client.ParamSetException
  {
    return _delegate.eventRegister( eventName, evaluate, evaluateParams, action, actionParams);
  } // eventRegister

  public String eventSubmit (String eventName, Param[] params) throws weblogic.corba.visi.t3client.EventGenerationException, weblogic.corba.visi.t3client.ParamSetException
  {
    return _delegate.eventSubmit( eventName, params);
  } // eventSubmit
  public EventServicesDef ServicesEvents ()
  {
    return _delegate.ServicesEvents( );
  } // ServicesEvents
  public RemoteServicesDef ServicesRemote ()
  {
    return _delegate.ServicesRemote( );
  } // ServicesRemote

} //_tie_T3Client
