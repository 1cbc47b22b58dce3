package weblogic.common.managedobject;

/**
 * Exception thrown when a modification attempt failed
 */
public class ModifyFailedException
	extends PropertyChangeException {

	/**
	 * Constructor with no message parameters
	 */
	public ModifyFailedException() {
		// Adds no state; both constructors only forward to PropertyChangeException.
		super();
	}

	/**
	 * Constructor with message parameters
	 * @param key String
	 * @param defaultMessage String
	 * @param messageParameters Object[]
	 */
	public ModifyFailedException( String key,
				       String defaultMessage,
				       Object[] messageParameters ) {
		super( key, defaultMessage, messageParameters );
	}
}
