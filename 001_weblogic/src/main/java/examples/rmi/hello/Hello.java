/*
 * Remote interface whose only call returns a greeting string from the server.
 */
package examples.rmi.hello;

import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;

public interface Hello extends Remote {
  public String sayHello() throws RemoteException;
}
