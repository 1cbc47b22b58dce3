/*
 * Describes one remote class for RMI and resolves the names and classes of its generated stub and
 * skeleton. The public constructor searches for a stub in a fixed order: the default name, then a
 * name derived from the remote interfaces by mangle(), then remote superclasses. If none loads, it
 * throws. Class names are serialized fields, while the Class objects are transient and are
 * reloaded lazily by the getters after deserialization. A DGC policy code picks the default
 * remote-reference class name. Server-side stub flags and control descriptors are plain settings
 * that the copy constructor takes from a base descriptor.
 */
package weblogic.rmi.extensions;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.common.internal.QuickSort;
import weblogic.rmi.StubNotFoundException;
import weblogic.rmi.internal.DGCPolicyConstants;
import weblogic.rmi.internal.Utilities;
import weblogic.rmi.server.SkeletonNotFoundException;
import weblogic.security.MessageDigest;
import weblogic.security.WLMessageDigest;

public abstract class AbstractDescriptor implements Descriptor, DGCPolicyConstants, Serializable {

    private static final boolean debug = false;

    /**
     * The name is kept as a serialized String because the Class beside it is transient, so
     * getRemoteClass() can reload it on the receiving side.
     */
    private String remoteClassName;
	private transient Class remoteClass;

	/**
	 * Used only by loadClass(), which loads the reference and dispatcher classes; stub and
	 * skeleton classes go through Utilities.classForName with the remote class as context instead.
	 */
	protected transient ClassLoader classLoader;

	private String skeletonClassName;
	private transient Class skeletonClass;

	private String stubClassName;
	private transient Class stubClass;

	/**
	 * Loads the class by name and checks it for remote interfaces, but does not search for a stub.
	 */
	protected AbstractDescriptor(String remoteClassName) throws NonRemoteClassException, ClassNotFoundException {
		super();
		this.remoteClassName = remoteClassName;
		remoteClass = Utilities.classForName(remoteClassName, null);
		checkRemoteInterface(remoteClass);
	}

	protected AbstractDescriptor(Class remoteClass, boolean surrogate) throws NonRemoteClassException {
		super();
		this.remoteClassName = remoteClass.getName();
		this.remoteClass = remoteClass;
		checkRemoteInterface(remoteClass);
	}

	/**
	 * The check reads the remoteClass field rather than its argument, so callers must assign that
	 * field first.
	 */
	private void checkRemoteInterface(Class remote) throws NonRemoteClassException {
		if(!hasRemoteInterfaces()) {
			throw new NonRemoteClassException(remoteClass+" doesn't implement any remote interfaces.");
		}
	}
	
	//
	// the parameter is the remote class that you want the descriptor for
	//
	public AbstractDescriptor(Class remoteClass) throws NonRemoteClassException, StubNotFoundException {
		super();
		
		if (remoteClass == null) throw new NonRemoteClassException("Can not make a descriptor from null");
		
		this.remoteClassName = remoteClass.getName();
		this.remoteClass = remoteClass;
		
		// Unlike the other constructors, a class with no remote interfaces here raises an
		// AssertionError, not NonRemoteClassException.
		if(!hasRemoteInterfaces()) {
			throw new weblogic.utils.AssertionError(remoteClass+" doesn't implement any remote interfaces.");
		}

		// The loaded class is discarded; the call only tests whether it exists. getStubClassName()
		// fills in the default remoteClassName + "_WLStub" on first use.
		try {
			//1st try: try to find classname first
			Utilities.classForName(this.getStubClassName(), remoteClass);
		} catch (ClassNotFoundException e) {
			//2nd try: find a mangled name
			try {
				// Overwrites both the stub and skeleton names with the interface-derived form
				// before the retry.
				this.mangle();
				Utilities.classForName(this.getStubClassName(), remoteClass);
			} catch (ClassNotFoundException ee) {
				//3rd try: check interfaces that implements Remote
				Class[] interfaces = remoteClass.getInterfaces();
				// If the class itself implements a Remote interface, a stub for it was expected,
				// so this fails instead of falling back to a superclass's stub.
				if(interfaces.length > 0) {
					for(int i = 0; i < interfaces.length; i++) {
						if(Utilities.isARemote(interfaces[i])) {
							throw new StubNotFoundException("Failed to find a stub for [" + remoteClass + "] implements at least one interface [" + interfaces[i] + "] which extends Remote.");
						}
					}
				}

				//4th try: check superclasses
				Class c = remoteClass.getSuperclass();
				// Each remote superclass in turn supplies the names by the _WLStub/_WLSkel
				// convention; the first one whose stub loads keeps its names and ends the
				// constructor.
				while(Utilities.isARemote(c)) {
					try {
						// it is a naming convention
						this.stubClassName = c.getName() + "_WLStub";
						this.skeletonClassName = c.getName() + "_WLSkel";
						Utilities.classForName(this.stubClassName, c);
						return;
					} catch (ClassNotFoundException aClassNotFoundException) {
					}
					c = c.getSuperclass();
				}

				//5th try: give up!
				throw new StubNotFoundException("Failed to find a remote interface for " + this.remoteClassName);
			}
		}
	}

