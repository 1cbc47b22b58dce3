/*
 * Pairs one incoming request with the handler that will process it, so a kernel execute thread can
 * run it later; execute passes the request on, and any exception reaches the caller.
 */
package weblogic.rmi.internal;

import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.RequestHandler;

/**
 * <p>
 * BasicExecuteRequests represent in-bound Requests from the network.
 */
public class BasicExecuteRequest implements ExecuteRequest
{

  private RequestHandler handler;
  private IncomingRequest request;

  public BasicExecuteRequest(RequestHandler dispatcher, IncomingRequest req)
  {
    handler = dispatcher;
    request = req;
  }

  public void execute(ExecuteThread thread)
    throws Exception
  {
    handler.handleRequest(request);
  }
}
