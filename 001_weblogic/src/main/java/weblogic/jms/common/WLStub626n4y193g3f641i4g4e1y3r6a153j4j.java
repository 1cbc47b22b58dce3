/*
 * Acts as a client-side proxy for a remote JMS queue session. Each of its eighteen session
 * operations writes its arguments into a request taken from the remote object reference, sends it,
 * and reads any typed result back from the reply stream. Before any call is made,
 * ensureInitialized looks up the eighteen interface methods by reflection under a shared static
 * lock. It stores them both in named fields and in the methods array, whose slots match the index
 * each operation passes to getRequest. Write failures other than RemoteException become
 * MarshalException and read failures become UnmarshalException. Other checked exceptions that an
 * operation does not declare reach the caller wrapped in RemoteRuntimeException.
 */
package weblogic.jms.common;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.TemporaryQueue;

import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;
import weblogic.utils.expressions.Expression;

/**
 * Implements both session remote interfaces and Externalizable. The target of every call is the
 * inherited ror reference, which each operation asks for a fresh Request.
 */
public class WLStub626n4y193g3f641i4g4e1y3r6a153j4j extends Stub implements JMSQueueSessionRemote, JMSSessionRemote, Remote, Externalizable {
   /**
    * Reflective handles for the remote interface methods, set only by ensureInitialized. Both
    * constructors run that setup, so these fields are filled before any instance can call an
    * operation that passes them to getRequest.
    */
   private static Method requestDeliveryMethod;
   private static Method browseQueueMethod;
   private static Method createTemporaryQueueMethod;
   private static Method addConsumerMethod;
   private static Method addProducerMethod;
   private static Method createQueueMethod;
   private static Method sendMessageMethod;
   private static Method acknowledgeMethod;
   private static Method closeMethod;
   private static Method commitSessionMethod;
   private static Method deleteTemporaryQueueMethod;
   private static Method hasListenerMethod;
   private static Method putMessageForAckMethod;
   private static Method recoverMethod;
   private static Method removeProducerMethod;
   private static Method removeSubscriberMethod;
   private static Method rollbackSessionMethod;
   private static Method setSessionCallbackMethod;
   /**
    * Shared table of the eighteen methods, indexed 0 to 17 in the same order as the index argument
    * each operation passes to getRequest. ensureInitialized writes its slots in place, and
    * get_weblogic_methods hands out the array itself.
    */
   private static Method[] methods;
   /**
    * Monitor for the one-time reflective setup. It is created in the static block, which runs
    * before any constructor or static method can reach ensureInitialized.
    */
   private static volatile Object lock;
   /**
    * Volatile, so a thread that sees true at the unlocked check also sees the method fields and
    * array slots written before the flag was set.
    */
   private static volatile boolean initialized;
   private static final boolean verbose_methods = false;
   /**
    * Holds the same value that get_weblogic_template_version returns. That method returns the
    * literal 4 rather than this constant, so changing one does not change the other.
    */
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   // Lazily resolved class lookups
   static Class jmsSessionRemoteClass;
   static Class jmsQueueSessionRemoteClass;
   static Class queueClass;
   static Class expressionClass;
   static Class destinationClass;
   static Class stringClass;
   static Class messageImplClass;
   static Class temporaryQueueClass;
   static Class messageWrapperClass;
   static Class sessionCallbackClass;
   static Class messageQueueClass;
   static Class temporaryQueueImplClass;

