package weblogic.rmi.extensions;

import weblogic.rjvm.JVMID;
import weblogic.rmi.ConnectException;
import weblogic.rmi.internal.Utilities;
import weblogic.service.ServiceStub;

/**
 * Questions that replica handlers ask of a remote object or a failure.
 */
public final class RemoteHelper {

  private RemoteHelper() {}

  /**
   * The host of a remote object: the host of its reference for a stub
   * (smart and service stubs are unwrapped as RemoteObjectHelperFactory
   * does), this JVM for a remote object that lives here.
   */
  public static HostID getHostID(Object o) {
    if (o instanceof Stub) return ((Stub)o).ror.getHostID();
    if (o instanceof SmartStub) return getHostID(((SmartStub)o).getStub());
    if (o instanceof ServiceStub) return getHostID(((ServiceStub)o)._wl_getCurrentDelegate());
    if (Utilities.isRemote(o)) return JVMID.localID();
    throw new IllegalArgumentException("Not a remote object: " +
                                       (o == null ? null : o.getClass()));
  }

  /**
   * True when the call surely did not reach the object, so that it may be
   * tried again on another replica: the connection could not be made.
   */
  public static boolean isRecoverableFailure(Throwable t) {
    return t instanceof ConnectException || t instanceof java.rmi.ConnectException;
  }
}
