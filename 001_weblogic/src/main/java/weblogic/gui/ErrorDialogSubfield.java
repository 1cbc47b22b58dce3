package weblogic.gui;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
* A subfield that can pop up an error message with a title.<P>
*/
public abstract class ErrorDialogSubfield extends AbstractSubfield {

	private String errorMessage;
	private String title;

	public ErrorDialogSubfield() {
	}

	public ErrorDialogSubfield(Component label) {
		super(label);
	}

	/**
	* An error message also needs to have a title.<P>
	*/
	public ErrorDialogSubfield(Component label, String errorMessage,
		String title) {
		this(label);
		setMessage(errorMessage);
		setTitle(title);
	}
	
	public void setTitle(String str) {title = str;}
	public String getTitle() {return title;}
		
	public void setMessage(String str) {errorMessage = str;}
	public String getMessage() {return errorMessage;}
		
	/**
	* Shows the title and message with JOptionPane.showMessageDialog(),
	* then gives the focus back to the component.<P>
	*/
	public void showError() {
		// The dialog title is always ERROR; the stored title prefixes the message instead, as in
		// "Port: must be a number".
		JOptionPane.showMessageDialog(component,
			title + ": " + errorMessage, "ERROR",
			JOptionPane.ERROR_MESSAGE);
		// Runs only after the modal dialog is dismissed, so the field can be corrected right away.
		component.requestFocus();
	}
}
