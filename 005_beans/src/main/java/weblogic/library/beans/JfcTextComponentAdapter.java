package weblogic.library.beans;

import javax.swing.text.JTextComponent;

/**
 * Adapter connecting a JTextComponent, such as a JTextArea, to a
 * WebLogicBean.
 */

public class JfcTextComponentAdapter extends WebLogicBean
{
	private JTextComponent text;
	private boolean append;

	/**
	 * Sets the text component used for display.
	 */
	public void setJTextComponent(JTextComponent aText)
	{
		text = aText;
	}

	/**
	 * Returns the text component used for display.
	 */
	public JTextComponent getJTextComponent()
	{
		return text;
	}

	/**
	 * Sets the append property for the JTextComponentAdapter. When not 
	 * appending, a new  value is written out each time a new value
	 * appears in the inputEvent from the data engine. In the case of appending
	 * the display continuously adds oncoming inputEvent values to the existing
	 * text.
	 * @param value the append value
	 */
	public void setAppend(boolean value)
	{
		append = value;
	}

	/**
	 * Returns the append value for the JTextComponentAdapter
	 * @return boolean append
	 */
	public boolean isAppend()
	{
		return append;
	}

	/**
	 * Makes the text component editable.
	 */
	public boolean activate()
	{
		// setJTextComponent must be called before this and deactivate.
		text.setEditable(true);
		return true;
	}

    /**
     * Sets the widget inactive.
     */
    public boolean deactivate()
    {
        text.setEditable(false);
        return true;
    }

	/**
	 * Clears out the text component.
	 */
	public void clear()
	{
		text.setText("");
	}

	/**
	 * Sets the text of the component.
	 */
	public void setText(String s)
	{
		text.setText(s);
	}

	/**
	 * Shows the received value, appending it on a new line when append is set.
	 */
	public void inputEventReceived(WebLogicBeanEvent ev)
	{
		Object o = getEventValue(ev);
		// Events that arrive before a component is attached, or that carry no value, leave the
		// text unchanged.
		if (text != null && o != null)
		{
			String s;
			// The null value is shown as empty, so in append mode it adds a blank line.
			if (isNullValue(o))
			{
				s = "";
			}
			else
			{
				s = o.toString();
			}
			if (append)
			{
				// The newline goes after the value. For example, text "a\n" plus value "b" gives
				// "a\nb\n".
				s = text.getText() + s + "\n";
			}
			text.setText(s);
		}
	}
}
