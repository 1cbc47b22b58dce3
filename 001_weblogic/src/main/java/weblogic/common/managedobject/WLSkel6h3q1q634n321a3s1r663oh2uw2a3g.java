/*
 * Dispatches remote calls on a ManagedObjectDef server object. invoke takes a numeric method id,
 * reads that method's arguments from the IncomingRequest, calls the matching method on the
 * implementation held by the ServerObjectReference, and writes any return value to the
 * OutgoingResponse. Arguments are read in parameter order before the implementation is fetched.
 * Each read or write names its expected type as a Class, which classForName resolves once and a
 * shared static field then keeps. I/O failures become UnmarshalException on the way in and
 * MarshalException on the way out, and an unknown id throws UnmarshalException.
 */
package weblogic.common.managedobject;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

public final class WLSkel6h3q1q634n321a3s1r663oh2uw2a3g extends Skeleton {

  private static final boolean verbose_methods = false;

  static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  /**
   * Gives back the fixed WEBLOGIC_TEMPLATE_VERSION constant, so any change to that field changes
   * what this method reports.
   */
  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

  /**
   * Method ids are positions 0 to 12 in the switch below, so a caller must number methods the same
   * way. For example, id 9 reads two Objects, calls setManagedPropertyValue with them, writes
   * nothing and hands back the same response it was given. Exceptions thrown by the target methods
   * are not caught here and leave invoke as thrown.
   */
  public OutgoingResponse invoke(ServerObjectReference sobjref, int methodid,
          IncomingRequest request, OutgoingResponse response)
          throws Throwable {
    // Stays null until a case casts the implementation. The cast throws ClassCastException, not an
    // RMI exception, if the object behind sobjref is not a ManagedObjectDef.
    ManagedObjectDef targetObj = null;
    switch (methodid) {
      case 0: // BaseManagedObjectDef[] getManagedSubObjects()
      {
        // There are no arguments to read, so the implementation is fetched and called at once.
        targetObj = (ManagedObjectDef) sobjref.getImplementation();
        weblogic.common.managedobject.BaseManagedObjectDef[] _s_ret = targetObj.getManagedSubObjects();
        try {
          // The expected Class comes from the static cache. On the first call it is resolved from
          // the JVM binary name of the BaseManagedObjectDef array type and kept for later calls.
          response.writeObject(_s_ret,
                  baseManagedObjectDefArrayClass != null ? baseManagedObjectDefArrayClass
                          : (baseManagedObjectDefArrayClass = classForName("[Lweblogic.common.managedobject.BaseManagedObjectDef;")));
        } catch (java.io.IOException ioe) {
          // Only IOException from writing is wrapped, so a caller can tell a failure to send the
          // result from an exception raised by the method itself.
          throw new MarshalException("error marshalling return", ioe);
        }
      }
      break;
      case 1: // BaseManagedPropertyDef[] getManagedProperties()
      {
        targetObj = (ManagedObjectDef) sobjref.getImplementation();
        weblogic.common.managedobject.BaseManagedPropertyDef[] _s_ret = targetObj.getManagedProperties();
        try {
          response.writeObject(_s_ret,
                  basePropertyDefArrayClass != null ? basePropertyDefArrayClass
                          : (basePropertyDefArrayClass = classForName("[Lweblogic.common.managedobject.BaseManagedPropertyDef;")));
        } catch (java.io.IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
      }
      break;
      case 2: // weblogic.common.managedobject.InterfaceInfo[] getInterfaceInfo()
      {
        targetObj = (ManagedObjectDef) sobjref.getImplementation();
        weblogic.common.managedobject.InterfaceInfo[] _s_ret = targetObj.getInterfaceInfo();
        try {
          response.writeObject(_s_ret,
                  interfaceInfoArrayClass != null ? interfaceInfoArrayClass
                          : (interfaceInfoArrayClass = classForName("[Lweblogic.common.managedobject.InterfaceInfo;")));
        } catch (java.io.IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
      }
      break;
      case 3: // java.lang.Object getIconRepresentation()
      {
        targetObj = (ManagedObjectDef) sobjref.getImplementation();
        java.lang.Object _s_ret = targetObj.getIconRepresentation();
        try {
          // The declared return type is Object, so the shared objectClass entry, also used for
          // Object arguments, is passed as the expected type.
          response.writeObject(_s_ret,
                  objectClass != null ? objectClass
                          : (objectClass = classForName("java.lang.Object")));
        } catch (java.io.IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
      }
      break;
      case 4: // java.lang.Object getParentRelativeId()
      {
        targetObj = (ManagedObjectDef) sobjref.getImplementation();
        java.lang.Object _s_ret = targetObj.getParentRelativeId();
        try {
          response.writeObject(_s_ret,
                  objectClass != null ? objectClass
                          : (objectClass = classForName("java.lang.Object")));
        } catch (java.io.IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
      }
      break;
      case 5: // BaseManagedObjectDef getManagedSubObject(java.lang.Object)
      {
        java.lang.Object _s_args_0;
        try {
          // readObject may throw ClassNotFoundException when the sent value's class cannot be
          // loaded here. classForName never throws it, since it turns that case into
          // NoClassDefFoundError, so the second catch covers only the read.
          _s_args_0 = request.readObject(objectClass != null ? objectClass
                  : (objectClass = classForName("java.lang.Object")));
        } catch (java.io.IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        } catch (java.lang.ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        // The implementation is fetched only after every argument is read, so a malformed request
        // fails before the target object is touched.
        targetObj = (ManagedObjectDef) sobjref.getImplementation();
        weblogic.common.managedobject.BaseManagedObjectDef _s_ret = targetObj.getManagedSubObject(_s_args_0);
        try {
          response.writeObject(_s_ret,
                  baseManagedObjectDefClass != null ? baseManagedObjectDefClass
                          : (baseManagedObjectDefClass = classForName("weblogic.common.managedobject.BaseManagedObjectDef")));
        } catch (java.io.IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
      }
      break;
      case 6: // BaseManagedPropertyDef getManagedProperty(java.lang.Object)
      {
        java.lang.Object _s_args_0;
        try {
          _s_args_0 = request.readObject(objectClass != null ? objectClass
                  : (objectClass = classForName("java.lang.Object")));
        } catch (java.io.IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        } catch (java.lang.ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        targetObj = (ManagedObjectDef) sobjref.getImplementation();
        weblogic.common.managedobject.BaseManagedPropertyDef _s_ret = targetObj.getManagedProperty(_s_args_0);
        try {
          response.writeObject(_s_ret,
                  basePropertyDefClass != null ? basePropertyDefClass
                          : (basePropertyDefClass = classForName("weblogic.common.managedobject.BaseManagedPropertyDef")));
        } catch (java.io.IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
      }
      break;
      case 7: // weblogic.utils.model.I18nStringDef getClassDisplayName()
      {
        targetObj = (ManagedObjectDef) sobjref.getImplementation();
        weblogic.utils.model.I18nStringDef _s_ret = targetObj.getClassDisplayName();
        try {
          response.writeObject(_s_ret,
                  i18nStringDefClass != null ? i18nStringDefClass
                          : (i18nStringDefClass = classForName("weblogic.utils.model.I18nStringDef")));
        } catch (java.io.IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
      }
      break;
      case 8: // weblogic.utils.model.I18nStringDef getInstanceDisplayName()
      {
        targetObj = (ManagedObjectDef) sobjref.getImplementation();
        weblogic.utils.model.I18nStringDef _s_ret = targetObj.getInstanceDisplayName();
        try {
          response.writeObject(_s_ret,
                  i18nStringDefClass != null ? i18nStringDefClass
                          : (i18nStringDefClass = classForName("weblogic.utils.model.I18nStringDef")));
        } catch (java.io.IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
      }
      break;
      case 9: // void setManagedPropertyValue(java.lang.Object, java.lang.Object)
      {
        java.lang.Object _s_args_0;
        java.lang.Object _s_args_1;
        try {
          // Arguments are read in parameter order: the first value read becomes the first
          // parameter, and swapping these reads would swap the two parameters.
          _s_args_0 = request.readObject(objectClass != null ? objectClass
                  : (objectClass = classForName("java.lang.Object")));
          _s_args_1 = request.readObject(objectClass != null ? objectClass
                  : (objectClass = classForName("java.lang.Object")));
        } catch (java.io.IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        } catch (java.lang.ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        targetObj = (ManagedObjectDef) sobjref.getImplementation();
        // Void method: nothing is written, so the response goes back as it came in.
        targetObj.setManagedPropertyValue(_s_args_0, _s_args_1);
      }
      break;
      case 10: // void setManagedPropertyValues(java.lang.Object[], java.lang.Object[])
      {
        java.lang.Object[] _s_args_0;
        java.lang.Object[] _s_args_1;
        try {
          // The cast to Object[] sits outside the caught types, so a value of another type ends
          // invoke with ClassCastException rather than UnmarshalException.
          _s_args_0 = (java.lang.Object[]) request.readObject(objectArrayClass != null ? objectArrayClass
                  : (objectArrayClass = classForName("[Ljava.lang.Object;")));
          _s_args_1 = (java.lang.Object[]) request.readObject(objectArrayClass != null ? objectArrayClass
                  : (objectArrayClass = classForName("[Ljava.lang.Object;")));
        } catch (java.io.IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        } catch (java.lang.ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        targetObj = (ManagedObjectDef) sobjref.getImplementation();
        targetObj.setManagedPropertyValues(_s_args_0, _s_args_1);
      }
      break;
      case 11: // void startGathering(java.lang.Object[], java.lang.Object[], weblogic.common.managedobject.GathererDef)
      {
        java.lang.Object[] _s_args_0;
        java.lang.Object[] _s_args_1;
        weblogic.common.managedobject.GathererDef _s_args_2;
        try {
          _s_args_0 = (java.lang.Object[]) request.readObject(objectArrayClass != null ? objectArrayClass
                  : (objectArrayClass = classForName("[Ljava.lang.Object;")));
          _s_args_1 = (java.lang.Object[]) request.readObject(objectArrayClass != null ? objectArrayClass
                  : (objectArrayClass = classForName("[Ljava.lang.Object;")));
          // The third value must decode as a GathererDef. It is read after both arrays, matching
          // the order of startGathering's parameters.
          _s_args_2 = (weblogic.common.managedobject.GathererDef) request.readObject(gathererDefClass != null ? gathererDefClass
                  : (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef")));
        } catch (java.io.IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        } catch (java.lang.ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        targetObj = (ManagedObjectDef) sobjref.getImplementation();
        targetObj.startGathering(_s_args_0, _s_args_1, _s_args_2);
      }
      break;
      case 12: // void stopGathering(weblogic.common.managedobject.GathererDef)
      {
        weblogic.common.managedobject.GathererDef _s_args_0;
        try {
          _s_args_0 = (weblogic.common.managedobject.GathererDef) request.readObject(gathererDefClass != null ? gathererDefClass
                  : (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef")));
        } catch (java.io.IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        } catch (java.lang.ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        targetObj = (ManagedObjectDef) sobjref.getImplementation();
        targetObj.stopGathering(_s_args_0);
      }
      break;
      default:
        // Any id outside 0 to 12, negative ones included, lands here. The message carries whatever
        // methodInfo reports for that id.
        throw new UnmarshalException("Method identifier [" + methodInfo(methodid)
                + "] out of range");
    }
    return response;
  }

  // Lazily resolved class objects used for marshalling
  static Class baseManagedObjectDefArrayClass;
  static Class basePropertyDefArrayClass;
  static Class interfaceInfoArrayClass;
  /**
   * Shared by the Object return values of ids 3 and 4 and the Object arguments of ids 5, 6 and 9.
   */
  static Class objectClass;
  static Class baseManagedObjectDefClass;
  static Class basePropertyDefClass;
  static Class i18nStringDefClass;
  /**
   * Resolves to Object[] and serves both array arguments of ids 10 and 11.
   */
  static Class objectArrayClass;
  static Class gathererDefClass;

  /**
   * Resolves a class by name through Class.forName, which uses this class's own loader. A missing
   * class becomes NoClassDefFoundError, an Error that passes through invoke's catch clauses
   * instead of being wrapped as an UnmarshalException or MarshalException.
   */
  static Class classForName(String classname) {
    try {
      return Class.forName(classname);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
