package weblogic.utils.validation;

import java.util.EventObject;

/**
 * One error that the validation of an object found: the object, and the error's text.
 */
public class ValidationEvent extends EventObject {

    private String errorText;

    public ValidationEvent(Object source, String errorText) {
	super(source);
	this.errorText = errorText;
    }

    public String getErrorText() {
	return errorText;
    }

    public String toString() {
	return errorText;
    }
}
