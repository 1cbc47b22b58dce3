/*
 * Client-side proxy that forwards the queue and topic connection factory calls to a remote object
 * through the WebLogic RMI request layer. Each of the four proxy methods gets a Request from the
 * inherited reference with its reflected Method and a fixed index, writes any string arguments,
 * calls sendReceive and reads back a connection of the expected type. The reflected Method objects
 * are held in static fields and in a shared static array. Both are filled once by
 * ensureInitialized, which both constructors and get_weblogic_methods call before the Methods are
 * needed. The Class objects used for these lookups are loaded on first use and cached in further
 * static fields.
 */
package weblogic.jms.server;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;

import javax.jms.JMSException;
import javax.jms.QueueConnection;
import javax.jms.TopicConnection;

import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;

/** Stub class for JMSConnectionFactoryRemote */

public class JMSConnectionFactoryRemote_WLStub extends Stub implements JMSConnectionFactoryRemote,Remote, Externalizable {

	/**
	 * Reflected target of the two-string queue call; null until ensureInitialized runs, after
	 * which it is also stored in methods[0].
	 */
	private static Method createQueueConnectionWithCredentialsMethod;
	private static Method createQueueConnectionMethod;
	private static Method createTopicConnectionWithCredentialsMethod;
	private static Method createTopicConnectionMethod;
	
	/**
	 * Built at class load while the four fields above are still null, so it starts with four null
	 * entries. ensureInitialized overwrites slots 0 to 3, and each slot's index is the one the
	 * matching proxy method passes to getRequest.
	 */
	private static Method[] methods = {
		JMSConnectionFactoryRemote_WLStub.createQueueConnectionWithCredentialsMethod,
		JMSConnectionFactoryRemote_WLStub.createQueueConnectionMethod,
		JMSConnectionFactoryRemote_WLStub.createTopicConnectionWithCredentialsMethod,
		JMSConnectionFactoryRemote_WLStub.createTopicConnectionMethod
	};
	
	/**
	 * Monitor held while the reflection lookups run.
	 */
	private static volatile Object lock = new Object();
	/**
	 * Set true only after all four lookups succeed, so a failed lookup leaves it false and the
	 * next caller tries again.
	 */
	private static volatile boolean initialized = false;
	private static final boolean verbose_methods = false;
	/**
	 * Reported through get_weblogic_template_version.
	 */
	private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   
	/**
	 * Resolves the four factory interface methods by reflection once per class. The volatile flag
	 * is checked before and inside the lock, so only a caller that finds it clear runs the lookups
	 * inside the synchronized block, and it sets the flag once they all succeed.
	 */
	private static void ensureInitialized() {
		if(initialized) {
			return;
		}

		try {
			synchronized(lock) {
				// Second check under the lock: a thread that waited while another finished setup
				// returns here instead of repeating the lookups.
				if(initialized) {
					return;
				}
			
			// Uses the cached Class if it is set, otherwise loads and caches it through loadClass;
			// the parameter list of two String classes selects the two-String overload.
			JMSConnectionFactoryRemote_WLStub.createQueueConnectionWithCredentialsMethod = 
				(queueConnectionFactoryClass != null? queueConnectionFactoryClass
					:(queueConnectionFactoryClass = loadClass("javax.jms.QueueConnectionFactory"))).getMethod("createQueueConnection", new Class[] {
						(stringClass != null? stringClass:(stringClass = loadClass("java.lang.String"))),
						(stringClass != null? stringClass:(stringClass = loadClass("java.lang.String")))
					}
				);
				
				methods[0] = JMSConnectionFactoryRemote_WLStub.createQueueConnectionWithCredentialsMethod;
							  
			// An empty parameter array selects the no-argument overload of createQueueConnection.
			JMSConnectionFactoryRemote_WLStub.createQueueConnectionMethod = 
				(queueConnectionFactoryClass != null? queueConnectionFactoryClass
					:(queueConnectionFactoryClass = loadClass("javax.jms.QueueConnectionFactory"))).getMethod("createQueueConnection", new Class[] {
					}
				);
				
				methods[1] = JMSConnectionFactoryRemote_WLStub.createQueueConnectionMethod;
							  
			JMSConnectionFactoryRemote_WLStub.createTopicConnectionWithCredentialsMethod = 
				(topicConnectionFactoryClass != null? topicConnectionFactoryClass
					:(topicConnectionFactoryClass = loadClass("javax.jms.TopicConnectionFactory"))).getMethod("createTopicConnection", new Class[] {
						(stringClass != null? stringClass:(stringClass = loadClass("java.lang.String"))),
						(stringClass != null? stringClass:(stringClass = loadClass("java.lang.String")))
					}
				);
				
				methods[2] = JMSConnectionFactoryRemote_WLStub.createTopicConnectionWithCredentialsMethod;
							  
			JMSConnectionFactoryRemote_WLStub.createTopicConnectionMethod = 
				(topicConnectionFactoryClass != null? topicConnectionFactoryClass
					:(topicConnectionFactoryClass = loadClass("javax.jms.TopicConnectionFactory"))).getMethod("createTopicConnection", new Class[] {
					}
				);
				
				methods[3] = JMSConnectionFactoryRemote_WLStub.createTopicConnectionMethod;
				// Written last, after every slot of methods is filled, so a thread that sees true
				// in the unlocked check at the top also sees the filled array.
				initialized = true;
			}
							  
		}
		catch(NoSuchMethodException e) {
			// A missing method becomes an Error, which the constructors and get_weblogic_methods
			// need not declare; initialized stays false.
			throw new NoSuchMethodError(e.toString());
		}
	}

