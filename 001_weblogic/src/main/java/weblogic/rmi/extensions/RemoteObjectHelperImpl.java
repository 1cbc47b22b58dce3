/*
 * Server-side helper for an object exported from this JVM. The constructor asks OIDManager for the
 * object's server reference and keeps both the object and the reference. The name comes from that
 * reference. Export and unexport first pass the object to the replacer, then raise or lower the
 * reference count on its server reference. The remote VM comes from the current execute thread.
 */
package weblogic.rmi.extensions;

import java.io.IOException;

import weblogic.kernel.ExecuteThread;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.RJVM;
import weblogic.rmi.NoSuchObjectException;
import weblogic.rmi.RemoteException;
import weblogic.rmi.internal.OIDManager;

class RemoteObjectHelperImpl
  implements RemoteObjectHelper
{
  private static final boolean debug = false;
  private RemoteObjectReference ror;
  private Object o;
  private RJVM rjvm;

  private RemoteObjectHelperImpl() {  } 

  /**
   * Throws IllegalArgumentException carrying the RemoteException text when OIDManager cannot give
   * a server reference for the object.
   */
  protected RemoteObjectHelperImpl(Object object)
  {
    this.o = object;
    try {
      this.ror = OIDManager.getOIDManager().getServerObjectReference(object);
    } catch (RemoteException e) {
      throw new IllegalArgumentException(new StringBuffer().append("Can not make RemoteObjectHelper from ").append(object.getClass().getName()).append(" because ").append(e).toString());
    }
  }

  public String getName()
  {
    return this.ror.referenceToString();
  }

  public boolean residesIn(RemoteVM vm)
  {
    if (vm == null) {
      throw new IllegalArgumentException("NULL RJVM not allowed.");
    }
    // The object lives in this JVM, so it resides in vm only when vm's ID equals the local ID. vm
    // must be a RemoteVMImpl, or the cast throws ClassCastException.
    return JVMID.localID().equals(((RemoteVMImpl)vm).rjvm.getID());
  }

  public RemoteVM getRemoteVM()
  {
    return new RemoteVMImpl(getRJVM());
  }

  /**
   * The force flag is not read. An IOException from either step is reported as false rather than
   * thrown.
   */
  public boolean unexportObject(boolean force) throws NoSuchObjectException { try {
      OIDManager.findReplacer().replaceObject(this.o);

      OIDManager.getOIDManager().getServerObjectReference(this.o).decrementRefCount();
    } catch (IOException e)
    {
      return false;
    }
    return true;
  }

  public void exportObject() throws RemoteException
  {
    try {
      OIDManager.findReplacer().replaceObject(this.o);

      OIDManager.getOIDManager().getServerObjectReference(this.o).incrementRefCount();
    } catch (IOException e) {
      throw new RemoteException("Failed to export object", e);
    }
  }

  /**
   * Works only on an ExecuteThread. On any other thread, getRemoteVM ends in an AssertionError.
   */
  private RJVM getRJVM() {
    Thread thread = Thread.currentThread();
    if ((thread instanceof ExecuteThread)) {
      RJVM threadRJVM = ((ExecuteThread)thread).getRJVM();
      return threadRJVM;
    }

    throw new weblogic.utils.AssertionError("Not in excecute thread as expected");
  }
}