   /**
    * Uses double-checked locking. The unlocked test makes every call after a successful setup a
    * single volatile read, and the lock serialises the first callers so the reflective lookups are
    * not run by several threads at once.
    */
   private static void ensureInitialized() {
      if (!initialized) {
         try {
            synchronized(lock) {
               // Re-checked under the lock: a thread that waited while another finished the setup
               // returns here instead of repeating the lookups.
               if (initialized) {
                  return;
               }

            // Each owner and type lookup reuses the cached Class when the field is set, and
            // otherwise resolves the class and stores it in the same expression.
            Class owner = jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"));
            // Parameter types are listed exactly as declared. getMethod matches only public
            // methods with an identical parameter list, so primitives must be Integer.TYPE,
            // Long.TYPE and Boolean.TYPE and never the wrapper classes.
            Class[] parameterTypes = new Class[]{Integer.TYPE, Long.TYPE};
            requestDeliveryMethod = owner.getMethod("requestDelivery", parameterTypes);
            // Slot 0 must stay paired with the index 0 that requestDelivery passes to getRequest.
            // The same pairing holds for every slot up to 17.
            methods[0] = requestDeliveryMethod;
            // Queue-specific operations such as browseQueue, createQueue and the temporary-queue
            // calls are looked up on the queue-session interface. The general operations use the
            // session interface.
            owner = jmsQueueSessionRemoteClass != null ? jmsQueueSessionRemoteClass : (jmsQueueSessionRemoteClass = classForName("weblogic.jms.common.JMSQueueSessionRemote"));
            Class paramType = queueClass != null ? queueClass : (queueClass = classForName("javax.jms.Queue"));
            Class paramType2 = expressionClass != null ? expressionClass : (expressionClass = classForName("weblogic.utils.expressions.Expression"));
            parameterTypes = new Class[]{paramType, paramType2};
            browseQueueMethod = owner.getMethod("browseQueue", parameterTypes);
            methods[1] = browseQueueMethod;
            owner = jmsQueueSessionRemoteClass != null ? jmsQueueSessionRemoteClass : (jmsQueueSessionRemoteClass = classForName("weblogic.jms.common.JMSQueueSessionRemote"));
            // An empty array selects the overload of createTemporaryQueue that takes no
            // parameters.
            parameterTypes = new Class[0];
            createTemporaryQueueMethod = owner.getMethod("createTemporaryQueue", parameterTypes);
            methods[2] = createTemporaryQueueMethod;
            owner = jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"));
            Class destinationType = destinationClass != null ? destinationClass : (destinationClass = classForName("javax.jms.Destination"));
            Class stringType = stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"));
            parameterTypes = new Class[]{destinationType, stringType, Boolean.TYPE};
            addConsumerMethod = owner.getMethod("addConsumer", parameterTypes);
            methods[3] = addConsumerMethod;
            owner = jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"));
            paramType = destinationClass != null ? destinationClass : (destinationClass = classForName("javax.jms.Destination"));
            parameterTypes = new Class[]{paramType};
            addProducerMethod = owner.getMethod("addProducer", parameterTypes);
            methods[4] = addProducerMethod;
            owner = jmsQueueSessionRemoteClass != null ? jmsQueueSessionRemoteClass : (jmsQueueSessionRemoteClass = classForName("weblogic.jms.common.JMSQueueSessionRemote"));
            paramType = stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"));
            parameterTypes = new Class[]{paramType};
            createQueueMethod = owner.getMethod("createQueue", parameterTypes);
            methods[5] = createQueueMethod;
            owner = jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"));
            paramType = messageImplClass != null ? messageImplClass : (messageImplClass = classForName("weblogic.jms.common.MessageImpl"));
            parameterTypes = new Class[]{Integer.TYPE, paramType};
            sendMessageMethod = owner.getMethod("sendMessage", parameterTypes);
            methods[6] = sendMessageMethod;
            owner = jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"));
            parameterTypes = new Class[]{Integer.TYPE, Long.TYPE};
            acknowledgeMethod = owner.getMethod("acknowledge", parameterTypes);
            methods[7] = acknowledgeMethod;
            owner = jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"));
            parameterTypes = new Class[0];
            closeMethod = owner.getMethod("close", parameterTypes);
            methods[8] = closeMethod;
            owner = jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"));
            parameterTypes = new Class[]{Boolean.TYPE};
            commitSessionMethod = owner.getMethod("commitSession", parameterTypes);
            methods[9] = commitSessionMethod;
            owner = jmsQueueSessionRemoteClass != null ? jmsQueueSessionRemoteClass : (jmsQueueSessionRemoteClass = classForName("weblogic.jms.common.JMSQueueSessionRemote"));
            paramType = temporaryQueueClass != null ? temporaryQueueClass : (temporaryQueueClass = classForName("javax.jms.TemporaryQueue"));
            parameterTypes = new Class[]{paramType};
            deleteTemporaryQueueMethod = owner.getMethod("deleteTemporaryQueue", parameterTypes);
            methods[10] = deleteTemporaryQueueMethod;
            owner = jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"));
            parameterTypes = new Class[]{Integer.TYPE, Boolean.TYPE};
            hasListenerMethod = owner.getMethod("hasListener", parameterTypes);
            methods[11] = hasListenerMethod;
            owner = jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"));
            paramType = messageWrapperClass != null ? messageWrapperClass : (messageWrapperClass = classForName("weblogic.jms.common.MessageWrapper"));
            parameterTypes = new Class[]{paramType};
            putMessageForAckMethod = owner.getMethod("putMessageForAck", parameterTypes);
            methods[12] = putMessageForAckMethod;
            owner = jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"));
            parameterTypes = new Class[0];
            recoverMethod = owner.getMethod("recover", parameterTypes);
            methods[13] = recoverMethod;
            owner = jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"));
            parameterTypes = new Class[]{Integer.TYPE};
            removeProducerMethod = owner.getMethod("removeProducer", parameterTypes);
            methods[14] = removeProducerMethod;
            owner = jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"));
            parameterTypes = new Class[]{Integer.TYPE};
            removeSubscriberMethod = owner.getMethod("removeSubscriber", parameterTypes);
            methods[15] = removeSubscriberMethod;
            owner = jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"));
            parameterTypes = new Class[]{Boolean.TYPE};
            rollbackSessionMethod = owner.getMethod("rollbackSession", parameterTypes);
            methods[16] = rollbackSessionMethod;
            owner = jmsSessionRemoteClass != null ? jmsSessionRemoteClass : (jmsSessionRemoteClass = classForName("weblogic.jms.common.JMSSessionRemote"));
            paramType = sessionCallbackClass != null ? sessionCallbackClass : (sessionCallbackClass = classForName("weblogic.jms.common.SessionCallback"));
            parameterTypes = new Class[]{paramType};
            setSessionCallbackMethod = owner.getMethod("setSessionCallback", parameterTypes);
            methods[17] = setSessionCallbackMethod;
               // The flag is set while holding the lock and only after every reflective lookup
               // above has succeeded. Every later caller returns at the first or second check; a
               // failed lookup is run again by the next caller.
               initialized = true;
            }
         } catch (NoSuchMethodException e) {
            // NoSuchMethodException is rethrown as NoSuchMethodError, an unchecked Error, so the
            // constructors and get_weblogic_methods need not declare it. A NoClassDefFoundError
            // from classForName is not caught here and passes straight through.
            throw new NoSuchMethodError(e.toString());
         }
      }

   }

