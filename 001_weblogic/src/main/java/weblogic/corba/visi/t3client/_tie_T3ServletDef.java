/*
 * Adapts a T3ServletDefOperations implementation to the _sk_T3ServletDef base. It forwards
 * setServices, execute and declareParams to the delegate given at construction, without reordering
 * or checking the calls.
 */
package weblogic.corba.visi.t3client;

public class _tie_T3ServletDef extends _sk_T3ServletDef
{
  private T3ServletDefOperations _delegate;

  public _tie_T3ServletDef (T3ServletDefOperations delegate, String obj_name)
  {
    super(obj_name);
    _delegate = delegate;
  }
  public _tie_T3ServletDef (T3ServletDefOperations delegate)
  {
    super();
    _delegate = delegate;
  }
  public T3ServletDefOperations _delegate() {
    return _delegate;
  }
  public void setServices (T3ServicesDef services)
  {
    _delegate.setServices( services);
  } // setServices

  /**
   * Takes a ParamSetHolder rather than a plain value, so the delegate can replace the holder's
   * contents and the caller sees the new parameter set after the call returns.
   */
  public void execute (ParamSetHolder paramSetHolder) throws weblogic.corba.visi.t3client.ParamSetException, weblogic.corba.visi.t3client.T3ExecuteException
  {
    _delegate.execute( paramSetHolder);
  } // execute

  public void declareParams (Param[] params) throws weblogic.corba.visi.t3client.ParamSetException
  {
    _delegate.declareParams( params);
  } // declareParams

} //_tie_T3ServletDef
