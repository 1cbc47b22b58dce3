package examples.cluster.rmi;

import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;

/**
 * This program demonstrates the fail-over detection functionality
 * of WebLogic RMI. It prints a HelloWorld-style string and its
 * server of origin.
 */
public interface HelloCluster extends Remote {

    /**
     * This returns a Hello string and from which server the return
     * came
     */
    public String sayHello() throws RemoteException;

}
