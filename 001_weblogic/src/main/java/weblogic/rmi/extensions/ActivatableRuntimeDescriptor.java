package weblogic.rmi.extensions;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import weblogic.rjvm.RJVMManager;
import weblogic.rmi.RemoteException;
import weblogic.rmi.StubNotFoundException;
import weblogic.rmi.activation.ActivateFailedException;
import weblogic.rmi.internal.ActivationHelperManager;
import weblogic.rmi.server.ExportException;

/**
 * ActivatableRuntimeDescriptor is a Descriptor implementation for activatable
 * objects.
 */
public class ActivatableRuntimeDescriptor extends BasicRuntimeDescriptor
		implements RuntimeDescriptor {
	/**
	 * Filled by getActivationHelper only once a lookup returns a helper.
	 */
	private ActivationHelper activationHelper;
	String activationIdentifierClassName;
	String activationHelperClassName;
	String activatedRemoteReferenceClassName;
	/**
	 * Transient, so it is loaded again from the class name after deserialization.
	 */
	private transient Class activatedRemoteObjectReferenceClass;

  /**
   * Filled on first use through classForName and shared by all instances.
   */
  static Class activationIdentifierClass;
  static Class jvmidClass;

	public ActivatableRuntimeDescriptor() {
	}

	/**
	 * Create a ActivatableRuntimeDescriptor from the given Class.
	 * 
	 * @param clazz
	 *            the implementation class for the remote object
	 * @exception NonRemoteClassException
	 *                thrown if clazz is not a sub class of Remote
	 * @exception StubNotFoundException
	 *                thrown if the stub class was not found for clazz
	 * @see DescriptorFactory
	 *
	 */
	public ActivatableRuntimeDescriptor(Class clazz)
			throws NonRemoteClassException, StubNotFoundException {
		super(clazz);
	}

	/**
	 * desc must be an ActivatableRuntimeDescriptor, otherwise the cast throws ClassCastException.
	 * Names are copied through its getters, so defaults arrive here as explicit names.
	 */
	public ActivatableRuntimeDescriptor(Class clazz, Descriptor desc)
			throws NonRemoteClassException, StubNotFoundException,
			ActivateFailedException {
		super(clazz, desc);
		ActivatableRuntimeDescriptor newDesc = (ActivatableRuntimeDescriptor) desc;
		setActivatedRemoteObjectReferenceClassName(newDesc.getActivatedRemoteObjectReferenceClassName());
		// This must be set before getActivationHelper runs below, because the helper is found by
		// the identifier class.
		setActivationIdentifierClassName(newDesc.getActivationIdentifierClassName());
		setActivationHelperClassName(newDesc.getActivationHelperClassName());

		// Export fails here rather than at the first activation if no helper is registered.
		if (getActivationHelper() == null) {
			throw new ActivateFailedException(
					"Can not export an activatable object when an activation helper ["
							+ getActivationHelperClassName()
							+ "] can not be found.");
		}

	}

	/**
	 * Returns a stub for the object with the given activation identifier.
	 */
	public Stub getStub(ActivationIdentifier activationID) throws RemoteException {
		// The reference class needs a public (ActivationIdentifier, JVMID) constructor. It is
		// given the local RJVM's JVMID. Reflection failures become ExportException, with the
		// constructor's own exception unwrapped.
		Stub stub = super.getStub();
		RemoteObjectReference ref = null;
		// a goofy way of instantiating a remote reference, this is not real
		// performant, but it gets me a RemoteReference.
		try {
			Constructor constructor =
				getRemoteObjectReferenceClass().getConstructor(
					new Class[] { 
          activationIdentifierClass != null? activationIdentifierClass : (activationIdentifierClass = 
              classForName("weblogic.rmi.extensions.ActivationIdentifier")),
          jvmidClass != null? jvmidClass : (jvmidClass = 
              classForName("weblogic.rjvm.JVMID"))
      		});
			ref = (RemoteObjectReference) constructor.newInstance(
				new Object[] { activationID, RJVMManager.getRJVMManager().getLocalRJVM().getID()});
		} catch (NoSuchMethodException nsme) {
			throw new ExportException("RemoteObjectReference class missing constructor: " + getRemoteObjectReferenceClassName(), nsme);
		} catch (IllegalAccessException ia) {
			throw new ExportException("RemoteObjectReference class constructor not public: " + getRemoteObjectReferenceClassName(), ia);
		} catch (InstantiationException ie) {
			throw new ExportException("Failed to instantiate RemoteObjectReference: " + getRemoteObjectReferenceClassName(), ie);
		} catch (InvocationTargetException ite) {
			throw new ExportException("Failed to invoke constructor for RemoteObjectReference: " + getRemoteObjectReferenceClassName(), ite.getTargetException());
		}
		// use this to stick the ref. in stub.
		Stub.setRemoteObjectReference(stub, ref);
		return stub;
	}

	/**
	 * externalID is mapped to an ActivationIdentifier by the helper. The reference class needs an
	 * (ActivationIdentifier, int, JVMID) constructor.
	 */
	public RemoteObjectReference getRemoteReference(int oid, Object externalID)
			throws RemoteException {
		// a goofy way of instantiating a remote reference, this is not real
		// performant, but it gets me a RemoteReference.
		getActivationHelper();
    // If getID returns something that is not an ActivationIdentifier, the cast throws
    // ClassCastException.
    ActivationIdentifier id = (ActivationIdentifier) getActivationHelper().getID(externalID);
		try {
			Constructor constructor =
				getRemoteObjectReferenceClass().getConstructor(
					new Class[] { 
          activationIdentifierClass != null? activationIdentifierClass : (activationIdentifierClass = 
              classForName("weblogic.rmi.extensions.ActivationIdentifier")),
          int.class,
          jvmidClass != null? jvmidClass : (jvmidClass = 
              classForName("weblogic.rjvm.JVMID"))
      		});
			return (RemoteObjectReference) constructor.newInstance(
				new Object[] { id,
					new Integer(oid),
					RJVMManager.getRJVMManager().getLocalRJVM().getID()});
		} catch (NoSuchMethodException nsme) {
			throw new ExportException("RemoteObjectReference class missing constructor: " + getRemoteObjectReferenceClassName(), nsme);
		} catch (IllegalAccessException ia) {
			throw new ExportException("RemoteObjectReference class constructor not public: " + getRemoteObjectReferenceClassName(), ia);
		} catch (InstantiationException ie) {
			throw new ExportException("Failed to instantiate RemoteObjectReference: " + getRemoteObjectReferenceClassName(), ie);
		} catch (InvocationTargetException ite) {
			throw new ExportException("Failed to invoke constructor for RemoteObjectReference: " + getRemoteObjectReferenceClassName(), ite.getTargetException());
		}
	}

	/**
	 * This uses the activated reference class, which needs an (int, JVMID) constructor.
	 */
	public RemoteObjectReference getActivatedRemoteReference(int ioid,
			Object iobj) throws RemoteException {
		// a goofy way of instantiating a remote reference, this is not real
		// performant, but it gets me a RemoteReference.
		try {
			Constructor constructor =
				getActivatedRemoteObjectReferenceClass().getConstructor(
				new Class[] { int.class, jvmidClass != null? jvmidClass : (jvmidClass = 
              classForName("weblogic.rjvm.JVMID"))});
			return (RemoteObjectReference) constructor.newInstance(
				new Object[] { new Integer(ioid), RJVMManager.getRJVMManager().getLocalRJVM().getID()});
		} catch (NoSuchMethodException nsme) {
			throw new ExportException("RemoteObjectReference class missing constructor: " + getRemoteObjectReferenceClassName(), nsme);
		} catch (IllegalAccessException ia) {
			throw new ExportException("RemoteObjectReference class constructor not public: " + getRemoteObjectReferenceClassName(), ia);
		} catch (InstantiationException ie) {
			throw new ExportException("Failed to instantiate RemoteObjectReference: " + getRemoteObjectReferenceClassName(), ie);
		} catch (InvocationTargetException ite) {
			throw new ExportException("Failed to invoke contructor for RemoteObjectReference: " + getRemoteObjectReferenceClassName(), ite.getTargetException());
		}
	}


	/**
	 * Returns the cached helper, or looks one up from the
	 * ActivationHelperManager by the activation identifier class.
	 */
	public ActivationHelper getActivationHelper() throws ActivateFailedException {
		// A null result from the manager is not cached, so the next call looks the helper up
		// again.
		if (activationHelper != null) {return activationHelper;}

		Class identifierClass = null;
		try {
			// This reads the field, not the defaulting getter. The copying constructor fills the
			// field from the source's getter first.
			identifierClass = Class.forName(activationIdentifierClassName);
		} catch (ClassNotFoundException ce) {
			throw new ActivateFailedException("Helper not found: " + activationIdentifierClassName);
		}

		activationHelper = ActivationHelperManager.getActivationHelper(identifierClass);
		return activationHelper;
	}


	public void setActivationIdentifierClassName(String s) {
		activationIdentifierClassName = s;
	}

	/**
	 * Default is: <tt>weblogic.rmi.extensions.BasicActivationIdentifier</tt>
	 */
	protected String getDefaultActivationIdentifierClassName() {
		return "weblogic.rmi.extensions.BasicActivationIdentifier";
	}

	public String getActivationIdentifierClassName() {
		if (activationIdentifierClassName == null) {
			return getDefaultActivationIdentifierClassName();
		}
		return activationIdentifierClassName;
	}

	public void setActivationHelperClassName(String s) {
		activationHelperClassName = s;
	}

	/**
	 * Default is: <tt>weblogic.rmi.extensions.BasicActivationHelper</tt>
	 */
	protected String getDefaultActivationHelperClassName() {
		return "weblogic.rmi.extensions.BasicActivationHelper";
	}

	public String getActivationHelperClassName() {
		if (activationHelperClassName == null) {
			return getDefaultActivationHelperClassName();
		}
		return activationHelperClassName;
	}

	/**
	 * Sets the name of the remote reference class to use for activated
	 * references.
	 *
	 * @see #getActivatedRemoteObjectReferenceClassName
	 * @see weblogic.rmi.extensions.RemoteObjectReference
	 */
	public void setActivatedRemoteObjectReferenceClassName(String s) {
		activatedRemoteReferenceClassName = s;
	}

	/**
	 * Returns the name of the remote reference class to use for activated
	 * references. If none was set, the superclass default is returned.
	 *
	 * @see #setActivatedRemoteObjectReferenceClassName
	 * @see weblogic.rmi.extensions.RemoteObjectReference
	 */
	public String getActivatedRemoteObjectReferenceClassName() {
		// The fallback is the superclass default, which bypasses this class's override of
		// getDefaultRemoteObjectReferenceClassName.
		if (activatedRemoteReferenceClassName == null) {
			return super.getDefaultRemoteObjectReferenceClassName();
		}
		return activatedRemoteReferenceClassName;
	}

  /**
   * @see weblogic.rmi.extensions.ActivatableRuntimeDescriptor#getActivatedRemoteObjectReferenceClassName()
   */
  public Class getActivatedRemoteObjectReferenceClass() {
    // The class is loaded once and cached. Any failure to load it becomes an AssertionError.
    if (activatedRemoteObjectReferenceClass == null) {
      try {
        activatedRemoteObjectReferenceClass = loadClass(getActivatedRemoteObjectReferenceClassName());
      } catch (Exception e) {
        throw new weblogic.common.AssertionError("Remtoe reference class " + activatedRemoteReferenceClassName + " not found.");
      }
    }
    return activatedRemoteObjectReferenceClass;
  }

	protected String getDefaultRemoteObjectReferenceClassName() {
		return "weblogic.rmi.internal.ActivatableRemoteObjectReference";
	}



	protected String getDefaultRequestDispatcherClassName() {
		return "weblogic.rmi.extensions.ActivatableRequestDispatcher";
	}
  
  /**
   * This turns ClassNotFoundException into an unchecked NoClassDefFoundError, so it can be called
   * inside the inline caching expressions.
   */
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch(ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  } 
}
