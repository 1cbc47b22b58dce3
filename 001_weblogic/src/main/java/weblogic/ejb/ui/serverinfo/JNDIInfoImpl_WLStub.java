package weblogic.ejb.ui.serverinfo;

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

/**
 * Client-side stub of the server's JNDIInfoImpl: getBoundObjectInfo runs in the server, whose
 * naming tree it walks, and its JNDIMap results come back.
 */
public class JNDIInfoImpl_WLStub extends Stub implements JNDIInfo, Remote, Externalizable {

	private static Method getBoundObjectInfoMethod;
	private static Method[] methods;
	private static volatile Object lock;
	private static volatile boolean initialized;
	private static final boolean verbose_methods = false;
	private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
	static Class class$weblogic$ejb$ui$serverinfo$JNDIInfo;
	static Class array$Ljava$lang$String;
	static Class array$Lweblogic$ejb$ui$serverinfo$JNDIMap;

	private static void ensureInitialized() {
		if (!initialized) {
			try {
				synchronized(lock) {
					if (initialized) {
						return;
					}

				Class strings = array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;"));
				Class[] paramTypes = new Class[]{strings, strings, strings};
				getBoundObjectInfoMethod = (class$weblogic$ejb$ui$serverinfo$JNDIInfo != null ? class$weblogic$ejb$ui$serverinfo$JNDIInfo : (class$weblogic$ejb$ui$serverinfo$JNDIInfo = class$("weblogic.ejb.ui.serverinfo.JNDIInfo"))).getMethod("getBoundObjectInfo", paramTypes);
				// Slot 0 is the identifier passed to getRequest and switched on in the skeleton.
				methods[0] = getBoundObjectInfoMethod;
					initialized = true;
				}
			} catch (NoSuchMethodException e) {
				throw new NoSuchMethodError(e.toString());
			}
		}
	}

	protected final int get_weblogic_template_version() {
		return 4;
	}

	public Method[] get_weblogic_methods() {
		ensureInitialized();
		return methods;
	}

	public JNDIInfoImpl_WLStub() {
		ensureInitialized();
	}

	public JNDIInfoImpl_WLStub(RemoteObjectReference reference) throws RemoteException {
		super(reference);
		ensureInitialized();
	}

	public JNDIMap[] getBoundObjectInfo(String[] interfaces, String[] includeContexts, String[] excludeContexts) throws ClassNotFoundException, RemoteException {
		try {
			Request request;
			try {
				request = this.ror.getRequest(getBoundObjectInfoMethod, 0);

				try {
					// Write order must stay interfaces, includes, excludes to match the skeleton's reads.
					request.writeObject(interfaces, array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
					request.writeObject(includeContexts, array$Ljava$lang$String);
					request.writeObject(excludeContexts, array$Ljava$lang$String);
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

			WRMIInputStream stream = request.sendReceive();

			try {
				return (JNDIMap[])stream.readObject(array$Lweblogic$ejb$ui$serverinfo$JNDIMap != null ? array$Lweblogic$ejb$ui$serverinfo$JNDIMap : (array$Lweblogic$ejb$ui$serverinfo$JNDIMap = class$("[Lweblogic.ejb.ui.serverinfo.JNDIMap;")));
			} catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			}
		} catch (Throwable t) {
			// What the server's getBoundObjectInfo threw (ClassNotFoundException for an interface
			// it cannot load) passes through as declared.
			if (t instanceof Error) {
				throw (Error)t;
			} else if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			} else if (t instanceof RemoteException) {
				throw (RemoteException)t;
			} else if (t instanceof ClassNotFoundException) {
				throw (ClassNotFoundException)t;
			} else {
				throw new UnexpectedException("Undeclared checked exception", t);
			}
		}
	}

	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static {
		methods = new Method[]{getBoundObjectInfoMethod};
		lock = new Object();
	}
}
