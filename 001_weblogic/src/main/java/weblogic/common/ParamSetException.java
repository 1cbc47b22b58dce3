package weblogic.common;

import weblogic.utils.NestedException;

/**
 * Thrown where a ParamSet or ParamValue is asked for what it does not hold, or a value cannot
 * be given as the type asked for.
 */
public class ParamSetException extends NestedException {

    public ParamSetException() {}

    public ParamSetException(String s) {
	super(s);
    }
}
