package weblogic.rmi.internal;

import weblogic.rjvm.ReplyStream;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.AbstractOutputStream2;
import weblogic.rmi.extensions.OutgoingResponse;

/**
 * A BasicOutgoingResponse represents a Response to a Request to be sent
 * over the network.
 * <p>
 * A BasicOutgoingResponse is unlike a BasicRequest and BasicResponse in that it is not
 * pooled (there is not &quot;decoded&quot; state).
 */

public class BasicOutgoingResponse extends AbstractOutputStream2 implements OutgoingResponse
{
  protected ReplyStream delegate;

  public BasicOutgoingResponse(ReplyStream reply)
  {
    super(reply);
    delegate = reply;
  }

  public void send() throws RemoteException
  {
    delegate.send();
  }

  public void sendThrowable(Throwable t)
  {
    delegate.sendThrowable(t);
  }

}
