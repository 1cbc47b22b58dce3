/*
 * Serves remote calls on a JMS topic session. invoke maps a method index from 0 to 18 to one call,
 * reads that call's arguments from the request in parameter order, casts the server object's
 * implementation to JMSSessionRemote or JMSTopicSessionRemote, calls it, and writes any return
 * value to the response. The numbering is not shared with the queue skeleton: index 2 here is
 * addConsumer and index 3 is addDurableSubscriber. Failures while reading arguments become
 * UnmarshalException, failures while writing results become MarshalException, and exceptions from
 * the implementation pass through. Types for object reads and writes are loaded by name once and
 * cached in static fields.
 */
package weblogic.jms.common;

/**
 * Topic-only calls at indexes 1, 3, 5, 10 and 18 cast the implementation to JMSTopicSessionRemote.
 * All others use JMSSessionRemote, so a server object lacking the needed interface fails with
 * ClassCastException.
 */
public final class WLSkely1u2v1o3yc724g271r7304w243q64 extends weblogic.rmi.extensions.Skeleton {
    private static final boolean verbose_methods = false;

    /**
     * Gives the Skeleton base the value 4, the same as the WEBLOGIC_TEMPLATE_VERSION constant just
     * below, so the two must change together.
     */
    protected final int get_weblogic_template_version() {
        return 4;
    }

