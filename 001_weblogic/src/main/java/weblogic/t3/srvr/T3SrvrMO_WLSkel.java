/*
 * Runs remote calls against the implementation object held by a server object reference. invoke
 * picks a branch by method number and casts the implementation to the interface that declares that
 * method. Any arguments are read from the incoming request before the call, and any result is
 * written to the outgoing response after it. The Class objects that type each read or write are
 * cached in static fields, filled on first use through loadClass. Failures while reading arguments
 * become UnmarshalException, failures while writing results become MarshalException, and an
 * unknown method number also throws UnmarshalException.
 */
package weblogic.t3.srvr;

import java.io.IOException;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

/**
 * This class is the server side dispatcher for remote calls on the managed object of the server.
 */
public final class T3SrvrMO_WLSkel
extends Skeleton {

  private static final boolean verbose_methods = false;

  /**
   * get_weblogic_template_version returns this value.
   */
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  // array class to hold parameter/return class

  static Class baseManagedObjectDefArrayClass;
  /**
   * Each of these Class caches stays null until the first branch that needs it. That branch then
   * fills it with the pattern cache != null ? cache : (cache = loadClass(name)), and later calls
   * reuse the stored Class without another lookup.
   */
  static Class basePropertyDefArrayClass;
  static Class interfaceInfoArrayClass;
  static Class treeDefArrayClass;
  /**
   * Shared by several branches: it types the Object returns of cases 5 and 6 and the Object
   * arguments of cases 7, 8, 9 and 14.
   */
  static Class objectClass;
  static Class baseManagedObjectDefClass;
  static Class baseManagedPropertyDefClass;
  static Class helpSetDefClass;
  static Class i18nStringDefClass;
  /**
   * Types the two array arguments read in cases 15 and 16.
   */
  static Class objectArrayClass;
  /**
   * Types the GathererDef argument read in case 16 and the single argument read in case 17.
   */
  static Class gathererDefClass;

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
    boolean return_boolean;
    // Holds the Object-typed result of either case 5 or case 6; both write it with
    // java.lang.Object as the declared class.
    java.lang.Object return___;
    weblogic.common.managedobject.BaseManagedObjectDef return_BaseManagedObjectDef;
    weblogic.common.managedobject.BaseManagedObjectDef[] return_array_BaseManagedObjectDef;
    weblogic.common.managedobject.BaseManagedPropertyDef return_BaseManagedPropertyDef;
    weblogic.common.managedobject.BaseManagedPropertyDef[] return_array_BaseManagedPropertyDef;
    weblogic.common.managedobject.HelpSetDef return_HelpSetDef;
    weblogic.common.managedobject.InterfaceInfo[] return_array_InterfaceInfo;
    weblogic.common.managedobject.TreeDef[] return_array_TreeDef;
    weblogic.utils.model.I18nStringDef return_I18nStringDef;
    java.lang.String return_String;
    // the actual parameter variables.
    java.lang.Object param0__;
    java.lang.Object param1__;
    java.lang.Object param2__;
    // Numbers 0 to 17 each name one method, as the comment on each case shows. Any other number
    // falls to the default branch.
    switch(methodNumb) {
    case 0 : // weblogic.common.managedobject.TreeDef.getDisplayDescending()
      // If the implementation does not implement TreeDef, the cast throws ClassCastException.
      // Nothing here catches it, so it leaves invoke, which is declared to throw Throwable.
      return_boolean = ((weblogic.common.managedobject.TreeDef) ref.getImplementation()).getDisplayDescending();
      try {
        // A primitive boolean is written directly, so no Class lookup is needed, unlike the object
        // cases below.
        out.writeBoolean(return_boolean);
      } catch (IOException ex) {
        throw new MarshalException("error marshalling return", ex);
      }
      // Without this break, control would fall into case 1 and make a second call.
      break;
    case 1 : // weblogic.common.managedobject.ManagedObjectDef.getManagedSubObjects()
      return_array_BaseManagedObjectDef = ((weblogic.common.managedobject.ManagedObjectDef) ref.getImplementation()).getManagedSubObjects();
      try {
        // The name uses the array form "[L...;", so Class.forName returns the array type
        // BaseManagedObjectDef[], not the element type.
        out.writeObject(return_array_BaseManagedObjectDef, baseManagedObjectDefArrayClass != null ? baseManagedObjectDefArrayClass : (baseManagedObjectDefArrayClass = loadClass("[Lweblogic.common.managedobject.BaseManagedObjectDef;")));
      } catch (IOException ex) {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    case 2 : // weblogic.common.managedobject.ManagedObjectDef.getManagedProperties()
      return_array_BaseManagedPropertyDef = ((weblogic.common.managedobject.ManagedObjectDef) ref.getImplementation()).getManagedProperties();
      try {
        out.writeObject(return_array_BaseManagedPropertyDef, basePropertyDefArrayClass != null ? basePropertyDefArrayClass : (basePropertyDefArrayClass = loadClass("[Lweblogic.common.managedobject.BaseManagedPropertyDef;")));
      } catch (IOException ex) {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    case 3 : // weblogic.common.managedobject.ManagedObjectDef.getInterfaceInfo()
      return_array_InterfaceInfo = ((weblogic.common.managedobject.ManagedObjectDef) ref.getImplementation()).getInterfaceInfo();
      try {
        out.writeObject(return_array_InterfaceInfo, interfaceInfoArrayClass != null ? interfaceInfoArrayClass : (interfaceInfoArrayClass = loadClass("[Lweblogic.common.managedobject.InterfaceInfo;")));
      } catch (IOException ex) {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    case 4 : // weblogic.common.managedobject.TreeDef.getChildNodes()
      return_array_TreeDef = ((weblogic.common.managedobject.TreeDef) ref.getImplementation()).getChildNodes();
      try {
        out.writeObject(return_array_TreeDef, treeDefArrayClass != null ? treeDefArrayClass : (treeDefArrayClass = loadClass("[Lweblogic.common.managedobject.TreeDef;")));
      } catch (IOException ex) {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    case 5 : // weblogic.common.managedobject.ManagedObjectDef.getIconRepresentation()
      return___ = ((weblogic.common.managedobject.ManagedObjectDef) ref.getImplementation()).getIconRepresentation();
      try {
        // The method's static return type is Object, so java.lang.Object is passed as the declared
        // class whatever the runtime value is.
        out.writeObject(return___, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
      } catch (IOException ex) {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    case 6 : // weblogic.common.managedobject.ManagedObjectDef.getParentRelativeId()
      return___ = ((weblogic.common.managedobject.ManagedObjectDef) ref.getImplementation()).getParentRelativeId();
      try {
        out.writeObject(return___, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
      } catch (IOException ex) {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    case 7 : // weblogic.common.managedobject.RemoteHelpInfoDef.getHelpId(java.lang.Object)
      // read method parameter arguments
      try {
        // The argument must be fully read before the implementation is called. A stream error or
        // an unknown class in the payload ends the call before the method runs.
        param1__ = in.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
      } catch (IOException ex) {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      } catch (ClassNotFoundException ex) {
        // This ClassNotFoundException comes from readObject. loadClass never throws it, because it
        // converts that exception into NoClassDefFoundError.
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      // The String result is written with writeString, so this branch needs no cached Class for
      // its return.
      return_String = ((weblogic.common.managedobject.RemoteHelpInfoDef) ref.getImplementation()).getHelpId(param1__);
      try {
        out.writeString(return_String);
      } catch (IOException ex) {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    case 8 : // weblogic.common.managedobject.ManagedObjectDef.getManagedSubObject(java.lang.Object)
      // read method parameter arguments
      try {
        param1__ = in.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
      } catch (IOException ex) {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      } catch (ClassNotFoundException ex) {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      return_BaseManagedObjectDef = ((weblogic.common.managedobject.ManagedObjectDef) ref.getImplementation()).getManagedSubObject(param1__);
      try {
        // Here the declared class is the single type BaseManagedObjectDef, not the array type used
        // in case 1.
        out.writeObject(return_BaseManagedObjectDef, baseManagedObjectDefClass != null ? baseManagedObjectDefClass : (baseManagedObjectDefClass = loadClass("weblogic.common.managedobject.BaseManagedObjectDef")));
      } catch (IOException ex) {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    case 9 : // weblogic.common.managedobject.ManagedObjectDef.getManagedProperty(java.lang.Object)
      // read method parameter arguments
      try {
        param1__ = in.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
      } catch (IOException ex) {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      } catch (ClassNotFoundException ex) {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      return_BaseManagedPropertyDef = ((weblogic.common.managedobject.ManagedObjectDef) ref.getImplementation()).getManagedProperty(param1__);
      try {
        out.writeObject(return_BaseManagedPropertyDef, baseManagedPropertyDefClass != null ? baseManagedPropertyDefClass : (baseManagedPropertyDefClass = loadClass("weblogic.common.managedobject.BaseManagedPropertyDef")));
      } catch (IOException ex) {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    case 10 : // weblogic.common.managedobject.RemoteHelpInfoDef.getHelpSet()
      return_HelpSetDef = ((weblogic.common.managedobject.RemoteHelpInfoDef) ref.getImplementation()).getHelpSet();
      try {
        out.writeObject(return_HelpSetDef, helpSetDefClass != null ? helpSetDefClass : (helpSetDefClass = loadClass("weblogic.common.managedobject.HelpSetDef")));
      } catch (IOException ex) {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    case 11 : // weblogic.common.managedobject.ManagedObjectDef.getClassDisplayName()
      return_I18nStringDef = ((weblogic.common.managedobject.ManagedObjectDef) ref.getImplementation()).getClassDisplayName();
      try {
        // Cases 11, 12 and 13 share this one cached I18nStringDef class for their returns.
        out.writeObject(return_I18nStringDef, i18nStringDefClass != null ? i18nStringDefClass : (i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef")));
      } catch (IOException ex) {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    case 12 : // weblogic.common.managedobject.ManagedObjectDef.getInstanceDisplayName()
      return_I18nStringDef = ((weblogic.common.managedobject.ManagedObjectDef) ref.getImplementation()).getInstanceDisplayName();
      try {
        out.writeObject(return_I18nStringDef, i18nStringDefClass != null ? i18nStringDefClass : (i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef")));
      } catch (IOException ex) {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    case 13 : // weblogic.common.managedobject.TreeDef.getNodeDisplayName()
      return_I18nStringDef = ((weblogic.common.managedobject.TreeDef) ref.getImplementation()).getNodeDisplayName();
      try {
        out.writeObject(return_I18nStringDef, i18nStringDefClass != null ? i18nStringDefClass : (i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef")));
      } catch (IOException ex) {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    case 14 : // weblogic.common.managedobject.ManagedObjectDef.setManagedPropertyValue(java.lang.Object, java.lang.Object)
      // read method parameter arguments
      try {
        // Read order matters: the first value read becomes the first argument of
        // setManagedPropertyValue. Swapping these two reads would swap the arguments.
        param1__ = in.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
        // If this second read fails, the first value is discarded and the method is not called.
        param0__ = in.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
      } catch (IOException ex) {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      } catch (ClassNotFoundException ex) {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      ((weblogic.common.managedobject.ManagedObjectDef) ref.getImplementation()).setManagedPropertyValue(param1__,param0__);
      // setManagedPropertyValue returns nothing, so nothing is written to out; the caller gets the
      // response back unchanged.
      break;
    case 15 : // weblogic.common.managedobject.ManagedObjectDef.setManagedPropertyValues(java.lang.Object[], java.lang.Object[])
      // read method parameter arguments
      try {
        // The value is cast to Object[] as it is read, but it is stored in an Object variable, so
        // it is cast again when passed to setManagedPropertyValues. A payload that is not an
        // Object[] fails at this first cast with ClassCastException, which is not wrapped in
        // UnmarshalException.
        param1__ = (java.lang.Object[]) in.readObject(objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
        param0__ = (java.lang.Object[]) in.readObject(objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
      } catch (IOException ex) {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      } catch (ClassNotFoundException ex) {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      ((weblogic.common.managedobject.ManagedObjectDef) ref.getImplementation()).setManagedPropertyValues((java.lang.Object[])param1__,(java.lang.Object[])param0__);
      break;
    case 16 : // weblogic.common.managedobject.ManagedObjectDef.startGathering(java.lang.Object[], java.lang.Object[], weblogic.common.managedobject.GathererDef)
      // read method parameter arguments
      try {
        param1__ = (java.lang.Object[]) in.readObject(objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
        param0__ = (java.lang.Object[]) in.readObject(objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
        // The GathererDef is read third, after both arrays, matching its position as the third
        // argument of startGathering.
        param2__ = (weblogic.common.managedobject.GathererDef) in.readObject(gathererDefClass != null ? gathererDefClass : (gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef")));
      } catch (IOException ex) {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      } catch (ClassNotFoundException ex) {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      ((weblogic.common.managedobject.ManagedObjectDef) ref.getImplementation()).startGathering((java.lang.Object[])param1__,(java.lang.Object[])param0__,(weblogic.common.managedobject.GathererDef)param2__);
      break;
    case 17 : // weblogic.common.managedobject.ManagedObjectDef.stopGathering(weblogic.common.managedobject.GathererDef)
      // read method parameter arguments
      try {
        // As the only argument, it goes in param0__, unlike the single-argument cases 7 to 9,
        // which use param1__.
        param0__ = (weblogic.common.managedobject.GathererDef) in.readObject(gathererDefClass != null ? gathererDefClass : (gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef")));
      } catch (IOException ex) {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      } catch (ClassNotFoundException ex) {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      ((weblogic.common.managedobject.ManagedObjectDef) ref.getImplementation()).stopGathering((weblogic.common.managedobject.GathererDef)param0__);
      break;
    default :
      // The message text for the rejected number comes from methodInfo. For example, a method
      // number of 18 or -1 reaches this branch.
      throw new UnmarshalException("Method identifier [" + methodInfo(methodNumb) + "] out of range");
    }
    // The same response object passed in is returned. It holds the written result, or nothing for
    // the void methods in cases 14 to 17.
    return out;
  }

  /**
   * Class.forName resolves the name with the class loader of this class. The checked
   * ClassNotFoundException is turned into NoClassDefFoundError, an Error, so the cache expressions
   * in invoke need no catch of their own.
   */
  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      // Only the message of the original exception is carried into the error.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
