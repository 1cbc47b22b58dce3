/*
 * Client-side proxy that turns calls on a JMS topic session interface into remote requests. Before
 * any call runs, ensureInitialized looks up the nineteen interface methods by reflection, once per
 * class. It stores them in static fields and in the shared methods array, guarded by lock and the
 * volatile initialized flag. Each operation asks the inherited ror reference for a Request keyed
 * by its Method and array slot, writes its arguments in parameter order, calls sendReceive and,
 * when it returns a value, reads that value from the reply stream. Failures are filtered so
 * callers see only Errors, RuntimeExceptions, JMSExceptions where declared, or a
 * RemoteRuntimeException wrapping anything else.
 */
package weblogic.jms.common;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.TemporaryTopic;
import javax.jms.Topic;

import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;

/**
 * Stub for both JMSTopicSessionRemote and JMSSessionRemote. Every public operation follows the
 * same marshal, sendReceive, unmarshal pattern. All instances share the static reflection tables,
 * so creating many stubs costs one lookup pass in total.
 */
public class WLStuby1u2v1o3yc724g271r7304w243q64 extends Stub
  implements JMSTopicSessionRemote, JMSSessionRemote, Remote, Externalizable
{
  /**
   * Each of these Method fields is null until ensureInitialized resolves it against the interface
   * whose getMethod call names it. After that it is passed as the first argument to getRequest by
   * the matching operation below.
   */
  private static Method requestDeliveryMethod;
  private static Method createTemporaryTopicMethod;
  private static Method addConsumerMethod;
  private static Method addDurableSubscriberMethod;
  private static Method addProducerMethod;
  private static Method createTopicMethod;
  private static Method sendMessageMethod;
  private static Method acknowledgeMethod;
  private static Method closeMethod;
  private static Method commitSessionMethod;
  private static Method deleteTemporaryTopicMethod;
  private static Method hasListenerMethod;
  private static Method putMessageForAckMethod;
  private static Method recoverMethod;
  private static Method removeProducerMethod;
  private static Method removeSubscriberMethod;
  private static Method rollbackSessionMethod;
  private static Method setSessionCallbackMethod;
  private static Method unsubscribeMethod;
  // Filled in by ensureInitialized(); the index of each entry is the request number sent to the server.
  private static Method[] methods = { requestDeliveryMethod, createTemporaryTopicMethod, addConsumerMethod, addDurableSubscriberMethod, addProducerMethod, createTopicMethod, sendMessageMethod, acknowledgeMethod, closeMethod, commitSessionMethod, deleteTemporaryTopicMethod, hasListenerMethod, putMessageForAckMethod, recoverMethod, removeProducerMethod, removeSubscriberMethod, rollbackSessionMethod, setSessionCallbackMethod, unsubscribeMethod };

  /**
   * Guards the check-and-set of the initialized flag and the method lookups.
   */
  private static volatile Object lock = new Object();
  /**
   * Written true only after every Method field and every methods slot is filled. Being volatile, a
   * thread that reads true also sees all of those earlier writes, which is what lets the unlocked
   * fast path in ensureInitialized skip the lock.
   */
  private static volatile boolean initialized = false;
  private static final boolean verbose_methods = false;
  /**
   * Mirrors the literal returned by get_weblogic_template_version; change both together.
   */
  private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  /**
   * Lazily cached Class objects used both for reflection lookups and as the declared type when
   * writing or reading objects. They are filled on first use through classForName. They are not
   * volatile, so two racing threads may each look a class up, and at worst the lookup is repeated.
   */
  static Class jmsSessionRemoteClass;
  static Class jmsTopicSessionRemoteClass;
  static Class destinationClass;
  static Class stringClass;
  static Class topicClass;
  static Class messageImplClass;
  static Class temporaryTopicClass;
  static Class messageWrapperClass;
  static Class sessionCallbackClass;
  static Class temporaryTopicImplClass;

  /**
   * Resolves all nineteen remote Methods with double-checked locking. Both constructors and
   * get_weblogic_methods call it, so the tables are ready before any instance can issue a request.
   */
  private static void ensureInitialized()
  {
    // Fast path: once initialization has finished, callers return without taking the lock.
    if (initialized) return;
    try
    {
      synchronized (lock)
      {
        // Re-checked under the lock, because a thread that waited here while another finished
        // initialization must not repeat the lookups.
        if (initialized) return;

      // getMethod needs the exact parameter types, including primitives such as Integer.TYPE and
      // Long.TYPE. If these differ from the interface signature, the lookup throws
      // NoSuchMethodException.
      requestDeliveryMethod = (jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"))).getMethod("requestDelivery", new Class[] { Integer.TYPE, Long.TYPE });

      // Each slot is filled right after its lookup, and its index is the same literal the matching
      // operation passes to getRequest, here 0 for requestDelivery. Reordering entries without
      // changing those literals would pair a request with the wrong method.
      methods[0] = requestDeliveryMethod;

      createTemporaryTopicMethod = (jmsTopicSessionRemoteClass != null ? jmsTopicSessionRemoteClass : (jmsTopicSessionRemoteClass = classForName("weblogic.jms.common.JMSTopicSessionRemote"))).getMethod("createTemporaryTopic", new Class[0]);

      methods[1] = createTemporaryTopicMethod;

      // The parameter list is Destination, String, boolean, matching addConsumer's signature. The
      // same cached stringClass is reused by later lookups.
      addConsumerMethod = (jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"))).getMethod("addConsumer", new Class[] { destinationClass != null ? destinationClass : (destinationClass = classForName("javax.jms.Destination")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), Boolean.TYPE });

      methods[2] = addConsumerMethod;

      // String appears twice because the durable subscriber call takes a name and a selector,
      // giving Topic, String, String, boolean.
      addDurableSubscriberMethod = (jmsTopicSessionRemoteClass != null ? jmsTopicSessionRemoteClass : (jmsTopicSessionRemoteClass = classForName("weblogic.jms.common.JMSTopicSessionRemote"))).getMethod("addDurableSubscriber", new Class[] { topicClass != null ? topicClass : (topicClass = classForName("javax.jms.Topic")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), Boolean.TYPE });

      methods[3] = addDurableSubscriberMethod;

      addProducerMethod = (jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"))).getMethod("addProducer", new Class[] { destinationClass != null ? destinationClass : (destinationClass = classForName("javax.jms.Destination")) });

      methods[4] = addProducerMethod;

      createTopicMethod = (jmsTopicSessionRemoteClass != null ? jmsTopicSessionRemoteClass : (jmsTopicSessionRemoteClass = classForName("weblogic.jms.common.JMSTopicSessionRemote"))).getMethod("createTopic", new Class[] { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) });

      methods[5] = createTopicMethod;

      sendMessageMethod = (jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"))).getMethod("sendMessage", new Class[] { Integer.TYPE, messageImplClass != null ? messageImplClass : (messageImplClass = classForName("weblogic.jms.common.MessageImpl")) });

      methods[6] = sendMessageMethod;

      acknowledgeMethod = (jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"))).getMethod("acknowledge", new Class[] { Integer.TYPE, Long.TYPE });

      methods[7] = acknowledgeMethod;

      closeMethod = (jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"))).getMethod("close", new Class[0]);

      methods[8] = closeMethod;

      commitSessionMethod = (jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"))).getMethod("commitSession", new Class[] { Boolean.TYPE });

      methods[9] = commitSessionMethod;

      deleteTemporaryTopicMethod = (jmsTopicSessionRemoteClass != null ? jmsTopicSessionRemoteClass : (jmsTopicSessionRemoteClass = classForName("weblogic.jms.common.JMSTopicSessionRemote"))).getMethod("deleteTemporaryTopic", new Class[] { temporaryTopicClass != null ? temporaryTopicClass : (temporaryTopicClass = classForName("javax.jms.TemporaryTopic")) });

      methods[10] = deleteTemporaryTopicMethod;

      hasListenerMethod = (jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"))).getMethod("hasListener", new Class[] { Integer.TYPE, Boolean.TYPE });

      methods[11] = hasListenerMethod;

      putMessageForAckMethod = (jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"))).getMethod("putMessageForAck", new Class[] { messageWrapperClass != null ? messageWrapperClass : (messageWrapperClass = classForName("weblogic.jms.common.MessageWrapper")) });

      methods[12] = putMessageForAckMethod;

      recoverMethod = (jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"))).getMethod("recover", new Class[0]);

      methods[13] = recoverMethod;

      removeProducerMethod = (jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"))).getMethod("removeProducer", new Class[] { Integer.TYPE });

      methods[14] = removeProducerMethod;

      removeSubscriberMethod = (jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"))).getMethod("removeSubscriber", new Class[] { Integer.TYPE });

      methods[15] = removeSubscriberMethod;

      rollbackSessionMethod = (jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"))).getMethod("rollbackSession", new Class[] { Boolean.TYPE });

      methods[16] = rollbackSessionMethod;

      setSessionCallbackMethod = (jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"))).getMethod("setSessionCallback", new Class[] { sessionCallbackClass != null ? sessionCallbackClass : (sessionCallbackClass = classForName("weblogic.jms.common.SessionCallback")) });

      methods[17] = setSessionCallbackMethod;

      unsubscribeMethod = (jmsTopicSessionRemoteClass != null ? jmsTopicSessionRemoteClass : (jmsTopicSessionRemoteClass = classForName("weblogic.jms.common.JMSTopicSessionRemote"))).getMethod("unsubscribe", new Class[] { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) });

      methods[18] = unsubscribeMethod;
        // Set last, while still holding the lock, so no thread can observe the flag as true while
        // some slot is still null.
        initialized = true;
      }

      return;
    }
    catch (NoSuchMethodException e)
    {
      // A missing interface method becomes an Error, which the constructors do not declare.
      // initialized stays false, so every later call retries the lookups and fails the same way.
      throw new NoSuchMethodError(e.toString());
    }
  }

  /**
   * Returns the literal 4, equal to WEBLOGIC_TEMPLATE_VERSION.
   */
  protected final int get_weblogic_template_version()
  {
    return 4;
  }

  /**
   * Returns the shared static array itself rather than a copy, so anything a caller writes into it
   * changes the table for every stub.
   */
  public Method[] get_weblogic_methods()
  {
    ensureInitialized();
    return methods;
  }

  /**
   * Only prepares the shared method table; requests are built from this.ror, inherited from Stub.
   */
  public WLStuby1u2v1o3yc724g271r7304w243q64()
  {
    ensureInitialized();
  }

  /**
   * Hands the remote reference to Stub before preparing the method table. A RemoteException from
   * the superclass constructor propagates before ensureInitialized runs.
   */
  public WLStuby1u2v1o3yc724g271r7304w243q64(RemoteObjectReference reference)
    throws RemoteException
  {
    super(reference);

    ensureInitialized();
  }

  /**
   * Sends the consumer id and sequence number in request slot 0 and returns the boolean read from
   * the reply. For example, requestDelivery(3, 10L) writes an int 3 followed by a long 10, then
   * reads back a single boolean.
   */
  public boolean requestDelivery(int consumerId, long sequenceNumber)
    throws JMSException
  {
    Object unused = null;

    try
    {
      Request request;
      try
      {
        // The Method and its index in methods together identify the operation for the request that
        // ror builds.
        request = this.ror.getRequest(requestDeliveryMethod, 0);

        try
        {
          // The int is written before the long. This order and these primitive kinds make up the
          // payload of the request.
          request.writeInt(consumerId);
          request.writeLong(sequenceNumber);
        }
        catch (RemoteException e)
        {
          // The inner and outer catch pairs are identical: a RemoteException passes through
          // unchanged, while any other IOException from building or writing the request is wrapped
          // in MarshalException.
          throw e;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      // Sends the request and returns the reply stream; return values are read from it in declared
      // order.
      WRMIInputStream stream = request.sendReceive();
      try {
        boolean result = stream.readBoolean();

        return result;
      }
      catch (IOException e) {
        // A failure while reading the reply becomes an UnmarshalException, which then passes
        // through the outer Throwable handler below.
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t)
    {
      // Filters every failure from this method. Errors, RuntimeExceptions and JMSExceptions are
      // rethrown as they are, and anything else, such as a checked marshalling or remote failure,
      // is wrapped in RemoteRuntimeException so that the method throws only what its signature
      // declares or unchecked types.
      if ((t instanceof Error)) throw ((Error)t);
      if ((t instanceof RuntimeException)) throw ((RuntimeException)t);
      if ((t instanceof JMSException)) throw ((JMSException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Takes no arguments, so only the request for slot 1 is built, with no argument-writing block.
   * The reply carries a serialized object returned as TemporaryTopicImpl.
   */
  public TemporaryTopicImpl createTemporaryTopic()
    throws JMSException
  {
    Object unused = null;

    try
    {
      Request request;
      try
      {
        request = this.ror.getRequest(createTemporaryTopicMethod, 1);
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      WRMIInputStream stream = request.sendReceive();
      try {
        // readObject is given TemporaryTopicImpl as the expected class, and its result is cast to
        // that type. A reply of another type would fail the cast with a ClassCastException, which
        // the outer handler rethrows unchanged.
        TemporaryTopicImpl temporaryTopic = (TemporaryTopicImpl)stream.readObject(temporaryTopicImplClass != null ? temporaryTopicImplClass : (temporaryTopicImplClass = classForName("weblogic.jms.common.TemporaryTopicImpl")));

        return temporaryTopic;
      }
      catch (IOException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      catch (ClassNotFoundException e) {
        // A class in the reply that cannot be loaded is reported the same way as an I/O failure
        // while reading.
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t)
    {
      if ((t instanceof Error)) throw ((Error)t);
      if ((t instanceof RuntimeException)) throw ((RuntimeException)t);
      if ((t instanceof JMSException)) throw ((JMSException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Sends the destination, selector and noLocal flag in slot 2 and returns the int read back as
   * the consumer id. For example, addConsumer(dest, "a > 1", true) writes the object typed as
   * Destination, then the string, then the boolean true.
   */
  public int addConsumer(Destination destination, String selector, boolean noLocal)
    throws JMSException
  {
    Object unused = null;

    try
    {
      Request request;
      try
      {
        request = this.ror.getRequest(addConsumerMethod, 2);

        try
        {
          // The destination is written with Destination as its declared type, the same class used
          // when looking up addConsumer.
          request.writeObject(destination, destinationClass != null ? destinationClass : (destinationClass = classForName("javax.jms.Destination")));

          request.writeString(selector);
          request.writeBoolean(noLocal);
        }
        catch (RemoteException e)
        {
          throw e;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      WRMIInputStream stream = request.sendReceive();
      try {
        // The reply holds a single int, and nothing else is read from the stream.
        int consumerId = stream.readInt();

        return consumerId;
      }
      catch (IOException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t)
    {
      if ((t instanceof Error)) throw ((Error)t);
      if ((t instanceof RuntimeException)) throw ((RuntimeException)t);
      if ((t instanceof JMSException)) throw ((JMSException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Slot 3. Writes the topic as a Topic object, then the name and selector strings in that order,
   * then noLocal. It returns the int read from the reply.
   */
  public int addDurableSubscriber(Topic topic, String name, String selector, boolean noLocal)
    throws JMSException
  {
    Object unused = null;

    try
    {
      Request request;
      try
      {
        request = this.ror.getRequest(addDurableSubscriberMethod, 3);

        try
        {
          request.writeObject(topic, topicClass != null ? topicClass : (topicClass = classForName("javax.jms.Topic")));

          // name goes before selector, matching the parameter order in the interface signature
          // looked up for slot 3.
          request.writeString(name);
          request.writeString(selector);
          request.writeBoolean(noLocal);
        }
        catch (RemoteException e)
        {
          throw e;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      WRMIInputStream stream = request.sendReceive();
      try {
        int subscriberId = stream.readInt();

        return subscriberId;
      }
      catch (IOException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t)
    {
      if ((t instanceof Error)) throw ((Error)t);
      if ((t instanceof RuntimeException)) throw ((RuntimeException)t);
      if ((t instanceof JMSException)) throw ((JMSException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Slot 4. Writes only the destination, typed as Destination, and returns the int read from the
   * reply.
   */
  public int addProducer(Destination destination)
    throws JMSException
  {
    Object unused = null;

    try
    {
      Request request;
      try
      {
        request = this.ror.getRequest(addProducerMethod, 4);

        try
        {
          request.writeObject(destination, destinationClass != null ? destinationClass : (destinationClass = classForName("javax.jms.Destination")));
        }
        catch (RemoteException e)
        {
          throw e;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      WRMIInputStream stream = request.sendReceive();
      try {
        int producerId = stream.readInt();

        return producerId;
      }
      catch (IOException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t)
    {
      if ((t instanceof Error)) throw ((Error)t);
      if ((t instanceof RuntimeException)) throw ((RuntimeException)t);
      if ((t instanceof JMSException)) throw ((JMSException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Slot 5. Sends the topic name as a string and returns the object read back with Topic as its
   * expected class.
   */
  public Topic createTopic(String topicName)
    throws JMSException
  {
    Object unused = null;

    try
    {
      Request request;
      try
      {
        request = this.ror.getRequest(createTopicMethod, 5);

        try
        {
          request.writeString(topicName);
        }
        catch (RemoteException e)
        {
          throw e;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      WRMIInputStream stream = request.sendReceive();
      try {
        // Reading an object can also raise ClassNotFoundException, which is why this method has a
        // second unmarshalling catch that the int-returning calls do not need.
        Topic topic = (Topic)stream.readObject(topicClass != null ? topicClass : (topicClass = classForName("javax.jms.Topic")));

        return topic;
      }
      catch (IOException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      catch (ClassNotFoundException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t)
    {
      if ((t instanceof Error)) throw ((Error)t);
      if ((t instanceof RuntimeException)) throw ((RuntimeException)t);
      if ((t instanceof JMSException)) throw ((JMSException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Slot 6. Writes the producer id and then the message, typed as MessageImpl, and returns the
   * long read from the reply.
   */
  public long sendMessage(int producerId, MessageImpl message)
    throws JMSException
  {
    Object unused = null;

    try
    {
      Request request;
      try
      {
        request = this.ror.getRequest(sendMessageMethod, 6);

        try
        {
          request.writeInt(producerId);
          // The message is written with MessageImpl as its declared type, the same class used for
          // the sendMessage lookup.
          request.writeObject(message, messageImplClass != null ? messageImplClass : (messageImplClass = classForName("weblogic.jms.common.MessageImpl")));
        }
        catch (RemoteException e)
        {
          throw e;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      WRMIInputStream stream = request.sendReceive();
      try {
        long result = stream.readLong();

        return result;
      }
      catch (IOException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t)
    {
      if ((t instanceof Error)) throw ((Error)t);
      if ((t instanceof RuntimeException)) throw ((RuntimeException)t);
      if ((t instanceof JMSException)) throw ((JMSException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Slot 7. Writes the consumer id and sequence number in the same layout as requestDelivery, but
   * expects no return value.
   */
  public void acknowledge(int consumerId, long sequenceNumber)
    throws JMSException
  {
    Object unused = null;

    try
    {
      Request request;
      try
      {
        request = this.ror.getRequest(acknowledgeMethod, 7);

        try
        {
          request.writeInt(consumerId);
          request.writeLong(sequenceNumber);
        }
        catch (RemoteException e)
        {
          throw e;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }

      // The returned stream is discarded because the operation is void. The call is still made so
      // the request is actually sent.
      request.sendReceive();
    }
    catch (Throwable t)
    {
      if ((t instanceof Error)) throw ((Error)t);
      if ((t instanceof RuntimeException)) throw ((RuntimeException)t);
      if ((t instanceof JMSException)) throw ((JMSException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Slot 8 with no arguments; the reply stream is ignored.
   */
  public void close() throws JMSException
  {
    Object unused = null;

    try
    {
      Request request;
      try
      {
        request = this.ror.getRequest(closeMethod, 8);
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }

      request.sendReceive();
    }
    catch (Throwable t)
    {
      if ((t instanceof Error)) throw ((Error)t);
      if ((t instanceof RuntimeException)) throw ((RuntimeException)t);
      if ((t instanceof JMSException)) throw ((JMSException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Slot 9. Sends the single boolean flag, and the reply stream is ignored.
   */
  public void commitSession(boolean flag)
    throws JMSException
  {
    Object unused = null;

    try
    {
      Request request;
      try
      {
        request = this.ror.getRequest(commitSessionMethod, 9);

        try
        {
          request.writeBoolean(flag);
        }
        catch (RemoteException e)
        {
          throw e;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }

      request.sendReceive();
    }
    catch (Throwable t)
    {
      if ((t instanceof Error)) throw ((Error)t);
      if ((t instanceof RuntimeException)) throw ((RuntimeException)t);
      if ((t instanceof JMSException)) throw ((JMSException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Slot 10. Writes the topic typed as the TemporaryTopic interface, whereas createTemporaryTopic
   * reads its result as TemporaryTopicImpl.
   */
  public void deleteTemporaryTopic(TemporaryTopic temporaryTopic)
    throws JMSException
  {
    Object unused = null;

    try
    {
      Request request;
      try
      {
        request = this.ror.getRequest(deleteTemporaryTopicMethod, 10);

        try
        {
          request.writeObject(temporaryTopic, temporaryTopicClass != null ? temporaryTopicClass : (temporaryTopicClass = classForName("javax.jms.TemporaryTopic")));
        }
        catch (RemoteException e)
        {
          throw e;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }

      request.sendReceive();
    }
    catch (Throwable t)
    {
      if ((t instanceof Error)) throw ((Error)t);
      if ((t instanceof RuntimeException)) throw ((RuntimeException)t);
      if ((t instanceof JMSException)) throw ((JMSException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Slot 11. Writes the consumer id, then the listening flag, and ignores the reply.
   */
  public void hasListener(int consumerId, boolean listening)
    throws JMSException
  {
    Object unused = null;

    try
    {
      Request request;
      try
      {
        request = this.ror.getRequest(hasListenerMethod, 11);

        try
        {
          request.writeInt(consumerId);
          request.writeBoolean(listening);
        }
        catch (RemoteException e)
        {
          throw e;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }

      request.sendReceive();
    }
    catch (Throwable t)
    {
      if ((t instanceof Error)) throw ((Error)t);
      if ((t instanceof RuntimeException)) throw ((RuntimeException)t);
      if ((t instanceof JMSException)) throw ((JMSException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Slot 12. This method declares no checked exception, so its outer handler has no JMSException
   * branch.
   */
  public void putMessageForAck(MessageWrapper messageWrapper)
  {
    Object unused = null;

    try
    {
      Request request;
      try
      {
        request = this.ror.getRequest(putMessageForAckMethod, 12);

        try
        {
          request.writeObject(messageWrapper, messageWrapperClass != null ? messageWrapperClass : (messageWrapperClass = classForName("weblogic.jms.common.MessageWrapper")));
        }
        catch (RemoteException e)
        {
          throw e;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }

      request.sendReceive();
    }
    catch (Throwable t)
    {
      if ((t instanceof Error)) throw ((Error)t);
      if ((t instanceof RuntimeException)) throw ((RuntimeException)t);
      // With no JMSException branch, any checked failure, a JMSException included, reaches the
      // caller wrapped in RemoteRuntimeException.
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Slot 13 with no arguments; the reply stream is ignored.
   */
  public void recover() throws JMSException
  {
    Object unused = null;

    try
    {
      Request request;
      try
      {
        request = this.ror.getRequest(recoverMethod, 13);
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }

      request.sendReceive();
    }
    catch (Throwable t)
    {
      if ((t instanceof Error)) throw ((Error)t);
      if ((t instanceof RuntimeException)) throw ((RuntimeException)t);
      if ((t instanceof JMSException)) throw ((JMSException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Slot 14. Sends only the int producer id, in the same form that addProducer returned it.
   */
  public void removeProducer(int producerId)
    throws JMSException
  {
    Object unused = null;

    try
    {
      Request request;
      try
      {
        request = this.ror.getRequest(removeProducerMethod, 14);

        try
        {
          request.writeInt(producerId);
        }
        catch (RemoteException e)
        {
          throw e;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }

      request.sendReceive();
    }
    catch (Throwable t)
    {
      if ((t instanceof Error)) throw ((Error)t);
      if ((t instanceof RuntimeException)) throw ((RuntimeException)t);
      if ((t instanceof JMSException)) throw ((JMSException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Slot 15. Sends only the int subscriber id, in the same form that addDurableSubscriber returned
   * it.
   */
  public void removeSubscriber(int subscriberId)
    throws JMSException
  {
    Object unused = null;

    try
    {
      Request request;
      try
      {
        request = this.ror.getRequest(removeSubscriberMethod, 15);

        try
        {
          request.writeInt(subscriberId);
        }
        catch (RemoteException e)
        {
          throw e;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }

      request.sendReceive();
    }
    catch (Throwable t)
    {
      if ((t instanceof Error)) throw ((Error)t);
      if ((t instanceof RuntimeException)) throw ((RuntimeException)t);
      if ((t instanceof JMSException)) throw ((JMSException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Slot 16. Same layout as commitSession, a single boolean, but keyed by a different Method and
   * index.
   */
  public void rollbackSession(boolean flag)
    throws JMSException
  {
    Object unused = null;

    try
    {
      Request request;
      try
      {
        request = this.ror.getRequest(rollbackSessionMethod, 16);

        try
        {
          request.writeBoolean(flag);
        }
        catch (RemoteException e)
        {
          throw e;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }

      request.sendReceive();
    }
    catch (Throwable t)
    {
      if ((t instanceof Error)) throw ((Error)t);
      if ((t instanceof RuntimeException)) throw ((RuntimeException)t);
      if ((t instanceof JMSException)) throw ((JMSException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Slot 17. Writes the callback typed as SessionCallback. It declares no checked exception, so
   * like putMessageForAck it lacks a JMSException branch.
   */
  public void setSessionCallback(SessionCallback callback)
  {
    Object unused = null;

    try
    {
      Request request;
      try
      {
        request = this.ror.getRequest(setSessionCallbackMethod, 17);

        try
        {
          request.writeObject(callback, sessionCallbackClass != null ? sessionCallbackClass : (sessionCallbackClass = classForName("weblogic.jms.common.SessionCallback")));
        }
        catch (RemoteException e)
        {
          throw e;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }

      request.sendReceive();
    }
    catch (Throwable t)
    {
      if ((t instanceof Error)) throw ((Error)t);
      if ((t instanceof RuntimeException)) throw ((RuntimeException)t);
      // A JMSException here is not rethrown directly; it is wrapped like any other checked
      // failure.
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Slot 18, the last entry in methods. Sends the subscription name as a string and ignores the
   * reply.
   */
  public void unsubscribe(String name)
    throws JMSException
  {
    Object unused = null;

    try
    {
      Request request;
      try
      {
        request = this.ror.getRequest(unsubscribeMethod, 18);

        try
        {
          request.writeString(name);
        }
        catch (RemoteException e)
        {
          throw e;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }

      request.sendReceive();
    }
    catch (Throwable t)
    {
      if ((t instanceof Error)) throw ((Error)t);
      if ((t instanceof RuntimeException)) throw ((RuntimeException)t);
      if ((t instanceof JMSException)) throw ((JMSException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Loads a class by name for the lazy Class caches. Class.forName(String) uses the loader that
   * defined this stub.
   */
  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Turns the checked ClassNotFoundException into NoClassDefFoundError. Because that is an
      // Error, the Throwable handlers in the remote methods rethrow it unchanged, and in
      // ensureInitialized it escapes the NoSuchMethodException catch.
      throw new NoClassDefFoundError(e.getMessage()); }
  }
}
