package weblogic.utils;

/**
 * Thrown where the code finds a state that it holds to be impossible.
 */
public class AssertionError extends NestedError {

    public AssertionError() {}

    public AssertionError(String s) {
	super(s);
    }

    public AssertionError(Throwable nested) {
	super(nested);
    }

    public AssertionError(String s, Throwable t) {
	super(s, t);
    }
}
