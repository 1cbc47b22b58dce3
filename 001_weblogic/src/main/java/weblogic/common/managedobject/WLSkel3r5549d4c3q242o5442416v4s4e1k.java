/*
 * Dispatches a numbered remote call to the object behind a server reference, reading its arguments
 * from the request and writing its result to the response. Indices 0, 2 and 3 treat the target as
 * JdbcServices, to check for, fetch or create a connection pool, and index 1 treats it as
 * JavaRemoteManageable, so one implementation must be both types to serve every index. String
 * arguments use readString, while other types go through readObject with a Class cached in a
 * static field.
 */
package weblogic.common.managedobject;

import java.io.IOException;
import java.util.Properties;

import weblogic.jdbc.common.JdbcServices;
import weblogic.jdbc.common.Pool;
import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

public final class WLSkel3r5549d4c3q242o5442416v4s4e1k extends Skeleton
{
  private static final boolean verbose_methods = false;

  protected final int get_weblogic_template_version()
  {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

  static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  static Class baseManagedObjectDefClass;
  static Class poolClass;
  static Class propertiesClass;
  /**
   * Indices 0 to 2 write a result and return out directly. Index 3 breaks and reaches the final
   * return with nothing written.
   */
  public OutgoingResponse invoke(ServerObjectReference ref, int methodIndex,
    IncomingRequest in, OutgoingResponse out) throws Throwable
  {
    switch (methodIndex) {
    case 0: { // boolean poolExists(String)
      String param0;
      try {
        // The pool name is read before the call, so a failed read ends the request before
        // poolExists runs.
        param0 = in.readString();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      boolean returnValue;
      returnValue = ((JdbcServices)ref.getImplementation()).poolExists(param0);
      try {
        out.writeBoolean(returnValue);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      return out;
    }
    case 1: { // BaseManagedObjectDef getManagedObject()
      BaseManagedObjectDef returnValue;
      returnValue = ((JavaRemoteManageable)ref.getImplementation()).getManagedObject();
      try {
        out.writeObject(returnValue,
          (baseManagedObjectDefClass != null ? baseManagedObjectDefClass : (baseManagedObjectDefClass = loadClass("weblogic.common.managedobject.BaseManagedObjectDef"))));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      return out;
    }
    case 2: { // Pool getPool(String)
      String param0;
      try {
        param0 = in.readString();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      Pool returnValue;
      returnValue = ((JdbcServices)ref.getImplementation()).getPool(param0);
      try {
        out.writeObject(returnValue,
          (poolClass != null ? poolClass : (poolClass = loadClass("weblogic.jdbc.common.Pool"))));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      return out;
    }
    case 3: { // void createPool(Properties)
      Properties param0;
      try {
        // A value that is not a Properties fails this cast with ClassCastException, which the
        // catches below do not turn into UnmarshalException.
        param0 = (Properties)in.readObject(
          (propertiesClass != null ? propertiesClass : (propertiesClass = loadClass("java.util.Properties"))));
      } catch (java.io.IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (java.lang.ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      ((JdbcServices)ref.getImplementation()).createPool(param0);
      break;
    }
    default:
      throw new UnmarshalException("Method identifier [" + 
        methodInfo(methodIndex) + "] out of range");
    }
    return out;
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, an Error that the catch clauses in
   * invoke do not intercept.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
