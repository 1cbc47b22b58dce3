/*
 * Adapts a T3ConnectionManagerOperations implementation to the _sk_T3ConnectionManager base. Both
 * connection-creation variants, by host alone or by host plus T3User, are forwarded to a delegate
 * fixed at construction.
 */
package weblogic.corba.visi.t3client;

public class _tie_T3ConnectionManager extends _sk_T3ConnectionManager
{
  private T3ConnectionManagerOperations _delegate;

  public _tie_T3ConnectionManager (T3ConnectionManagerOperations delegate, String obj_name)
  {
    super(obj_name);
    _delegate = delegate;
  }
  public _tie_T3ConnectionManager (T3ConnectionManagerOperations delegate)
  {
    super();
    _delegate = delegate;
  }
  public T3ConnectionManagerOperations _delegate() {
    return _delegate;
  }
  public T3Connection create (String host) throws weblogic.corba.visi.t3client.T3ConnectException
  {
    return _delegate.create( host);
  } // create

  /**
   * Returns whatever T3Connection the delegate builds, and rethrows any T3ConnectException from it
   * unchanged.
   */
  public T3Connection create2 (String host, T3User user) throws weblogic.corba.visi.t3client.T3ConnectException
  {
    return _delegate.create2( host, user);
  } // create2

} //_tie_T3ConnectionManager
