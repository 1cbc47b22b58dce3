/*
 * Dispatches incoming remote calls by a numeric method id to the implementation object held by a
 * ServerObjectReference. invoke reads any arguments from the IncomingRequest in a fixed order. It
 * then casts the implementation to ManagedObjectDef or RemoteClientContext, depending on the id,
 * calls the matching method and writes any return value into the OutgoingResponse it was handed.
 * An I/O failure while reading arguments becomes UnmarshalException, and one while writing a
 * result becomes MarshalException. The static Class fields cache lookups made through class$ and
 * are shared by every call.
 */
package weblogic.common.managedobject;

import java.io.IOException;

import weblogic.common.internal.T3ClientParams;
import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;
import weblogic.t3.srvr.RemoteClientContext;
import weblogic.utils.model.I18nStringDef;

/**
 * Handles ids 0 through 17. Because invoke reads arguments by position with no names, the sender
 * must write them in the same order and with the same types that each case reads.
 */
public final class WLSkelq6e3s566m546n5g2c37243g6d4r496w extends Skeleton {
   private static final boolean verbose_methods = false;
   static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   // Class objects resolved lazily through class$ and cached here
   static Class class$object_interface_name = null;
   /**
    * Resolved to the Object[] array class and used for the two array arguments of ids 13 and 16.
    */
   static Class class$objectArray = null;
   static Class class$baseManagedObjectDef = null;
   static Class class$baseManagedObjectDefArray = null;
   static Class class$baseManagedPropertyDef = null;
   static Class class$baseManagedPropertyDefArray = null;
   /**
    * Resolved in case 2 to the InterfaceInfo array class, matching the InterfaceInfo[] returned
    * there.
    */
   static Class class$interfaceInfo = null;
   static Class class$i18nStringDef = null;
   static Class class$t3ClientParams = null;
   static Class class$gathererDef = null;

   /**
    * Returns the literal 4 rather than WEBLOGIC_TEMPLATE_VERSION, so changing the constant alone
    * would not change what this reports.
    */
   protected final int get_weblogic_template_version() {
      return 4;
   }

