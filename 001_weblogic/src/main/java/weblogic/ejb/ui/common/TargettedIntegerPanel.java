/*
 * Adds a "default" check box to the west side of the targeted integer field's panel. While it is
 * checked, the text entry is disabled and shows defaultValue. The check box reports each change by
 * calling defaultToggleChanged with a Boolean.
 */
package weblogic.ejb.ui.common;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class TargettedIntegerPanel extends TargettedIntegerField {


	// Debug flag

	private static final boolean debug =
		Boolean.getBoolean("TargettedIntegerPanel.debug");

	private CheckBox defaultToggle;
	private int defaultValue;
	private static final String DEFAULT_LABEL = "default";


	// Constructor

	public TargettedIntegerPanel(String label,
								 String value,int defaultValue,
								 Object target,String methodName) {
		super(label,value,target,methodName);
		this.defaultValue = defaultValue;
		// A null value means use the default. For value null and defaultValue 30, the box starts
		// checked, the entry disabled and the text "30".
		boolean b = (value == null);
		defaultToggle = new
			CheckBox(DEFAULT_LABEL,b,this,"defaultToggleChanged");
		((JPanel)getComponent()).add(defaultToggle,BorderLayout.WEST);
		content.setEnabled(!b);
		if (b) {
			this.setText(String.valueOf(defaultValue));
		}
	}

	public TargettedIntegerPanel(String label,
								 int value,int defaultValue,
								 Object target,String methodName) {
		// String.valueOf never yields null, so this form starts with the box unchecked.
		this(label,String.valueOf(value),defaultValue,target,methodName);
	}


	// Publically invoked method: arrange for default value 

	public void defaultToggleChanged(Boolean b) {
		boolean isDefault = b.booleanValue();
		this.setIntValue(defaultValue);
		content.setEnabled(!isDefault);
	}
}
