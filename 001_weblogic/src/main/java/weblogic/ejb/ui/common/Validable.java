package weblogic.ejb.ui.common;

/**
 * This interface should be implemented by the container of one or more
 * objects wishing to take advantage of information about the validation
 * state of objects that are part of their container.  Objects wishing to
 * perform this sort of validation, should register as listeners of
 * <code>Validable</code> object's <code>ValidationListener</code> collection.
 * To deregister, call <code>removeValidationListener</code>.  <p>
 * 
 * @see ValidationListener
 * 
 */
public 
interface Validable {
    /** 
     * Return the validation state of the <code>Validable</code> object
     *
     * @return		true if the field is valid, false otherwise
     */
    public boolean isContentValid();
    
    /** 
     * Return the validation message
     *
     * @return		the validation message that should be delivered by the
     * <code>Validable</code> object's <code>ValidationListener</code>.
     *
     */
    public String getMessage();
    
    /**
     * add a validation listener
     *
     * @param v		the validation listener to be added
     *
     */
    public void addValidationListener(ValidationListener v);

    /**
     * remove a validation listener
     *
     * @param v The validation listener to be removed.
     */
    public void removeValidationListener(ValidationListener v);
}
