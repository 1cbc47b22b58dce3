/*
 * Keeps a process-wide table from a class to its registered ActivationHelper; a later registration
 * for the same class replaces the earlier one, and unknown classes return null.
 */
package weblogic.rmi.internal;

import java.util.Hashtable;

import weblogic.rmi.extensions.ActivationHelper;

public class ActivationHelperManager
{
  private static Hashtable helperTable = new Hashtable();

  public static void storeActivationHelper(Class cls, ActivationHelper helper)
  {
    helperTable.put(cls, helper);
  }

  public static ActivationHelper getActivationHelper(Class cls)
  {
    return (ActivationHelper)helperTable.get(cls);
  }
}
