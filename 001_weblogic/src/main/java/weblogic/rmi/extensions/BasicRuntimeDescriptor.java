package weblogic.rmi.extensions;

import com.sun.java.util.collections.HashMap;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import weblogic.kernel.Kernel;
import weblogic.rjvm.RJVMManager;
import weblogic.rmi.RemoteException;
import weblogic.rmi.StubNotFoundException;
import weblogic.rmi.internal.BasicRuntimeDescriptorProp;
import weblogic.rmi.internal.Utilities;
import weblogic.rmi.server.ExportException;

public class BasicRuntimeDescriptor extends BasicDescriptor
  implements RuntimeDescriptor
{
  /**
   * Read from BasicRuntimeDescriptorProp by the first descriptor built with an impl class. The
   * no-arg constructor does not set it.
   */
  private static transient boolean defaultEnableServerSideStubs;
  private static transient WLControlDescriptor systemDefaultControlDescriptor =
      new WLControlDescriptor();
  private transient WLControlDescriptor defaultControlDescriptor;
  private transient HashMap cdTable;
  private static boolean initialized = false;

  public BasicRuntimeDescriptor(Class impl) throws NonRemoteClassException,
    StubNotFoundException
  {
    super (impl);
    initializeRuntimeDescriptor();
  }

  /**
   * constructor for a RuntimeDescriptor.  For
   * details of what this call invokes, see BasicDescriptor
   */
  public BasicRuntimeDescriptor() {
  }

  /**
   * @param impl the implementation class
   * @param gStub the descriptor
   */
  public BasicRuntimeDescriptor(Class impl, Descriptor gStub) throws
    NonRemoteClassException, StubNotFoundException {

    super(impl, gStub);
    initializeRuntimeDescriptor();
  }

  private void initializeRuntimeDescriptor() {

    // One-time static setup under the class lock; the flag is set only once the default is read,
    // so later descriptors skip the property read.
    synchronized (BasicRuntimeDescriptor.class) {
      if (initialized == false) {
        Kernel.ensureInitialized();
        defaultEnableServerSideStubs = BasicRuntimeDescriptorProp.getEnableServerSideStubs();

        initialized = true;
      }
    }
  }

  /**
   * @param oid the object ID for this remote object reference
   * @return a new Remote Object Reference for the local JVM
   */
  public RemoteObjectReference getRemoteReference(int oid, Object impl)
    throws RemoteException
  {
    try {
      // The reference class must offer a public (int, JVMID) constructor. JVMID is loaded on first
      // use and cached in jvmidClass.
      Constructor c = getRemoteObjectReferenceClass()
        .getConstructor(new Class[] {
          Integer.TYPE, jvmidClass != null ? jvmidClass : (jvmidClass =classForName("weblogic.rjvm.JVMID"))});

      return (RemoteObjectReference)c.newInstance(new Object[] {
        new Integer(oid), RJVMManager.getRJVMManager().getLocalRJVM().getID()});

    } catch (NoSuchMethodException e) {
      throw new ExportException("RemoteObjectReference class missing constructor: "
        + getRemoteObjectReferenceClassName(), e);
    } catch (IllegalAccessException e) {
      throw new ExportException("RemoteObjectReference class constructor not public: "
        + getRemoteObjectReferenceClassName(), e);
    } catch (InstantiationException e) {
      throw new ExportException("Failed to instantiate RemoteObjectReference: "
        + getRemoteObjectReferenceClassName(), e);
    } catch (InvocationTargetException e) {
      // The constructor's own exception is reported as the cause, not the
      // InvocationTargetException wrapper.
      throw new ExportException("Failed to invoke contructor for RemoteObjectReference: "
        + getRemoteObjectReferenceClassName(), e.getTargetException());
    }
  }

  /**
   * When server-side stubs are on by default, the answer comes from the disable setting instead of
   * the enable setting.
   */
  public boolean getEnableServerSideStubs() {
    if( defaultEnableServerSideStubs ) {
      return super.getDisableServerSideStubs();
    } else {
      return super.getEnableServerSideStubs();
    }
  }

  /**
   * Synchronized so that cdTable and defaultControlDescriptor are built by one thread.
   */
  private synchronized WLControlDescriptor getControlDescriptor(int methodIndex)
    throws RemoteException {

    // lazy initialization of the control descriptor table
    Stub sd = getStub();

    // The table is built on the first call and never rebuilt. With no control descriptors it stays
    // empty and every index falls through to a default.
    if (cdTable == null) {
      cdTable = new HashMap();

      WLControlDescriptor[] cdArray = getControlDescriptors();

      if (cdArray != null) {
        Method[] stubMethods = sd.get_weblogic_methods();
        try {

          // since we need to match control descriptors with methods
          // on the stub, we search the control descriptors for each
          // method on the stub and map the stub method to the matching
          // control descriptor
          for (int i = 0; i < stubMethods.length; i++) {
            for (int j = 0; j < cdArray.length; j++) {
              if (cdArray[j] != null) {

                // if the control descriptor is the default control descriptor,
                // as decided by the null method, then use its information by default.
                if (cdArray[j].getMethod() == null) {
                  // A descriptor with a null method is the class-wide default. If several exist,
                  // the last one scanned wins.
                  defaultControlDescriptor = cdArray[j];
                } else if (Utilities.areEquivalent(cdArray[j].getMethod(), stubMethods[i])) {
                  cdTable.put(stubMethods[i], cdArray[j]);
                }
              }
            }
          }

        } catch (NoSuchMethodException e) {
          throw new RemoteException("Method control info mismatch", e);
        }
      }
    }

    // Negative indexes get the system default without touching the stub's method array.
    if (methodIndex < 0) {
      return systemDefaultControlDescriptor;
    }

    // Non-negative indexes must lie within the stub's method array, or an
    // ArrayIndexOutOfBoundsException is thrown.
    Method stubMethod = sd.get_weblogic_methods()[methodIndex];
    WLControlDescriptor ccd = (WLControlDescriptor) cdTable.get(stubMethod);

    if (ccd != null) {
      return ccd;
    }

    // Lookup order is the per-method descriptor, then the class default, then the system default.
    return (defaultControlDescriptor == null) ? systemDefaultControlDescriptor : defaultControlDescriptor;
  }

  public boolean getDispatchInOriginalThread(int methodIndex)
    throws RemoteException
  {
    return getControlDescriptor(methodIndex).getDispatchInOriginalThread();
  }

  public boolean getImplRespondsToClient(int methodIndex) throws RemoteException {
    return getControlDescriptor(methodIndex).getImplRespondsToClient();
  }

  static Class jvmidClass;
  /**
   * A missing class becomes a NoClassDefFoundError, which is unchecked.
   */
  static Class classForName(String name) {
    try {
       return Class.forName(name);
    } catch (ClassNotFoundException e) {
       throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
}
