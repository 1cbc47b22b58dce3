package weblogic.rmi.internal;

import weblogic.rjvm.InvokableFinder;
import weblogic.rjvm.RJVMManager;
import weblogic.rjvm.RemoteInvokable;
import weblogic.rjvm.RemoteRequest;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.RequestDispatcher;

/**
 * BasicRemoteInvokable objects represent remote (OVM level) objects that
 * utilize WRMI (the client-side RJVM) for "session" information, and the
 * ExecuteThread (from MUX) as a low-level dispatch mechanism.
 */
public class BasicRemoteInvokable implements RemoteInvokable
{
  private static InvokableFinder finder;
  static
  {
    // REVIEW: ref the local Finder via this RJVM (causes plumbing problems)
    RJVMManager.getRJVMManager();
    finder = RJVMManager.getLocalRJVM().getFinder();
  }

  private RequestDispatcher dispatcher;
  private int oid;

  public BasicRemoteInvokable(RequestDispatcher dispatcher, int oid)
  {
    this.dispatcher = dispatcher;
    this.oid = oid;
    finder.put(oid, this);
  }


  public int hashCode()
  {
    // REVIEW: impl
    return oid;
  }

  // REVIEW: define multi-gran invokables
  public boolean equals(Object o)
  {
    // REVIEW: impl

    if (o != this) return false;
    return true;
  }

  public void invoke(RemoteRequest request) throws RemoteException
  {
    // REVIEW: this is the wra between WRMI & MUX.  It really just needs
    // to go away into WRMI, and out of here.
    dispatcher.dispatch(new BasicIncomingRequest(request));
  }
}
