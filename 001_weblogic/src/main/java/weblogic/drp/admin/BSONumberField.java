/*
 * Binds a NumberBox to one integer property of a BootStrapOptions, which is stored as a decimal
 * string. The default is kept as a string so it can be passed straight to bso.get as the fallback
 * value.
 */
package weblogic.drp.admin;

import javax.swing.JComponent;

import weblogic.gui.NumberBox;

class BSONumberField extends BootStrapOptionsField {
    protected String defaultValue;
    protected NumberBox nb;

    public BSONumberField(BootStrapOptions bso, JComponent nb, String fieldName, String errorTitle, String errorMessage, int defaultVal) {
	super(bso, nb, fieldName, errorTitle, errorMessage);
	if (!(nb instanceof NumberBox)) {
	    throw new IllegalArgumentException("must be weblogic.gui.NumberBox not " 
					       + nb.getClass().getName());
	}
	this.nb = (NumberBox) nb;
	defaultValue = String.valueOf(defaultVal);
	updateComponent();
    }

    public void updateComponent() {
	// the super constructor calls this before nb is set
	if (bso != null && nb != null) {
	    try {
		// A stored value that is not a valid integer, such as "abc", falls back to the default
		// instead of failing.
		int i = Integer.parseInt(bso.get(getFieldName(), defaultValue));
		 nb.setValue(i);
	    } catch (NumberFormatException e) {
		nb.setValue(Integer.parseInt(defaultValue));
	    }
	}
    }

    public void retrieveFieldValue() {
	if (bso != null) {
	    bso.put(getFieldName(), String.valueOf(nb.getValue()));
	}
    }

}