	protected final int get_weblogic_template_version(){
		return WEBLOGIC_TEMPLATE_VERSION;
	}
	 
	/**
	 * Runs setup first so the returned array holds the four resolved Methods rather than the nulls
	 * it starts with; the shared static array itself is returned.
	 */
	public Method[] get_weblogic_methods() {
		ensureInitialized();
		return methods;
	}
	  
	/**
	 * Runs setup so the static Method fields are set before any proxy call uses them.
	 */
	public JMSConnectionFactoryRemote_WLStub(RemoteObjectReference param) throws RemoteException {
		super(param);
		ensureInitialized();
	}

	/**
	 * Public no-argument form, as Externalizable requires for reconstruction; it runs the same
	 * setup.
	 */
	public JMSConnectionFactoryRemote_WLStub() {
		ensureInitialized();
	}

	/**
	* Impl of public abstract javax.jms.QueueConnection javax.jms.QueueConnectionFactory.createQueueConnection(java.lang.String, java.lang.String)
	*/
	public QueueConnection createQueueConnection(String param0, String param1) throws JMSException {
		WRMIInputStream istream = null;
		Object result = null;
		try {

			Request request;
			try { 
				// Index 0 matches this Method's slot in the methods array.
				request = ror.getRequest(JMSConnectionFactoryRemote_WLStub.createQueueConnectionWithCredentialsMethod, 0);
				try {
					// Both strings are written in parameter order, param0 first.
					request.writeString(param0);
					request.writeString(param1);
				}
				catch(RemoteException re) { throw re;}
				catch(IOException e) { 
					// A RemoteException is rethrown unchanged; any other IOException from writing
					// the arguments is reported as a MarshalException.
					throw new MarshalException("error marshalling arguments",e);
				}
			}
			catch(RemoteException re) { throw re;}
			catch(IOException e) { 
				throw new MarshalException("error marshalling arguments",e);
			}

			// Sends the marshalled call and returns the reply stream; anything thrown here goes
			// straight to the outer handler.
			istream = request.sendReceive();
			try {
				// The class argument tells the stream which type to read; a read or class-loading
				// failure becomes an UnmarshalException.
				result = istream.readObject(QueueConnection.class);
			}
			catch(IOException e) {
				throw new UnmarshalException("Unmarshalling return",e);
			} catch(ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return",e);
			} finally {
			}
		}
		catch (Throwable t) {
			// Errors, runtime exceptions and the declared JMSException pass through unchanged.
			// Every other Throwable is wrapped in RemoteRuntimeException, because the interface
			// method declares only JMSException.
			if(t instanceof Error) 
				throw (Error)t;
			else if(t instanceof RuntimeException) 
				throw (RuntimeException)t;
			else if( t instanceof JMSException ) {
				throw (JMSException)t;
			}
			throw new RemoteRuntimeException("Undeclared checked exception", t);
		}
		// The cast runs outside the try, so a reply of another type throws ClassCastException
		// without being wrapped.
		return (QueueConnection)result;
	}
	/**
	* Impl of public abstract javax.jms.QueueConnection javax.jms.QueueConnectionFactory.createQueueConnection()
	*/
	public QueueConnection createQueueConnection() throws JMSException {
		WRMIInputStream istream = null;
		Object result = null;
		try {

			Request request;
			try { 
				// There are no arguments to write, so only getRequest is guarded; index 1 is this
				// Method's slot in methods.
				request = ror.getRequest(JMSConnectionFactoryRemote_WLStub.createQueueConnectionMethod, 1);
			}
			catch(RemoteException re) { throw re;}
			catch(IOException e) { 
				throw new MarshalException("error marshalling arguments",e);
			}

			istream = request.sendReceive();
			try {
				result = istream.readObject(QueueConnection.class);
			}
			catch(IOException e) {
				throw new UnmarshalException("Unmarshalling return",e);
			} catch(ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return",e);
			} finally {
			}
		}
		catch (Throwable t) {
			if(t instanceof Error) 
				throw (Error)t;
			else if(t instanceof RuntimeException) 
				throw (RuntimeException)t;
			else if( t instanceof JMSException ) {
				throw (JMSException)t;
			}
			throw new RemoteRuntimeException("Undeclared checked exception", t);
		}
		return (QueueConnection)result;
	}
	/**
	* Impl of public abstract javax.jms.TopicConnection javax.jms.TopicConnectionFactory.createTopicConnection(java.lang.String, java.lang.String)
	*/
	public TopicConnection createTopicConnection(String param0, String param1) throws JMSException {
		WRMIInputStream istream = null;
		Object result = null;
		try {

			Request request;
			try { 
				// Same sequence as the two-string queue call, but with index 2, and the reply is
				// read as a TopicConnection.
				request = ror.getRequest(JMSConnectionFactoryRemote_WLStub.createTopicConnectionWithCredentialsMethod, 2);
				try {
					request.writeString(param0);
					request.writeString(param1);
				}
				catch(RemoteException re) { throw re;}
				catch(IOException e) { 
					throw new MarshalException("error marshalling arguments",e);
				}
			}
			catch(RemoteException re) { throw re;}
			catch(IOException e) { 
				throw new MarshalException("error marshalling arguments",e);
			}

			istream = request.sendReceive();
			try {
				result = istream.readObject(TopicConnection.class);
			}
			catch(IOException e) {
				throw new UnmarshalException("Unmarshalling return",e);
			} catch(ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return",e);
			} finally {
			}
		}
		catch (Throwable t) {
			if(t instanceof Error) 
				throw (Error)t;
			else if(t instanceof RuntimeException) 
				throw (RuntimeException)t;
			else if( t instanceof JMSException ) {
				throw (JMSException)t;
			}
			throw new RemoteRuntimeException("Undeclared checked exception", t);
		}
		return (TopicConnection)result;
	}
	/**
	* Impl of public abstract javax.jms.TopicConnection javax.jms.TopicConnectionFactory.createTopicConnection()
	*/
	public TopicConnection createTopicConnection() throws JMSException {
		WRMIInputStream istream = null;
		Object result = null;
		try {

			Request request;
			try { 
				// Index 3 selects the last slot of methods.
				request = ror.getRequest(JMSConnectionFactoryRemote_WLStub.createTopicConnectionMethod, 3);
			}
			catch(RemoteException re) { throw re;}
			catch(IOException e) { 
				throw new MarshalException("error marshalling arguments",e);
			}

			istream = request.sendReceive();
			try {
				result = istream.readObject(TopicConnection.class);
			}
			catch(IOException e) {
				throw new UnmarshalException("Unmarshalling return",e);
			} catch(ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return",e);
			} finally {
			}
		}
		catch (Throwable t) {
			if(t instanceof Error) 
				throw (Error)t;
			else if(t instanceof RuntimeException) 
				throw (RuntimeException)t;
			else if( t instanceof JMSException ) {
				throw (JMSException)t;
			}
			throw new RemoteRuntimeException("Undeclared checked exception", t);
		}
		return (TopicConnection)result;
	}

	/**
	 * Class cache that the lookups in ensureInitialized fill on first use.
	 */
	static Class queueConnectionFactoryClass;
	static Class stringClass;
	static Class topicConnectionFactoryClass;
	static Class queueConnectionClass;
	static Class topicConnectionClass;

	/**
	 * Resolves a class by name with Class.forName and turns ClassNotFoundException into
	 * NoClassDefFoundError, so the callers need no checked handler.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

}
