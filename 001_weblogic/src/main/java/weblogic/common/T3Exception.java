package weblogic.common;

import java.io.IOException;
import java.io.PrintStream;

import weblogic.utils.NestedThrowable;

/**
 * The exception of the T3 services, on the server and in its clients. Like any failure of a
 * T3 connection it is an IOException; it may hold the exception that caused it.
 */
public class T3Exception extends IOException implements NestedThrowable {

    private Throwable nested;

    public T3Exception() {}

    public T3Exception(String s) {
	super(s);
    }

    public T3Exception(Throwable nested) {
	this.nested = nested;
    }

    public T3Exception(String s, Throwable t) {
	super(s);
	this.nested = t;
    }

    public Throwable getNestedException() {
	return nested;
    }

    public Throwable getNested() {
	return nested;
    }

    public String superToString() {
	return super.toString();
    }

    public void superPrintStackTrace(PrintStream p) {
	super.printStackTrace(p);
    }

    public String toString() {
	return NestedThrowable.Util.toString(this);
    }

    public void printStackTrace(PrintStream p) {
	NestedThrowable.Util.printStackTrace(this, p);
    }

    public void printStackTrace() {
	printStackTrace(System.err);
    }
}
