package weblogic.rmi.extensions;

/**
 * This interface provides methods to enroll a remote wrapper, unenroll an
 * already enrolled remote wrapper, or to renew the lease on an already enrolled
 * remote wrapper.
 */
public interface Enrollable {

	/**
	 * Enrolls this remote wrapper.
	 */
	public void enroll();

	/**
	 * Unenrolls this remote wrapper.
	 */
	public void unenroll();

	/**
	 * Renews the lease of this remote wrapper.
	 */
	public void renewLease();

}
