/*
 * Adds nothing to PropertyChangeException; its constructors forward their arguments unchanged, so
 * only the type tells callers which failure occurred.
 */
package weblogic.common.managedobject;

public class IncompatibleValueException extends PropertyChangeException
{
    public IncompatibleValueException() {
	super();
    }

    public IncompatibleValueException(
	String propName,
	String callbackName,
	Object[] paramValue) {
	super(propName, callbackName, paramValue);
    }
}
