package weblogic.gui;

import javax.swing.JCheckBox;
import javax.swing.JToolTip;

/**
* A javax.swing.JCheckBox with a multi-line tool tip.<P>
*/
public class CheckBox
extends JCheckBox
{
	public CheckBox (String text, boolean selected){
		super(text, selected);
	}

	/**
	* Use a multi-line tool tip.
	*/
	public JToolTip createToolTip(){
		// Each call builds a new multi-line tool tip bound to this box.
		JToolTip answer = new MultiLineToolTip();
		answer.setComponent(this);
		return answer;
	}
}
