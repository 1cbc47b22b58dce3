/*
 * Binds a Swing toggle button to one boolean property of a BootStrapOptions object, optionally
 * with its sense reversed. updateComponent copies the stored value, or the default when the key is
 * absent, into the button. retrieveFieldValue writes the button state back. The inverted flag
 * flips the value in both directions, so a load followed by a save leaves the stored value
 * unchanged.
 */
package weblogic.drp.admin;

import javax.swing.AbstractButton;

public class BSOBooleanField extends BootStrapOptionsField {
    protected AbstractButton toggle         = null;
    protected boolean        defaultValue   = false;
    protected boolean        inverted       = false;


    public BSOBooleanField() {
    }

    /**
     * if inverted is true, the toggle will be the opposite of the
     * boolean in the bso
     */
    public BSOBooleanField(BootStrapOptions bso, AbstractButton toggle, String fieldName, String errorTitle, String errorMessage, boolean defaultValue, boolean inverted) {
	// The super constructor reaches updateComponent through setBootStrapOptions while toggle is
	// still null, so that call does nothing. The updateComponent call at the end does the real
	// load, after inverted, the default and the button are set.
	super(bso, toggle, fieldName, errorTitle, errorMessage);
	setInverted(inverted);
	setDefaultValue(defaultValue);
	setToggle(toggle);
	updateComponent();
    }

    public BSOBooleanField(BootStrapOptions bso, AbstractButton toggle, String fieldName, boolean defaultValue) {
	this(bso, toggle, fieldName, null, null, defaultValue, false);
    }

    public BSOBooleanField(BootStrapOptions bso, AbstractButton toggle, String fieldName, boolean defaultValue, boolean inverted) {
	this(bso, toggle, fieldName, null, null, defaultValue, inverted);
    }

    public void setToggle(AbstractButton toggle) {
	this.toggle = toggle;
	setComponent(toggle);
    }
    
    public AbstractButton getToggle() {
	return toggle;
    }

    public void setDefaultValue(boolean defaultValue) {
	this.defaultValue = defaultValue;
    }
    
    public boolean getDefaultValue() {
	return defaultValue;
    }

    public void setInverted(boolean inverted) {
	this.inverted = inverted;
    }
    
    public boolean getInverted() {
	return inverted;
    }

    public void retrieveFieldValue() {
	boolean b = getToggle().isSelected();
	if (inverted) {
	    b = !b;
	}
	// Example: with inverted true, a selected button stores false under the field name.
	bso.putBool(getFieldName(), b);
    }

    public void updateComponent() {
	if (getToggle() != null && bso != null) {
	    // A missing key yields defaultValue before inversion, so with inverted true and a default
	    // of false the button starts out selected.
	    boolean b = bso.getBool(getFieldName(), getDefaultValue());
	    if (inverted) {
		b = !b;
	    }
	    getToggle().setSelected(b);
	}
    }
}
