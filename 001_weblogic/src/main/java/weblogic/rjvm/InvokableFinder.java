package weblogic.rjvm;

import java.util.Hashtable;

/**
 * This JVM's RemoteInvokables by object ID.
 */
public final class InvokableFinder {

  private Hashtable invokables = new Hashtable();

  public void put(int oid, RemoteInvokable inv) {
    invokables.put(new Integer(oid), inv);
  }

  public RemoteInvokable get(int oid) {
    return (RemoteInvokable)invokables.get(new Integer(oid));
  }
}
