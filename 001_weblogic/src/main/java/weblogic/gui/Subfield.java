package weblogic.gui;

/**
 * This interface defines a generic way of obtaining values from a data
 * entry component.
 *
 */
public interface Subfield extends VerifiableDef {
	
	/**
	 * Sets the subfields's value to newValue.
	 */
	public void setValue(Object newValue);
	
	/**
	 * Returns the subfield's value.
	 */
	public Object getValue();
	
	/**
	 * Tells the subfield to retrieve its value 
	 * from the current GUI.
	 */
	public void retrieveFieldValue();			
}
