/*
 * Adapts a T3ConnectionOperations implementation to the _sk_T3Connection base. Host, port, user,
 * connect, disconnect and asString all forward to the delegate set at construction, and results
 * and checked exceptions pass back untouched.
 */
package weblogic.corba.visi.t3client;

public class _tie_T3Connection extends _sk_T3Connection
{
  private T3ConnectionOperations _delegate;

  public _tie_T3Connection (T3ConnectionOperations delegate, String obj_name)
  {
    super(obj_name);
    _delegate = delegate;
  }
  public _tie_T3Connection (T3ConnectionOperations delegate)
  {
    super();
    _delegate = delegate;
  }
  public T3ConnectionOperations _delegate() {
    return _delegate;
  }
  public String getHost ()
  {
    return _delegate.getHost( );
  } // getHost

  public int getPort ()
  {
    return _delegate.getPort( );
  } // getPort

  public T3User getUser ()
  {
    return _delegate.getUser( );
  } // getUser

  /**
   * Connection state lives entirely in the delegate; this method holds none and only relays a
   * T3ConnectException.
   */
  public void connect () throws weblogic.corba.visi.t3client.T3ConnectException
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

} //_tie_T3Connection
