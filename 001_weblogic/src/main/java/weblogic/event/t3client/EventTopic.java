/*
 * Gives client code a handle on one named event topic, bound to a T3Client. A message for the
 * topic is fetched at construction and reused by submit() when the two lock fields show no other
 * thread holding it; otherwise a new message is fetched for that call. Child topics are named by
 * appending a dot and a name, and private_getTopic() sends each one, with its lifetime, to the
 * server's EventProxy. Only lifetime and topic are serialized.
 */
package weblogic.event.t3client;

import java.io.IOException;

import weblogic.common.T3Client;
import weblogic.common.T3Exception;
import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;
import weblogic.event.actions.Action;
import weblogic.event.common.EventGenerationException;
import weblogic.event.common.EventMessageDef;
import weblogic.event.common.EventRegistrationDef;
import weblogic.event.common.EventRegistrationException;
import weblogic.event.common.EventTopicDef;
import weblogic.event.evaluators.Evaluate;
import weblogic.event.t3client.internal.EventMsg;

public class EventTopic
  implements EventTopicDef, WLSerializable
{
  private transient weblogic.common.T3Client t3;

  private transient EventMessageDef message;

  /**
   * lock2 is null while the cached message is free; it holds the thread that is submitting with
   * it.
   */
  private transient Object lock1, lock2;

  private String topic;

  /**
   * Leaves t3 and message null; such an instance is filled only by readObject and cannot submit or
   * register.
   */
  public EventTopic()
  {
  }

  public EventTopic(T3Client t3, String topic)
  {
    this.t3 = t3;
    this.topic = topic;
    this.message = t3.services.events().getEventMessage(topic, null);
  }

  public String getName()
  {
    return topic;
  }

  private int lifetime;

  public int getLifetime()
  {
    return lifetime;
  }

  public String submit(Object o) throws EventGenerationException
  {
    weblogic.event.common.EventMessageDef m;
    Thread t = Thread.currentThread();
    lock1 = t;
    // Reuse the cached message only when no other thread is using it
    if (lock2 == null)
    {
      // The finally block clears lock2 even when submit throws, so the cached message is free for
      // the next caller.
      lock2 = t;
      if (lock1 == t && lock2 == t)
      {
        m = message;
        try
        {
          m.setObject(o);

          return m.submit();
        }
        finally
        {
          lock2 = null;
        }
      }
    }
    // Reached when the cached message is held, so this call gets its own message.
    m = t3.services.events().getEventMessage(topic, o);
    return m.submit();
  }

  public EventTopicDef getEventTopic(String s) throws T3Exception
  {
    // The default lifetime is 1.
    return getEventTopic(s, 1);
  }

  public EventTopicDef getEventTopic(String s, int lifetime) throws T3Exception
  {
    // For topic "a" and s "b" the child is "a.b"; it shares this T3Client and is sent to the
    // server before it is returned.
    return new EventTopic(t3, topic + "." + s).private_getTopic(lifetime);
  }

  public EventRegistrationDef register(Evaluate e, Action a)
    throws EventRegistrationException
  {
    // Defaults are sink true, phase true, count -1.
    return register(e, a, true, true, -1);
  }

  public EventRegistrationDef register(Evaluate e, Action a,
    boolean sink, boolean phase, int count)
    throws EventRegistrationException
  {
    EventRegistration longHand = new EventRegistration(t3, topic, e, a, sink, phase,
      count);
    // The registration is sent to the server here, so the returned object already holds its ID.
    longHand.register();
    return longHand;
  }

  public int getRegistrationCount() throws EventRegistrationException
  {
    EventMsg tc = new EventMsg((byte) 6, this);
    try
    {
      return ((Integer) t3.sendRecv("weblogic.event.t3client.internal.EventProxy", tc)).intValue();
    }
    catch (T3Exception x)
    {
      throw new EventRegistrationException(x.toString());
    }
  }

  public EventTopic private_getTopic(int lifetime)
    throws T3Exception
  {
    this.lifetime = lifetime;
    EventMsg gt = new EventMsg((byte) 4, this);
    // A T3Exception propagates; on success this same object is returned.
    Boolean result = (Boolean) t3.sendRecv("weblogic.event.t3client.internal.EventProxy", gt);
    return this;
  }

  // class implementation

  public void readObject(WLObjectInput oi) throws IOException, ClassNotFoundException
  {
    // Must match writeObject's order: lifetime, then topic.
    lifetime = oi.readInteger();
    topic = oi.readString();
  }

  public void writeObject(WLObjectOutput oo) throws IOException
  {
    oo.writeInteger(lifetime);
    oo.writeString(topic);
  }

}
