/*
 * Checked exception that withdraw throws when a request exceeds the balance.
 */
package examples.ejb.basic.beanManaged;

public class ProcessingErrorException extends java.lang.Exception {
	public ProcessingErrorException() {
		super();
	}

	public ProcessingErrorException(String message) {
		super(message);
	}
}
