/*
 * Client-side stub for a remote JMS connection. Each connection call becomes a Request on the
 * remote object reference that this class inherits from Stub: the arguments are written,
 * sendReceive runs, and the reply stream is read back as the return value. A static table of
 * reflected Method objects names each operation, and every call passes its own index in that table
 * as the request id, so the table order and the hard-coded ids must stay in step. Both
 * constructors and get_weblogic_methods fill the table once, under a lock, before it is used.
 * Every call sends its failures through the same rethrow-or-wrap sequence.
 */
package weblogic.jms.common;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;

import javax.jms.ConnectionConsumer;
import javax.jms.ConnectionMetaData;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueSession;
import javax.jms.ServerSessionPool;
import javax.jms.Topic;
import javax.jms.TopicSession;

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
 * Every public JMS method below follows one template: get a Request for its Method and id, write
 * the arguments in parameter order, call sendReceive, then read the result as the declared return
 * type or, for void methods, return without reading.
 */
public class JMSConnectionRemote_WLStub extends Stub implements JMSConnectionRemote, Remote, Externalizable
{
	/**
	 * These reflected methods are null until ensureInitialized assigns them; each call passes one
	 * of them to getRequest to identify the remote operation.
	 */
	private static Method getClientIDMethod;
	private static Method createQueueConnectionConsumerMethod;
	private static Method createTopicConnectionConsumerMethod;
	private static Method createDurableConnectionConsumerMethod;
	private static Method getMetaDataMethod;
	private static Method createQueueSessionMethod;
	private static Method createTopicSessionMethod;
	private static Method getQueueSessionMethod;
	private static Method getTopicSessionMethod;
	private static Method getServerTimestampMethod;
	private static Method closeMethod;
	private static Method setClientIDMethod;
	private static Method setExceptionListenerMethod;
	private static Method startMethod;
	private static Method stopMethod;
	/**
	 * The initializer copies the current values of the fields above, which are all still null when
	 * the class is initialized because none of them has an initializer. The entries therefore stay
	 * null until ensureInitialized writes each slot by index.
	 */
	private static Method[] methods = { getClientIDMethod, createQueueConnectionConsumerMethod, createTopicConnectionConsumerMethod, createDurableConnectionConsumerMethod, getMetaDataMethod, createQueueSessionMethod, createTopicSessionMethod, getQueueSessionMethod, getTopicSessionMethod, getServerTimestampMethod, closeMethod, setClientIDMethod, setExceptionListenerMethod, startMethod, stopMethod };

	/**
	 * Monitor for the one-time table fill; it is never reassigned, so all threads synchronize on
	 * the same object.
	 */
	private static volatile Object lock = new Object();
	/**
	 * Because this flag is volatile, a thread that reads true without taking the lock also sees
	 * the Method fields and array slots written before the flag was set.
	 */
	private static volatile boolean initialized;

