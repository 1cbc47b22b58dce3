package weblogic.ejb.ui.common;

import java.util.EventListener;

/**
 *
 * This is a listener type which can be attached to any object
 * which implements the Validable interface. This interface 
 * does not have any prescribed way of attaching to the 
 * object, but this seems to be in harmony with Java practices.
 * Objects of this class have the responsibility of listening
 * for validation changes and then handling them appropriately.
 *
 * Only one object should need to be integrated with this
 * listener since this listener will have access to the
 * object which fired the event from the event itself.
 *
 * @see ValidationEvent
 * @see Validable
 * @see ValidationChangeSupport
 * 
 */

public interface ValidationListener extends EventListener {

    /**
     * Called whenever a validation has been performed on the <code>Validable</code> object.
     */
    public void validationPerformed(ValidationEvent e);
}
