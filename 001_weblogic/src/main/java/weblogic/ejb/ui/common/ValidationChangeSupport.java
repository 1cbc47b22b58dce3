package weblogic.ejb.ui.common;

import java.util.Vector;

/**
 * A helper class that will allow validation listeners to be added and removed
 * from a <code>ValidationListener</code> collection and allow the simplified
 * firing of a validation event regarding the validation state of 
 * a <code>Validable</code> component.
 * 
 * @see Validable
 * @see ValidationListener
 * 
 */
public class ValidationChangeSupport {
    
    /**
     * Created on the first add; null means nobody has registered yet.
     */
    private transient Vector listeners;

	// Validable object
    private Validable source;

    /**
     * Creates the <code>ValidationChangeSupport</code> by specifying the 
     * <code>Validable</code> object which will be broadcasting the 
     * validation events.
	 * @param src Source of change events
     */
    public ValidationChangeSupport(Validable src){
        this.source = src;
    }

    /** 
     * Register the <code>ValidationListener</code> with the collection of 
     * <code>ValidationListeners</code>.
     *
     * @param v Validation listener to be added.
     * 
     */
    public void addValidationListener(ValidationListener v){
        // Duplicates are not checked, so a listener added twice is notified twice.
        if (v == null) {
            throw new RuntimeException("null validation listener");
        }
        if (listeners == null) {
            listeners = new Vector();
        }
        listeners.addElement(v);
    }

    /** 
     * Deregister the <code>ValidationListener</code> from the collection of 
     * <code>ValidationListeners</code>.
     *
     * @param v  Validation listener to be removed.
     * 
     */
    public void removeValidationListener(ValidationListener v){
        if (listeners == null) {
            return;
        }
        listeners.removeElement(v);
    }
    
    /**
     * Reports the result of a validation to all registered listeners.
     */
    public void fireValidationPerformed(boolean testResult) {
        if (listeners != null) {
            // A copy of the listeners is walked, and each listener gets its own event object carrying
            // the same source and result.
            Vector targets = (Vector)listeners.clone();
            for (int i = 0; i < targets.size(); i++) {
                ValidationListener v = 
                    (ValidationListener)targets.elementAt(i);
                ValidationEvent e = new ValidationEvent(source, testResult);
                v.validationPerformed(e);
            }
        }
    }

    synchronized public boolean hasListeners() {
	    if (listeners == null || listeners.isEmpty()) {
		return false;
	    } else {
		return true;
	    }
    }
}
