package weblogic.library.beans;

import javax.swing.JTextArea;

/**
 * JfcTextArea is a wrapper for a JTextArea with additional methods mixed in to
 * allow the JfcTextArea to act as a WebLogicBean
 */

public class JfcTextArea extends JTextArea
{
	/**
	 * Creates a JfcTextArea
	 */
	// The constructor needs to attach the WebLogicBean to the JTextArea
	public JfcTextArea()
	{
		// Field initializers run after super() and before the rest of this body, so textAdapter
		// already exists on the next line.
		super();
		// Binds the adapter to this component, so input events update this text area.
		textAdapter.setJTextComponent(this);
	}

	// The JfcTextArea uses an extended WebLogicBean
	private JfcTextComponentAdapter textAdapter = new JfcTextComponentAdapter();

	/** Sets the append property for the JfcTextComponentAdapter
	* When not appending, a new Value will be written out each time a new value
	* appears in the inputEvent from the data engine. In the case of appending
	* the display continuously adds oncoming inputEvent values to the
	* existing text.
	*
	* @param b the append value
	*/
	public void setAppend(boolean b)
	{
		// Only affects values received after this call; existing text is kept.
		textAdapter.setAppend(b);
	}

	/**
	 * Returns the append flag.
	 * @return true or false
	 */
	public boolean isAppend()
	{
		return textAdapter.isAppend();
	}

	/**
	 * Set the name of the field in input events that should be searched for
	 * to find new content to display.
	 * Overrides the default set of fields listed in the WebLogicBean ancestor
	 * class.
	 * @param eventName The name of the property.
	 */
	public void setInputEvent(String eventName)
	{
		textAdapter.setInputEvent(eventName);
	}

	/**
	 * Gets the property that this object uses to select input event values.
	 * @return String The property name
	 */
	public String getInputEvent()
	{
		return textAdapter.getInputEvent();
	}

	/**
	 * Get a reference to the JfcTextComponentAdapter
	 * @return the enclosed WebLogicBean
	 */
	public WebLogicBean getWebLogicBean()
	{
		// The adapter, not this component, is the WebLogicBean to connect to event sources.
		return textAdapter;
	}

    /**
     * Returns the text associated with this component. Never
     * returns null.
     */
    public String getToolTipText()
    {
        String s = super.getToolTipText();
        // Callers can then use the result without a null check.
        return s != null ? s : "";  // Can return null.
    }
}
