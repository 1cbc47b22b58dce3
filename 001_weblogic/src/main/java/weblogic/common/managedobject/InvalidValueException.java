package weblogic.common.managedobject;

public class InvalidValueException extends PropertyChangeException
{
    /**
     * Adds no state; only the type distinguishes this PropertyChangeException.
     */
    public InvalidValueException() {
	super();
    }

    public InvalidValueException(
	String propName,
	String callbackName,
	Object[] paramValue) {
	super(propName, callbackName, paramValue);
    }
}
