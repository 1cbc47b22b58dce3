package weblogic.common;

import weblogic.utils.NestedException;

/**
 * The exception of the T3 services, on the server and in its clients. It may hold the
 * exception that caused it.
 */
public class T3Exception extends NestedException {

    public T3Exception() {}

    public T3Exception(String s) {
	super(s);
    }

    public T3Exception(Throwable nested) {
	super(nested);
    }

    public T3Exception(String s, Throwable t) {
	super(s, t);
    }
}
