/*
 * Adapts a T3UserOperations implementation to the _sk_T3User base; username, password and
 * getUsername forward to the delegate fixed at construction.
 */
package weblogic.corba.visi.t3client;

public class _tie_T3User extends _sk_T3User
{
  private T3UserOperations _delegate;

  public _tie_T3User (T3UserOperations delegate, String obj_name)
  {
    super(obj_name);
    _delegate = delegate;
  }
  public _tie_T3User (T3UserOperations delegate)
  {
    super();
    _delegate = delegate;
  }
  public T3UserOperations _delegate() {
    return _delegate;
  }
  public void username (String username)
  {
    _delegate.username( username);
  } // username

  /**
   * The password string goes straight to the delegate, and nothing here keeps a copy of it.
   */
  public void password (String password)
  {
    _delegate.password( password);
  } // password

  public String getUsername ()
  {
    return _delegate.getUsername( );
  } // getUsername

} //_tie_T3User
