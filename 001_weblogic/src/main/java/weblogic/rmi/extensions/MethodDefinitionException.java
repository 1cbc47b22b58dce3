package weblogic.rmi.extensions;

/**
 * Thrown when a remote method definition is invalid.
 */
public class MethodDefinitionException extends Exception {
	/**
	* Constructor
	*/
	public MethodDefinitionException() {
		// Without a message, getMessage() returns null.
		super();
	}

	/**
	* Constructor
	*/
	public MethodDefinitionException(String message) {
		super(message);
	}
}
