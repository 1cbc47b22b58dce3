package weblogic.rmi.internal;

import weblogic.rjvm.RequestStream;
import weblogic.rjvm.ResponseListener;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.AbstractOutputStream2;
import weblogic.rmi.extensions.BasicResponse;
import weblogic.rmi.extensions.Response;

/**
 * A BasicOutgoingRequest represents a Method request to be sent
 * over the network.
 * <p>
 * Note that the <code>OutgoingRequest</code> interface isn't used
 * promiscuously any more -- the implementation that talks wrmi *is* the
 * interface  already implemented by <code>Stub</code>.
 */
// REVIEW: fix the safe casts
// REVIEW: resolve MUX/nuke
// REVIEW: user ident prop name,  nuke from RemoteRequest and MUX
// REVIEW: deal with getResponsestream() state and b/w-compatibility

public class BasicOutgoingRequest extends AbstractOutputStream2
{

  RequestStream delegate;

  public BasicOutgoingRequest(RequestStream req)
  {
    super(req);
    delegate = req;
  }

  public void sendOneWay(int timeout) throws RemoteException
  {
    delegate.sendOneWay(timeout);
  }

  public Response sendRecv(int timeout) throws RemoteException
  {
    return new BasicResponse(delegate.sendRecv(timeout));
  }

  public void sendAsync(int timeout, Object listener) throws RemoteException
  {
    delegate.sendAsync(timeout, (ResponseListener) listener);
  }

}
