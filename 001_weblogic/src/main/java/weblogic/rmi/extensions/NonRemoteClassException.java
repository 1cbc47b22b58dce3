package weblogic.rmi.extensions;

/** Thrown when a class that was expected to be remote is not.
 */
public class NonRemoteClassException extends Exception {
	/**
	* Constructor
	*/
	public NonRemoteClassException() {
		// Without a message, getMessage() returns null.
		super();
	}

	/**
	* Constructor
	*/
	public NonRemoteClassException(String message) {
		super(message);
	}
}
