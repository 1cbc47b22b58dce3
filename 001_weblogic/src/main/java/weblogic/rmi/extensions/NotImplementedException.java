/*
 * Unchecked exception with optional message; callers need not declare it.
 */
package weblogic.rmi.extensions;

public class NotImplementedException
	extends RuntimeException {

	public NotImplementedException() {
	}

	public NotImplementedException(String message) {
		super(message);
	}

}
