/*
 * Binds a Swing text component to one string property of a BootStrapOptions object and can mark
 * the field as required. updateComponent fills the component from the stored value or the default
 * text. retrieveFieldValue writes the text back only while the component is enabled. verify
 * rejects an empty required field unless the component is disabled.
 */
package weblogic.drp.admin;

import javax.swing.text.JTextComponent;

public class BSOTextField extends BootStrapOptionsField {
    protected JTextComponent             tcomponent;
    private boolean requireInput  = false;
    private String  defaultText;

    public BSOTextField()
    {
    }

    public BSOTextField(BootStrapOptions bso, JTextComponent tcomponent, String fieldName, String defaultText, String errorTitle, String errorMessage, boolean requireInput) {
	// As in the other BSO fields, the super constructor's updateComponent call sees a null
	// tcomponent and does nothing. The updateComponent call at the end loads the text.
	super(bso, tcomponent, fieldName, errorTitle, errorMessage);
	setDefaultText(defaultText);
	setTextComponent(tcomponent);
	setInputRequired(requireInput);
	updateComponent();
    }

    public BSOTextField(BootStrapOptions bso, JTextComponent tcomponent, String fieldName, String defaultText, String errorMessage, boolean requireInput) {
	// The fixed "This is a required field" text goes in as the error title, and the caller's text
	// becomes the message.
	this(bso, tcomponent, fieldName, defaultText, "This is a required field", errorMessage, requireInput);
    }

    public BSOTextField(BootStrapOptions bso, JTextComponent tcomponent, String fieldName) {
	this(bso, tcomponent, fieldName, null, null, null, false);
    }

    /**
     * Verify that this field is OK.
     */
    public boolean verify() {
        if (!requireInput)
            return true;
	// A disabled component passes even when it is empty, which matches retrieveFieldValue skipping
	// disabled components.
	if (!component.isEnabled())
	    return true;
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
	// A message is supplied only when getMessage returns null, so a message passed to the
	// constructor is kept.
	if (inputRequired && getMessage() == null) {
	    setMessage("This is a required field");
	}
    }

    public boolean isInputRequired() {
	return requireInput;
    }

    public void setDefaultText(String defaultValue) {
	defaultText = defaultValue;
    }

    public String getDefaultText() {
	return defaultText;
    }

    public void retrieveFieldValue() {
	if (getTextComponent().isEnabled()) {
	    bso.put(getFieldName(), getTextComponent().getText());
	}
    }

    public void updateComponent() {
	if (getTextComponent() != null && bso != null) {
	    // An absent key shows defaultText. The three-argument constructor passes null as that
	    // default.
	    getTextComponent().setText(bso.getProperty(getFieldName(), getDefaultText()));
	}
    }
}
