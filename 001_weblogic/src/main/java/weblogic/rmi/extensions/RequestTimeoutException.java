/*
 * RemoteException subtype for a request that timed out, created with or without a message.
 */
package weblogic.rmi.extensions;

import weblogic.rmi.RemoteException;

public class RequestTimeoutException extends RemoteException
{
  public RequestTimeoutException()
  {
  }

  public RequestTimeoutException(String message)
  {
    super(message);
  }
}