        /**
         * Double-checked initialization. The first unlocked read lets calls after setup skip the
         * lock, and the second read under the lock stops a thread that was waiting from repeating
         * lookups another thread has already finished.
         */
        private static void ensureInitialized() {
                if (initialized) {
                        return;
                }

                try {
                        // Holding the lock makes concurrent first callers run the lookups one at a
                        // time, so the methods slots are never filled by two threads at once.
                        synchronized (lock) {
                                if (initialized) {
                                        return;
                                }

						// Each lookup resolves its interface through a lazily cached Class field.
						// The first use of connectionClass here loads javax.jms.Connection and
						// stores it, and the later getMetaData, close, setClientID,
						// setExceptionListener, start and stop lookups reuse that object.
						getClientIDMethod = (connectionClass!=null?connectionClass:(connectionClass=loadClass("javax.jms.Connection"))).getMethod("getClientID", new Class[] {  });
						// Slot 0 pairs with id 0 in getClientID. Every methods[n] write below
						// pairs in the same way with the id n used by the matching call, so
						// reordering either side would send requests under the wrong method.
						methods[0] = getClientIDMethod;
						// The parameter Class list must match the interface signature exactly,
						// with Integer.TYPE for the primitive int, or getMethod throws
						// NoSuchMethodException.
						createQueueConnectionConsumerMethod = (queueConnectionClass!=null?queueConnectionClass:(queueConnectionClass=loadClass("javax.jms.QueueConnection"))).getMethod("createConnectionConsumer", new Class[] { queueClass!=null?queueClass:(queueClass=loadClass("javax.jms.Queue")), stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")), serverSessionPoolClass!=null?serverSessionPoolClass:(serverSessionPoolClass=loadClass("javax.jms.ServerSessionPool")), Integer.TYPE });
						methods[1] = createQueueConnectionConsumerMethod;
						createTopicConnectionConsumerMethod = (topicConnectionClass!=null?topicConnectionClass:(topicConnectionClass=loadClass("javax.jms.TopicConnection"))).getMethod("createConnectionConsumer", new Class[] { topicClass!=null?topicClass:(topicClass=loadClass("javax.jms.Topic")), stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")), serverSessionPoolClass!=null?serverSessionPoolClass:(serverSessionPoolClass=loadClass("javax.jms.ServerSessionPool")), Integer.TYPE });
						methods[2] = createTopicConnectionConsumerMethod;
						// The durable consumer, getQueueSession, getTopicSession and
						// getServerTimestamp lookups are made on JMSConnectionRemote rather than
						// on a javax.jms interface, since those methods are declared there.
						createDurableConnectionConsumerMethod = (jmsConnectionRemoteClass!=null?jmsConnectionRemoteClass:(jmsConnectionRemoteClass=loadClass("weblogic.jms.common.JMSConnectionRemote"))).getMethod("createDurableConnectionConsumer", new Class[] { topicClass!=null?topicClass:(topicClass=loadClass("javax.jms.Topic")), stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")), serverSessionPoolClass!=null?serverSessionPoolClass:(serverSessionPoolClass=loadClass("javax.jms.ServerSessionPool")), Integer.TYPE });
						methods[3] = createDurableConnectionConsumerMethod;
						getMetaDataMethod = (connectionClass!=null?connectionClass:(connectionClass=loadClass("javax.jms.Connection"))).getMethod("getMetaData", new Class[] {  });
						methods[4] = getMetaDataMethod;
						createQueueSessionMethod = (queueConnectionClass!=null?queueConnectionClass:(queueConnectionClass=loadClass("javax.jms.QueueConnection"))).getMethod("createQueueSession", new Class[] { Boolean.TYPE, Integer.TYPE });
						methods[5] = createQueueSessionMethod;
						createTopicSessionMethod = (topicConnectionClass!=null?topicConnectionClass:(topicConnectionClass=loadClass("javax.jms.TopicConnection"))).getMethod("createTopicSession", new Class[] { Boolean.TYPE, Integer.TYPE });
						methods[6] = createTopicSessionMethod;
						getQueueSessionMethod = (jmsConnectionRemoteClass!=null?jmsConnectionRemoteClass:(jmsConnectionRemoteClass=loadClass("weblogic.jms.common.JMSConnectionRemote"))).getMethod("getQueueSession", new Class[] { Boolean.TYPE, Integer.TYPE });
						methods[7] = getQueueSessionMethod;
						getTopicSessionMethod = (jmsConnectionRemoteClass!=null?jmsConnectionRemoteClass:(jmsConnectionRemoteClass=loadClass("weblogic.jms.common.JMSConnectionRemote"))).getMethod("getTopicSession", new Class[] { Boolean.TYPE, Integer.TYPE });
						methods[8] = getTopicSessionMethod;
						getServerTimestampMethod = (jmsConnectionRemoteClass!=null?jmsConnectionRemoteClass:(jmsConnectionRemoteClass=loadClass("weblogic.jms.common.JMSConnectionRemote"))).getMethod("getServerTimestamp", new Class[] {  });
						methods[9] = getServerTimestampMethod;
						closeMethod = (connectionClass!=null?connectionClass:(connectionClass=loadClass("javax.jms.Connection"))).getMethod("close", new Class[] {  });
						methods[10] = closeMethod;
						setClientIDMethod = (connectionClass!=null?connectionClass:(connectionClass=loadClass("javax.jms.Connection"))).getMethod("setClientID", new Class[] { stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")) });
						methods[11] = setClientIDMethod;
						setExceptionListenerMethod = (connectionClass!=null?connectionClass:(connectionClass=loadClass("javax.jms.Connection"))).getMethod("setExceptionListener", new Class[] { exceptionListenerClass!=null?exceptionListenerClass:(exceptionListenerClass=loadClass("javax.jms.ExceptionListener")) });
						methods[12] = setExceptionListenerMethod;
						startMethod = (connectionClass!=null?connectionClass:(connectionClass=loadClass("javax.jms.Connection"))).getMethod("start", new Class[] {  });
						methods[13] = startMethod;
						stopMethod = (connectionClass!=null?connectionClass:(connectionClass=loadClass("javax.jms.Connection"))).getMethod("stop", new Class[] {  });
						methods[14] = stopMethod;
                                // Only a caller that finds the flag clear under the lock runs the
                                // lookups above, and those lookups run inside the lock. The flag is
                                // set only after all of them have succeeded.
                                initialized = true;
                        }

                } catch (NoSuchMethodException e) {
                        // A missing method becomes an Error, so construction fails outright.
                        // Because initialized is only set at the end, it is still false after this
                        // failure, and the next caller repeats the whole lookup.
                        throw new NoSuchMethodError(e.toString());
                }
        }

	/**
	 * Returns 4, the same value as WEBLOGIC_TEMPLATE_VERSION below.
	 */
	protected final int get_weblogic_template_version() {
		return 4;
	}

	private static final boolean verbose_methods = false;
	private static final int WEBLOGIC_TEMPLATE_VERSION = 4;


        /**
         * Forces the table to be filled, then returns the same static array to every caller. Index
         * n of the array corresponds to request id n.
         */
        public Method[] get_weblogic_methods() {
                ensureInitialized();
                return methods;
        }

	/**
	 * Running initialization here guarantees the Method fields used by getRequest are non-null
	 * before any call on this instance.
	 */
	public JMSConnectionRemote_WLStub()
	{
                ensureInitialized();
	}

	/**
	 * The reference is handed to Stub first, and the calls below read it back as this.ror. The
	 * method table is then filled as in the no-argument constructor.
	 */
	public JMSConnectionRemote_WLStub(RemoteObjectReference ror)
		throws RemoteException
	{
		super(ror);
                ensureInitialized();
	}


	/**
	 * Sends id 0 with no arguments and reads the reply as a String.
	 */
	public String getClientID() throws JMSException
	{
		Object oid = null;
		Throwable t = null;
		try {
			Request request = null;
			int id = 0;
			try {
				// A RemoteException from getRequest is passed on unchanged, while any other
				// IOException is wrapped as a MarshalException, marking a failure before anything
				// was sent.
				request = this.ror.getRequest(getClientIDMethod,
					id);
			} catch (RemoteException e) {
				throw e;
			} catch (IOException e) {
				throw new MarshalException("error marshalling "
					+ "arguments", e);
			}
			// Failures from sendReceive are not caught here, so they reach the outer catch
			// directly.
			WRMIInputStream responseStream =
				request.sendReceive();
			try {
				// Only a failure while reading the reply becomes an UnmarshalException, so callers
				// can tell whether the request or the reply failed.
				return responseStream.readString();
			} catch (IOException e) {
				throw new UnmarshalException("Unmarshalling "
					+ "return", e);
			}
		} catch (Throwable t2) {
			// Everything thrown above, including the Marshal and Unmarshal wrappers, is captured
			// here and sorted by the checks that follow.
			t = t2;
		}
		// Errors and unchecked exceptions are rethrown as they are, and so is JMSException, the
		// only checked type this method declares.
		if (t instanceof Error) {
			throw (Error)t;
		}
		if (t instanceof RuntimeException) {
			throw (RuntimeException)t;
		}
		if (t instanceof JMSException) {
			throw (JMSException)t;
		}
		// Any other checked throwable, such as a RemoteException, is wrapped in an unchecked
		// RemoteRuntimeException, since the JMS signature cannot declare it.
		throw new RemoteRuntimeException(
			"Undeclared checked exception",t);
	}

	/**
	 * Queue overload, id 1. It is looked up on QueueConnection, so the same method name as the
	 * topic overload still maps to a separate table slot.
	 */
	public ConnectionConsumer createConnectionConsumer(Queue arg0, String arg1, ServerSessionPool arg2, int arg3) throws JMSException
	{
		Object oid = null;
		Throwable t = null;
		try {
			Request request = null;
			int id = 1;
			try {
				request = this.ror.getRequest(createQueueConnectionConsumerMethod,
					id);
				// The inner try covers the argument writes, and the outer try covers getRequest.
				// Both map a RemoteException through unchanged and any other IOException to a
				// MarshalException.
				try {
					// Object arguments are written together with their declared parameter type.
					// The queue name and the int travel as a plain string and an int.
					request.writeObject(arg0, queueClass!=null?queueClass:(queueClass=loadClass("javax.jms.Queue")));
					request.writeString(arg1);
					request.writeObject(arg2, serverSessionPoolClass!=null?serverSessionPoolClass:(serverSessionPoolClass=loadClass("javax.jms.ServerSessionPool")));
					request.writeInt(arg3);
				} catch (RemoteException e) {
					throw e;
				} catch (IOException e) {
					throw new MarshalException("error marshalling "
						+ "arguments", e);
				}
			} catch (RemoteException e) {
				throw e;
			} catch (IOException e) {
				throw new MarshalException("error marshalling "
					+ "arguments", e);
			}
			WRMIInputStream responseStream =
				request.sendReceive();
			try {
				// The reply is read as a ConnectionConsumer. If the reply names a class that
				// cannot be loaded, the ClassNotFoundException is reported as an
				// UnmarshalException, just like an I/O failure.
				return (ConnectionConsumer)responseStream.readObject(connectionConsumerClass!=null?connectionConsumerClass:(connectionConsumerClass=loadClass("javax.jms.ConnectionConsumer")));
			} catch (IOException e) {
				throw new UnmarshalException("Unmarshalling "
					+ "return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling "
					+ "return", e);
			}
		} catch (Throwable t2) {
			t = t2;
		}
		if (t instanceof Error) {
			throw (Error)t;
		}
		if (t instanceof RuntimeException) {
			throw (RuntimeException)t;
		}
		if (t instanceof JMSException) {
			throw (JMSException)t;
		}
		throw new RemoteRuntimeException(
			"Undeclared checked exception",t);
	}

	/**
	 * Topic overload, id 2. Apart from the Topic argument type and the table slot, it behaves
	 * exactly like the queue overload.
	 */
	public ConnectionConsumer createConnectionConsumer(Topic arg0, String arg1, ServerSessionPool arg2, int arg3) throws JMSException
	{
		Object oid = null;
		Throwable t = null;
		try {
			Request request = null;
			int id = 2;
			try {
				request = this.ror.getRequest(createTopicConnectionConsumerMethod,
					id);
				try {
					// The first argument is written under the Topic type, which matches the
					// parameter list used when this method was looked up on TopicConnection.
					request.writeObject(arg0, topicClass!=null?topicClass:(topicClass=loadClass("javax.jms.Topic")));
					request.writeString(arg1);
					request.writeObject(arg2, serverSessionPoolClass!=null?serverSessionPoolClass:(serverSessionPoolClass=loadClass("javax.jms.ServerSessionPool")));
					request.writeInt(arg3);
				} catch (RemoteException e) {
					throw e;
				} catch (IOException e) {
					throw new MarshalException("error marshalling "
						+ "arguments", e);
				}
			} catch (RemoteException e) {
				throw e;
			} catch (IOException e) {
				throw new MarshalException("error marshalling "
					+ "arguments", e);
			}
			WRMIInputStream responseStream =
				request.sendReceive();
			try {
				return (ConnectionConsumer)responseStream.readObject(connectionConsumerClass!=null?connectionConsumerClass:(connectionConsumerClass=loadClass("javax.jms.ConnectionConsumer")));
			} catch (IOException e) {
				throw new UnmarshalException("Unmarshalling "
					+ "return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling "
					+ "return", e);
			}
		} catch (Throwable t2) {
			t = t2;
		}
		if (t instanceof Error) {
			throw (Error)t;
		}
		if (t instanceof RuntimeException) {
			throw (RuntimeException)t;
		}
		if (t instanceof JMSException) {
			throw (JMSException)t;
		}
		throw new RemoteRuntimeException(
			"Undeclared checked exception",t);
	}

	/**
	 * Durable topic consumer, id 3. It writes the same four arguments as the topic overload but
	 * targets the method declared on JMSConnectionRemote.
	 */
	public ConnectionConsumer createDurableConnectionConsumer(Topic arg0, String arg1, ServerSessionPool arg2, int arg3) throws JMSException
	{
		Object oid = null;
		Throwable t = null;
		try {
			Request request = null;
			int id = 3;
			try {
				request = this.ror.getRequest(createDurableConnectionConsumerMethod,
					id);
				try {
					request.writeObject(arg0, topicClass!=null?topicClass:(topicClass=loadClass("javax.jms.Topic")));
					request.writeString(arg1);
					request.writeObject(arg2, serverSessionPoolClass!=null?serverSessionPoolClass:(serverSessionPoolClass=loadClass("javax.jms.ServerSessionPool")));
					request.writeInt(arg3);
				} catch (RemoteException e) {
					throw e;
				} catch (IOException e) {
					throw new MarshalException("error marshalling "
						+ "arguments", e);
				}
			} catch (RemoteException e) {
				throw e;
			} catch (IOException e) {
				throw new MarshalException("error marshalling "
					+ "arguments", e);
			}
			WRMIInputStream responseStream =
				request.sendReceive();
			try {
				return (ConnectionConsumer)responseStream.readObject(connectionConsumerClass!=null?connectionConsumerClass:(connectionConsumerClass=loadClass("javax.jms.ConnectionConsumer")));
			} catch (IOException e) {
				throw new UnmarshalException("Unmarshalling "
					+ "return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling "
					+ "return", e);
			}
		} catch (Throwable t2) {
			t = t2;
		}
		if (t instanceof Error) {
			throw (Error)t;
		}
		if (t instanceof RuntimeException) {
			throw (RuntimeException)t;
		}
		if (t instanceof JMSException) {
			throw (JMSException)t;
		}
		throw new RemoteRuntimeException(
			"Undeclared checked exception",t);
	}

	/**
	 * Sends id 4 with no arguments and reads the reply as a ConnectionMetaData object.
	 */
	public ConnectionMetaData getMetaData() throws JMSException
	{
		Object oid = null;
		Throwable t = null;
		try {
			Request request = null;
			int id = 4;
			try {
				request = this.ror.getRequest(getMetaDataMethod,
					id);
			} catch (RemoteException e) {
				throw e;
			} catch (IOException e) {
				throw new MarshalException("error marshalling "
					+ "arguments", e);
			}
			WRMIInputStream responseStream =
				request.sendReceive();
			try {
				return (ConnectionMetaData)responseStream.readObject(connectionMetaDataClass!=null?connectionMetaDataClass:(connectionMetaDataClass=loadClass("javax.jms.ConnectionMetaData")));
			} catch (IOException e) {
				throw new UnmarshalException("Unmarshalling "
					+ "return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling "
					+ "return", e);
			}
		} catch (Throwable t2) {
			t = t2;
		}
		if (t instanceof Error) {
			throw (Error)t;
		}
		if (t instanceof RuntimeException) {
			throw (RuntimeException)t;
		}
		if (t instanceof JMSException) {
			throw (JMSException)t;
		}
		throw new RemoteRuntimeException(
			"Undeclared checked exception",t);
	}

	/**
	 * Sends id 5. The boolean and the int are written in parameter order, matching the
	 * Boolean.TYPE, Integer.TYPE order of the lookup, and the reply is read as a QueueSession.
	 */
	public QueueSession createQueueSession(boolean arg0, int arg1) throws JMSException
	{
		Object oid = null;
		Throwable t = null;
		try {
			Request request = null;
			int id = 5;
			try {
				request = this.ror.getRequest(createQueueSessionMethod,
					id);
				try {
					request.writeBoolean(arg0);
					request.writeInt(arg1);
				} catch (RemoteException e) {
					throw e;
				} catch (IOException e) {
					throw new MarshalException("error marshalling "
						+ "arguments", e);
				}
			} catch (RemoteException e) {
				throw e;
			} catch (IOException e) {
				throw new MarshalException("error marshalling "
					+ "arguments", e);
			}
			WRMIInputStream responseStream =
				request.sendReceive();
			try {
				return (QueueSession)responseStream.readObject(queueSessionClass!=null?queueSessionClass:(queueSessionClass=loadClass("javax.jms.QueueSession")));
			} catch (IOException e) {
				throw new UnmarshalException("Unmarshalling "
					+ "return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling "
					+ "return", e);
			}
		} catch (Throwable t2) {
			t = t2;
		}
		if (t instanceof Error) {
			throw (Error)t;
		}
		if (t instanceof RuntimeException) {
			throw (RuntimeException)t;
		}
		if (t instanceof JMSException) {
			throw (JMSException)t;
		}
		throw new RemoteRuntimeException(
			"Undeclared checked exception",t);
	}

	/**
	 * Sends id 6 with the same boolean and int layout as createQueueSession, but reads the reply
	 * as a TopicSession.
	 */
	public TopicSession createTopicSession(boolean arg0, int arg1) throws JMSException
	{
		Object oid = null;
		Throwable t = null;
		try {
			Request request = null;
			int id = 6;
			try {
				request = this.ror.getRequest(createTopicSessionMethod,
					id);
				try {
					request.writeBoolean(arg0);
					request.writeInt(arg1);
				} catch (RemoteException e) {
					throw e;
				} catch (IOException e) {
					throw new MarshalException("error marshalling "
						+ "arguments", e);
				}
			} catch (RemoteException e) {
				throw e;
			} catch (IOException e) {
				throw new MarshalException("error marshalling "
					+ "arguments", e);
			}
			WRMIInputStream responseStream =
				request.sendReceive();
			try {
				return (TopicSession)responseStream.readObject(topicSessionClass!=null?topicSessionClass:(topicSessionClass=loadClass("javax.jms.TopicSession")));
			} catch (IOException e) {
				throw new UnmarshalException("Unmarshalling "
					+ "return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling "
					+ "return", e);
			}
		} catch (Throwable t2) {
			t = t2;
		}
		if (t instanceof Error) {
			throw (Error)t;
		}
		if (t instanceof RuntimeException) {
			throw (RuntimeException)t;
		}
		if (t instanceof JMSException) {
			throw (JMSException)t;
		}
		throw new RemoteRuntimeException(
			"Undeclared checked exception",t);
	}

	/**
	 * Sends id 7 with the same boolean and int layout, and reads the reply as a
	 * JMSQueueSessionRemote.
	 */
	public JMSQueueSessionRemote getQueueSession(boolean arg0, int arg1) throws JMSException
	{
		Object oid = null;
		Throwable t = null;
		try {
			Request request = null;
			int id = 7;
			try {
				request = this.ror.getRequest(getQueueSessionMethod,
					id);
				try {
					request.writeBoolean(arg0);
					request.writeInt(arg1);
				} catch (RemoteException e) {
					throw e;
				} catch (IOException e) {
					throw new MarshalException("error marshalling "
						+ "arguments", e);
				}
			} catch (RemoteException e) {
				throw e;
			} catch (IOException e) {
				throw new MarshalException("error marshalling "
					+ "arguments", e);
			}
			WRMIInputStream responseStream =
				request.sendReceive();
			try {
				return (JMSQueueSessionRemote)responseStream.readObject(jmsQueueSessionRemoteClass!=null?jmsQueueSessionRemoteClass:(jmsQueueSessionRemoteClass=loadClass("weblogic.jms.common.JMSQueueSessionRemote")));
			} catch (IOException e) {
				throw new UnmarshalException("Unmarshalling "
					+ "return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling "
					+ "return", e);
			}
		} catch (Throwable t2) {
			t = t2;
		}
		if (t instanceof Error) {
			throw (Error)t;
		}
		if (t instanceof RuntimeException) {
			throw (RuntimeException)t;
		}
		if (t instanceof JMSException) {
			throw (JMSException)t;
		}
		throw new RemoteRuntimeException(
			"Undeclared checked exception",t);
	}

	/**
	 * Sends id 8 with the same boolean and int layout, and reads the reply as a
	 * JMSTopicSessionRemote.
	 */
	public JMSTopicSessionRemote getTopicSession(boolean arg0, int arg1) throws JMSException
	{
		Object oid = null;
		Throwable t = null;
		try {
			Request request = null;
			int id = 8;
			try {
				request = this.ror.getRequest(getTopicSessionMethod,
					id);
				try {
					request.writeBoolean(arg0);
					request.writeInt(arg1);
				} catch (RemoteException e) {
					throw e;
				} catch (IOException e) {
					throw new MarshalException("error marshalling "
						+ "arguments", e);
				}
			} catch (RemoteException e) {
				throw e;
			} catch (IOException e) {
				throw new MarshalException("error marshalling "
					+ "arguments", e);
			}
			WRMIInputStream responseStream =
				request.sendReceive();
			try {
				return (JMSTopicSessionRemote)responseStream.readObject(jmsTopicSessionRemoteClass!=null?jmsTopicSessionRemoteClass:(jmsTopicSessionRemoteClass=loadClass("weblogic.jms.common.JMSTopicSessionRemote")));
			} catch (IOException e) {
				throw new UnmarshalException("Unmarshalling "
					+ "return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling "
					+ "return", e);
			}
		} catch (Throwable t2) {
			t = t2;
		}
		if (t instanceof Error) {
			throw (Error)t;
		}
		if (t instanceof RuntimeException) {
			throw (RuntimeException)t;
		}
		if (t instanceof JMSException) {
			throw (JMSException)t;
		}
		throw new RemoteRuntimeException(
			"Undeclared checked exception",t);
	}

	/**
	 * Sends id 9 and reads a long. This method declares no checked exceptions, so the sorting
	 * below has no JMSException branch.
	 */
	public long getServerTimestamp()
	{
		Object oid = null;
		Throwable t = null;
		try {
			Request request = null;
			int id = 9;
			try {
				request = this.ror.getRequest(getServerTimestampMethod,
					id);
			} catch (RemoteException e) {
				throw e;
			} catch (IOException e) {
				throw new MarshalException("error marshalling "
					+ "arguments", e);
			}
			WRMIInputStream responseStream =
				request.sendReceive();
			try {
				return responseStream.readLong();
			} catch (IOException e) {
				throw new UnmarshalException("Unmarshalling "
					+ "return", e);
			}
		} catch (Throwable t2) {
			t = t2;
		}
		if (t instanceof Error) {
			throw (Error)t;
		}
		if (t instanceof RuntimeException) {
			throw (RuntimeException)t;
		}
		// With no checked type declared, any throwable that is neither an Error nor a
		// RuntimeException is wrapped here, whatever its class.
		throw new RemoteRuntimeException(
			"Undeclared checked exception",t);
	}

	/**
	 * Sends id 10 with no arguments. As in the other void calls, the response stream from
	 * sendReceive is never read.
	 */
	public void close() throws JMSException
	{
		Object oid = null;
		Throwable t = null;
		try {
			Request request = null;
			int id = 10;
			try {
				request = this.ror.getRequest(closeMethod,
					id);
			} catch (RemoteException e) {
				throw e;
			} catch (IOException e) {
				throw new MarshalException("error marshalling "
					+ "arguments", e);
			}
			// The call still goes through sendReceive rather than only building the request, so
			// failures raised while sending reach the catch below.
			request.sendReceive();
			return;
		} catch (Throwable t2) {
			t = t2;
		}
		if (t instanceof Error) {
			throw (Error)t;
		}
		if (t instanceof RuntimeException) {
			throw (RuntimeException)t;
		}
		if (t instanceof JMSException) {
			throw (JMSException)t;
		}
		throw new RemoteRuntimeException(
			"Undeclared checked exception",t);
	}

	/**
	 * Sends id 11 with the client ID written as a single string, and reads no reply.
	 */
	public void setClientID(String arg0) throws JMSException
	{
		Object oid = null;
		Throwable t = null;
		try {
			Request request = null;
			int id = 11;
			try {
				request = this.ror.getRequest(setClientIDMethod,
					id);
				try {
					request.writeString(arg0);
				} catch (RemoteException e) {
					throw e;
				} catch (IOException e) {
					throw new MarshalException("error marshalling "
						+ "arguments", e);
				}
			} catch (RemoteException e) {
				throw e;
			} catch (IOException e) {
				throw new MarshalException("error marshalling "
					+ "arguments", e);
			}
			request.sendReceive();
			return;
		} catch (Throwable t2) {
			t = t2;
		}
		if (t instanceof Error) {
			throw (Error)t;
		}
		if (t instanceof RuntimeException) {
			throw (RuntimeException)t;
		}
		if (t instanceof JMSException) {
			throw (JMSException)t;
		}
		throw new RemoteRuntimeException(
			"Undeclared checked exception",t);
	}

	/**
	 * Sends id 12. The listener object is written under the ExceptionListener type, and no reply
	 * is read.
	 */
	public void setExceptionListener(ExceptionListener arg0) throws JMSException
	{
		Object oid = null;
		Throwable t = null;
		try {
			Request request = null;
			int id = 12;
			try {
				request = this.ror.getRequest(setExceptionListenerMethod,
					id);
				try {
					request.writeObject(arg0, exceptionListenerClass!=null?exceptionListenerClass:(exceptionListenerClass=loadClass("javax.jms.ExceptionListener")));
				} catch (RemoteException e) {
					throw e;
				} catch (IOException e) {
					throw new MarshalException("error marshalling "
						+ "arguments", e);
				}
			} catch (RemoteException e) {
				throw e;
			} catch (IOException e) {
				throw new MarshalException("error marshalling "
					+ "arguments", e);
			}
			request.sendReceive();
			return;
		} catch (Throwable t2) {
			t = t2;
		}
		if (t instanceof Error) {
			throw (Error)t;
		}
		if (t instanceof RuntimeException) {
			throw (RuntimeException)t;
		}
		if (t instanceof JMSException) {
			throw (JMSException)t;
		}
		throw new RemoteRuntimeException(
			"Undeclared checked exception",t);
	}

	/**
	 * Sends id 13 with no arguments and reads no reply.
	 */
	public void start() throws JMSException
	{
		Object oid = null;
		Throwable t = null;
		try {
			Request request = null;
			int id = 13;
			try {
				request = this.ror.getRequest(startMethod,
					id);
			} catch (RemoteException e) {
				throw e;
			} catch (IOException e) {
				throw new MarshalException("error marshalling "
					+ "arguments", e);
			}
			request.sendReceive();
			return;
		} catch (Throwable t2) {
			t = t2;
		}
		if (t instanceof Error) {
			throw (Error)t;
		}
		if (t instanceof RuntimeException) {
			throw (RuntimeException)t;
		}
		if (t instanceof JMSException) {
			throw (JMSException)t;
		}
		throw new RemoteRuntimeException(
			"Undeclared checked exception",t);
	}

	/**
	 * Sends id 14, the last table slot, with no arguments, and reads no reply.
	 */
	public void stop() throws JMSException
	{
		Object oid = null;
		Throwable t = null;
		try {
			Request request = null;
			int id = 14;
			try {
				request = this.ror.getRequest(stopMethod,
					id);
			} catch (RemoteException e) {
				throw e;
			} catch (IOException e) {
				throw new MarshalException("error marshalling "
					+ "arguments", e);
			}
			request.sendReceive();
			return;
		} catch (Throwable t2) {
			t = t2;
		}
		if (t instanceof Error) {
			throw (Error)t;
		}
		if (t instanceof RuntimeException) {
			throw (RuntimeException)t;
		}
		if (t instanceof JMSException) {
			throw (JMSException)t;
		}
		throw new RemoteRuntimeException(
			"Undeclared checked exception",t);
	}



	/**
	 * Lazily filled Class caches, shared by the initializer and the marshalling calls. They are
	 * assigned without a lock, so two threads may both call loadClass, but Class.forName returns
	 * the same Class object for the same name through the same loader.
	 */
	static Class connectionClass;
	static Class queueConnectionClass;
	static Class queueClass;
	static Class stringClass;
	static Class serverSessionPoolClass;
	static Class topicConnectionClass;
	static Class topicClass;
	static Class jmsConnectionRemoteClass;
	static Class exceptionListenerClass;
	static Class connectionConsumerClass;
	static Class connectionMetaDataClass;
	static Class queueSessionClass;
	static Class topicSessionClass;
	static Class jmsQueueSessionRemoteClass;
	static Class jmsTopicSessionRemoteClass;

	/**
	 * Resolves through Class.forName with this class's loader. A missing class becomes
	 * NoClassDefFoundError, an Error, so inside a remote call it passes straight through the Error
	 * branch instead of being wrapped as a RemoteRuntimeException.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
