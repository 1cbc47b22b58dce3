/*
 * Unchecked exception for remote failures, built from a message, a cause, both or neither. Each
 * constructor passes straight to NestedRuntimeException.
 */
package weblogic.rmi.extensions;

import weblogic.utils.NestedRuntimeException;

public class RemoteRuntimeException extends NestedRuntimeException
{
  public RemoteRuntimeException()
  {
  }

  public RemoteRuntimeException(String message) {
    super(message);
  }

  public RemoteRuntimeException(Throwable cause) {
    super(cause);
  }

  public RemoteRuntimeException(String message, Throwable cause) {
    super(message, cause);
  }
}
