/*
 * Abstract base that binds a Swing text component to a PackageDescriptor field and offers an
 * optional required-input check in verify. The full constructor stores the component and the
 * required flag and then calls updateComponent, and the shorter constructors delegate to it.
 */
package weblogic.drp.admin;

import javax.swing.text.JTextComponent;

public abstract class BasicTextField extends PackageField {
    protected JTextComponent             tcomponent;
    private boolean requireInput  = false;

    public BasicTextField()
    {
    }

    public BasicTextField(PackageDescriptor pd, JTextComponent tcomponent, String errorTitle, String errorMessage, boolean requireInput) {
	super(pd, tcomponent, errorTitle, errorMessage);
	setTextComponent(tcomponent);
	setInputRequired(requireInput);
	updateComponent();
    }

    public BasicTextField(PackageDescriptor pd, JTextComponent tcomponent, String errorMessage, boolean requireInput) {
	// The fixed string goes in as the error title, and the caller's text becomes the message.
	this(pd, tcomponent, "This is a required field", errorMessage, requireInput);
    }

    public BasicTextField(PackageDescriptor pd, JTextComponent tcomponent) {
	this(pd, tcomponent, null, null, false);
    }

    /**
     * Verify that this field is OK.
     */
    public boolean verify() {
        if (!requireInput)
            return true;
        // Unlike BSOTextField.verify, this check has no exemption for a disabled component: an
        // empty required field fails whatever its enabled state.
        String s = tcomponent.getText();
        if ((s == null) || (s.length() == 0))
            return false;
        return true;
    }

    public void setTextComponent(JTextComponent tcomponent) {
	this.tcomponent = tcomponent;
	setComponent(tcomponent);
    }

    public JTextComponent getTextComponent() {
	return tcomponent;
    }

    public void setInputRequired(boolean inputRequired) {
	this.requireInput = inputRequired;
	// A default message is set only when getMessage returns null, so a message passed to the
	// constructor is kept.
	if (inputRequired && getMessage() == null) {
	    setMessage("This is a required field");
	}
    }

    public boolean isInputRequired() {
	return requireInput;
    }
}
