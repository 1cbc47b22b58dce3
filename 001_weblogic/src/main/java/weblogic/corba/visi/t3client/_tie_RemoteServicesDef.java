/*
 * Adapts a RemoteServicesDefOperations implementation to the _sk_RemoteServicesDef base by
 * forwarding getT3Servlet to a delegate fixed at construction. A T3ServletException thrown by the
 * delegate reaches the caller unchanged, and no other state is kept.
 */
package weblogic.corba.visi.t3client;

public class _tie_RemoteServicesDef extends _sk_RemoteServicesDef
{
  private RemoteServicesDefOperations _delegate;

  public _tie_RemoteServicesDef (RemoteServicesDefOperations delegate, String obj_name)
  {
    super(obj_name);
    _delegate = delegate;
  }
  public _tie_RemoteServicesDef (RemoteServicesDefOperations delegate)
  {
    super();
    _delegate = delegate;
  }
  public RemoteServicesDefOperations _delegate() {
    return _delegate;
  }
  public T3ServletDef getT3Servlet (String appAlias) throws weblogic.corba.visi.t3client.T3ServletException
  {
    return _delegate.getT3Servlet( appAlias);
  } // getT3Servlet

} //_tie_RemoteServicesDef
