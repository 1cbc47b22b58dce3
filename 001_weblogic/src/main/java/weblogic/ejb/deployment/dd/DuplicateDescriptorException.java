package weblogic.ejb.deployment.dd;

/**
 * Used for throwing exceptions related to descriptor data
 * entered when that data may already exist.
 */
 
public class DuplicateDescriptorException extends Exception {
	/**
	 * Without a message, getMessage returns null.
	 */
	public DuplicateDescriptorException() {
		super();
	}

	public DuplicateDescriptorException(String msg) {
		super(msg);
	}
}
