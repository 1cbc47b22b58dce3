package weblogic.common;

import weblogic.utils.NestedException;

/**
 * Thrown where the server could not carry out what a T3 client asked of it; the server's own
 * exception, where there is one, is nested.
 */
public class T3ExecuteException extends NestedException {

    public T3ExecuteException() {}

    public T3ExecuteException(String s) {
	super(s);
    }

    public T3ExecuteException(String s, Throwable t) {
	super(s, t);
    }
}
