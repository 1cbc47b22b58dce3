package weblogic.drp.admin;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

/**
 * A package field whose value is chosen from a group of buttons
 * rather than typed in by the user.
 */
public abstract class ButtonGroupField extends PackageField {
	protected ButtonGroup group;
	protected AbstractButton[] buttons;
	
	public ButtonGroupField(PackageDescriptor desc,ButtonGroup bg,
		AbstractButton[] b) {
		
		// The value comes from the buttons rather than typed text, hence the null parts;
		// updateComponent runs only after group and buttons are set.
		super(desc,null,null,null);
		
		group = bg;
		buttons = b;
		
		updateComponent();
	}
	
}
