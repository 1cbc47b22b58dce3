/*
 * Read-only text area that shows a managed property's value as text. populate binds the first
 * property it receives, sets the text according to the value's type, and copies the values of
 * later properties into that first one. update changes nothing and always returns false.
 * setPropertiesContainer copies the container's background color.
 */
package weblogic.admin.managedobject_ui.impl;

import java.awt.Font;

import weblogic.admin.ConsoleI18nKey;
import weblogic.admin.PropertiesContainerDef;
import weblogic.admin.managedobject_ui.def.StringMPUIDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayType;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.ui.jfc.JfcTextArea;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
 * Implementation of an MO Property UI TextArea using JFC.  The text
 * display is a JfcTextArea.
 **/
public class ManagedPropertyJfcTextArea extends JfcTextArea implements StringMPUIDef
{
    private static final boolean debug=false;

    private static final I18nStringDef myDisplayName = I18nString.create(ConsoleI18nKey.TEXT);
    /**
     * Bound on the first populate call; later calls write their value into it rather than
     * rebinding.
     */
    private BaseManagedPropertyDef myProp = null;
    private PropertiesContainerDef myPropContainer = null;

    public ManagedPropertyJfcTextArea() {
	super();

	// Uses a fixed 12-point plain SansSerif font. Editing is off, matching isValueUserModifiable
	// returning false.
	setFont(new Font("SansSerif",Font.PLAIN,12));
	setEditable(false);
    }

    public BaseManagedPropertyDef getProperty() {
	return myProp;
    }

    public void configure(DisplayType displayIntent) {
    }

    public void populate(BaseManagedPropertyDef property) {
	if(myProp == null) myProp = property;
	if(property instanceof ManagedPropertyDef){
	    BaseManagedPropertyDef pr = (ManagedPropertyDef) property;
	    Object val = ((ManagedPropertyDef)pr).getValue();
	    if (val != null) {
		if (val instanceof String) {
		    setText((String)val);
		} else if (val instanceof Number) {
		    // numbers leave the text unchanged
		} else if (val instanceof I18nStringDef) {
		    setText(((I18nStringDef)val).getLocalizedString());
		} else {
		    // Any other type is shown through its toString form.
		    String cnvString = val.toString();
		    setText(cnvString);
		}
	    } else {
		// A null value clears the text.
		setText("");
	    }
            // Copies the new value into the first bound property, so getProperty keeps returning
            // the same object.
            if (myProp != property) {
    	        ((ManagedPropertyDef)myProp).setValue(((ManagedPropertyDef)pr).getValue()) ;
	    }
	}
    }

    public boolean update(BaseManagedPropertyDef property)
    {
	// nothing to do!
	return false;
    }
    
    public void stopUpdating(){
	// we don't run a timer thread.
	return ;
    }
    
    public boolean hasLabel(){
	return false;
    }
    
    public String getLabelText(){
	return null;
    }

    public String getValueAsText() {
	// Returns whatever is displayed, so a Number value shows the text left by an earlier populate.
	return getText();
    }

    public I18nStringDef getDisplayName(){
	return myDisplayName;
    }

    public void setPropertiesContainer(PropertiesContainerDef propContainer){
	myPropContainer = propContainer;
	// The container must be non-null. Its background is copied once, and later changes to it are
	// not followed.
	setBackground(myPropContainer.getBackground());
    }

    public boolean stretchesHorizontally(){
	return true;
    }

    public boolean isValueUserModifiable(){
	return false;
    }
}
