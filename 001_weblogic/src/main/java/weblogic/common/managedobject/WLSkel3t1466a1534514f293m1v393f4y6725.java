/*
 * Dispatches remote calls arriving at the server to the object behind a ServerObjectReference,
 * choosing the target method by an integer index. For each index, invoke reads the arguments from
 * the IncomingRequest in parameter order and casts ref.getImplementation() to T3FileSystemProxy,
 * ManagedObjectDef or RemoteHelpInfoDef, depending on the index. It then calls that method and
 * writes any result to the OutgoingResponse, which it returns. Class objects needed for object and
 * array marshalling are looked up on first use through classForName and cached in static fields
 * shared by every call. Read failures surface as UnmarshalException, write failures as
 * MarshalException, and exceptions thrown by the target method pass out of invoke unwrapped.
 */
package weblogic.common.managedobject;

import java.io.FilenameFilter;
import java.io.IOException;

import weblogic.io.common.internal.T3FileSystemProxy;
import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;
import weblogic.utils.model.I18nStringDef;

/**
 * Server-side skeleton that receives an incoming method call from a client
 * and dispatches it to the real remote object; it uses the
 * weblogic.rmi.extensions.IncomingRequest and
 * weblogic.rmi.extensions.OutgoingResponse interfaces to access the
 * method parameters and set the return value.
 *
 * @see weblogic.io.common.internal.T3FileSystemProxy
 */
public final class WLSkel3t1466a1534514f293m1v393f4y6725 extends Skeleton
{
  private static final boolean verbose_methods = false;

  /**
   * Constant reported by get_weblogic_template_version below, so every call to that method returns
   * 4.
   */
  final static int WEBLOGIC_TEMPLATE_VERSION = 4;

  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

  /**
   * Lazily filled Class caches: each field is null until the first invoke case that needs it
   * evaluates its conditional expression, which stores the result of classForName and reuses it
   * afterwards. Several cases share one field; array_Ljava_lang_String serves both list cases (11
   * and 12), and class_java_lang_Object serves cases 16, 17, 19, 25, 26 and 34.
   */
  static Class array_Ljava_lang_String = null;
  static Class class_java_io_FilenameFilter = null;
  static Class array_Lweblogic_common_managedobject_BaseManagedObjectDef = null;
  static Class array_Lweblogic_common_managedobject_BaseManagedPropertyDef = null;
  static Class array_Lweblogic_common_managedobject_InterfaceInfo = null;
  static Class class_java_lang_Object = null;
  static Class class_weblogic_common_managedobject_BaseManagedObjectDef = null;
  static Class class_weblogic_common_managedobject_BaseManagedPropertyDef = null;
  static Class class_weblogic_common_managedobject_HelpSetDef = null;
  static Class class_weblogic_utils_model_I18nStringDef = null;
  static Class array_Ljava_lang_Object = null;
  static Class class_weblogic_common_managedobject_GathererDef = null;

