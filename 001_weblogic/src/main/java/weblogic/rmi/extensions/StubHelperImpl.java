/*
 * Client-side helper built from a Stub. It reads the stub's reference and answers location
 * questions from that reference's host ID. Export does nothing here, and unexport always returns
 * false.
 */
package weblogic.rmi.extensions;

import weblogic.rjvm.JVMID;
import weblogic.rjvm.RJVMManager;
import weblogic.rmi.NoSuchObjectException;
import weblogic.rmi.RemoteException;

class StubHelperImpl
  implements RemoteObjectHelper
{
  private static final boolean debug = false;
  private RemoteObjectReference ror;
  private Stub stub;

  private StubHelperImpl() {  } 

  protected StubHelperImpl(Object object)
  {
    // Any object that is not a Stub throws IllegalArgumentException. A null argument throws
    // NullPointerException from getClass instead.
    if (!(object instanceof Stub)) {
      throw new IllegalArgumentException(new StringBuffer().append("Can not contruct a Remote Helper from: ").append(object.getClass()).toString());
    }

    this.stub = ((Stub)object);
    this.ror = Stub.getRemoteObjectReference(this.stub);
  }

  public String getName() {
    return this.ror.referenceToString();
  }

  public boolean residesIn(RemoteVM vm)
  {
    if (vm == null) {
      throw new IllegalArgumentException("NULL RJVM not allowed.");
    }
    // The object resides in vm when its host ID equals vm's JVMID. vm must be a RemoteVMImpl.
    return this.ror.getHostID().equals(((RemoteVMImpl)vm).rjvm.getID());
  }

  public RemoteVM getRemoteVM() {
    // The host ID must be a JVMID, or the cast fails. The manager's RJVM for that ID is wrapped in
    // a new RemoteVMImpl.
    return new RemoteVMImpl(RJVMManager.getRJVMManager().findOrCreate((JVMID)this.ror.getHostID()));
  }

  public boolean unexportObject(boolean force) throws NoSuchObjectException {
    return false;
  }

  public void exportObject() throws RemoteException {
  }
}
