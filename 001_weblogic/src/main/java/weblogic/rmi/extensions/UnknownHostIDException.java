/*
 * RemoteException subtype for a host ID that cannot be resolved, built with a message and
 * optionally a cause.
 */
package weblogic.rmi.extensions;

import weblogic.rmi.RemoteException;

public class UnknownHostIDException extends RemoteException
{
  public UnknownHostIDException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public UnknownHostIDException(String message) {
    super(message);
  }
}
