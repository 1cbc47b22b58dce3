/*
 * A password field that listens to its own focus, selecting all of its text on focus gain and
 * collapsing the selection to position 0 on focus loss.
 */
package weblogic.gui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JPasswordField;

class GUIClientPasswordField
	extends JPasswordField
	implements FocusListener
{
	public GUIClientPasswordField(String text, int colSize)
	{
		super(text, colSize);
		addFocusListener(this);
	}
	
	/**
	* On focus gained we just select all.<p>
	*/
	public void focusGained(FocusEvent e)
	{
		selectAll();
	}
	
	/**
	* Clean up selections.
	*/
	public void focusLost(FocusEvent e)
	{
		setSelectionStart(0);
		setSelectionEnd(0);
	}
}
