/*
 * Client-side stub that sends sayHello through its remote object reference and reads back the
 * String reply. The reflected sayHello Method is resolved once per class from the HelloCluster
 * interface and also stored in the methods array that get_weblogic_methods reports. Failures are
 * sorted so that callers see only Errors, RuntimeExceptions or RemoteExceptions.
 */
package examples.cluster.rmi;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;

import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnexpectedException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;

public class HelloClusterImpl_WLStub extends Stub
implements HelloCluster, Remote, Externalizable {
	private static Method sayHelloMethod;

  /**
   * Built during class initialization while sayHelloMethod is still null, so slot 0 stays null
   * until ensureInitialized fills it.
   */
  static private Method[] methods =
	new Method[] {
    sayHelloMethod,};

	private static volatile Object lock = new Object();

	private static volatile boolean initialized;

	/**
	 *  Version of the stub/skeleton template.
	 */
    static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  /**
  *  Return the version that attempts to enforce
  * strongly-generated-skeleton to weakly-generated-stub consistency.
  */
  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

  /**
  *  Returns the remote methods of this stub.
  */
  public Method[] get_weblogic_methods() {
    // Called first because the array's only slot stays null until initialization runs.
    ensureInitialized();
    return methods;
  }

	/** No-arg constructor used for deserialization. */
	public HelloClusterImpl_WLStub() {
	 	super();
		ensureInitialized();
	}

	/**
	 * Creates a stub for the given remote reference.
	 */
	public HelloClusterImpl_WLStub(RemoteObjectReference rFef) throws RemoteException {
		super(rFef);
		ensureInitialized();
	}

	/**
    * Invokes sayHello on the remote object.
    */
    public String sayHello() throws RemoteException   {

    try {
		Request ss;
		try {
			// Index 0 must match case 0 in the skeleton's invoke switch.
			ss = super.ror.getRequest(sayHelloMethod, 0);
		} catch (RemoteException ioe) {
			throw ioe;
		} catch (IOException ioe) {
			throw new MarshalException("error marshalling arguments", ioe);
		}
		WRMIInputStream wis = ss.sendReceive();
		try {
			// Reads the reply with readString, the counterpart of the skeleton's writeString.
			return wis.readString();
		} catch (IOException ioe) {
			throw new UnmarshalException("Unmarshalling return",  ioe);
		} 
    }
    catch (java.lang.Throwable th) {
    	if (th instanceof java.lang.Error) {
		throw (java.lang.Error)th;
    	}
    	else if (th instanceof java.lang.RuntimeException) {
		throw (java.lang.RuntimeException)th;
    	}
    	else if (th instanceof RemoteException) {
		throw (RemoteException)th;
    	}
    	else {
		// Any other checked throwable is wrapped so that sayHello's throws clause still holds.
		throw new UnexpectedException("Undeclared checked exception", th);
	}
    }

	}

	/**
	 * Resolves the sayHello method on first use.
	 */
	private static void ensureInitialized() {
		if (initialized) return;
		
		try {
			synchronized(lock) {
				// Checked again under the lock so that only one thread resolves the method when
				// several have seen initialized as false.
				if (initialized) return;
			Class hellocluster_stub_class;
			hellocluster_stub_class = (helloClusterClass != null ? helloClusterClass :
					(helloClusterClass = classForName("examples.cluster.rmi.HelloCluster")));

			sayHelloMethod = hellocluster_stub_class.getMethod("sayHello", new Class[] {  });
			methods[0] = sayHelloMethod;
				// Set last, after methods[0] is filled, so a thread that skips the lock never sees
				// an empty slot.
				initialized = true;
			}
			
		} catch (NoSuchMethodException nsme) {
			 throw new NoSuchMethodError(nsme.toString());
		}
	}



    private static final boolean verbose_methods = false;

	static Class helloClusterClass;
	static Class classForName(String s) {
		try {
			return Class.forName(s);
		}catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
