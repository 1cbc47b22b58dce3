/*
 * RemoteException subtype that carries only an optional message and adds no state.
 */
package weblogic.rmi.server;

import weblogic.rmi.RemoteException;

public class SkeletonMismatchException extends RemoteException {
  public SkeletonMismatchException() {
    super();
  }  

  public SkeletonMismatchException(String s) {
    super(s);
  }  
}
