package weblogic.common.managedobject;

public class InvalidTypeException extends PropertyChangeException
{
    /**
     * Adds no state; only the type distinguishes this PropertyChangeException.
     */
    public InvalidTypeException() {
	super();
    }

    public InvalidTypeException(
	String propName,
	String callbackName,
	Object[] paramValue) {
	super(propName, callbackName, paramValue);
    }
}
