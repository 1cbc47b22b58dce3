package weblogic.rmi.extensions;

import weblogic.rmi.NoSuchObjectException;
import weblogic.rmi.RemoteException;

/**
 * A collection of methods that operate of a remote object.
 */
public interface RemoteObjectHelper {

  /**
   * Returns the name of the class implementing this remote interface
   */
  String getName();

  /**
   * returns true if the remote object resides in the given remote VM.
   */
  boolean residesIn(RemoteVM vm);

  /**
   * returns the host of a remote object.
   */
  RemoteVM getRemoteVM();

  /**
   * remove a remote object.
   * @param  off  whether to force the unexport
   * @return  whether the object was unexported
   * @throws  NoSuchObjectException if the object is not exported
   */
  boolean unexportObject(boolean off)
    throws NoSuchObjectException;

  /**
   * exports the remote object.
   * @throws  RemoteException if the export fails
   */
  void exportObject() throws RemoteException;

}
