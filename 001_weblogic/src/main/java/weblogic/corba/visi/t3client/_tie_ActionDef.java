/*
 * Server-side tie that extends the skeleton _sk_ActionDef. It forwards each of its three
 * operations, with arguments and exceptions unchanged, to an ActionDefOperations delegate given at
 * construction.
 */
package weblogic.corba.visi.t3client;

public class _tie_ActionDef extends _sk_ActionDef
{
  // Constructors
  public _tie_ActionDef (ActionDefOperations delegate)
  {
    // The delegate must be non-null, because every forwarded call dereferences it.
    this._delegate = delegate;
  }

  public _tie_ActionDef (ActionDefOperations delegate, String objname)
  {
    // The object name goes to the skeleton first, since a super call must come before any other
    // statement.
    super(objname);
    this._delegate = delegate;
  }

  public ActionDefOperations _delegate ()
  {
    return this._delegate;
  }

  public void registerInit (Param[] expectedParams)
  {
    _delegate.registerInit(expectedParams);
  } // registerInit

  public void action (EventMessageDef msg) throws ParamSetException
  {
    // A ParamSetException from the delegate propagates unchanged.
    _delegate.action(msg);
  } // action

  public void setServices (T3ServicesDef services)
  {
    _delegate.setServices(services);
  } // setServices

  private ActionDefOperations _delegate;

} // class _tie_ActionDef
