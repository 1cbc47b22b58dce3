/*
 * PropertyChangeException subtype with no state of its own; both constructors pass straight
 * through.
 */
package weblogic.common.managedobject;

public class ImplementationException extends PropertyChangeException
{
    public ImplementationException() {
	super();
    }

    public ImplementationException(
	String propName,
	String callbackName,
	Object[] paramValue) {
	super(propName, callbackName, paramValue);
    }
}
