package weblogic.service;

/**
 * Thrown when a replica does not offer the service a replica list is for.
 */
public class IncompatibleServiceException extends Exception {
    public IncompatibleServiceException() {
        super();
    }

    public IncompatibleServiceException(String msg) {
        super(msg);
    }
}