	public AbstractDescriptor() {}

	/**
	 * Runs the full stub search first, then copies the four settings; setDGCPolicy re-validates
	 * the base's policy code.
	 */
	public AbstractDescriptor(Class remoteClass, Descriptor baseDescriptor) throws NonRemoteClassException, StubNotFoundException {
		this(remoteClass);
		setControlDescriptors(baseDescriptor.getControlDescriptors());
		setEnableServerSideStubs(baseDescriptor.getEnableServerSideStubs());
		setDisableServerSideStubs(baseDescriptor.getDisableServerSideStubs());
		setDGCPolicy(baseDescriptor.getDGCPolicy());
	}

	/**
	 * True when some class in the remote chain directly implements an interface that is
	 * remote-like but is not the Remote marker itself; a class implementing only Remote gives
	 * false.
	 */
	private boolean hasRemoteInterfaces() {
		Class tempClass = remoteClass;
		while(Utilities.isARemote(tempClass) || Utilities.isAOtherRemote(tempClass)) {
			Class[] tempInterfaceList = tempClass.getInterfaces();
			for(int i=0;i<tempInterfaceList.length;i++) {
				Class tempInterface = tempInterfaceList[i];
				if((Utilities.isARemote(tempInterface) || Utilities.isAOtherRemote(tempInterface)) && !Utilities.equalsRemote(tempInterface) && !Utilities.equalsOtherRemote(tempInterface) ) {
					return true;
				}
			}
			tempClass = tempClass.getSuperclass();
		}
		return false;
	}
	
    /**
     * Derives stub and skeleton names from the remote interfaces. One interface gives package +
     * simple name + "_WLStub", e.g. com.x.Foo becomes com.x.Foo_WLStub. Several interfaces give a
     * digest-based name with a "WLStub"/"WLSkel" prefix.
     */
    protected void mangle() {
        Class[] remoteInterfaceList = initRemoteInterfaces();

        if(remoteInterfaceList.length==0) {
            throw new weblogic.utils.AssertionError(remoteClassName + " is a remote class but remote interfaces could not be found.");
        }
        
        String[] interfaceList = new String[remoteInterfaceList.length];
        for(int i=0;i<interfaceList.length;i++) {
            interfaceList[i] = remoteInterfaceList[i].getName();
        }
        
        String packageName = null;
        String className = null;
        boolean useSuffix = false;
        int lengthOfInterfaceList = interfaceList.length;

        switch (lengthOfInterfaceList) {
        case 0: {
            throw new weblogic.utils.AssertionError(remoteClassName + " interface name search failed.");
        }
        case 1: {
            String interfaceName = interfaceList[0];
            int i = interfaceName.lastIndexOf('.');
            if (i == -1) {
                // no package name
                className = interfaceName;
            } else {
                packageName = interfaceName.substring(0, i);
                className = interfaceName.substring(i+1);
            }

            useSuffix = true;
            break;
        }
        default: {
            // Sorting makes the digest independent of the Hashtable's enumeration order, so the
            // same interface set always yields the same name.
            QuickSort.sort(interfaceList);
            MessageDigest md = WLMessageDigest.getInstance("MD5");
            for (int i = 0; i < interfaceList.length; i++) {
                try {
                    // If encoding fails, only a message is printed and that name is left out of
                    // the digest.
                    md.update(interfaceList[i].getBytes("UTF8"));
                } catch (UnsupportedEncodingException ex) {
                    System.out.println("getBytes(UTF8) throws encoding exception");
                }
            }

            byte[] dg = md.digest();
            StringBuffer mangledClassName = new StringBuffer(dg.length);
            for (int i = 0; i < dg.length; i++) {
                // Each digest byte is read unsigned and written in base 36 without padding: 0xFF
                // is 255, giving "73" (7*36+3), and 0x0A gives "a".
                mangledClassName = mangledClassName.append(Integer.toString(dg[i]&0xFF, 36));
            }
            className = mangledClassName.toString();

            for (int i = 0; i < interfaceList.length; i++) {
                String interfaceName = interfaceList[i];
                int index = interfaceName.lastIndexOf('.');
                // An interface without a package puts the stub in the default package, and no
                // later interface is consulted.
                if (index == -1) {
                    packageName = null;
                    break;
                } else {
                    // A java. or javax. package is skipped unless it belongs to the last sorted
                    // interface; for ["java.foo.A", "org.b.B"] the package becomes org.b.
                    if(i!=interfaceList.length-1 && (interfaceName.startsWith("javax.") || interfaceName.startsWith("java.")) ) {
                        continue;
                    }
                    packageName = interfaceName.substring(0, index);
                    break;
                }
            }
            break;
        }
        }

        // Suffix form for one interface (Foo_WLStub), prefix form for several (WLStub<digest>).
        skeletonClassName = useSuffix ? className + "_WLSkel" : "WLSkel" + className;
        stubClassName = useSuffix ? className + "_WLStub" : "WLStub" + className;

        if (packageName != null) {
            skeletonClassName = packageName + "." + skeletonClassName;
            stubClassName =  packageName + "." + stubClassName;
        }
    }

