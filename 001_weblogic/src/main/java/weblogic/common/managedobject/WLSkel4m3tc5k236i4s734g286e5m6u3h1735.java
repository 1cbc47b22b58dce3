/*
 * Dispatches remote calls on a server object: invoke takes an integer method index and an incoming
 * request, casts the target's implementation to TreeDef, ManagedObjectDef or RemoteHelpInfoDef
 * depending on the case, reads any arguments, calls one method and writes its return value into
 * the outgoing response, which it then returns. Class objects passed as type hints to the read and
 * write calls are loaded by loadClass on first use and kept in static fields shared by every case.
 * Failures while reading arguments become UnmarshalException, failures while writing a result
 * become MarshalException, and an index outside 0 to 17 is rejected with UnmarshalException.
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

/**
 * Each case number in invoke selects exactly one remote method, so renumbering a case changes
 * which method a given index reaches.
 */
public final class WLSkel4m3tc5k236i4s734g286e5m6u3h1735 extends Skeleton {
   private static final boolean verbose_methods = false;
   /**
    * Holds the same value that get_weblogic_template_version returns as a literal; change both
    * together.
    */
   static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   /**
    * These Class fields start null and are filled the first time a case needs them; one field can
    * serve many cases, for example classObject is the hint in cases 5 and 6 and for every Object
    * argument read.
    */
   static Class arrayBaseManagedObjectDef;
   static Class arrayBaseManagedPropertyDef;
   static Class arrayInterfaceInfo;
   static Class arrayTreeDef;
   static Class classObject;
   static Class classBaseManagedObjectDef;
   static Class classBaseManagedPropertyDef;
   static Class classHelpSetDef;
   static Class classI18nStringDef;
   static Class arrayObject;
   static Class classGathererDef;

   /**
    * Returns the literal 4, matching WEBLOGIC_TEMPLATE_VERSION.
    */
   protected final int get_weblogic_template_version() {
      return 4;
   }

