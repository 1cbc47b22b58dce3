package weblogic.t3.srvr;

import java.io.IOException;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

/**
 * This class is the server side dispatcher for instances of <code>weblogic.t3.srvr.T3Srvr_WLStub</code>.
 */
public final class T3Srvr_WLSkel
extends Skeleton {

  private static final boolean verbose_methods = false;

  static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  // array class to hold parameter/return class

  static Class baseManagedObjectDefClass;

  /**
   * Return the WEBLOGIC_TEMPLATE_VERSION
   */
  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

  /*
   * Dispatcher method to invoke server a method specified by
   * the inbound <tt>IncomingRequest</tt> and return the appropriate results.
   * The method id and parameters are extracted from the
   * <tt>IncomingRequest</tt>; the generated method is then invoked on the
   * server side.  If the method call is successful, the results are written to the
   * outbound <tt>OutgoingResponse</tt>.  In the case of an exception,
   * the exception is just thrown.
   *
   * @param ref the ServerObjectReference that describes our implementation class
   * @param methodNumb the method number of the method to invoke
   * @param in the arguments to pass to the method
   * @param out the place to put the results of the method call
   * @return the OutgoingResponse with the result of the method call
   * @exception java.lang.Throwable any app. exception that should be returned to the client
   */

  public OutgoingResponse invoke(ServerObjectReference ref, int methodNumb, IncomingRequest in, OutgoingResponse out)
    throws Throwable {
    // dispatch to correct method and return
    // results. Set up basic instances
    // The return value
    weblogic.common.managedobject.BaseManagedObjectDef return_BaseManagedObjectDef;
    switch(methodNumb) {
    case 0 : // weblogic.common.managedobject.JavaRemoteManageable.getManagedObject()
      return_BaseManagedObjectDef = ((weblogic.common.managedobject.JavaRemoteManageable) ref.getImplementation()).getManagedObject();
      try {
        out.writeObject(return_BaseManagedObjectDef, baseManagedObjectDefClass != null ? baseManagedObjectDefClass : (baseManagedObjectDefClass = loadClass("weblogic.common.managedobject.BaseManagedObjectDef")));
      } catch (IOException ex) {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    default :
      throw new UnmarshalException("Method identifier [" + methodInfo(methodNumb) + "] out of range");
    }
    return out;
  }

  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
