/*
 * Unchecked exception that can carry another Throwable as its cause. toString and printStackTrace
 * hand this object to NestedThrowable.Util, and superToString and superPrintStackTrace expose
 * Throwable's own versions of both.
 */
package weblogic.utils;

import java.io.PrintStream;

public class NestedRuntimeException extends RuntimeException implements NestedThrowable {

    private Throwable nested;

    public NestedRuntimeException() {}

    public NestedRuntimeException(String s) {
	super(s);
    }

    /**
     * The message stays null here, so only the nested Throwable describes the failure.
     */
    public NestedRuntimeException(Throwable nested) {
	this.nested = nested;
    }

    public NestedRuntimeException(String s,Throwable t) {
	super(s);
	this.nested = t;
    }

    /**
     * Returns the same value as getNested.
     */
    public Throwable getNestedException() {
	return getNested();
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
	NestedThrowable.Util.printStackTrace(this,p);
    }

    /**
     * Goes through the PrintStream overload, so output to System.err also uses
     * NestedThrowable.Util.
     */
    public void printStackTrace() {
	printStackTrace(System.err);
    }

}
