/*
 * Serializable record of one bound object for display: its full JNDI name and the names of those
 * interfaces, declared directly by the object's class, that extend java.rmi.Remote or
 * weblogic.rmi.Remote.
 */
package weblogic.ejb.ui.serverinfo;

import java.io.Serializable;
import java.util.Vector;

/**
 * Class providing capture and rtv methods for data that
 * can be derived from examination of a bound object that will be used
 * by UI components.
 */

public class JNDIMap implements Serializable
{
  private String myFullName;
  private String[] myRemoteInterfaceNames;

  /**
   * Only the names are kept, not the object itself. An object with no such interface stores null,
   * which getInterfaceNames returns as is, so callers must check for null rather than an empty
   * array.
   */
  JNDIMap(String jndiName, Object boundObject)
  {
    myFullName = jndiName;

    Class objClass = boundObject.getClass();
    Class[] interfaces = objClass.getInterfaces();

    // Filter interfaces list for remote and save them.
    Vector remoteItfaces = new Vector();
    for (int i=0;i<interfaces.length;i++)
    {
      // Each interface is listed once even if it extends both Remote types, because the else-if
      // stops at the first match.
      if ((javaRmiRemoteClass != null ? javaRmiRemoteClass :
           (javaRmiRemoteClass = classForName("java.rmi.Remote"))
       ).isAssignableFrom(interfaces[i]))
      {
        remoteItfaces.addElement(interfaces[i].getName());
      }
      else if ((weblogicRmiRemoteClass != null ? weblogicRmiRemoteClass : (weblogicRmiRemoteClass = classForName("weblogic.rmi.Remote"))).isAssignableFrom(interfaces[i]))
      {
        remoteItfaces.addElement(interfaces[i].getName());
      }
    }
    if (remoteItfaces.size() > 0)
    {
      myRemoteInterfaceNames = new String[remoteItfaces.size()];
      remoteItfaces.copyInto(myRemoteInterfaceNames);
    }
    else { myRemoteInterfaceNames = null; }
  }

  public String getFullJndiName() { return(myFullName); }
  public String[] getInterfaceNames() { return(myRemoteInterfaceNames); }

  public void dump()
  {
    System.err.println("  myFullName=" + myFullName);
    if (myRemoteInterfaceNames != null)
    {
      System.err.println("  myRemoteInterfaceNames:");
      for (int i=0;i<myRemoteInterfaceNames.length;i++)
      { System.err.println("    " + myRemoteInterfaceNames[i]); }
    }
    else
    { System.err.println("  myRemoteInterfaceNames=<null>"); }
  }

  static Class classForName(String className)
  {
    Class rc;
    try
    { rc = Class.forName(className); }
    catch (ClassNotFoundException e)
    { throw new NoClassDefFoundError(e.getMessage()); }
    return(rc);
  }

  /**
   * Per-class lazy cache, separate from JNDIList's fields of the same name.
   */
  static Class javaRmiRemoteClass = null;
  static Class weblogicRmiRemoteClass = null;
}
