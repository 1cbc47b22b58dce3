/*
 * Adapts a T3ClientManagerOperations implementation to the _sk_T3ClientManager base. It exposes
 * six T3Client creation variants under distinct names, create and create1 to create5, and forwards
 * each to the delegate fixed at construction. The variants differ only in which of connection,
 * host, workspace ID and user they supply. How the missing values are filled in is up to the
 * delegate.
 */
package weblogic.corba.visi.t3client;

public class _tie_T3ClientManager extends _sk_T3ClientManager
{
  private T3ClientManagerOperations _delegate;

  public _tie_T3ClientManager (T3ClientManagerOperations delegate, String obj_name)
  {
    super(obj_name);
    _delegate = delegate;
  }
  public _tie_T3ClientManager (T3ClientManagerOperations delegate)
  {
    super();
    _delegate = delegate;
  }
  public T3ClientManagerOperations _delegate() {
    return _delegate;
  }
  public T3Client create (String workspaceID) throws weblogic.corba.visi.t3client.T3ConnectException, weblogic.corba.visi.t3client.T3Exception
  {
    return _delegate.create( workspaceID);
  } // create

  /**
   * Unlike create, create3, create4 and create5, the two variants that take an existing
   * T3Connection declare no checked exceptions.
   */
  public T3Client create1 (T3Connection t3Connection, String workspaceID)
  {
    return _delegate.create1( t3Connection, workspaceID);
  } // create1

  public T3Client create2 (T3Connection t3Connection)
  {
    return _delegate.create2( t3Connection);
  } // create2

  public T3Client create3 (String host, String workspaceID, T3User user) throws weblogic.corba.visi.t3client.T3ConnectException, weblogic.corba.visi.t3client.T3Exception
  {
    return _delegate.create3( host, workspaceID, user);
  } // create3

  public T3Client create4 (String host, String workspaceID) throws weblogic.corba.visi.t3client.T3ConnectException, weblogic.corba.visi.t3client.T3Exception
  {
    return _delegate.create4( host, workspaceID);
  } // create4

  public T3Client create5 (String workspaceID, T3User user) throws weblogic.corba.visi.t3client.T3ConnectException, weblogic.corba.visi.t3client.T3Exception
  {
    return _delegate.create5( workspaceID, user);
  } // create5

} //_tie_T3ClientManager
