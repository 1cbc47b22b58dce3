package weblogic.jms.common;

import java.io.IOException;

import javax.jms.ExceptionListener;
import javax.jms.Queue;
import javax.jms.ServerSessionPool;
import javax.jms.Topic;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

/**
 * Skeleton of JMSConnectionRemote; method ids and argument order as JMSConnectionRemote_WLStub
 * sends them, 0 getClientID to 14 stop.
 */
public final class JMSConnectionRemote_WLSkel extends Skeleton
{
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  protected final int get_weblogic_template_version()
  {
    return 4;
  }

  public OutgoingResponse invoke(ServerObjectReference reference, int methodId, IncomingRequest request, OutgoingResponse response)
    throws Throwable
  {
    JMSConnectionRemote impl = (JMSConnectionRemote)reference.getImplementation();
    Object result = null;
    Class type = null;
    boolean flag = false;
    int mode = 0;
    Object arg0 = null;
    String name = null;
    Object pool = null;
    try {
      switch (methodId) {
      case 1: case 2: case 3:
        arg0 = request.readObject(methodId == 1 ? Queue.class : Topic.class);
        name = request.readString();
        pool = request.readObject(ServerSessionPool.class);
        mode = request.readInt();
        break;
      case 5: case 6: case 7: case 8:
        flag = request.readBoolean();
        mode = request.readInt();
        break;
      case 11:
        name = request.readString();
        break;
      case 12:
        arg0 = request.readObject(ExceptionListener.class);
        break;
      }
    } catch (IOException e) {
      throw new UnmarshalException("error unmarshalling arguments", e);
    } catch (ClassNotFoundException e) {
      throw new UnmarshalException("error unmarshalling arguments", e);
    }

    switch (methodId) {
    case 0:
      try {
        response.writeString(impl.getClientID());
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      return response;
    case 1:
      result = impl.createConnectionConsumer((Queue)arg0, name, (ServerSessionPool)pool, mode);
      type = javax.jms.ConnectionConsumer.class;
      break;
    case 2:
      result = impl.createConnectionConsumer((Topic)arg0, name, (ServerSessionPool)pool, mode);
      type = javax.jms.ConnectionConsumer.class;
      break;
    case 3:
      result = impl.createDurableConnectionConsumer((Topic)arg0, name, (ServerSessionPool)pool, mode);
      type = javax.jms.ConnectionConsumer.class;
      break;
    case 4:
      result = impl.getMetaData();
      type = javax.jms.ConnectionMetaData.class;
      break;
    case 5:
      result = impl.createQueueSession(flag, mode);
      type = javax.jms.QueueSession.class;
      break;
    case 6:
      result = impl.createTopicSession(flag, mode);
      type = javax.jms.TopicSession.class;
      break;
    case 7:
      result = impl.getQueueSession(flag, mode);
      type = JMSQueueSessionRemote.class;
      break;
    case 8:
      result = impl.getTopicSession(flag, mode);
      type = JMSTopicSessionRemote.class;
      break;
    case 9:
      try {
        response.writeLong(impl.getServerTimestamp());
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      return response;
    case 10:
      impl.close();
      return response;
    case 11:
      impl.setClientID(name);
      return response;
    case 12:
      impl.setExceptionListener((ExceptionListener)arg0);
      return response;
    case 13:
      impl.start();
      return response;
    case 14:
      impl.stop();
      return response;
    default:
      throw new UnmarshalException("Method identifier [" + methodInfo(methodId) + "] out of range");
    }
    try {
      response.writeObject(result, type);
    } catch (IOException e) {
      throw new MarshalException("error marshalling return", e);
    }
    return response;
  }
}
