package weblogic.ejb.ui.common;

import java.awt.AWTEvent;
import java.awt.Color;

/**
 * The <code>ValidationEvent</code> is passed when the results of a
 * validation test occur on a aggregation of one or more validation objects.
 * This is accomplished by utilizing the <code>ValidationListener</code>,
 * <code>Validable</code> and <code>ValidationChangeSupport</code>
 * objects.
 * 
 * @see Validable
 * @see ValidationListener
 * @see ValidationChangeSupport
 * 
 */
public class ValidationEvent extends AWTEvent {

    /**
     * Passed to AWTEvent as the event id.
     */
    public static final int VALIDATION_EVENT_MASK = 1;

    /** The associated state of the validation */
    private boolean state;

    /**
     * Constructs a ValidationEvent object.
     *
     * @param v  Object that is changed and generated this event.
     * @param s  State of the validation request.
     */
    public ValidationEvent(Validable v, boolean s) {
        super((Object)v, VALIDATION_EVENT_MASK);
        state = s;
    }

    /** 
     *  Return the <code>Validable</code> object that originated this 
     *  event.
     *
     *  @return Validable object that generated this event.
     */
    public Validable getValidable() {
        // The source is always a Validable, since the constructor accepts only that type.
        return (Validable) super.getSource();
    }

    /** 
     *  Return the state of the validation event
     *
     *  @return result of validation.
     */
    public boolean getState() {
        return state;
    }

    /**
     * Reads the static fields directly, so a valid result returns null while validColor is unset.
     */
    public Color getColor() {
        if (getState()) {
            return ValidationColorScheme.validColor;
        } else {
            return ValidationColorScheme.invalidColor;
        }
    }
}
