package weblogic.rjvm;

import weblogic.rmi.RemoteException;

/**
 * Thrown when the remote JVM at the other end of a connection has gone
 * away while a request was outstanding.
 */
public class PeerGoneException extends RemoteException {

  public PeerGoneException(String s) {
    super(s);
  }

  public PeerGoneException(String s, Throwable ex) {
    super(s, ex);
  }
}
