/*
 * Adapts an EventServicesDefOperations implementation to the _sk_EventServicesDef base. Each of
 * the three operations is forwarded to the held delegate with its arguments unchanged, and the
 * delegate's result or checked exception passes straight back to the caller. The delegate is fixed
 * at construction and never replaced.
 */
package weblogic.corba.visi.t3client;

public class _tie_EventServicesDef extends _sk_EventServicesDef
{
  /**
   * Set once by either constructor and never checked for null, so a null delegate surfaces as a
   * NullPointerException on the first forwarded call.
   */
  private EventServicesDefOperations _delegate;

  public _tie_EventServicesDef (EventServicesDefOperations delegate, String obj_name)
  {
    super(obj_name);
    _delegate = delegate;
  }
  public _tie_EventServicesDef (EventServicesDefOperations delegate)
  {
    super();
    _delegate = delegate;
  }
  public EventServicesDefOperations _delegate() {
    return _delegate;
  }
  public EventRegistrationDef getEventRegistration (String eventName, Evaluate evaluator, Action action) throws weblogic.corba.visi.t3client.ParamSetException, weblogic.corba.visi.t3client.EventRegistrationException
  {
    return _delegate.getEventRegistration( eventName, evaluator, action);
  } // getEventRegistration

  public EventRegistrationDef getEventRegistration2 (String eventName, Evaluate evaluator, Action action, boolean evalWithTimer, boolean actionWithTimer, int timerPeriod) throws weblogic.corba.visi.t3client.ParamSetException, weblogic.corba.visi.t3client.EventRegistrationException
  {
    return _delegate.getEventRegistration2( eventName, evaluator, action, evalWithTimer, actionWithTimer, timerPeriod);
  } // getEventRegistration2

  public EventMessageDef getEventMessage (String eventName, Param[] params) throws weblogic.corba.visi.t3client.ParamSetException
  {
    return _delegate.getEventMessage( eventName, params);
  } // getEventMessage

} //_tie_EventServicesDef