   /**
    * Returns the same response object it was passed; setter ids write nothing into it, so their
    * reply only signals completion. Where a case has arguments, it fetches the implementation
    * after reading them, so a malformed request fails before the target runs. If the
    * implementation is not the type a case expects, the cast throws ClassCastException.
    */
   public OutgoingResponse invoke(ServerObjectReference ror, int method, IncomingRequest request, OutgoingResponse response) throws Throwable {
      switch(method) {
      case 0: {
         // Getter ids (0 to 5, 8 and 9) take no arguments, so nothing is read from the request
         // before the target is called.
         ManagedObjectDef currentObject = (ManagedObjectDef)ror.getImplementation();
         BaseManagedObjectDef[] returnValue = currentObject.getManagedSubObjects();

         try {
            // The declared type passed to writeObject is looked up once through class$ and then
            // reused from the static field. Two threads arriving first together may both do the
            // lookup, and both store the same class.
            response.writeObject(returnValue, class$baseManagedObjectDefArray != null ? class$baseManagedObjectDefArray : (class$baseManagedObjectDefArray = class$("[Lweblogic.common.managedobject.BaseManagedObjectDef;")));
            return response;
         } catch (IOException e) {
            // Only the write is guarded here; an exception thrown by the target method itself
            // leaves invoke unchanged, since invoke declares Throwable.
            throw new MarshalException("error marshalling return", e);
         }
      }
      case 1: {
         ManagedObjectDef currentObject = (ManagedObjectDef)ror.getImplementation();
         BaseManagedPropertyDef[] returnValue = currentObject.getManagedProperties();

         try {
            response.writeObject(returnValue, class$baseManagedPropertyDefArray != null ? class$baseManagedPropertyDefArray : (class$baseManagedPropertyDefArray = class$("[Lweblogic.common.managedobject.BaseManagedPropertyDef;")));
            return response;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      case 2: {
         ManagedObjectDef currentObject = (ManagedObjectDef)ror.getImplementation();
         InterfaceInfo[] returnValue = currentObject.getInterfaceInfo();

         try {
            response.writeObject(returnValue, class$interfaceInfo != null ? class$interfaceInfo : (class$interfaceInfo = class$("[Lweblogic.common.managedobject.InterfaceInfo;")));
            return response;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      case 3: {
         ManagedObjectDef currentObject = (ManagedObjectDef)ror.getImplementation();
         Object returnValue = currentObject.getIconRepresentation();

         try {
            // The return is declared as Object, so the response stream is told nothing more
            // specific than Object about the returned value's type.
            response.writeObject(returnValue, class$object_interface_name != null ? class$object_interface_name : (class$object_interface_name = class$("java.lang.Object")));
            return response;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      case 4: {
         ManagedObjectDef currentObject = (ManagedObjectDef)ror.getImplementation();
         Object returnValue = currentObject.getParentRelativeId();

         try {
            response.writeObject(returnValue, class$object_interface_name != null ? class$object_interface_name : (class$object_interface_name = class$("java.lang.Object")));
            return response;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      case 5: {
         // Id 5 targets RemoteClientContext rather than ManagedObjectDef, as do ids 10, 11, 14 and
         // 15. The reference must therefore carry an implementation of the right type for
         // whichever id arrives.
         RemoteClientContext currentObject = (RemoteClientContext)ror.getImplementation();
         T3ClientParams returnValue = currentObject.getParams();

         try {
            response.writeObject(returnValue, class$t3ClientParams != null ? class$t3ClientParams : (class$t3ClientParams = class$("weblogic.common.internal.T3ClientParams")));
            return response;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      case 6: {
         // Set to null only for definite assignment; every path that reaches the target call has
         // either overwritten it or thrown.
         Object managedObjectId = null;

         try {
            // readObject can also fail with ClassNotFoundException when the incoming object's
            // class cannot be loaded here; both kinds of failure become UnmarshalException with
            // the cause attached.
            managedObjectId = request.readObject(class$object_interface_name != null ? class$object_interface_name : (class$object_interface_name = class$("java.lang.Object")));
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         ManagedObjectDef currentObject = (ManagedObjectDef)ror.getImplementation();
         BaseManagedObjectDef returnValue = currentObject.getManagedSubObject(managedObjectId);

         try {
            response.writeObject(returnValue, class$baseManagedObjectDef != null ? class$baseManagedObjectDef : (class$baseManagedObjectDef = class$("weblogic.common.managedobject.BaseManagedObjectDef")));
            return response;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      case 7: {
         Object propertyName = null;

         try {
            propertyName = request.readObject(class$object_interface_name != null ? class$object_interface_name : (class$object_interface_name = class$("java.lang.Object")));
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         ManagedObjectDef currentObject = (ManagedObjectDef)ror.getImplementation();
         BaseManagedPropertyDef returnValue = currentObject.getManagedProperty(propertyName);

         try {
            response.writeObject(returnValue, class$baseManagedPropertyDef != null ? class$baseManagedPropertyDef : (class$baseManagedPropertyDef = class$("weblogic.common.managedobject.BaseManagedPropertyDef")));
            return response;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      case 8: {
         ManagedObjectDef currentObject = (ManagedObjectDef)ror.getImplementation();
         I18nStringDef returnValue = currentObject.getClassDisplayName();

         try {
            response.writeObject(returnValue, class$i18nStringDef != null ? class$i18nStringDef : (class$i18nStringDef = class$("weblogic.utils.model.I18nStringDef")));
            return response;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      case 9: {
         ManagedObjectDef currentObject = (ManagedObjectDef)ror.getImplementation();
         I18nStringDef returnValue = currentObject.getInstanceDisplayName();

         try {
            response.writeObject(returnValue, class$i18nStringDef != null ? class$i18nStringDef : (class$i18nStringDef = class$("weblogic.utils.model.I18nStringDef")));
            return response;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      case 10: {
         // Read as a raw int with no range check here, so zero or negative values go straight to
         // the setter.
         int mins = 0;

         try {
            mins = request.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         RemoteClientContext currentObject = (RemoteClientContext)ror.getImplementation();
         // Setter ids return the response without writing any value into it.
         currentObject.setHardDisconnectTimeoutMins(mins);
         return response;
      }
      case 11: {
         int mins = 0;

         try {
            mins = request.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         RemoteClientContext currentObject = (RemoteClientContext)ror.getImplementation();
         currentObject.setIdleDisconnectTimeoutMins(mins);
         return response;
      }
      case 12: {
         Object propertyName = null;
         Object value = null;

         try {
            // The name is read before the value; swapping these two reads would pair each value
            // with the wrong property.
            propertyName = request.readObject(class$object_interface_name != null ? class$object_interface_name : (class$object_interface_name = class$("java.lang.Object")));
            value = request.readObject(class$object_interface_name != null ? class$object_interface_name : (class$object_interface_name = class$("java.lang.Object")));
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         ManagedObjectDef currentObject = (ManagedObjectDef)ror.getImplementation();
         currentObject.setManagedPropertyValue(propertyName, value);
         return response;
      }
      case 13: {
         Object[] propertyNames = null;
         Object[] values = null;

         try {
            // The two arrays are read independently, and nothing here compares their lengths, so a
            // mismatch is left to setManagedPropertyValues.
            propertyNames = (Object[])request.readObject(class$objectArray != null ? class$objectArray : (class$objectArray = class$("[Ljava.lang.Object;")));
            values = (Object[])request.readObject(class$objectArray != null ? class$objectArray : (class$objectArray = class$("[Ljava.lang.Object;")));
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         ManagedObjectDef currentObject = (ManagedObjectDef)ror.getImplementation();
         currentObject.setManagedPropertyValues(propertyNames, values);
         return response;
      }
      case 14: {
         int mins = 0;

         try {
            mins = request.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         RemoteClientContext currentObject = (RemoteClientContext)ror.getImplementation();
         currentObject.setSoftDisconnectTimeoutMins(mins);
         return response;
      }
      case 15: {
         boolean value = false;

         try {
            value = request.readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         RemoteClientContext currentObject = (RemoteClientContext)ror.getImplementation();
         currentObject.setVerbose(value);
         return response;
      }
      case 16: {
         Object[] propertyNames = null;
         Object[] propertyValues = null;
         GathererDef gathererDef = null;

         try {
            propertyNames = (Object[])request.readObject(class$objectArray != null ? class$objectArray : (class$objectArray = class$("[Ljava.lang.Object;")));
            propertyValues = (Object[])request.readObject(class$objectArray != null ? class$objectArray : (class$objectArray = class$("[Ljava.lang.Object;")));
            // The order is fixed: names, then values, then the gatherer. Id 17 reads a single
            // GathererDef of the same type.
            gathererDef = (GathererDef)request.readObject(class$gathererDef != null ? class$gathererDef : (class$gathererDef = class$("weblogic.common.managedobject.GathererDef")));
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         ManagedObjectDef currentObject = (ManagedObjectDef)ror.getImplementation();
         currentObject.startGathering(propertyNames, propertyValues, gathererDef);
         return response;
      }
      case 17: {
         GathererDef gathererDef = null;

         try {
            gathererDef = (GathererDef)request.readObject(class$gathererDef != null ? class$gathererDef : (class$gathererDef = class$("weblogic.common.managedobject.GathererDef")));
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         ManagedObjectDef currentObject = (ManagedObjectDef)ror.getImplementation();
         currentObject.stopGathering(gathererDef);
         return response;
      }
      default:
         // Any id outside 0 to 17, for example 18 or -1, ends here. It is reported as an
         // UnmarshalException whose text comes from methodInfo.
         throw new UnmarshalException(new StringBuffer("Method identifier [").append(methodInfo(method)).append("] out of range").toString());
      }
   }

   /**
    * Loads a class by name with Class.forName and turns a missing class into NoClassDefFoundError,
    * an unchecked error, so callers need no extra catch. Array classes use the JVM descriptor
    * form, e.g. "[Lweblogic.common.managedobject.BaseManagedObjectDef;" for
    * BaseManagedObjectDef[].
    */
   static Class class$(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
