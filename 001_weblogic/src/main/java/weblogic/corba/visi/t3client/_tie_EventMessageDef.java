/*
 * Server-side tie that extends _sk_EventMessageDef and forwards every operation, from submit and
 * getParameters to the tracing accessors, to an EventMessageDefOperations delegate fixed at
 * construction. It holds no state besides that delegate, so values such as the tracing flag live
 * only in the delegate.
 */
package weblogic.corba.visi.t3client;

public class _tie_EventMessageDef extends _sk_EventMessageDef
{
  // Constructors
  public _tie_EventMessageDef (EventMessageDefOperations delegate)
  {
    // The delegate must be non-null, since each forwarded call dereferences it.
    this._delegate = delegate;
  }

  public _tie_EventMessageDef (EventMessageDefOperations delegate, String objname)
  {
    super(objname);
    this._delegate = delegate;
  }

  /**
   * Returns the delegate so that server code can reach the implementation behind this tie.
   */
  public EventMessageDefOperations _delegate ()
  {
    return this._delegate;
  }

  public String submit () throws EventGenerationException
  {
    // An EventGenerationException from the delegate passes through unchanged.
    return _delegate.submit();
  } // submit

  public Param[] getParameters () throws ParamSetException
  {
    return _delegate.getParameters();
  } // getParameters

  public String getTopic ()
  {
    return _delegate.getTopic();
  } // getTopic

  public EventRegistrationDef getRegistration ()
  {
    return _delegate.getRegistration();
  } // getRegistration

  public String display ()
  {
    return _delegate.display();
  } // display

  public String dump ()
  {
    return _delegate.dump();
  } // dump

  public boolean getTracing ()
  {
    return _delegate.getTracing();
  } // getTracing

  public void setTracing (boolean onOrOff)
  {
    _delegate.setTracing(onOrOff);
  } // setTracing

  private EventMessageDefOperations _delegate;

} // class _tie_EventMessageDef
