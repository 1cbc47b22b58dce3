package weblogic.common;

import weblogic.utils.NestedError;

/**
 * Thrown where the code finds a state that it holds to be impossible.
 */
public class AssertionError extends NestedError {

    public AssertionError(String s) {
	super(s);
    }

    public AssertionError(Throwable nested) {
	super(nested);
    }
}