  /**
   * Dispatches the incoming method call to the real remote object;
   * this calls the requested method then sets the OutgoingResponse.
   * @param ref the ServerObjectReference for this remote object
   * @param methodIndex indication of the method to call:
   *  <p>
   *  <code>
   *  <br> 0 boolean absoluteExists( String );
   *  <br> 1 boolean canRead( String );
   *  <br> 2 boolean canWrite( String );
   *  <br> 3 boolean delete( String );
   *  <br> 4 boolean exists( String );
   *  <br> 5 boolean isAbsoluteDirectory( String );
   *  <br> 6 boolean isDirectory( String );
   *  <br> 7 boolean isFile( String );
   *  <br> 8 boolean mkdir( String );
   *  <br> 9 boolean mkdirs( String );
   *  <br> 10 boolean renameTo( String, String );
   *  <br> 11 String[] list( String );
   *  <br> 12 String[] list( String, FilenameFilter );
   *  <br> 13 BaseManagedObjectDef[] getManagedSubObjects();
   *  <br> 14 BaseManagedPropertyDef[] getManagedProperties();
   *  <br> 15 InterfaceInfo[] getInterfaceInfo();
   *  <br> 16 Object getIconRepresentation();
   *  <br> 17 Object getParentRelativeId();
   *  <br> 18 String getCanonicalPath( String );
   *  <br> 19 String getHelpId( Object );
   *  <br> 20 String getName( String );
   *  <br> 21 String getName();
   *  <br> 22 String getParent( String );
   *  <br> 23 String pathSeparator();
   *  <br> 24 String separator();
   *  <br> 25 BaseManagedObjectDef getManagedSubObject( Object );
   *  <br> 26 BaseManagedPropertyDef getManagedProperty( Object );
   *  <br> 27 HelpSetDef getHelpSet();
   *  <br> 28 I18nStringDef getClassDisplayName();
   *  <br> 29 I18nStringDef getInstanceDisplayName();
   *  <br> 30 long lastModified( String );
   *  <br> 31 long length( String );
   *  <br> 32 void createInputStream( String, String, int, int );
   *  <br> 33 void createOutputStream( String, String, int );
   *  <br> 34 void setManagedPropertyValue( Object, Object );
   *  <br> 35 void setManagedPropertyValues( Object[], Object[] );
   *  <br> 36 void startGathering( Object[], Object[], GathererDef );
   *  <br> 37 void stopGathering( GathererDef );
   *  </code>
   *  <p>
   *
   * @param in an IncomingRequest object which can access the method parameters
   * @param out an OutgoingResponse object which can set the method return value
   *
   * @throws Throwable any exception thrown by the method being invoked
   *
   * @see weblogic.rmi.extensions.IncomingRequest
   * @see weblogic.rmi.extensions.OutgoingResponse
   *
   */
  public OutgoingResponse invoke(ServerObjectReference ref, int methodIndex, IncomingRequest in, OutgoingResponse out) throws Throwable {
    // The index must agree with the numbering listed above; any value outside 0 to 37 falls
    // through to the default branch and no target method is called.
    switch ( methodIndex ) {
      case 0: // absoluteExists(String)
      {
        String a0;
        boolean m_rv;
        try {
          // Case 0 shows the pattern every case follows: read all arguments first, then call the
          // target, then write the result, so a malformed request fails before the implementation
          // is touched.
          a0 = in.readString();
        } catch (java.io.IOException ex) {
          // Wrapping here means an unreadable argument is reported as an unmarshalling failure,
          // and the target method never runs.
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        // If the object behind ref is not a T3FileSystemProxy, the cast throws ClassCastException,
        // which escapes invoke unwrapped because only the read and write steps are inside try
        // blocks.
        m_rv = ((T3FileSystemProxy)ref.getImplementation()).absoluteExists( a0 );
        try {
          out.writeBoolean( m_rv );
        } catch (java.io.IOException ex) {
          // This failure happens after the target has already run, so any effect of the call stays
          // in place even though the caller gets an exception.
          throw new MarshalException("error marshalling return",ex);
        }
        // Each break leads to the single return at the end of invoke, which hands back the same
        // out object that was passed in.
        break;

      }
      case 1: // canRead(String)
      {
        String a0;
        boolean m_rv;
        try {
          a0 = in.readString();
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        // Same shape as case 0: one string argument, boolean result written with writeBoolean.
        m_rv = ((T3FileSystemProxy)ref.getImplementation()).canRead( a0 );
        try {
          out.writeBoolean( m_rv );
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 2: // canWrite(String)
      {
        String a0;
        boolean m_rv;
        try {
          a0 = in.readString();
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        // The path string is passed through unchanged; any checking of it is left to the
        // T3FileSystemProxy implementation.
        m_rv = ((T3FileSystemProxy)ref.getImplementation()).canWrite( a0 );
        try {
          out.writeBoolean( m_rv );
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 3: // delete(String)
      {
        String a0;
        boolean m_rv;
        try {
          a0 = in.readString();
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        // Unlike the query cases, this call changes state on the server side.
        m_rv = ((T3FileSystemProxy)ref.getImplementation()).delete( a0 );
        try {
          out.writeBoolean( m_rv );
        } catch (java.io.IOException ex) {
          // A write error here reaches the caller as MarshalException even though delete has
          // already returned, so the caller cannot tell from the exception whether anything was
          // removed.
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 4: // exists(String)
      {
        String a0;
        boolean m_rv;
        try {
          a0 = in.readString();
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        // Boolean query with one string argument; the result is written back as a single boolean.
        m_rv = ((T3FileSystemProxy)ref.getImplementation()).exists( a0 );
        try {
          out.writeBoolean( m_rv );
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 5: // isAbsoluteDirectory(String)
      {
        String a0;
        boolean m_rv;
        try {
          a0 = in.readString();
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        // Same read-call-write sequence as the cases above, with a different target method.
        m_rv = ((T3FileSystemProxy)ref.getImplementation()).isAbsoluteDirectory( a0 );
        try {
          out.writeBoolean( m_rv );
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 6: // isDirectory(String)
      {
        String a0;
        boolean m_rv;
        try {
          a0 = in.readString();
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        // One string in, one boolean out, matching case 6 in the index list.
        m_rv = ((T3FileSystemProxy)ref.getImplementation()).isDirectory( a0 );
        try {
          out.writeBoolean( m_rv );
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 7: // isFile(String)
      {
        String a0;
        boolean m_rv;
        try {
          a0 = in.readString();
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        // Index 7 maps to isFile; the order of cases has to stay in step with the index list the
        // caller uses.
        m_rv = ((T3FileSystemProxy)ref.getImplementation()).isFile( a0 );
        try {
          out.writeBoolean( m_rv );
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 8: // mkdir(String)
      {
        String a0;
        boolean m_rv;
        try {
          a0 = in.readString();
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        // Like delete, this changes server state before the result is written, so a later
        // MarshalException does not undo it.
        m_rv = ((T3FileSystemProxy)ref.getImplementation()).mkdir( a0 );
        try {
          out.writeBoolean( m_rv );
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 9: // mkdirs(String)
      {
        String a0;
        boolean m_rv;
        try {
          a0 = in.readString();
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        // Index 9 differs from index 8 only in the method called; the argument and result handling
        // are identical.
        m_rv = ((T3FileSystemProxy)ref.getImplementation()).mkdirs( a0 );
        try {
          out.writeBoolean( m_rv );
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 10: // renameTo(String, String)
      {
        String a0, a1;
        boolean m_rv;
        try {
          // The two strings are read in the order renameTo takes them, so the caller must write
          // them in that same order; swapping them on either side would swap the arguments.
          a0 = in.readString();
          a1 = in.readString();
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        // Both arguments are fully read before the call, so a failure reading the second string
        // leaves the first unused and nothing is renamed.
        m_rv = ((T3FileSystemProxy)ref.getImplementation()).renameTo( a0, a1 );
        try {
          out.writeBoolean( m_rv );
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 11: // list(String)
      {
        String a0, m_rv[];
        try {
          a0 = in.readString();
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        // The returned array, which may be null, is written as an object rather than as individual
        // strings.
        m_rv = ((T3FileSystemProxy)ref.getImplementation()).list( a0 );
        try {
          // Array results are marshalled with writeObject plus the array class; classForName
          // resolves the descriptor "[Ljava.lang.String;" to String[].class on the first list
          // call, and the cached value is reused afterwards.
          out.writeObject( m_rv, array_Ljava_lang_String != null ? array_Ljava_lang_String : (array_Ljava_lang_String = classForName("[Ljava.lang.String;")));
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 12: // list(String, FilenameFilter)
      {
        String a0, m_rv[];
        FilenameFilter a1;
        try {
          a0 = in.readString();
          // Object arguments need an extra catch for ClassNotFoundException because readObject can
          // raise it; the cast to FilenameFilter throws ClassCastException, which is not caught,
          // if a different type arrives.
          a1 = (FilenameFilter)in.readObject( class_java_io_FilenameFilter != null ? class_java_io_FilenameFilter : (class_java_io_FilenameFilter = classForName("java.io.FilenameFilter")));
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        } catch (java.lang.ClassNotFoundException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        // Overload chosen by index: 11 calls list with one argument, 12 with two, and both write
        // the same String[] result type.
        m_rv = ((T3FileSystemProxy)ref.getImplementation()).list( a0, a1 );
        try {
          out.writeObject( m_rv, array_Ljava_lang_String != null ? array_Ljava_lang_String : (array_Ljava_lang_String = classForName("[Ljava.lang.String;")));
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 13: // getManagedSubObjects()
      {
        BaseManagedObjectDef m_rv[];
        // No arguments are read for this index; the implementation is cast to ManagedObjectDef
        // rather than T3FileSystemProxy, so the same skeleton serves one object seen through
        // several interfaces.
        m_rv = ((ManagedObjectDef)ref.getImplementation()).getManagedSubObjects();
        try {
          out.writeObject( m_rv, array_Lweblogic_common_managedobject_BaseManagedObjectDef != null ? array_Lweblogic_common_managedobject_BaseManagedObjectDef : (array_Lweblogic_common_managedobject_BaseManagedObjectDef = classForName("[Lweblogic.common.managedobject.BaseManagedObjectDef;")));
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 14: // getManagedProperties()
      {
        BaseManagedPropertyDef m_rv[];
        // Same as case 13 with the property array; its own cached array class is used for writing.
        m_rv = ((ManagedObjectDef)ref.getImplementation()).getManagedProperties();
        try {
          out.writeObject( m_rv, array_Lweblogic_common_managedobject_BaseManagedPropertyDef != null ? array_Lweblogic_common_managedobject_BaseManagedPropertyDef : (array_Lweblogic_common_managedobject_BaseManagedPropertyDef = classForName("[Lweblogic.common.managedobject.BaseManagedPropertyDef;")));
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 15: // getInterfaceInfo()
      {
        InterfaceInfo m_rv[];
        // Result is written with the InterfaceInfo array class looked up from its descriptor
        // string on first use.
        m_rv = ((ManagedObjectDef)ref.getImplementation()).getInterfaceInfo();
        try {
          out.writeObject( m_rv, array_Lweblogic_common_managedobject_InterfaceInfo != null ? array_Lweblogic_common_managedobject_InterfaceInfo : (array_Lweblogic_common_managedobject_InterfaceInfo = classForName("[Lweblogic.common.managedobject.InterfaceInfo;")));
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 16: // getIconRepresentation()
      {
        java.lang.Object m_rv;
        // The result is declared as Object, so it is written with class_java_lang_Object, the same
        // cached class used by cases 17, 19, 25, 26 and 34.
        m_rv = ((ManagedObjectDef)ref.getImplementation()).getIconRepresentation();
        try {
          out.writeObject( m_rv, class_java_lang_Object != null ? class_java_lang_Object : (class_java_lang_Object = classForName("java.lang.Object")));
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 17: // getParentRelativeId()
      {
        java.lang.Object m_rv;
        // Identical handling to case 16; only the target method differs.
        m_rv = ((ManagedObjectDef)ref.getImplementation()).getParentRelativeId();
        try {
          out.writeObject( m_rv, class_java_lang_Object != null ? class_java_lang_Object : (class_java_lang_Object = classForName("java.lang.Object")));
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 18: // getCanonicalPath(String)
      {
        String a0, m_rv;
        try {
          a0 = in.readString();
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        // String results go through writeString rather than writeObject, so no Class lookup is
        // needed.
        m_rv = ((T3FileSystemProxy)ref.getImplementation()).getCanonicalPath( a0 );
        try {
          out.writeString( m_rv );
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 19: // getHelpId(Object)
      {
        Object a0;
        String m_rv;
        try {
          // The argument is read as a general Object, which is why both IOException and
          // ClassNotFoundException are caught below.
          a0 = in.readObject( class_java_lang_Object != null ? class_java_lang_Object : (class_java_lang_Object = classForName("java.lang.Object")));
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        } catch (java.lang.ClassNotFoundException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        // This index casts to RemoteHelpInfoDef, as does case 27; the object behind ref must
        // implement that type for these indexes to work.
        m_rv = ((RemoteHelpInfoDef)ref.getImplementation()).getHelpId( a0 );
        try {
          out.writeString( m_rv );
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 20: // getName(String)
      {
        String a0, m_rv;
        try {
          a0 = in.readString();
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        // Indexes 20 and 21 both call getName: 20 reads a path string and passes it, and 21 reads
        // nothing and calls the no-argument form.
        m_rv = ((T3FileSystemProxy)ref.getImplementation()).getName( a0 );
        try {
          out.writeString( m_rv );
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 21: // getName()
      {
        String m_rv;
        // With no arguments there is no unmarshalling step, so the only wrapped failure is writing
        // the result.
        m_rv = ((T3FileSystemProxy)ref.getImplementation()).getName();
        try {
          out.writeString( m_rv );
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 22: // getParent(String)
      {
        String a0, m_rv;
        try {
          a0 = in.readString();
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        // Same string-in, string-out handling as cases 18 and 20.
        m_rv = ((T3FileSystemProxy)ref.getImplementation()).getParent( a0 );
        try {
          out.writeString( m_rv );
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 23: // pathSeparator()
      {
        String m_rv;
        // No arguments; the returned string is written back directly.
        m_rv = ((T3FileSystemProxy)ref.getImplementation()).pathSeparator();
        try {
          out.writeString( m_rv );
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 24: // separator()
      {
        String m_rv;
        // Index 24 differs from 23 only in the method called.
        m_rv = ((T3FileSystemProxy)ref.getImplementation()).separator();
        try {
          out.writeString( m_rv );
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 25: // getManagedSubObject(Object)
      {
        Object a0;
        BaseManagedObjectDef m_rv;
        try {
          // The key argument is read as a plain Object before the lookup is made.
          a0 = in.readObject( class_java_lang_Object != null ? class_java_lang_Object : (class_java_lang_Object = classForName("java.lang.Object")));
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        } catch (java.lang.ClassNotFoundException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        // The single result object is written with the element class rather than the array class
        // used in case 13.
        m_rv = ((ManagedObjectDef)ref.getImplementation()).getManagedSubObject( a0 );
        try {
          out.writeObject( m_rv, class_weblogic_common_managedobject_BaseManagedObjectDef != null ? class_weblogic_common_managedobject_BaseManagedObjectDef : (class_weblogic_common_managedobject_BaseManagedObjectDef = classForName("weblogic.common.managedobject.BaseManagedObjectDef")));
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 26: // getManagedProperty(Object)
      {
        Object a0;
        BaseManagedPropertyDef m_rv;
        try {
          a0 = in.readObject( class_java_lang_Object != null ? class_java_lang_Object : (class_java_lang_Object = classForName("java.lang.Object")));
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        } catch (java.lang.ClassNotFoundException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        // Mirrors case 25 for properties, with its own cached BaseManagedPropertyDef class.
        m_rv = ((ManagedObjectDef)ref.getImplementation()).getManagedProperty( a0 );
        try {
          out.writeObject( m_rv, class_weblogic_common_managedobject_BaseManagedPropertyDef != null ? class_weblogic_common_managedobject_BaseManagedPropertyDef : (class_weblogic_common_managedobject_BaseManagedPropertyDef = classForName("weblogic.common.managedobject.BaseManagedPropertyDef")));
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 27: // getHelpSet()
      {
        HelpSetDef m_rv;
        // Second RemoteHelpInfoDef index; the HelpSetDef class is looked up once and then reused.
        m_rv = ((RemoteHelpInfoDef)ref.getImplementation()).getHelpSet();
        try {
          out.writeObject( m_rv, class_weblogic_common_managedobject_HelpSetDef != null ? class_weblogic_common_managedobject_HelpSetDef : (class_weblogic_common_managedobject_HelpSetDef = classForName("weblogic.common.managedobject.HelpSetDef")));
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 28: // getClassDisplayName()
      {
        I18nStringDef m_rv;
        // Cases 28 and 29 share class_weblogic_utils_model_I18nStringDef, so whichever runs first
        // fills the cache for both.
        m_rv = ((ManagedObjectDef)ref.getImplementation()).getClassDisplayName();
        try {
          out.writeObject( m_rv, class_weblogic_utils_model_I18nStringDef != null ? class_weblogic_utils_model_I18nStringDef : (class_weblogic_utils_model_I18nStringDef = classForName("weblogic.utils.model.I18nStringDef")));
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 29: // getInstanceDisplayName()
      {
        I18nStringDef m_rv;
        // Same handling as case 28 for the instance-level display name.
        m_rv = ((ManagedObjectDef)ref.getImplementation()).getInstanceDisplayName();
        try {
          out.writeObject( m_rv, class_weblogic_utils_model_I18nStringDef != null ? class_weblogic_utils_model_I18nStringDef : (class_weblogic_utils_model_I18nStringDef = classForName("weblogic.utils.model.I18nStringDef")));
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 30: // lastModified(String)
      {
        String a0;
        long m_rv;
        try {
          a0 = in.readString();
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        // Long results use writeLong; the value is passed through as returned by the
        // implementation.
        m_rv = ((T3FileSystemProxy)ref.getImplementation()).lastModified( a0 );
        try {
          out.writeLong( m_rv );
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 31: // length(String)
      {
        String a0;
        long m_rv;
        try {
          a0 = in.readString();
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        // Same as case 30: one path string read, one long written.
        m_rv = ((T3FileSystemProxy)ref.getImplementation()).length( a0 );
        try {
          out.writeLong( m_rv );
        } catch (java.io.IOException ex) {
          throw new MarshalException("error marshalling return",ex);
        }
        break;

      }
      case 32: // createInputStream(String, String, int, int)
      {
        String a0, a1;
        int a2, a3;
        try {
          // Values are read in the order String, String, int, int, so the caller must write them
          // in that exact sequence; a mismatch would misread the stream.
          a0 = in.readString();
          a1 = in.readString();
          a2 = in.readInt();
          a3 = in.readInt();
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        ((T3FileSystemProxy)ref.getImplementation()).createInputStream( a0, a1, a2, a3 );
        break;

      }
      case 33: // createOutputStream(String, String, int)
      {
        String a0, a1;
        int a2;
        try {
          a0 = in.readString();
          a1 = in.readString();
          // Three values this time, with the int read after both strings, matching the two-string,
          // one-int signature of createOutputStream.
          a2 = in.readInt();
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        ((T3FileSystemProxy)ref.getImplementation()).createOutputStream( a0, a1, a2 );
        break;

      }
      case 34: // setManagedPropertyValue(Object, Object)
      {
        Object a0, a1;
        try {
          // Both Object arguments are read before the call, first a0 then a1, and are passed in
          // that order.
          a0 = in.readObject( class_java_lang_Object != null ? class_java_lang_Object : (class_java_lang_Object = classForName("java.lang.Object")));
          a1 = in.readObject( class_java_lang_Object != null ? class_java_lang_Object : (class_java_lang_Object = classForName("java.lang.Object")));
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        } catch (java.lang.ClassNotFoundException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        ((ManagedObjectDef)ref.getImplementation()).setManagedPropertyValue( a0, a1 );
        break;

      }
      case 35: // setManagedPropertyValues(Object[], Object[])
      {
        Object a0[], a1[];
        try {
          // Each array is read as an Object[] through the cached array class; the two arrays are
          // passed as they arrive, and nothing here checks that they have matching lengths.
          a0 = (Object[])in.readObject( array_Ljava_lang_Object != null ? array_Ljava_lang_Object : (array_Ljava_lang_Object = classForName("[Ljava.lang.Object;")));
          a1 = (Object[])in.readObject( array_Ljava_lang_Object != null ? array_Ljava_lang_Object : (array_Ljava_lang_Object = classForName("[Ljava.lang.Object;")));
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        } catch (java.lang.ClassNotFoundException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        ((ManagedObjectDef)ref.getImplementation()).setManagedPropertyValues( a0, a1 );
        break;

      }
      case 36: // startGathering(Object[], Object[], GathererDef)
      {
        Object a0[], a1[];
        GathererDef a2;
        try {
          // Three objects are read in order: two Object arrays, then a GathererDef cast from the
          // third object read.
          a0 = (Object[])in.readObject( array_Ljava_lang_Object != null ? array_Ljava_lang_Object : (array_Ljava_lang_Object = classForName("[Ljava.lang.Object;")));
          a1 = (Object[])in.readObject( array_Ljava_lang_Object != null ? array_Ljava_lang_Object : (array_Ljava_lang_Object = classForName("[Ljava.lang.Object;")));
          a2 = (GathererDef)in.readObject( class_weblogic_common_managedobject_GathererDef != null ? class_weblogic_common_managedobject_GathererDef : (class_weblogic_common_managedobject_GathererDef = classForName("weblogic.common.managedobject.GathererDef")));
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        } catch (java.lang.ClassNotFoundException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        ((ManagedObjectDef)ref.getImplementation()).startGathering( a0, a1, a2 );
        break;

      }
      case 37: // stopGathering(GathererDef)
      {
        GathererDef a0;
        try {
          // The same cached GathererDef class filled by case 36, or filled here if this index runs
          // first.
          a0 = (GathererDef)in.readObject( class_weblogic_common_managedobject_GathererDef != null ? class_weblogic_common_managedobject_GathererDef : (class_weblogic_common_managedobject_GathererDef = classForName("weblogic.common.managedobject.GathererDef")));
        } catch (java.io.IOException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        } catch (java.lang.ClassNotFoundException ex) {
          throw new UnmarshalException("error unmarshalling arguments",ex);
        }
        ((ManagedObjectDef)ref.getImplementation()).stopGathering( a0 );
        break;

      }
      default:
        // An index with no case, for example 38 or -1, ends here; methodInfo(methodIndex) supplies
        // the text placed in the message, and no target method is called.
        throw new UnmarshalException("Method identifier [" + methodInfo(methodIndex) + "] out of range");
    }
    // For void methods this is the unmodified response; for the others it now carries the
    // marshalled result.
    return out;
  }

  /**
   * The static <code>classForName(String name)</code> method returns the
   * <code>java.lang.Class</code> instance for the class specified by the
   * <code>name</code> parameter.  It is called from <code>invoke</code> to
   * look up, on first use, the class objects of the parameter and return
   * value types of the remote methods.
   *
   * @param name A String naming the class
   *
   * @return A Class corresponding to the class named
   *
   */
  static Class classForName(String name) {
    try {
      // Class.forName accepts both plain names such as "java.lang.Object" and array descriptors
      // such as "[Ljava.lang.Object;", which is how the array caches are filled.
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      // The checked ClassNotFoundException becomes NoClassDefFoundError, an Error, so the lookups
      // inside invoke need no catch of their own. That Error is not caught by invoke's IOException
      // or ClassNotFoundException handlers and leaves invoke as is.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
