package weblogic.jms.common;

import java.io.IOException;

import javax.jms.JMSException;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

/**
 * Skeleton of SessionCallback: 0 is deliver(message, consumerId, transacted), 1 is
 * deliver(exception, consumerId), as SessionCallback_WLStub sends them.
 */
public final class SessionCallback_WLSkel extends Skeleton
{
  protected final int get_weblogic_template_version()
  {
    return 4;
  }

  public OutgoingResponse invoke(ServerObjectReference reference, int methodId, IncomingRequest request, OutgoingResponse response)
    throws Throwable
  {
    SessionCallback impl = (SessionCallback)reference.getImplementation();
    switch (methodId) {
    case 0: {
      MessageImpl message;
      int consumerId;
      boolean transacted;
      try {
        message = (MessageImpl)request.readObject(MessageImpl.class);
        consumerId = request.readInt();
        transacted = request.readBoolean();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      boolean taken = impl.deliver(message, consumerId, transacted);
      try {
        response.writeBoolean(taken);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    case 1: {
      JMSException ex;
      int consumerId;
      try {
        ex = (JMSException)request.readObject(JMSException.class);
        consumerId = request.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      impl.deliver(ex, consumerId);
      break;
    }
    default:
      throw new UnmarshalException("Method identifier [" + methodInfo(methodId) + "] out of range");
    }
    return response;
  }
}
