/*
 * Adapts a T3ServicesDefOperations implementation to the _sk_T3ServicesDef base. The events and
 * remote methods return the delegate's EventServicesDef and RemoteServicesDef as is, so this
 * object holds no state beyond the delegate chosen at construction.
 */
package weblogic.corba.visi.t3client;

public class _tie_T3ServicesDef extends _sk_T3ServicesDef
{
  private T3ServicesDefOperations _delegate;

  public _tie_T3ServicesDef (T3ServicesDefOperations delegate, String obj_name)
  {
    super(obj_name);
    _delegate = delegate;
  }
  public _tie_T3ServicesDef (T3ServicesDefOperations delegate)
  {
    super();
    _delegate = delegate;
  }
  public T3ServicesDefOperations _delegate() {
    return _delegate;
  }
  public EventServicesDef events ()
  {
    return _delegate.events( );
  } // events

  public RemoteServicesDef remote ()
  {
    return _delegate.remote( );
  } // remote

} //_tie_T3ServicesDef
