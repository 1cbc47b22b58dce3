/*
 * Serves remote calls on a JMS queue session. invoke picks a branch by the integer method index,
 * reads that method's arguments from the request in a fixed order, casts the server object's
 * implementation to JMSSessionRemote or JMSQueueSessionRemote, calls it, and writes any return
 * value to the response. A failure while reading arguments becomes UnmarshalException, and a
 * failure while writing the result becomes MarshalException. Exceptions thrown by the
 * implementation itself leave invoke unchanged. Class objects needed for object reads and writes
 * are looked up by name through class$ on first use and kept in static fields that every call
 * shares.
 */
package weblogic.jms.common;

/**
 * Queue-only calls at indexes 1, 2, 5 and 10 cast the implementation to JMSQueueSessionRemote.
 * Every other index uses JMSSessionRemote, so the server object must implement whichever interface
 * its index needs, or the cast throws ClassCastException.
 */
public final class WLSkel626n4y193g3f641i4g4e1y3r6a153j4j extends weblogic.rmi.extensions.Skeleton {
    private static final boolean verbose_methods = false;

    /**
     * Returns the same value, 4, as the WEBLOGIC_TEMPLATE_VERSION constant below, so the two have
     * to be kept equal by hand.
     */
    protected final int get_weblogic_template_version() {
        return 4;
    }

