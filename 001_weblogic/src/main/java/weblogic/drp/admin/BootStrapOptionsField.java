/*
 * Abstract base for form fields that are tied to one named key in a BootStrapOptions. Setting the
 * options, directly or through setValue, calls updateComponent at once. Subclasses therefore see
 * that call during construction, before their own fields are assigned, and must handle a null
 * component there. getValue returns the options object, not the field's own value.
 */
package weblogic.drp.admin;

import javax.swing.JComponent;

import weblogic.gui.ErrorDialogSubfield;

/** 
 * Retrieve values from the provided BootStrapOptions
 */
public abstract class BootStrapOptionsField extends ErrorDialogSubfield {
    protected BootStrapOptions bso;
    protected String           fieldName;

    public BootStrapOptionsField() {
    }
    
    public BootStrapOptionsField(BootStrapOptions bso, JComponent comp, String fieldName, String errorTitle, String errorMessage) {
	super(comp, errorTitle, errorMessage);
	setFieldName(fieldName);
	// The field name is set first so that the updateComponent call triggered here reads the right
	// key.
	setBootStrapOptions(bso);
    }

    public void setBootStrapOptions(BootStrapOptions bso) {
	this.bso = bso;
	updateComponent();
    }

    public BootStrapOptions getBootStrapOptions() {
	return bso;
    }

    public void setValue(Object value) {
	super.setValue(value);
	if (value instanceof BootStrapOptions) {
	    setBootStrapOptions((BootStrapOptions)value);
	}
    }

    public Object getValue() {
	return bso;
    }	

    public void setFieldName(String fieldName) {
	this.fieldName = fieldName;
    }

    public String getFieldName() {
	return fieldName;
    }
}
