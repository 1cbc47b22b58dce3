package weblogic.common.managedobject;

/**
 * The <code>InputValidatorDef</code> is used to validate that user
 * input for a managed property is correct. 
 */
public interface InputValidatorDef {


    /**
     * Indicate if the character should be accepted by an editor
     * this is just a hint to the editor implementation, additional validation
     * will be preformed by <code>validateResult</code> <code>completeInput</code>.
     * 
     * This method allows an implementation to recognize keystrokes during input
     * by the user.
     * @param prop the property to be examined
     * @param value the character type to be checked for appropriateness
     * @return true if the character is a valid input for this context
     */
    public boolean isValidInputCharacter(BaseManagedPropertyDef prop, char value);

    /**
     * Return the completed input text by filling in default 
     * values, or ignoring specific parts.
     * For example a Date validator may be built without seconds so the
     * input string does not have seconds because it will be ignored. This method
     * would set the seconds in the input text to the default of zero (0).
     * @param prop the property to be examined
     * @param value the object containing input text
     * @return the object to contain the validated 
     * input text
     */
    public Object completeInput(BaseManagedPropertyDef prop, Object value);


    /**
     * Parses and validates the input text. If there is an error an InvalidValueException
     * will be thrown else an object will be returned.
     * 
     * @param prop the property to be examined
     * @param value the object containing the text
     * @return the object 
     * @exception InvalidValueException if the input is not correct.
     */

    public Object validateResult(BaseManagedPropertyDef prop, Object value)
	throws  InvalidValueException;

    /**
     * Parses and validates an array of input values.
     * @param prop the property to be examined
     * @param bools the input values
     * @return the object if the input is correct
     * @exception InvalidValueException if the input is not correct.
     */
    public Object validateResult(BaseManagedPropertyDef prop, Object[] bools)
    throws  InvalidValueException;
}
