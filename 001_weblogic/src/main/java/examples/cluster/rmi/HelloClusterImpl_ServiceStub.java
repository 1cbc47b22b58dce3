/*
 * Client-side stub that forwards sayHello to a delegate object, letting the BasicServiceStub hooks
 * balance the load before each call and fail over after each RemoteException. The reflected
 * sayHello Method is resolved once per class, and the delegate is written and read along with the
 * stub when it is serialized.
 */
package examples.cluster.rmi;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.rmi.ConnectException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.service.BasicServiceStub;

public class HelloClusterImpl_ServiceStub extends BasicServiceStub
implements HelloCluster, Remote, Externalizable {
	private static final boolean verbose = false;

	/**
	 * Read without the lock in ensureInitialized; volatile makes a true value set under the lock
	 * visible to other threads.
	 */
	private static volatile boolean initialized;

	private Object delegateObj;

	private static Method sayHelloMethod;


	private static volatile Object lock = new Object();

	public HelloClusterImpl_ServiceStub() {
		super();
		ensureInitialized();
	}

	public HelloClusterImpl_ServiceStub(Object obj) {
		super();
		ensureInitialized();
		this.delegateObj = obj;
	}

	public Object _wl_getCurrentDelegate() {
		return this.delegateObj;
	}

	protected void _wl_setCurrentDelegate(Object obj) {
		this.delegateObj = obj;
	}

	public String sayHello() throws RemoteException {
		Object[] arguments = new Object[0];
		_wl_autoLoadBalance(sayHelloMethod, arguments);

		// Checked after the balancing hook, so a missing delegate becomes a ConnectException
		// instead of a NullPointerException.
		if (delegateObj == null){
			Throwable e = new ConnectException("No server can be reached");
			throw (ConnectException)e;
		}

		// retries until a call succeeds or _wl_autoFailOver throws
		for (int i = 0; (0 + i) == i; i++) {
			try {
				return ((HelloCluster)delegateObj).sayHello();
			} catch (RemoteException e) {
				// i counts the failed attempts so far and is passed to the failover hook;
				// returning a result or a throw from the hook are the only ways out.
				_wl_autoFailOver(sayHelloMethod,arguments, e, i);
			}
		}
		// Reached only if the loop ends, which its always-true condition rules out.
		throw new Error("Inconceivable!");
	}

	static Class serviceStubClass;

	private static void ensureInitialized() {
		if(initialized)return;

		try{
			synchronized(lock){
				if(initialized)return;
				Class classes [] = {};
				sayHelloMethod = (serviceStubClass != null ? serviceStubClass : (serviceStubClass = classForName("examples.cluster.rmi.HelloClusterImpl_ServiceStub"))).getMethod("sayHello",classes);
				initialized = true;
			} 
		}catch(Exception e) {
			// A reflective lookup failure, such as a missing method, surfaces as an initializer
			// error.
			throw new ExceptionInInitializerError(e);
		}

	}

	/**
	 * The delegate is written after the base state, so readExternal must read in the same order.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		super.writeExternal(out);
		if(out instanceof WLObjectOutput)
			((WLObjectOutput)out).writeObjectWL(delegateObj);
		else
			out.writeObject(delegateObj);
	}

	public void readExternal(ObjectInput in)
		throws IOException, ClassNotFoundException {
			super.readExternal(in);
			if(in instanceof WLObjectInput)
				delegateObj = ((WLObjectInput)in).readObjectWL();
			else
				delegateObj = in.readObject();
		}
	
		static Class classForName(String s) {
			try {
				return Class.forName(s);
			}catch(ClassNotFoundException e) {
				// Reported as an Error, so it passes through ensureInitialized's catch of
				// Exception unchanged.
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
}