   /**
    * impl wraps the target object, req supplies arguments in sequence, and oR receives the return
    * value; void methods (cases 14 to 17) write nothing to oR.
    */
   public OutgoingResponse invoke(ServerObjectReference impl, int methodIndex, IncomingRequest req, OutgoingResponse oR) throws Throwable {
      // Only case 0 uses this; the other cases declare their own typed result variables.
      boolean result;
      switch(methodIndex) {
      case 0:
         // The cast is not guarded: a wrong implementation type throws ClassCastException, which
         // is not caught here and leaves invoke, as it declares Throwable.
         result = ((TreeDef)impl.getImplementation()).getDisplayDescending();

         try {
            oR.writeBoolean(result);
            // The break is reached only after a successful write; an IOException from writeBoolean
            // is wrapped in MarshalException instead.
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 1:
         BaseManagedObjectDef[] result1 = ((ManagedObjectDef)impl.getImplementation()).getManagedSubObjects();

         try {
            // The descriptor string names the BaseManagedObjectDef array type; it is resolved once
            // and then read from the field on later calls.
            oR.writeObject(result1, arrayBaseManagedObjectDef != null ? arrayBaseManagedObjectDef : (arrayBaseManagedObjectDef = loadClass("[Lweblogic.common.managedobject.BaseManagedObjectDef;")));
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 2:
         BaseManagedPropertyDef[] result2 = ((ManagedObjectDef)impl.getImplementation()).getManagedProperties();

         try {
            oR.writeObject(result2, arrayBaseManagedPropertyDef != null ? arrayBaseManagedPropertyDef : (arrayBaseManagedPropertyDef = loadClass("[Lweblogic.common.managedobject.BaseManagedPropertyDef;")));
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 3:
         InterfaceInfo[] result3 = ((ManagedObjectDef)impl.getImplementation()).getInterfaceInfo();

         try {
            oR.writeObject(result3, arrayInterfaceInfo != null ? arrayInterfaceInfo : (arrayInterfaceInfo = loadClass("[Lweblogic.common.managedobject.InterfaceInfo;")));
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 4:
         TreeDef[] result4 = ((TreeDef)impl.getImplementation()).getChildNodes();

         try {
            oR.writeObject(result4, arrayTreeDef != null ? arrayTreeDef : (arrayTreeDef = loadClass("[Lweblogic.common.managedobject.TreeDef;")));
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 5:
         Object result5 = ((ManagedObjectDef)impl.getImplementation()).getIconRepresentation();

         try {
            // Cases 5 and 6 both return a plain Object and share the classObject hint.
            oR.writeObject(result5, classObject != null ? classObject : (classObject = loadClass("java.lang.Object")));
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 6:
         Object result6 = ((ManagedObjectDef)impl.getImplementation()).getParentRelativeId();

         try {
            oR.writeObject(result6, classObject != null ? classObject : (classObject = loadClass("java.lang.Object")));
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 7:
         String result7;
         // o is declared inside case 7 but, since all cases share one switch scope, cases 8, 9 and
         // 14 reuse it; each assigns it before use.
         Object o;
         try {
            // ClassNotFoundException arises here when the argument's class cannot be resolved
            // while reading; both exceptions become UnmarshalException.
            o = req.readObject(classObject != null ? classObject : (classObject = loadClass("java.lang.Object")));
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         // Arguments are fully read before the call, so a read failure never reaches getHelpId.
         result7 = ((RemoteHelpInfoDef)impl.getImplementation()).getHelpId(o);

         try {
            // A String result is written with writeString rather than writeObject, so no type hint
            // is needed.
            oR.writeString(result7);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 8:
         try {
            o = req.readObject(classObject != null ? classObject : (classObject = loadClass("java.lang.Object")));
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         BaseManagedObjectDef result8 = ((ManagedObjectDef)impl.getImplementation()).getManagedSubObject(o);

         try {
            // Unlike case 1, the hint here is the single BaseManagedObjectDef class, not its array
            // type.
            oR.writeObject(result8, classBaseManagedObjectDef != null ? classBaseManagedObjectDef : (classBaseManagedObjectDef = loadClass("weblogic.common.managedobject.BaseManagedObjectDef")));
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 9:
         try {
            o = req.readObject(classObject != null ? classObject : (classObject = loadClass("java.lang.Object")));
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         BaseManagedPropertyDef result9 = ((ManagedObjectDef)impl.getImplementation()).getManagedProperty(o);

         try {
            oR.writeObject(result9, classBaseManagedPropertyDef != null ? classBaseManagedPropertyDef : (classBaseManagedPropertyDef = loadClass("weblogic.common.managedobject.BaseManagedPropertyDef")));
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 10:
         // Cases 7 and 10 are the only ones that cast to RemoteHelpInfoDef.
         HelpSetDef result10 = ((RemoteHelpInfoDef)impl.getImplementation()).getHelpSet();

         try {
            oR.writeObject(result10, classHelpSetDef != null ? classHelpSetDef : (classHelpSetDef = loadClass("weblogic.common.managedobject.HelpSetDef")));
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 11:
         // Cases 11, 12 and 13 all write with the shared classI18nStringDef hint.
         I18nStringDef result11 = ((ManagedObjectDef)impl.getImplementation()).getClassDisplayName();

         try {
            oR.writeObject(result11, classI18nStringDef != null ? classI18nStringDef : (classI18nStringDef = loadClass("weblogic.utils.model.I18nStringDef")));
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 12:
         I18nStringDef result12 = ((ManagedObjectDef)impl.getImplementation()).getInstanceDisplayName();

         try {
            oR.writeObject(result12, classI18nStringDef != null ? classI18nStringDef : (classI18nStringDef = loadClass("weblogic.utils.model.I18nStringDef")));
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 13:
         I18nStringDef result13 = ((TreeDef)impl.getImplementation()).getNodeDisplayName();

         try {
            oR.writeObject(result13, classI18nStringDef != null ? classI18nStringDef : (classI18nStringDef = loadClass("weblogic.utils.model.I18nStringDef")));
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 14:
         Object value;
         try {
            o = req.readObject(classObject != null ? classObject : (classObject = loadClass("java.lang.Object")));
            // The two arguments are read in sequence from the same request: the first becomes the
            // key o and the second the value, so swapping these lines would pass them reversed to
            // setManagedPropertyValue.
            value = req.readObject(classObject != null ? classObject : (classObject = loadClass("java.lang.Object")));
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         ((ManagedObjectDef)impl.getImplementation()).setManagedPropertyValue(o, value);
         // Nothing is written for this void method; the unchanged oR is still returned at the end.
         break;
      case 15:
         Object[] o1;
         Object[] o2;
         try {
            // The read result is cast to Object[]; a non-array object throws ClassCastException,
            // which these catch blocks do not handle.
            o1 = (Object[])req.readObject(arrayObject != null ? arrayObject : (arrayObject = loadClass("[Ljava.lang.Object;")));
            o2 = (Object[])req.readObject(arrayObject != null ? arrayObject : (arrayObject = loadClass("[Ljava.lang.Object;")));
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         ((ManagedObjectDef)impl.getImplementation()).setManagedPropertyValues(o1, o2);
         break;
      case 16:
         Object[] o3;
         Object[] o4;
         GathererDef g;
         try {
            o3 = (Object[])req.readObject(arrayObject != null ? arrayObject : (arrayObject = loadClass("[Ljava.lang.Object;")));
            o4 = (Object[])req.readObject(arrayObject != null ? arrayObject : (arrayObject = loadClass("[Ljava.lang.Object;")));
            // The third argument is cast to GathererDef and read only after both arrays, matching
            // the order startGathering takes them.
            g = (GathererDef)req.readObject(classGathererDef != null ? classGathererDef : (classGathererDef = loadClass("weblogic.common.managedobject.GathererDef")));
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         ((ManagedObjectDef)impl.getImplementation()).startGathering(o3, o4, g);
         break;
      case 17:
         GathererDef gatherer;
         try {
            // The gatherer received here is passed straight to stopGathering.
            gatherer = (GathererDef)req.readObject(classGathererDef != null ? classGathererDef : (classGathererDef = loadClass("weblogic.common.managedobject.GathererDef")));
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         ((ManagedObjectDef)impl.getImplementation()).stopGathering(gatherer);
         break;
      default:
         // Any index other than 0 to 17, for example 18 or -1, lands here; the message includes
         // whatever methodInfo reports for that index.
         throw new UnmarshalException(new StringBuffer("Method identifier [").append(methodInfo(methodIndex)).append("] out of range").toString());
      }

      // The same response object passed in is returned, filled with the result for non-void cases.
      return oR;
   }

   /**
    * Class.forName accepts both plain names and array descriptors such as the BaseManagedObjectDef
    * array form used in case 1.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // A missing class becomes NoClassDefFoundError carrying only the message; as an Error it
         // passes through the IOException and ClassNotFoundException catch blocks in invoke
         // instead of becoming UnmarshalException.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
