package weblogic.ejb.utils;

import weblogic.rmi.server.UnicastRemoteObject;

/**
 * Gives the remote stub of a container object (a home or an EJBObject), for
 * callers that must not be handed the object itself.
 */
public class StubUtils {

  public static Object getStubForObject(Object o) {
    try {
      return UnicastRemoteObject.exportObject(o);
    } catch (Exception e) {
      throw new RuntimeException("Could not get the stub of " + o + ": " + e);
    }
  }
}
