package weblogic.security.net;

import java.io.IOException;

/**
 * Thrown by a connection filter to refuse a connection; the connection is then closed like one
 * that failed to read.
 */
public class FilterException extends IOException {
    public FilterException() {
        super();
    }

    public FilterException(String msg) {
        super(msg);
    }
}
