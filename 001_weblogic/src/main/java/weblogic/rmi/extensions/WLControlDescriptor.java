/*
 * Serializable record of a method plus two dispatch flags. The method is stored as its declaring
 * class name and a signature string of qualified name and parameters. The Class and Method are
 * transient, so after deserialization getMethod reloads the class by name, scans its public
 * methods for one whose text matches, and caches the match.
 */
package weblogic.rmi.extensions;

import java.io.Serializable;
import java.lang.reflect.Method;

import weblogic.rmi.internal.Utilities;
import weblogic.utils.reflect.MethodText;

public class WLControlDescriptor
  implements Serializable
{
  private final int flags = 776;
  private String signature;
  private String className;
  private transient Class clazz;
  private transient Method method;

  public WLControlDescriptor()
  {
  }

  public WLControlDescriptor(Method method) {
    init(method);
  }

  /**
   * Builds the signature with the same MethodText flags that getMethod uses, so the two strings
   * are equal for the same method.
   */
  private void init(Method method) {
    MethodText text = new MethodText(MethodText.NAME | MethodText.PARAMETERS | MethodText.QUALIFIED);

    text.setMethod(method);
    this.signature = text.toString();
    this.clazz = method.getDeclaringClass();
    this.className = this.clazz.getName();
  }

  public Method getMethod() throws NoSuchMethodException
  {
    if (this.method == null) {
      if (this.signature == null) {
        // A default-constructed descriptor has no signature and yields null rather than an
        // exception.
        return null;
      }

      try {
        if (this.clazz == null) {
          this.clazz = Utilities.classForName(this.className, getClass());
        }

      }
      catch (ClassNotFoundException e)
      {
        throw new NoSuchMethodException(new StringBuffer().append("Cound not load defining class [").append(this.className).append("] for method signature [").append(this.signature).append("]").toString());
      }

      MethodText text = new MethodText(MethodText.NAME | MethodText.PARAMETERS | MethodText.QUALIFIED);
      Method[] methods;
      int i;

      // getMethods lists only public methods, including inherited ones. A signature with no match
      // among them ends in NoSuchMethodException.
      methods = this.clazz.getMethods();
      for (i = 0; i < methods.length; i++) {
        text.setMethod(methods[i]);
        if (text.toString().equals(this.signature)) {
          this.method = methods[i];
          return methods[i];
        }
      }
      throw new NoSuchMethodException(new StringBuffer().append(this.clazz.getName()).append("(").append(this.signature).append(")").toString());
    }

    return this.method;
  }

  /**
   * Sets the cache, then rebuilds the signature, class and class name from the method. A null
   * method makes init throw NullPointerException.
   */
  public void setMethod(Method method) {
    this.method = method;
    init(method);
  }

  /**
   * Not transient, so this flag and implRespondsToClient travel with the serialized descriptor.
   * Both start false.
   */
  private boolean dispatchInOriginalThread = false;

  public boolean getDispatchInOriginalThread()
  {
    return this.dispatchInOriginalThread;
  }

  public void setDispatchInOriginalThread(boolean dispatchInOriginalThread) {
    this.dispatchInOriginalThread = dispatchInOriginalThread;
  }

  private boolean implRespondsToClient = false;

  public boolean getImplRespondsToClient() {
    return this.implRespondsToClient;
  }

  public void setImplRespondsToClient(boolean implRespondsToClient) {
    this.implRespondsToClient = implRespondsToClient;
  }
}
