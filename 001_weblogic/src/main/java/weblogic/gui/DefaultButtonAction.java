package weblogic.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JRootPane;

/** 
 * Input is a JComponent whose associated JRootPane.getDefaultButton() will be pulled from
 * (from the source of the ActionEvent) and processed.<p>
 */
public class DefaultButtonAction
extends AbstractAction
{
	/**
	* If there's a default button for the event source root pane then doClick().<P>
	*/
	public void actionPerformed(ActionEvent e){
		// The event source must be a JComponent in a root pane; otherwise this throws.
		JRootPane rp=((JComponent)e.getSource()).getRootPane();
		AbstractButton defaultButton=rp.getDefaultButton();
		// With no default button set, the action does nothing.
		if(defaultButton!=null){
			defaultButton.doClick();
		}
	}
}
