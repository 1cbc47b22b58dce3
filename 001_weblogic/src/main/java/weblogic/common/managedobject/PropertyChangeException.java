package weblogic.common.managedobject;

import weblogic.utils.I18nException;

/**
 * General exception thrown when any type of change to a property
 * attempt failed.
 */
public class PropertyChangeException
	extends I18nException {

	/**
	 * Constructor with no message parameters
	 */
	public PropertyChangeException() {
		// Superclass of ModifyFailedException and NotModifiableException, so one catch of this
		// type handles both.
		super();
	}

	/**
	 * Constructor with message parameters
	 * @param key String
	 * @param defaultMessage String
	 * @param messageParameters Object[]
	 */
	public PropertyChangeException
				( String key,
				       String defaultMessage,
				       Object[] messageParameters ) {
		super( key, defaultMessage, messageParameters );
	}
}