    final static int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     * The numbering belongs to this class: 0 is requestDelivery and 17 is setSessionCallback. The
     * method returns the same response object it was given, and void methods write nothing to it.
     */
    public weblogic.rmi.extensions.OutgoingResponse invoke(
        weblogic.rmi.extensions.ServerObjectReference obj,
        int methodIndex,
        weblogic.rmi.extensions.IncomingRequest request,
        weblogic.rmi.extensions.OutgoingResponse response) throws Throwable {

        // Cases are not in numeric order, and only the index-to-method pairing matters.
        // Renumbering a case changes which method a caller's index reaches.
        switch (methodIndex) {
            // void JMSSessionRemote.acknowledge(int, long)
            case 7: {
                int arg0;
                long arg1;
                try {
                    // Arguments are read in parameter order, the int before the long. If the
                    // sender wrote them in any other order, the values would be misread without
                    // any error being raised.
                    arg0 = request.readInt();
                    arg1 = request.readLong();
                } catch (java.io.IOException e) {
                    // A truncated or broken request fails here, before acknowledge runs, so the
                    // implementation never receives a partly read argument list.
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                }

                ((weblogic.jms.common.JMSSessionRemote)obj.getImplementation()).
                    acknowledge(arg0, arg1);
                break;
            }
            // MessageQueue JMSQueueSessionRemote.browseQueue(Queue, Expression)
            case 1: {
                javax.jms.Queue arg0;
                weblogic.utils.expressions.Expression arg1;
                try {
                    // On the first call queueClass is null, so class$ loads the Queue type and
                    // stores it, and later calls reuse the stored Class. The object returned by
                    // readObject is then cast to Queue.
                    arg0 = (javax.jms.Queue)request.readObject(queueClass != null ? queueClass : (queueClass = class$("javax.jms.Queue")));
                    arg1 = (weblogic.utils.expressions.Expression)request.readObject(expressionClass != null ? expressionClass : (expressionClass = class$("weblogic.utils.expressions.Expression")));
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                }
                // The browse runs before anything is written. If writing the result then fails,
                // the browse has already taken effect and the caller sees only MarshalException.
                MessageQueue __result =
                    ((weblogic.jms.common.JMSQueueSessionRemote)obj.getImplementation()).
                        browseQueue(arg0, arg1);
                try {
                    response.writeObject(__result, messageQueueClass != null ? messageQueueClass : (messageQueueClass = class$("weblogic.jms.common.MessageQueue")));
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.MarshalException("error marshalling return", e);
                }
                break;
            }
            // void JMSSessionRemote.close()
            case 8: {

                ((weblogic.jms.common.JMSSessionRemote)obj.getImplementation()).
                    close();
                break;
            }
            // int JMSSessionRemote.addConsumer(Destination, String, boolean)
            case 3: {
                javax.jms.Destination arg0;
                String arg1;
                boolean arg2;
                try {
                    // The Destination is read as an object, while the String and boolean use typed
                    // reads. All three must keep this order.
                    arg0 = (javax.jms.Destination)request.readObject(destinationClass != null ? destinationClass : (destinationClass = class$("javax.jms.Destination")));
                    arg1 = request.readString();
                    arg2 = request.readBoolean();
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                }
                int __result =
                    ((weblogic.jms.common.JMSSessionRemote)obj.getImplementation()).
                        addConsumer(arg0, arg1, arg2);
                try {
                    // The int id returned by addConsumer goes back as a single writeInt.
                    response.writeInt(__result);
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.MarshalException("error marshalling return", e);
                }
                break;
            }
            // weblogic.jms.common.TemporaryQueueImpl JMSQueueSessionRemote.createTemporaryQueue()
            case 2: {
                // No arguments are read for this call, so it can fail only inside the
                // implementation or while writing the result.
                weblogic.jms.common.TemporaryQueueImpl __result =
                    ((weblogic.jms.common.JMSQueueSessionRemote)obj.getImplementation()).
                        createTemporaryQueue();
                try {
                    // The result is written under the TemporaryQueueImpl class, not the
                    // javax.jms.TemporaryQueue interface used for the argument of index 10.
                    response.writeObject(__result, temporaryQueueImplClass != null ? temporaryQueueImplClass : (temporaryQueueImplClass = class$("weblogic.jms.common.TemporaryQueueImpl")));
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.MarshalException("error marshalling return", e);
                }
                break;
            }
            // boolean JMSSessionRemote.requestDelivery(int, long)
            case 0: {
                int arg0;
                long arg1;
                try {
                    // Same two reads as index 7, but here the boolean result is written back,
                    // while acknowledge returns nothing.
                    arg0 = request.readInt();
                    arg1 = request.readLong();
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                }
                boolean __result =
                    ((weblogic.jms.common.JMSSessionRemote)obj.getImplementation()).
                        requestDelivery(arg0, arg1);
                try {
                    response.writeBoolean(__result);
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.MarshalException("error marshalling return", e);
                }
                break;
            }
            // Queue JMSQueueSessionRemote.createQueue(String)
            case 5: {
                String arg0;
                try {
                    // The queue name is the only argument and is read with readString, not as an
                    // object.
                    arg0 = request.readString();
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                }
                javax.jms.Queue __result =
                    ((weblogic.jms.common.JMSQueueSessionRemote)obj.getImplementation()).
                        createQueue(arg0);
                try {
                    // The queue is written under the javax.jms.Queue class, which shares the
                    // queueClass cache entry with the argument read for index 1.
                    response.writeObject(__result, queueClass != null ? queueClass : (queueClass = class$("javax.jms.Queue")));
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.MarshalException("error marshalling return", e);
                }
                break;
            }
            // int JMSSessionRemote.addProducer(Destination)
            case 4: {
                javax.jms.Destination arg0;
                try {
                    // A single Destination object is read; the int returned by addProducer is
                    // written back.
                    arg0 = (javax.jms.Destination)request.readObject(destinationClass != null ? destinationClass : (destinationClass = class$("javax.jms.Destination")));
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                }
                int __result =
                    ((weblogic.jms.common.JMSSessionRemote)obj.getImplementation()).
                        addProducer(arg0);
                try {
                    response.writeInt(__result);
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.MarshalException("error marshalling return", e);
                }
                break;
            }
            // void JMSSessionRemote.commitSession(boolean)
            case 9: {
                boolean arg0;
                try {
                    // The boolean is passed straight to commitSession; nothing is written back.
                    arg0 = request.readBoolean();
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                }

                ((weblogic.jms.common.JMSSessionRemote)obj.getImplementation()).
                    commitSession(arg0);
                break;
            }
            // void JMSQueueSessionRemote.deleteTemporaryQueue(TemporaryQueue)
            case 10: {
                javax.jms.TemporaryQueue arg0;
                try {
                    // The argument is read as the javax.jms.TemporaryQueue interface, so any
                    // object of that type is accepted before the call.
                    arg0 = (javax.jms.TemporaryQueue)request.readObject(temporaryQueueClass != null ? temporaryQueueClass : (temporaryQueueClass = class$("javax.jms.TemporaryQueue")));
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                }

                ((weblogic.jms.common.JMSQueueSessionRemote)obj.getImplementation()).
                    deleteTemporaryQueue(arg0);
                break;
            }
            // long JMSSessionRemote.sendMessage(int, MessageImpl)
            case 6: {
                int arg0;
                weblogic.jms.common.MessageImpl arg1;
                try {
                    arg0 = request.readInt();
                    // The int comes before the MessageImpl object. The long result of sendMessage
                    // is then sent back with writeLong.
                    arg1 = (weblogic.jms.common.MessageImpl)request.readObject(messageImplClass != null ? messageImplClass : (messageImplClass = class$("weblogic.jms.common.MessageImpl")));
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                }
                long __result =
                    ((weblogic.jms.common.JMSSessionRemote)obj.getImplementation()).
                        sendMessage(arg0, arg1);
                try {
                    response.writeLong(__result);
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.MarshalException("error marshalling return", e);
                }
                break;
            }
            // void JMSSessionRemote.hasListener(int, boolean)
            case 11: {
                int arg0;
                boolean arg1;
                try {
                    // The int is read first and the boolean second; no reply data is written.
                    arg0 = request.readInt();
                    arg1 = request.readBoolean();
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                }

                ((weblogic.jms.common.JMSSessionRemote)obj.getImplementation()).
                    hasListener(arg0, arg1);
                break;
            }
            // void JMSSessionRemote.putMessageForAck(MessageWrapper)
            case 12: {
                weblogic.jms.common.MessageWrapper arg0;
                try {
                    // One MessageWrapper object is read; it uses its own messageWrapperClass cache
                    // entry.
                    arg0 = (weblogic.jms.common.MessageWrapper)request.readObject(messageWrapperClass != null ? messageWrapperClass : (messageWrapperClass = class$("weblogic.jms.common.MessageWrapper")));
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                }

                ((weblogic.jms.common.JMSSessionRemote)obj.getImplementation()).
                    putMessageForAck(arg0);
                break;
            }
            // void JMSSessionRemote.recover()
            case 13: {

                ((weblogic.jms.common.JMSSessionRemote)obj.getImplementation()).
                    recover();
                break;
            }
            // void JMSSessionRemote.removeProducer(int)
            case 14: {
                int arg0;
                try {
                    // A single int is read and passed to removeProducer.
                    arg0 = request.readInt();
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                }

                ((weblogic.jms.common.JMSSessionRemote)obj.getImplementation()).
                    removeProducer(arg0);
                break;
            }
            // void JMSSessionRemote.removeSubscriber(int)
            case 15: {
                int arg0;
                try {
                    arg0 = request.readInt();
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                }

                ((weblogic.jms.common.JMSSessionRemote)obj.getImplementation()).
                    removeSubscriber(arg0);
                break;
            }
            // void JMSSessionRemote.rollbackSession(boolean)
            case 16: {
                boolean arg0;
                try {
                    arg0 = request.readBoolean();
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                }

                ((weblogic.jms.common.JMSSessionRemote)obj.getImplementation()).
                    rollbackSession(arg0);
                break;
            }
            // void JMSSessionRemote.setSessionCallback(SessionCallback)
            case 17: {
                weblogic.jms.common.SessionCallback arg0;
                try {
                    // The callback arrives as a serialized object of the SessionCallback type, and
                    // nothing is written in reply.
                    arg0 = (weblogic.jms.common.SessionCallback)request.readObject(sessionCallbackClass != null ? sessionCallbackClass : (sessionCallbackClass = class$("weblogic.jms.common.SessionCallback")));
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                }

                ((weblogic.jms.common.JMSSessionRemote)obj.getImplementation()).
                    setSessionCallback(arg0);
                break;
            }
            default:
                // An index without a case, such as 18 or -1, is rejected here before anything is
                // read from the request or any implementation method is called.
                throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(methodIndex) + "] out of range");
        }
        // For void methods the response comes back exactly as it was passed in.
        return response;
    }

    /**
     * Resolves a type by name with Class.forName. A missing class becomes NoClassDefFoundError,
     * which is an Error, so the IOException and ClassNotFoundException handlers around the reads
     * do not catch it and it leaves invoke unwrapped.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    /**
     * These fields are null until class$ first fills them. They are static, so every instance and
     * every call shares them. There is no locking, so two simultaneous first uses may both call
     * class$ and both store a result.
     */
    static Class queueClass;
    static Class expressionClass;
    static Class messageQueueClass;
    static Class temporaryQueueImplClass;
    static Class destinationClass;
    static Class messageImplClass;
    static Class temporaryQueueClass;
    static Class messageWrapperClass;
    static Class sessionCallbackClass;
}
