package weblogic.common.managedobject;

/**
 * Exception thrown when a modification attempt failed because
 * the value can not be modified while the object is in its
 * current state.
 */
public class NotModifiableException
	extends PropertyChangeException {

	/**
	 * Constructor with no message parameters
	 */
	public NotModifiableException() {
		// Adds no state over PropertyChangeException, so catching that type also catches this one.
		super();
	}

	/**
	 * Constructor with message parameters
	 * @param key String
	 * @param defaultMessage String
	 * @param messageParameters Object[]
	 */
	public NotModifiableException( String key,
				       String defaultMessage,
				       Object[] messageParameters ) {
		super( key, defaultMessage, messageParameters );
	}
}