	/**
	 * Collects the distinct remote-like interfaces, other than Remote itself, across the class and
	 * its remote superclasses. The order is whatever the Hashtable enumerates.
	 */
	protected Class[] initRemoteInterfaces() {
		// A descriptor with no loaded class yields an empty array, which makes mangle() raise an
		// AssertionError.
		if(this.remoteClass==null) return new Class[0];
        Hashtable interfaceHash = new Hashtable();
        Class tempClass = remoteClass;
        while(Utilities.isARemote(tempClass) || Utilities.isAOtherRemote(tempClass)) {
            Class[] tempInterfaceList = tempClass.getInterfaces();
            for(int i=0;i<tempInterfaceList.length;i++) {
                if((Utilities.isARemote(tempInterfaceList[i]) || Utilities.isAOtherRemote(tempInterfaceList[i])) && !Utilities.equalsRemote(tempInterfaceList[i]) && !Utilities.equalsOtherRemote(tempInterfaceList[i])) {
                    // Keying by name drops an interface declared again further up the hierarchy.
                    interfaceHash.put(tempInterfaceList[i].getName(), tempInterfaceList[i]);
                }
            }
            tempClass = tempClass.getSuperclass();
        }
        Class[] interfaceList = new Class[interfaceHash.size()];
        Enumeration tempEnum = interfaceHash.elements();
        for(int i=0;tempEnum.hasMoreElements();i++) {
            interfaceList[i] = (Class)tempEnum.nextElement();
        }
        return interfaceList;
    }

	protected void setClassLoader(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}
	
	protected Class loadClass(String className) throws ClassNotFoundException {
		// With no loader set, Class.forName resolves through this class's own defining loader.
		if(classLoader==null) {
			return Class.forName(className);
		}
		return classLoader.loadClass(className);
	}

    public String getRemoteClassName() {
        return this.remoteClassName;
    }

	public Class getRemoteClass() throws ClassNotFoundException {
		if(remoteClass==null) {
			// Null after deserialization because the field is transient; it is reloaded by name
			// with this descriptor's class as context.
			remoteClass = Utilities.classForName(getRemoteClassName(), getClass());
		}
		return remoteClass;
	}

	public String getSkeletonClassName() {
	    if(skeletonClassName==null) {
	        // Default name used when neither mangle() nor the superclass search has set one.
	        skeletonClassName = remoteClassName+"_WLSkel";
	    }
		return skeletonClassName;
	}

	public Class getSkeletonClass() throws SkeletonNotFoundException {
		if(skeletonClass==null) {
			try {
				skeletonClass = Utilities.classForName(getSkeletonClassName(), getRemoteClass());
			} catch (ClassNotFoundException e) {
				throw new SkeletonNotFoundException("Skeleton for "+remoteClassName+" not found", e);
			}
		}
		return skeletonClass;
	}

	public String getStubClassName() {
	    if(stubClassName==null) {
	        stubClassName = remoteClassName+"_WLStub";
	    }
		return stubClassName;
	}

	public Class getStubClass() throws StubNotFoundException {
		if(stubClass==null) {
			try {
				stubClass = Utilities.classForName(getStubClassName(), getRemoteClass());
			} catch (ClassNotFoundException e) {
				throw new StubNotFoundException("Skeleton for "+remoteClassName+" not found", e);
			}
		}
		return stubClass;
    }

	public Stub getStub() throws StubNotFoundException {
		try {
			// Creates a new stub through its no-argument constructor on every call; instantiation
			// and access failures are wrapped as StubNotFoundException.
			return (Stub)getStubClass().newInstance();
		} catch (InstantiationException e) {
			throw new StubNotFoundException("Could not create stub", e);
		} catch (IllegalAccessException e) {
			throw new StubNotFoundException("Could not access stub", e);
		}
	}

