package weblogic.rmi.extensions;

import weblogic.rmi.StubNotFoundException;
import weblogic.rmi.server.SkeletonNotFoundException;

/**
 * Useful for directly instantiating a stub, skeleton
 * or remote object.
 */
public interface Descriptor {

  /**
	 * Gets the name of remote class
	 */
  String getRemoteClassName();

  /**
	 * Gets remote class
	 */
  Class getRemoteClass() throws ClassNotFoundException;

  /**
	 * Gets skeleton class name
	 */
  String getSkeletonClassName();

  /**
	 * Gets skeleton class
	 */
  Class getSkeletonClass() throws SkeletonNotFoundException;

  /**
	 * Gets stub class name
	 */
  String getStubClassName();

  /**
	 * Gets stub class
	 */
  Class getStubClass() throws StubNotFoundException;

  /**
	 * Get a new instance of a server stub.
	 */
  Stub getStub() throws StubNotFoundException;

  /**
	 * Get skeleton instance
	 */
  Skeleton getSkeleton() throws SkeletonNotFoundException;

  /**
	 * Get the DGC Policy
	 */
  int getDGCPolicy();

  /**
	 * Get Remote Object Reference class name
	 */
  String getRemoteObjectReferenceClassName();

  /**
	 * Get Remote Object Reference class
	 */
  Class getRemoteObjectReferenceClass();

  /**
	 * Gets request dispatcher class name
	 */
  String getRequestDispatcherClassName();

  /**
	 * Gets request dispatcher class
	 */
  Class getRequestDispatcherClass();

  /**
	 * Whether server side stubs are enabled
	 */
  boolean getEnableServerSideStubs();

  /**
	 * Whether server side stubs are disabled
	 */
  boolean getDisableServerSideStubs();

  /**
   * Returns the WLControlDescriptor entries of this descriptor. Server-side stub enabling and
   * disabling are reported by two separate getters, so neither one is declared the negation of the
   * other.
   */
  WLControlDescriptor[] getControlDescriptors();
}
