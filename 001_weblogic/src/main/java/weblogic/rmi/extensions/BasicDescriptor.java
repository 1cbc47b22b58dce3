package weblogic.rmi.extensions;

import weblogic.rmi.StubNotFoundException;

/**
 * A descriptor whose reference and dispatcher class names fall back to defaults, which subclasses
 * can override, until they are set.
 */
public class BasicDescriptor extends AbstractDescriptor implements Descriptor {

	protected BasicDescriptor(String className)
			throws NonRemoteClassException, ClassNotFoundException {

		super(className);
	}

	protected BasicDescriptor(Class clazz, boolean checked)
			throws NonRemoteClassException {

		super(clazz, checked);

	}

	/**
	 * Create a Descriptor for a newly exported object.
	 *
	 * @param clazz the implementation class for the remote object
	 *
	 * @exception NonRemoteClassException thrown if clazz is not a sub class of
	 * Remote
	 * @exception StubNotFoundException thrown if the stub class was not found for
	 * clazz
	 *
	 * @see DescriptorFactory
	 */

	public BasicDescriptor(Class clazz)
			throws NonRemoteClassException, StubNotFoundException {

		super(clazz);
	}

	public BasicDescriptor() {
	}

	/**
	 * Create a Descriptor copying configuration from another Descriptor.
	 */

	public BasicDescriptor(Class clazz, Descriptor source)
			throws NonRemoteClassException, StubNotFoundException {

		// Names are copied through the source's getters, so a source that relies on defaults hands
		// them over as explicit settings.
		super(clazz, source);
		setRemoteObjectReferenceClassName(source
				.getRemoteObjectReferenceClassName());
		setRequestDispatcherClassName(source.getRequestDispatcherClassName());
	}

	/**
	 * Returns the remote object reference class name the implementation class
	 * should use.
	 *
	 * @return class name for the RemoteObjectReference
	 *
	 * @see #setRemoteObjectReferenceClassName
	 */
	public String getRemoteObjectReferenceClassName() {
		// Null means the name was never set; the overridable default is used instead.
		if (this.remoteObjectReferenceClassName == null) {
			return getDefaultRemoteObjectReferenceClassName();
		}
		return this.remoteObjectReferenceClassName;
	}

	/**
	 * Default is: <tt>weblogic.rmi.extensions.BasicRequestDispatcher</tt>
	 */
	protected String getDefaultRequestDispatcherClassName() {
		return "weblogic.rmi.extensions.BasicRequestDispatcher";
	}

	/**
	 * Returns the request dispatcher class name the implementation class should
	 * use when being invoked upon.
	 *
	 * @return class name for the RequestDispatcher
	 *
	 * @see #setRequestDispatcherClassName
	 */
	public String getRequestDispatcherClassName() {
		// Null means the name was never set; subclasses change the result by overriding the
		// default method.
		if (this.requestDispatcherClassName == null) {
			return getDefaultRequestDispatcherClassName();
		}
		return this.requestDispatcherClassName;
	}

}
