/*
 * Single-method contract for handling an IncomingRequest. It declares no checked exceptions.
 */
package weblogic.rmi.extensions;

public abstract interface RequestHandler
{
  public abstract void handleRequest(IncomingRequest request);
}