    final static int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     * Valid indexes run from 0 to 18. The response passed in is the one returned, and void methods
     * leave it untouched.
     */
    public weblogic.rmi.extensions.OutgoingResponse invoke(
        weblogic.rmi.extensions.ServerObjectReference obj,
        int methodIndex,
        weblogic.rmi.extensions.IncomingRequest request,
        weblogic.rmi.extensions.OutgoingResponse response) throws Throwable {

        // Branch order does not matter; each index value selects exactly one method. Changing an
        // index changes which method a caller reaches.
        switch (methodIndex) {
            // void JMSSessionRemote.acknowledge(int, long)
            case 7: {
                int arg0;
                long arg1;
                try {
                    // The int is read before the long, which must match the order in which they
                    // were written.
                    arg0 = request.readInt();
                    arg1 = request.readLong();
                } catch (java.io.IOException e) {
                    // A broken or short request is rejected here, before acknowledge is called
                    // with partial arguments.
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                }

                ((weblogic.jms.common.JMSSessionRemote)obj.getImplementation()).
                    acknowledge(arg0, arg1);
                break;
            }
            // void JMSSessionRemote.close()
            case 8: {

                ((weblogic.jms.common.JMSSessionRemote)obj.getImplementation()).
                    close();
                break;
            }
            // int JMSSessionRemote.addConsumer(Destination, String, boolean)
            case 2: {
                javax.jms.Destination arg0;
                String arg1;
                boolean arg2;
                try {
                    // The Destination comes first as an object, then the String and boolean
                    // through typed reads.
                    arg0 = (javax.jms.Destination)request.readObject(destinationClass != null ? destinationClass : (destinationClass = class$("javax.jms.Destination")));
                    arg1 = request.readString();
                    arg2 = request.readBoolean();
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                }
                // The consumer id is written back as an int only after addConsumer returns.
                int __result =
                    ((weblogic.jms.common.JMSSessionRemote)obj.getImplementation()).
                        addConsumer(arg0, arg1, arg2);
                try {
                    response.writeInt(__result);
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.MarshalException("error marshalling return", e);
                }
                break;
            }
            // TemporaryTopicImpl JMSTopicSessionRemote.createTemporaryTopic()
            case 1: {
                // No arguments are read for this call, so a failure can only come from the
                // implementation or from writing the result.
                weblogic.jms.common.TemporaryTopicImpl __result =
                    ((weblogic.jms.common.JMSTopicSessionRemote)obj.getImplementation()).
                        createTemporaryTopic();
                try {
                    // The result is written under the TemporaryTopicImpl class, while index 10
                    // reads its argument as the javax.jms.TemporaryTopic interface.
                    response.writeObject(__result, temporaryTopicImplClass != null ? temporaryTopicImplClass : (temporaryTopicImplClass = class$("weblogic.jms.common.TemporaryTopicImpl")));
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
                    // Same reads as index 7, but the boolean returned by requestDelivery is
                    // written back.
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
            // Topic JMSTopicSessionRemote.createTopic(String)
            case 5: {
                String arg0;
                try {
                    // The topic name is the only argument and is read as a String.
                    arg0 = request.readString();
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                }
                javax.jms.Topic __result =
                    ((weblogic.jms.common.JMSTopicSessionRemote)obj.getImplementation()).
                        createTopic(arg0);
                try {
                    // The topic is written under javax.jms.Topic, sharing the topicClass cache
                    // entry with the first argument read for index 3.
                    response.writeObject(__result, topicClass != null ? topicClass : (topicClass = class$("javax.jms.Topic")));
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.MarshalException("error marshalling return", e);
                }
                break;
            }
            // int JMSSessionRemote.addProducer(Destination)
            case 4: {
                javax.jms.Destination arg0;
                try {
                    // One Destination object is read; the int result of addProducer is written
                    // back.
                    arg0 = (javax.jms.Destination)request.readObject(destinationClass != null ? destinationClass : (destinationClass = class$("javax.jms.Destination")));
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                }
                int __result =
                    ((weblogic.jms.common.JMSSessionRemote)obj.getImplementation()).
                        addProducer(arg0);
                // If this write fails, the producer has already been added, and the caller sees
                // only MarshalException.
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
                    // The boolean flag is passed straight to commitSession with no reply.
                    arg0 = request.readBoolean();
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                }

                ((weblogic.jms.common.JMSSessionRemote)obj.getImplementation()).
                    commitSession(arg0);
                break;
            }
            // void JMSTopicSessionRemote.deleteTemporaryTopic(TemporaryTopic)
            case 10: {
                javax.jms.TemporaryTopic arg0;
                try {
                    // The argument is read as the TemporaryTopic interface, not as
                    // TemporaryTopicImpl.
                    arg0 = (javax.jms.TemporaryTopic)request.readObject(temporaryTopicClass != null ? temporaryTopicClass : (temporaryTopicClass = class$("javax.jms.TemporaryTopic")));
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                }

                ((weblogic.jms.common.JMSTopicSessionRemote)obj.getImplementation()).
                    deleteTemporaryTopic(arg0);
                break;
            }
            // long JMSSessionRemote.sendMessage(int, MessageImpl)
            case 6: {
                int arg0;
                weblogic.jms.common.MessageImpl arg1;
                try {
                    arg0 = request.readInt();
                    // The int precedes the MessageImpl object, and the long from sendMessage is
                    // sent back with writeLong.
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
                    // The int is read first, then the boolean; no reply data follows.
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
                    // A single MessageWrapper object is read using its own cache entry.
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
                    // One int is read and passed to removeProducer.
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
                    // The boolean is handed to rollbackSession; nothing is written back.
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
                    // The callback arrives as an object of the SessionCallback type, and no reply
                    // is written.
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
            // void JMSTopicSessionRemote.unsubscribe(String)
            case 18: {
                String arg0;
                try {
                    // Only the name string is read; nothing is written after unsubscribe.
                    arg0 = request.readString();
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                }

                ((weblogic.jms.common.JMSTopicSessionRemote)obj.getImplementation()).
                    unsubscribe(arg0);
                break;
            }
            // int JMSTopicSessionRemote.addDurableSubscriber(Topic, String, String, boolean)
            case 3: {
                javax.jms.Topic arg0;
                String arg1;
                String arg2;
                boolean arg3;
                try {
                    // Four reads in fixed order: the Topic object, two Strings, then the boolean.
                    // Reading the Strings in swapped order would pass each value into the other
                    // parameter without error.
                    arg0 = (javax.jms.Topic)request.readObject(topicClass != null ? topicClass : (topicClass = class$("javax.jms.Topic")));
                    arg1 = request.readString();
                    arg2 = request.readString();
                    arg3 = request.readBoolean();
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
                }
                int __result =
                    ((weblogic.jms.common.JMSTopicSessionRemote)obj.getImplementation()).
                        addDurableSubscriber(arg0, arg1, arg2, arg3);
                try {
                    // The int returned by addDurableSubscriber is written back.
                    response.writeInt(__result);
                } catch (java.io.IOException e) {
                    throw new weblogic.rmi.MarshalException("error marshalling return", e);
                }
                break;
            }
            default:
                // Any index without a case, such as 19, is rejected before any read or
                // implementation call.
                throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(methodIndex) + "] out of range");
        }
        return response;
    }

    /**
     * Loads a type with Class.forName. A missing class is rethrown as NoClassDefFoundError, which
     * escapes the catch blocks around the reads and so is not turned into UnmarshalException.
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
     * These fields are filled lazily by class$ and shared statically by all calls. There is no
     * locking, so concurrent first uses may each load and store the type.
     */
    static Class temporaryTopicImplClass;
    static Class destinationClass;
    static Class topicClass;
    static Class messageImplClass;
    static Class temporaryTopicClass;
    static Class messageWrapperClass;
    static Class sessionCallbackClass;
}