	public Skeleton getSkeleton() throws SkeletonNotFoundException {
		try {
			return (Skeleton)getSkeletonClass().newInstance();
		} catch (InstantiationException e) {
			throw new SkeletonNotFoundException("Could not create skeleton", e);
		} catch (IllegalAccessException e) {
			throw new SkeletonNotFoundException("Could not access skeleton", e);
		}
	}

	/**
	 * -1 means no policy was set and is treated like 0 when picking the default reference class.
	 */
	private int dgcPolicy = -1; 
	
	protected String remoteObjectReferenceClassName;
	private transient Class remoteObjectReferenceClass;

	protected String requestDispatcherClassName;
	private transient Class requestDispatcherClass;

	/**
	 * Get the DGC Policy for this RemoteRef. The policy indirectly selects the type of RemoteRef class used.
     */ 
	public int getDGCPolicy() {
		return dgcPolicy;
	}

	/**
	 * Set the DGC Policy for this RemoteRef. The policy indirectly selects the type of RemoteRef class used.
	 * @param dgcPolicy The DGC Policy to be used for this class.
     */
	public void setDGCPolicy(int dgcPolicy) {
		// Only the codes -1 through 4 are accepted; any other value raises an AssertionError and
		// leaves the current policy unchanged.
		switch (dgcPolicy) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                this.dgcPolicy = dgcPolicy;
                break;
            default:
                throw new weblogic.utils.AssertionError("Unknown DGC Policy specified: "+dgcPolicy);
        }
	}

	protected String getDefaultRemoteObjectReferenceClassName() {
		switch (dgcPolicy) {
			case -1:
			//if no dgcPolicy was specified
			case 0:
				return "weblogic.rmi.internal.LeasedRemoteRef";
			case 1:
				// Policy 1 has no default reference class and always throws.
				throw new NotImplementedException();
			case 2:
				return "weblogic.rmi.extensions.BasicRemoteRef";
			case 3:
				return "weblogic.rmi.extensions.BasicRemoteRef";
			case 4:
				return "weblogic.rmi.extensions.BasicRemoteRef";
			default:
				throw new weblogic.utils.AssertionError("Unknown DGC Policy specified: "+dgcPolicy);
			}
	}

    public abstract String getRemoteObjectReferenceClassName();

	public void setRemoteObjectReferenceClassName(String className) {
	    this.remoteObjectReferenceClassName = className;
	}

	public Class getRemoteObjectReferenceClass() {
	    if(remoteObjectReferenceClass==null) {
				try {
					// Any exception from the lookup or the load becomes an AssertionError; a
					// successful load is cached in the transient field.
					remoteObjectReferenceClass = loadClass(getRemoteObjectReferenceClassName());
				} catch (Exception t) {
				throw new weblogic.utils.AssertionError("Remtoe reference class "+getRemoteObjectReferenceClassName()+" not found.");
			}
	    }
	    return remoteObjectReferenceClass;
	}

    public abstract String getRequestDispatcherClassName();

	public void setRequestDispatcherClassName(String className) {
	    this.requestDispatcherClassName = className;
	}

	public Class getRequestDispatcherClass() {
	    if(requestDispatcherClass==null) {
				try {
					requestDispatcherClass = loadClass(getRequestDispatcherClassName());
				} catch (Exception t) {
				throw new weblogic.utils.AssertionError("Remtoe reference class "+requestDispatcherClassName+" not found.");
			}
	    }
	    return requestDispatcherClass;
	}

	/**
	 * Defaults: server-side stubs not enabled and disabled; the copy constructor overwrites both.
	 */
	private boolean enableServerSideStubs = false;
	public void setEnableServerSideStubs(boolean value) {
		enableServerSideStubs = value;
	}
	public boolean getEnableServerSideStubs() {
		return enableServerSideStubs;
	}
	
	private boolean disableServerSideStubs = true;
	public void setDisableServerSideStubs(boolean value) {
		disableServerSideStubs = value;
	}
	public boolean getDisableServerSideStubs() {
		return disableServerSideStubs;
	}	
	

	/**
	 * The array is stored and returned by reference, so later changes by the caller show through.
	 */
	private WLControlDescriptor[] controlDescriptors;
	public void setControlDescriptors(WLControlDescriptor[] controlDescriptors) {
		this.controlDescriptors = controlDescriptors;
	}
	public WLControlDescriptor[] getControlDescriptors() {
		return controlDescriptors;
	}	
}
