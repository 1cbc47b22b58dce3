package weblogic.ejb.ui.common;

import java.awt.event.ActionEvent;

/**
 * A labeled panel around a single SimpleTextField built by createField.
 */
public class TextPanel extends LabeledPanel {


	// Debug flag

	private static final boolean debug =
		Boolean.getBoolean("TextPanel.debug");


	///////////////////////////////////////////////////////////////


	// Internal data


	protected SimpleTextField textField;


	// Constructor(s)


	public TextPanel(String title) {
		this(title,"");
	}


	/**
	 * Create a TextPanel.
	 */
	public TextPanel(String title, String text) {
		super(title);
		// createField runs during construction. An override therefore runs before the subclass's
		// own fields and constructor body.
		textField = createField();
		setComponent(textField);
		textField.setLabel(label);
		textField.setText(text);
	}


	/**
	 * Set the text. This method is provided for convenience. The actual
	 * method is setText() in SimpleTextField.
	 */
	public void setText(String text) {
		textField.setText(text);
	}


	/**
	 * Get the text. This method is provided for convenience. The actual
	 * method is getText() in SimpleTextField.
	 */
	public String getText() {
		return textField.getText();
	} 


	/**
	 * Set the text through the field's set().
	 */
	public void set(String text) {
		textField.set(text);
	}


	/**
	 * Set editability.
	 */
	public void setEditable(boolean canModify) {
		// Editability and enabled state are always set together here. setEnabled alone leaves
		// editability unchanged.
		textField.setEditable(canModify);
		textField.setEnabled(canModify);
	}


	/**
	 * Determine editability.
	 */
	public boolean isEditable() {
		return textField.isEditable();
	}


	/**
	 * Set enabled.
	 */
	public void setEnabled(boolean enabled) {
		textField.setEnabled(enabled);
	}


	/**
	 * Determine if the field is enabled
	 */
	public boolean isEnabled() {
		return textField.isEnabled();
	}


	/**
	 * Create the required text field object.  This is a separate
	 * method to allow easy subclassing.
	 */
	public SimpleTextField createField() {
		return new DefaultTextField(this);
	}


	public void cleanup() {
		if (debug) {
			System.out.println("TextPanel.cleanup: " + label.getText());
		}
		super.cleanup();
		// After cleanup the text accessors must not be called, because they all go through
		// textField.
		this.textField = null;
	}


	///////////////////////////////////////////////////////////////


	// Default text field definition


	static class DefaultTextField extends SimpleTextField {

		private TextPanel owner;

		DefaultTextField(TextPanel owner) {
			super();
			this.owner = owner;
		}

		DefaultTextField(TextPanel owner,String title) {
			super(title);
			this.owner = owner;
		}

		public void actionPerformed(ActionEvent e) {
			// On an action event, the field's text becomes the last valid value and the owner's
			// label takes the valid color.
			lastValid = ((DefaultTextField)e.getSource()).getText();
			owner.setLabelForeground(ValidationColorScheme.validColor);
		}
	}
}
