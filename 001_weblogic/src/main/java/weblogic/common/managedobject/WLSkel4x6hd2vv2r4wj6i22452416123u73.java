/*
 * Handles incoming remote calls on a managed object. invoke receives a method index and the
 * request and reply streams. It reads any arguments from the request, calls the matching method on
 * the object from ref.getImplementation(), and writes the result to the response. The
 * implementation is cast per method to ManagedObjectDef, Summarizable or RemoteHelpInfoDef, so it
 * must implement each interface whose methods are reached. Class objects handed to readObject and
 * writeObject are looked up through classForName on first use and kept in static fields shared by
 * all calls. Stream failures on arguments become UnmarshalException, and stream failures on
 * results become MarshalException.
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

public final class WLSkel4x6hd2vv2r4wj6i22452416123u73 extends Skeleton {
   private static final boolean verbose_methods = false;
   /**
    * get_weblogic_template_version returns the literal 4, not this constant, so changing one does
    * not change the other.
    */
   static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   // Class objects used for marshalling, resolved lazily through classForName
   static Class arrayBaseManagedObjectDefClass;
   static Class arrayBaseManagedPropertyDefClass;
   static Class arrayInterfaceInfoClass;
   /**
    * Shared by every Object-typed argument and return value (cases 3 to 8 and 12), so whichever of
    * those runs first fills it for the rest.
    */
   static Class objectClass;
   static Class baseManagedObjectDefClass;
   static Class baseManagedPropertyDefClass;
   static Class helpSetDefClass;
   static Class i18nStringDefClass;
   /**
    * Used for both Object[] arguments in cases 13 and 14.
    */
   static Class arrayObjectClass;
   /**
    * Shared by cases 14 and 15, which both read a GathererDef argument.
    */
   static Class gathererDefClass;

   protected final int get_weblogic_template_version() {
      return 4;
   }

   /**
    * Every case returns the same response object it was given. For targets that return void (cases
    * 12 to 15) nothing is written, so the reply carries no value. Indexes must match the numbering
    * the caller uses, or the wrong method is called and its arguments are misread.
    */
   public OutgoingResponse invoke(ServerObjectReference ref, int methodIndex, IncomingRequest request, OutgoingResponse response) throws Throwable {
      // methodIndex selects the remote method to dispatch to the implementation
      switch (methodIndex) {
         case 0:
            // If the implementation is not a ManagedObjectDef, the cast throws ClassCastException
            // outside the try, so that failure is not wrapped in MarshalException.
            BaseManagedObjectDef[] retValManagedSubObjects = ((ManagedObjectDef)ref.getImplementation()).getManagedSubObjects();

            try {
               // On the first call the Class for the array descriptor of BaseManagedObjectDef[] is
               // loaded and stored, and later calls reuse it. The field is not synchronized, so
               // two threads may both do the lookup, each storing what Class.forName returns for
               // the same name.
               response.writeObject(retValManagedSubObjects, arrayBaseManagedObjectDefClass != null ? arrayBaseManagedObjectDefClass : (arrayBaseManagedObjectDefClass = classForName("[Lweblogic.common.managedobject.BaseManagedObjectDef;")));

               return response;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 1:
            BaseManagedPropertyDef[] retValManagedProperties = ((ManagedObjectDef)ref.getImplementation()).getManagedProperties();

            try {
               response.writeObject(retValManagedProperties, arrayBaseManagedPropertyDefClass != null ? arrayBaseManagedPropertyDefClass : (arrayBaseManagedPropertyDefClass = classForName("[Lweblogic.common.managedobject.BaseManagedPropertyDef;")));

               return response;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 2:
            InterfaceInfo[] retValInterfaceInfo = ((ManagedObjectDef)ref.getImplementation()).getInterfaceInfo();

            try {
               response.writeObject(retValInterfaceInfo, arrayInterfaceInfoClass != null ? arrayInterfaceInfoClass : (arrayInterfaceInfoClass = classForName("[Lweblogic.common.managedobject.InterfaceInfo;")));

               return response;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 3:
            // Case 3 casts to Summarizable rather than ManagedObjectDef, so the implementation
            // needs that interface as well.
            Object retValDefaultSummary = ((Summarizable)ref.getImplementation()).getDefaultSummary();

            try {
               response.writeObject(retValDefaultSummary, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));

               return response;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 4:
            Object retValIconRepresentation = ((ManagedObjectDef)ref.getImplementation()).getIconRepresentation();

            try {
               response.writeObject(retValIconRepresentation, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));

               return response;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 5:
            // Unlike cases 0 to 4, the return sits after the try here; the effect is the same
            // because the catch always throws.
            Object retValParentRelativeId = ((ManagedObjectDef)ref.getImplementation()).getParentRelativeId();

            try {
               response.writeObject(retValParentRelativeId, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }

            return response;
         case 6:
            Object arg1_2 = null;

            try {
               // The argument is read as a plain Object. A ClassNotFoundException means the caller
               // sent a type this side cannot load, and it is reported with the same message as an
               // I/O failure.
               arg1_2 = request.readObject(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            // The help lookup goes through RemoteHelpInfoDef, as does case 9.
            String retVal = ((RemoteHelpInfoDef)ref.getImplementation()).getHelpId(arg1_2);

            try {
               // The String result uses writeString instead of writeObject, so no Class lookup is
               // needed for it.
               response.writeString(retVal);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }

            return response;
         case 7:
            Object arg1_8 = null;

            try {
               arg1_8 = request.readObject(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            // The key read above is passed on unchanged, and whatever the implementation returns,
            // null included, is handed to writeObject.
            BaseManagedObjectDef retValManagedSubObject = ((ManagedObjectDef)ref.getImplementation()).getManagedSubObject(arg1_8);

            try {
               response.writeObject(retValManagedSubObject, baseManagedObjectDefClass != null ? baseManagedObjectDefClass : (baseManagedObjectDefClass = classForName("weblogic.common.managedobject.BaseManagedObjectDef")));
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }

            return response;
         case 8:
            Object arg1_9 = null;

            try {
               arg1_9 = request.readObject(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            BaseManagedPropertyDef retValManagedProperty = ((ManagedObjectDef)ref.getImplementation()).getManagedProperty(arg1_9);

            try {
               // Typed as BaseManagedPropertyDef, the single-item counterpart of the array type
               // used in case 1.
               response.writeObject(retValManagedProperty, baseManagedPropertyDefClass != null ? baseManagedPropertyDefClass : (baseManagedPropertyDefClass = classForName("weblogic.common.managedobject.BaseManagedPropertyDef")));
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }

            return response;
         case 9:
            HelpSetDef retValHelpSet = ((RemoteHelpInfoDef)ref.getImplementation()).getHelpSet();

            try {
               response.writeObject(retValHelpSet, helpSetDefClass != null ? helpSetDefClass : (helpSetDefClass = classForName("weblogic.common.managedobject.HelpSetDef")));
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }

            return response;
         case 10:
            I18nStringDef retValClassDisplayName = ((ManagedObjectDef)ref.getImplementation()).getClassDisplayName();

            try {
               // Cases 10 and 11 share the cached i18nStringDefClass, so only the first of them
               // pays for the lookup.
               response.writeObject(retValClassDisplayName, i18nStringDefClass != null ? i18nStringDefClass : (i18nStringDefClass = classForName("weblogic.utils.model.I18nStringDef")));
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }

            return response;
         case 11:
            I18nStringDef retValInstanceDisplayName = ((ManagedObjectDef)ref.getImplementation()).getInstanceDisplayName();

            try {
               response.writeObject(retValInstanceDisplayName, i18nStringDefClass != null ? i18nStringDefClass : (i18nStringDefClass = classForName("weblogic.utils.model.I18nStringDef")));
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }

            return response;
         case 12:
            Object arg1_16 = null;
            Object arg2_16 = null;

            try {
               // The two reads must stay in this order to match the order in which the arguments
               // were written: the first becomes the first parameter of setManagedPropertyValue
               // and the second the second.
               arg1_16 = request.readObject(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
               arg2_16 = request.readObject(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            ((ManagedObjectDef)ref.getImplementation()).setManagedPropertyValue(arg1_16, arg2_16);
            // The setter's void result means nothing is written; the caller gets back an empty
            // reply.
            return response;
         case 13:
            Object[] arg1_18 = null;
            Object[] arg2_18 = null;

            try {
               // The value read is cast to Object[]. A null passes the cast, while a non-array
               // would throw ClassCastException, which is outside these catch blocks and is not
               // wrapped.
               arg1_18 = (Object[])request.readObject(arrayObjectClass != null ? arrayObjectClass : (arrayObjectClass = classForName("[Ljava.lang.Object;")));
               arg2_18 = (Object[])request.readObject(arrayObjectClass != null ? arrayObjectClass : (arrayObjectClass = classForName("[Ljava.lang.Object;")));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            ((ManagedObjectDef)ref.getImplementation()).setManagedPropertyValues(arg1_18, arg2_18);
            return response;
         case 14:
            Object[] arg1_20 = null;
            Object[] arg2_20 = null;
            GathererDef arg3_20 = null;

            try {
               arg1_20 = (Object[])request.readObject(arrayObjectClass != null ? arrayObjectClass : (arrayObjectClass = classForName("[Ljava.lang.Object;")));
               arg2_20 = (Object[])request.readObject(arrayObjectClass != null ? arrayObjectClass : (arrayObjectClass = classForName("[Ljava.lang.Object;")));
               // The third argument is read last, after both arrays, and is cast to GathererDef.
               // Reordering these reads would misalign every argument.
               arg3_20 = (GathererDef)request.readObject(gathererDefClass != null ? gathererDefClass : (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef")));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            ((ManagedObjectDef)ref.getImplementation()).startGathering(arg1_20, arg2_20, arg3_20);
            return response;
         case 15:
            GathererDef arg1_21 = null;

            try {
               // The GathererDef read here is passed to stopGathering; how it is matched to the
               // one given to startGathering in case 14 is left to the implementation.
               arg1_21 = (GathererDef)request.readObject(gathererDefClass != null ? gathererDefClass : (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef")));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            ((ManagedObjectDef)ref.getImplementation()).stopGathering(arg1_21);
            return response;
         default:
            // Any index outside 0 to 15 ends here, with the text from methodInfo(methodIndex)
            // placed between the brackets of the message, so the caller learns the call was
            // rejected before anything was read.
            throw new UnmarshalException(new StringBuffer("Method identifier [").append(methodInfo(methodIndex)).append("] out of range").toString());
      }
   }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, so callers can use it
    * inline in the caching expressions without a catch. Being an Error, it is not caught by the
    * IOException handlers in invoke and leaves invoke unwrapped. Only the message is kept, not the
    * original exception as cause.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
