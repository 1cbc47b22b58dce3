package weblogic.security.net;

/**
 * Thrown by a connection filter to refuse a connection.
 */
public class FilterException extends Exception {
    public FilterException() {
        super();
    }

    public FilterException(String msg) {
        super(msg);
    }
}