   /**
    * Returns the literal 4, equal to WEBLOGIC_TEMPLATE_VERSION. The method is final, so subclasses
    * cannot report a different value.
    */
   protected final int get_weblogic_template_version() {
      return 4;
   }

   /**
    * Runs the setup first so that no slot is null, then returns the shared array rather than a
    * copy. A caller that writes into it changes what every instance reports.
    */
   public Method[] get_weblogic_methods() {
      ensureInitialized();
      return methods;
   }

   /**
    * Public no-argument constructor, as Externalizable requires. It builds the method table but
    * passes no remote reference to the superclass.
    */
   public WLStub626n4y193g3f641i4g4e1y3r6a153j4j() {
      ensureInitialized();
   }

   /**
    * Hands the remote reference to Stub first, then makes sure the method table exists before any
    * operation can use it.
    */
   public WLStub626n4y193g3f641i4g4e1y3r6a153j4j(RemoteObjectReference ror) throws RemoteException {
      super(ror);
      ensureInitialized();
   }

   /**
    * Sends an int and then a long under index 0 and reads back one boolean. Both nested catches
    * rethrow RemoteException and wrap any other IOException in MarshalException, so a failure in
    * getRequest and a failure in the writes are reported the same way.
    */
   public boolean requestDelivery(int pipelineGeneration, long lastDelivered) throws JMSException {
      try {
         Request request;
         try {
            // The index argument must equal the slot of requestDeliveryMethod in methods.
            request = ror.getRequest(requestDeliveryMethod, 0);

            try {
               // The reflected signature lists int before long, and the writes follow that order.
               request.writeInt(pipelineGeneration);
               request.writeLong(lastDelivered);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         // If sendReceive throws, the read below is skipped and the outer catch sorts the
         // exception.
         WRMIInputStream in = request.sendReceive();

         try {
            // A failure while reading the result is reported as UnmarshalException, which keeps it
            // distinct from the MarshalException used for argument writes.
            return in.readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         // Errors, runtime exceptions and the declared JMSException are rethrown unchanged. Any
         // other Throwable is wrapped in RemoteRuntimeException, because the method declares only
         // JMSException.
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof JMSException) {
            throw (JMSException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Writes the queue and the selector expression as objects tagged with their declared types,
    * Queue and Expression, and reads back a MessageQueue.
    */
   public MessageQueue browseQueue(Queue source, Expression expr) throws JMSException {
      try {
         Request request;
         try {
            request = ror.getRequest(browseQueueMethod, 1);

            try {
               // The declared parameter type is passed with each object, not the runtime class of
               // the argument. The Class is cached on first use, so later calls skip the name
               // lookup.
               Class sourceType = queueClass != null ? queueClass : (queueClass = classForName("javax.jms.Queue"));
               request.writeObject(source, sourceType);
               Class exprType = expressionClass != null ? expressionClass : (expressionClass = classForName("weblogic.utils.expressions.Expression"));
               request.writeObject(expr, exprType);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream in = request.sendReceive();

         try {
            Class resultType = messageQueueClass != null ? messageQueueClass : (messageQueueClass = classForName("weblogic.jms.common.MessageQueue"));
            // readObject can also throw ClassNotFoundException when a class named in the reply
            // cannot be loaded. Both read failures become UnmarshalException.
            return (MessageQueue)in.readObject(resultType);
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof JMSException) {
            throw (JMSException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Takes no arguments, so only getRequest sits inside the marshalling try. The reply is read
    * with the concrete TemporaryQueueImpl type and cast to it.
    */
   public TemporaryQueueImpl createTemporaryQueue() throws JMSException {
      try {
         Request request;
         try {
            request = ror.getRequest(createTemporaryQueueMethod, 2);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream in = request.sendReceive();

         try {
            Class resultType = temporaryQueueImplClass != null ? temporaryQueueImplClass : (temporaryQueueImplClass = classForName("weblogic.jms.common.TemporaryQueueImpl"));
            // If the reply holds another type, the cast throws ClassCastException. That is a
            // RuntimeException, so the outer catch rethrows it without wrapping; the same holds
            // for every cast result here.
            return (TemporaryQueueImpl)in.readObject(resultType);
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof JMSException) {
            throw (JMSException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Writes the destination, the selector string and the browse flag in that order, and returns
    * the int the remote side sends back.
    */
   public int addConsumer(Destination dest, String selector, boolean browseOnly) throws JMSException {
      try {
         Request request;
         try {
            request = ror.getRequest(addConsumerMethod, 3);

            try {
               Class destType = destinationClass != null ? destinationClass : (destinationClass = classForName("javax.jms.Destination"));
               request.writeObject(dest, destType);
               // The selector goes through writeString rather than writeObject, to match the
               // String parameter in the reflected signature.
               request.writeString(selector);
               request.writeBoolean(browseOnly);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream in = request.sendReceive();

         try {
            return in.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof JMSException) {
            throw (JMSException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Same shape as addConsumer but with only the destination, written typed as Destination.
    * Returns the int read from the reply.
    */
   public int addProducer(Destination dest) throws JMSException {
      try {
         Request request;
         try {
            request = ror.getRequest(addProducerMethod, 4);

            try {
               Class destType = destinationClass != null ? destinationClass : (destinationClass = classForName("javax.jms.Destination"));
               request.writeObject(dest, destType);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream in = request.sendReceive();

         try {
            return in.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof JMSException) {
            throw (JMSException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Sends the queue name as a string and reads back an object typed as javax.jms.Queue.
    */
   public Queue createQueue(String queueName) throws JMSException {
      try {
         Request request;
         try {
            request = ror.getRequest(createQueueMethod, 5);

            try {
               request.writeString(queueName);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream in = request.sendReceive();

         try {
            Class resultType = queueClass != null ? queueClass : (queueClass = classForName("javax.jms.Queue"));
            return (Queue)in.readObject(resultType);
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof JMSException) {
            throw (JMSException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Writes the int id before the message object, which is typed as MessageImpl, and returns the
    * long read from the reply.
    */
   public long sendMessage(int id, MessageImpl message) throws JMSException {
      try {
         Request request;
         try {
            request = ror.getRequest(sendMessageMethod, 6);

            try {
               request.writeInt(id);
               Class messageType = messageImplClass != null ? messageImplClass : (messageImplClass = classForName("weblogic.jms.common.MessageImpl"));
               request.writeObject(message, messageType);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream in = request.sendReceive();

         try {
            return in.readLong();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof JMSException) {
            throw (JMSException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Writes the consumer and then the sequence number. There is no return value, so the reply
    * stream from sendReceive is not read.
    */
   public void acknowledge(int consumer, long messageSeqNumber) throws JMSException {
      try {
         Request request;
         try {
            request = ror.getRequest(acknowledgeMethod, 7);

            try {
               request.writeInt(consumer);
               request.writeLong(messageSeqNumber);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         // Nothing is read from the reply, but any exception raised by sendReceive still reaches
         // the outer catch and is sorted there.
         request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof JMSException) {
            throw (JMSException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Takes no arguments, so sendReceive follows getRequest directly.
    */
   public void close() throws JMSException {
      try {
         Request request;
         try {
            request = ror.getRequest(closeMethod, 8);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof JMSException) {
            throw (JMSException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Sends one boolean under index 9 and does not read the reply.
    */
   public void commitSession(boolean startTransaction) throws JMSException {
      try {
         Request request;
         try {
            request = ror.getRequest(commitSessionMethod, 9);

            try {
               request.writeBoolean(startTransaction);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof JMSException) {
            throw (JMSException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Writes the queue typed as javax.jms.TemporaryQueue, the declared parameter type, while
    * createTemporaryQueue reads its result as TemporaryQueueImpl.
    */
   public void deleteTemporaryQueue(TemporaryQueue dest) throws JMSException {
      try {
         Request request;
         try {
            request = ror.getRequest(deleteTemporaryQueueMethod, 10);

            try {
               Class destType = temporaryQueueClass != null ? temporaryQueueClass : (temporaryQueueClass = classForName("javax.jms.TemporaryQueue"));
               request.writeObject(dest, destType);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof JMSException) {
            throw (JMSException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Writes the consumer int and then the async flag. The method is void, so the reply is not
    * read.
    */
   public void hasListener(int consumer, boolean isAsync) throws JMSException {
      try {
         Request request;
         try {
            request = ror.getRequest(hasListenerMethod, 11);

            try {
               request.writeInt(consumer);
               request.writeBoolean(isAsync);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof JMSException) {
            throw (JMSException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Declares no checked exceptions, so its outer catch has no JMSException branch. A JMSException
    * coming back from the call is wrapped in RemoteRuntimeException instead of being rethrown as
    * is.
    */
   public void putMessageForAck(MessageWrapper wrapper) {
      try {
         Request request;
         try {
            request = ror.getRequest(putMessageForAckMethod, 12);

            try {
               Class wrapperType = messageWrapperClass != null ? messageWrapperClass : (messageWrapperClass = classForName("weblogic.jms.common.MessageWrapper"));
               request.writeObject(wrapper, wrapperType);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Takes no arguments. Index 13 must match the slot of recoverMethod.
    */
   public void recover() throws JMSException {
      try {
         Request request;
         try {
            request = ror.getRequest(recoverMethod, 13);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof JMSException) {
            throw (JMSException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Sends a single int id under index 14.
    */
   public void removeProducer(int id) throws JMSException {
      try {
         Request request;
         try {
            request = ror.getRequest(removeProducerMethod, 14);

            try {
               request.writeInt(id);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof JMSException) {
            throw (JMSException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Sends the same data as removeProducer, one int, but under index 15. Swapping the two indices
    * would route each call to the other remote method without any error.
    */
   public void removeSubscriber(int id) throws JMSException {
      try {
         Request request;
         try {
            request = ror.getRequest(removeSubscriberMethod, 15);

            try {
               request.writeInt(id);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof JMSException) {
            throw (JMSException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Writes one boolean under index 16 and does not read the reply.
    */
   public void rollbackSession(boolean recover) throws JMSException {
      try {
         Request request;
         try {
            request = ror.getRequest(rollbackSessionMethod, 16);

            try {
               request.writeBoolean(recover);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof JMSException) {
            throw (JMSException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Like putMessageForAck, it declares no checked exceptions. Every checked failure, JMSException
    * included, reaches the caller as RemoteRuntimeException.
    */
   public void setSessionCallback(SessionCallback sessionCallback) {
      try {
         Request request;
         try {
            request = ror.getRequest(setSessionCallbackMethod, 17);

            try {
               Class callbackType = sessionCallbackClass != null ? sessionCallbackClass : (sessionCallbackClass = classForName("weblogic.jms.common.SessionCallback"));
               request.writeObject(sessionCallback, callbackType);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Loads a class by name with Class.forName and turns the checked ClassNotFoundException into
    * NoClassDefFoundError. This lets the cached type lookups run inside expressions and in methods
    * that do not declare it.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static {
      // No method field has been set yet, so the array starts as eighteen nulls. ensureInitialized
      // later fills its slots in place, so the order here, the slot numbers there and the index in
      // each getRequest call must all agree.
      methods = new Method[]{requestDeliveryMethod, browseQueueMethod, createTemporaryQueueMethod, addConsumerMethod, addProducerMethod, createQueueMethod, sendMessageMethod, acknowledgeMethod, closeMethod, commitSessionMethod, deleteTemporaryQueueMethod, hasListenerMethod, putMessageForAckMethod, recoverMethod, removeProducerMethod, removeSubscriberMethod, rollbackSessionMethod, setSessionCallbackMethod};
      lock = new Object();
      // Starts false so the reflective setup runs on first use.
      initialized = false;
   }
}
