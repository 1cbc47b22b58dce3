/*
 * Server-side tie that extends _sk_EventRegistrationDef. It forwards Register, unregister and
 * getID to an EventRegistrationDefOperations delegate and returns the delegate's results and
 * exceptions unchanged.
 */
package weblogic.corba.visi.t3client;

public class _tie_EventRegistrationDef extends _sk_EventRegistrationDef
{
  // Constructors
  public _tie_EventRegistrationDef (EventRegistrationDefOperations delegate)
  {
    // The delegate must be non-null, because every forwarded call dereferences it.
    this._delegate = delegate;
  }

  public _tie_EventRegistrationDef (EventRegistrationDefOperations delegate, String objname)
  {
    // The super call must come first, so the delegate is set only after the skeleton is built.
    super(objname);
    this._delegate = delegate;
  }

  public EventRegistrationDefOperations _delegate ()
  {
    return this._delegate;
  }

  public int Register () throws EventRegistrationException
  {
    return _delegate.Register();
  } // Register

  public boolean unregister () throws EventRegistrationException
  {
    return _delegate.unregister();
  } // unregister

  public int getID ()
  {
    return _delegate.getID();
  } // getID

  private EventRegistrationDefOperations _delegate;

} // class _tie_EventRegistrationDef
