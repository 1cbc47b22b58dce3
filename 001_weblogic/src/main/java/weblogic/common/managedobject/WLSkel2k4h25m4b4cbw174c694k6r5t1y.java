/*
 * Dispatches remote calls on a managed-object table definition. invoke takes a method index, reads
 * that method's arguments from the incoming request, calls the matching method on the object
 * behind the server reference, and writes any result to the outgoing response. Indices 7 and 10
 * cast the target to RemoteHelpInfoDef and every other index casts it to
 * ManagedObjectTablePropertiesDef, so one implementation must be both types to serve all seventeen
 * indices. The static Class fields cache the types passed to the stream reads and writes. Read
 * failures are reported as UnmarshalException and write failures as MarshalException.
 */
package weblogic.common.managedobject;

import java.io.IOException;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;
import weblogic.utils.model.I18nStringDef;

public final class WLSkel2k4h25m4b4cbw174c694k6r5t1y extends Skeleton
{
  private static final boolean verbose_methods = false;

  protected final int get_weblogic_template_version()
  {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

  static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  /**
   * Each Class cache is null until the first call that needs it, when loadClass fills it; later
   * calls reuse it. objectClass is shared by the Object results of indices 5 and 6 and the Object
   * arguments of 7, 8, 9 and 13, so whichever of these runs first fills it for the rest.
   */
  static Class baseManagedObjectDefArrayClass;
  static Class baseManagedPropertyDefArrayClass;
  static Class interfaceInfoArrayClass;
  static Class i18nStringDefArrayClass;
  static Class booleanArrayClass;
  static Class objectClass;
  static Class baseManagedObjectDefClass;
  static Class baseManagedPropertyDefClass;
  static Class helpSetDefClass;
  static Class i18nStringDefClass;
  static Class objectArrayClass;
  static Class gathererDefClass;
  /**
   * Indices that return a value write it and return out at once. Exceptions thrown by the
   * implementation methods are not caught here; they leave invoke as they are, since it declares
   * Throwable.
   */
  public OutgoingResponse invoke(ServerObjectReference ref, int methodIndex,
    IncomingRequest in, OutgoingResponse out) throws Throwable
  {
    // Each index stands for the interface method named in its case comment, so the index the
    // caller sends must follow this same numbering.
    switch (methodIndex) {
    case 0: { // BaseManagedObjectDef[] getManagedSubObjects()
      BaseManagedObjectDef[] returnValue;
      // getImplementation yields the server object, and the cast picks the interface that declares
      // the method for this index.
      returnValue = ((ManagedObjectTablePropertiesDef)ref.getImplementation()).getManagedSubObjects();
      try {
        // Array types are looked up by their binary name, "[L" then the element class name then
        // ";", which is the form Class.forName accepts for arrays.
        out.writeObject(returnValue,
          (baseManagedObjectDefArrayClass != null ? baseManagedObjectDefArrayClass : (baseManagedObjectDefArrayClass = loadClass("[Lweblogic.common.managedobject.BaseManagedObjectDef;"))));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      return out;
    }
    case 1: { // BaseManagedPropertyDef[] getManagedProperties()
      BaseManagedPropertyDef[] returnValue;
      returnValue = ((ManagedObjectTablePropertiesDef)ref.getImplementation()).getManagedProperties();
      try {
        out.writeObject(returnValue,
          (baseManagedPropertyDefArrayClass != null ? baseManagedPropertyDefArrayClass : (baseManagedPropertyDefArrayClass = loadClass("[Lweblogic.common.managedobject.BaseManagedPropertyDef;"))));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      return out;
    }
    case 2: { // InterfaceInfo[] getInterfaceInfo()
      InterfaceInfo[] returnValue;
      returnValue = ((ManagedObjectTablePropertiesDef)ref.getImplementation()).getInterfaceInfo();
      try {
        out.writeObject(returnValue,
          (interfaceInfoArrayClass != null ? interfaceInfoArrayClass : (interfaceInfoArrayClass = loadClass("[Lweblogic.common.managedobject.InterfaceInfo;"))));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      return out;
    }
    case 3: { // I18nStringDef[] getPropertyColumnTitles()
      I18nStringDef[] returnValue;
      returnValue = ((ManagedObjectTablePropertiesDef)ref.getImplementation()).getPropertyColumnTitles();
      try {
        out.writeObject(returnValue,
          (i18nStringDefArrayClass != null ? i18nStringDefArrayClass : (i18nStringDefArrayClass = loadClass("[Lweblogic.utils.model.I18nStringDef;"))));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      return out;
    }
    case 4: { // boolean[] getPropertyColumnsEditable()
      boolean[] returnValue;
      returnValue = ((ManagedObjectTablePropertiesDef)ref.getImplementation()).getPropertyColumnsEditable();
      try {
        // "[Z" is the name Class.forName takes for boolean[].
        out.writeObject(returnValue,
          (booleanArrayClass != null ? booleanArrayClass : (booleanArrayClass = loadClass("[Z"))));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      return out;
    }
    case 5: { // Object getIconRepresentation()
      Object returnValue;
      returnValue = ((ManagedObjectTablePropertiesDef)ref.getImplementation()).getIconRepresentation();
      try {
        out.writeObject(returnValue,
          (objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object"))));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      return out;
    }
    case 6: { // Object getParentRelativeId()
      Object returnValue;
      returnValue = ((ManagedObjectTablePropertiesDef)ref.getImplementation()).getParentRelativeId();
      try {
        out.writeObject(returnValue,
          (objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object"))));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      return out;
    }
    case 7: { // String getHelpId(Object)
      Object param0;
      try {
        // The argument is read before the implementation is called, so a malformed request fails
        // with UnmarshalException and getHelpId never runs.
        param0 = in.readObject(
          (objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object"))));
      } catch (java.io.IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (java.lang.ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      String returnValue;
      // Index 7 casts to RemoteHelpInfoDef rather than ManagedObjectTablePropertiesDef; a target
      // that is not of that type fails here with ClassCastException.
      returnValue = ((RemoteHelpInfoDef)ref.getImplementation()).getHelpId(param0);
      try {
        // The String result goes through writeString rather than writeObject, so no Class cache is
        // used.
        out.writeString(returnValue);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      return out;
    }
    case 8: { // BaseManagedObjectDef getManagedSubObject(Object)
      Object param0;
      try {
        param0 = in.readObject(
          (objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object"))));
      } catch (java.io.IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (java.lang.ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      BaseManagedObjectDef returnValue;
      returnValue = ((ManagedObjectTablePropertiesDef)ref.getImplementation()).getManagedSubObject(param0);
      try {
        out.writeObject(returnValue,
          (baseManagedObjectDefClass != null ? baseManagedObjectDefClass : (baseManagedObjectDefClass = loadClass("weblogic.common.managedobject.BaseManagedObjectDef"))));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      return out;
    }
    case 9: { // BaseManagedPropertyDef getManagedProperty(Object)
      Object param0;
      try {
        param0 = in.readObject(
          (objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object"))));
      } catch (java.io.IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (java.lang.ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      BaseManagedPropertyDef returnValue;
      returnValue = ((ManagedObjectTablePropertiesDef)ref.getImplementation()).getManagedProperty(param0);
      try {
        out.writeObject(returnValue,
          (baseManagedPropertyDefClass != null ? baseManagedPropertyDefClass : (baseManagedPropertyDefClass = loadClass("weblogic.common.managedobject.BaseManagedPropertyDef"))));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      return out;
    }
    case 10: { // HelpSetDef getHelpSet()
      HelpSetDef returnValue;
      returnValue = ((RemoteHelpInfoDef)ref.getImplementation()).getHelpSet();
      try {
        out.writeObject(returnValue,
          (helpSetDefClass != null ? helpSetDefClass : (helpSetDefClass = loadClass("weblogic.common.managedobject.HelpSetDef"))));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      return out;
    }
    case 11: { // I18nStringDef getClassDisplayName()
      I18nStringDef returnValue;
      returnValue = ((ManagedObjectTablePropertiesDef)ref.getImplementation()).getClassDisplayName();
      try {
        out.writeObject(returnValue,
          (i18nStringDefClass != null ? i18nStringDefClass : (i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef"))));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      return out;
    }
    case 12: { // I18nStringDef getInstanceDisplayName()
      I18nStringDef returnValue;
      returnValue = ((ManagedObjectTablePropertiesDef)ref.getImplementation()).getInstanceDisplayName();
      try {
        out.writeObject(returnValue,
          (i18nStringDefClass != null ? i18nStringDefClass : (i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef"))));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      return out;
    }
    case 13: { // void setManagedPropertyValue(Object,Object)
      Object param0;
      Object param1;
      try {
        // Arguments are read in declared order, param0 then param1, since each readObject takes
        // the next value from the request; the caller must write them in that same order.
        param0 = in.readObject(
          (objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object"))));
        param1 = in.readObject(
          (objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object"))));
      } catch (java.io.IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (java.lang.ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      ((ManagedObjectTablePropertiesDef)ref.getImplementation()).setManagedPropertyValue(param0,param1);
      break;
    }
    case 14: { // void setManagedPropertyValues(Object[],Object[])
      Object[] param0;
      Object[] param1;
      try {
        // The Object[] cast is inside the try, but ClassCastException is not among the caught
        // types, so a non-array argument escapes as ClassCastException rather than
        // UnmarshalException.
        param0 = (Object[])in.readObject(
          (objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;"))));
        param1 = (Object[])in.readObject(
          (objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;"))));
      } catch (java.io.IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (java.lang.ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      ((ManagedObjectTablePropertiesDef)ref.getImplementation()).setManagedPropertyValues(param0,param1);
      break;
    }
    case 15: { // void startGathering(Object[],Object[],GathererDef)
      Object[] param0;
      Object[] param1;
      GathererDef param2;
      try {
        param0 = (Object[])in.readObject(
          (objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;"))));
        param1 = (Object[])in.readObject(
          (objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;"))));
        // The third argument uses its own GathererDef cache, which index 16 shares.
        param2 = (GathererDef)in.readObject(
          (gathererDefClass != null ? gathererDefClass : (gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef"))));
      } catch (java.io.IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (java.lang.ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      ((ManagedObjectTablePropertiesDef)ref.getImplementation()).startGathering(param0,param1,param2);
      break;
    }
    case 16: { // void stopGathering(GathererDef)
      GathererDef param0;
      try {
        param0 = (GathererDef)in.readObject(
          (gathererDefClass != null ? gathererDefClass : (gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef"))));
      } catch (java.io.IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (java.lang.ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      ((ManagedObjectTablePropertiesDef)ref.getImplementation()).stopGathering(param0);
      break;
    }
    default:
      // methodInfo is inherited, since this class does not define it. An unknown index, for
      // example 17 or a negative one, ends here before any argument is read.
      throw new UnmarshalException("Method identifier [" + 
        methodInfo(methodIndex) + "] out of range");
    }
    // Only the void indices 13 to 16 reach this line, by breaking out of the switch, so the
    // response carries no return value.
    return out;
  }

  /**
   * Wraps Class.forName and turns ClassNotFoundException into NoClassDefFoundError. Because that
   * is an Error, it escapes the ClassNotFoundException catches in invoke, which therefore only
   * catch failures raised by readObject itself.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
