/*
 * Editable text field for a managed property that validates its text when focus leaves and reports
 * each state to registered listeners. populate and update show a property value through
 * updateValue, which converts it with decodeObject and records it as the current valid value.
 * setText marks its own changes so the document callbacks ignore them, and it grows the preferred
 * width within 200 to 400 pixels. A user edit clears the valid value and sends EDITING. focusLost
 * then runs validateResults, which applies the property's validator or accepts the raw text, and
 * sends VALIDATED or INVALID. myOldValue holds what undo restores.
 */
package weblogic.admin.managedobject_ui.impl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Vector;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import weblogic.admin.ConsoleI18nKey;
import weblogic.admin.PropertiesContainerDef;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayDef;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayListener;
import weblogic.admin.managedobject_ui.def.TextFieldMPUIDef;
import weblogic.admin.managedobject_ui.def.UnderstandsEnterActionDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayType;
import weblogic.common.managedobject.InputValidatorDef;
import weblogic.common.managedobject.InvalidValueException;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.ui.jfc.JfcTextField;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * Implementation of an MO Property UI TextField using WebLogic JFC.
 **/
public class ManagedPropertyJfcTextField extends JfcTextField implements TextFieldMPUIDef, DocumentListener, FocusListener, UnderstandsEnterActionDef
{
    private static final boolean debug=false;

    /**
     * Bounds in pixels for the preferred width; setText only ever grows the width between them.
     */
    private static final int MINIMUM_LENGTH = 200;
    private static final int MAXIMUM_LENGTH = 400;
    private static final I18nStringDef myDisplayName = I18nString.create(ConsoleI18nKey.TEXT);
    private Vector myMPDListeners;
    /**
     * Target of undo. It is set by the first valid value shown, and on a later non-null populate
     * it is replaced by the valid value current before that call.
     */
    private Object myOldValue; 
    /**
     * Last accepted value. Null means the text was edited, failed validation, or was cleared, and
     * it makes validateResults check again on the next focus loss.
     */
    private Object myValid;
    private BaseManagedPropertyDef myProp;
    private Dimension myPrefSize;
    /**
     * True only while setText runs, so the insert and remove callbacks skip the document events it
     * causes.
     */
    private boolean myProgrammaticallySettingText;
    /**
     * Result returned by update: whether the last populate brought a value different from
     * myOldValue.
     */
    private boolean myWasNew = false;

    public Dimension getPreferredSize() {
	// Reports the width tracked by setText rather than the text field's own computed size.
	return myPrefSize;
    }

    public Vector getMPDListeners() {
	return myMPDListeners;
    }
    
    public Object getOldValue() {
	return myOldValue;
    }

    public Object getValidValue() {
	return myValid;
    }

    public void setMyProperty(BaseManagedPropertyDef prop) {
	myProp = prop;
    }

    public void setOldValue(Object value) {
	myOldValue = value;
    }

    public void setValidValue(Object value) {
	myValid = value;
    }

    public ManagedPropertyJfcTextField() {
	super();
	myMPDListeners = new Vector(2) ;
	myValid = null;
	myProp = null;
	myOldValue = null;
	getDocument().addDocumentListener(this);
	// Starts at the minimum width with the field's natural height.
	myPrefSize = new Dimension(MINIMUM_LENGTH, super.getPreferredSize().height);

    }

    public BaseManagedPropertyDef getProperty() {
	return myProp;
    }

    public void configure(DisplayType displayIntent) {
    }

    public void populate(BaseManagedPropertyDef property) {
	// Only the first property is bound; later values are written into it below.
	if(myProp == null) myProp = property;
	if(property instanceof ManagedPropertyDef){
	    Object val = ((ManagedPropertyDef)property).getValue();
	    if (val != null) {
		// For example, with old value "a", a new "b" sets myWasNew true; an equal value, or no old
		// value yet, sets it false.
		if (myOldValue != null && !val.equals(myOldValue)) {
		    myWasNew = true;
		}
		else {
		    myWasNew = false;
		}
		// If an edit has cleared myValid, myOldValue becomes null here, and updateValue then sets
		// it to the new value.
		if (myOldValue != null)
		    myOldValue = myValid;
		updateValue(val);
		((ManagedPropertyDef)myProp).setValue(val);
	    } else {
		// A null value clears the text and the valid value, so the next focus loss validates the
		// empty text.
		setText("");
		myValid = null;
	    }
	} 
    }

    protected void updateValue(Object val) {
	String cnvString = null;
	try {
	    // decodeObject is declared to throw IllegalArgumentException and can be overridden; if it
	    // throws, the text is left alone and the valid value stays null.
	    cnvString = decodeObject(val);
	    myValid = val;
	    
	} catch (IllegalArgumentException e) {
	    cnvString = null;
	    myValid = null;
	}
	if (myValid != null) {
	    // The first value shown becomes the undo target.
	    if (myOldValue == null) {
		myOldValue = myValid;
	    }
	    
	    setText(cnvString);
	    myValid = val;
	} 
    }

    protected String decodeObject(Object val) throws IllegalArgumentException {
	String cnvString;
	if (val instanceof String) {
	    cnvString = (String)val;
	} else if (val instanceof Number) {
	    cnvString = val.toString();
	} else if (val instanceof I18nStringDef) {
	    cnvString = ((I18nStringDef)val).getLocalizedString();
	} else {
	    // A null input maps to null.
	    cnvString = val != null ? val.toString() : null;
	}
	return cnvString;
    }

    public boolean update(BaseManagedPropertyDef property)
    {
	populate(property);
	// populate runs first so myWasNew reflects this call.
	return myWasNew;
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
	return getText();
    }

    public I18nStringDef getDisplayName(){
	return myDisplayName;
    }

    public void setPropertiesContainer(PropertiesContainerDef propContainer){
    }

    public boolean stretchesHorizontally(){
	return false;
    }

    public boolean isValueUserModifiable(){
	return true;
    }

    public void addModifiablePropertyDisplayListener(ModifiablePropertyDisplayListener listener){
	myMPDListeners.addElement(listener);
    }
    
    public void removeModifiablePropertyDisplayListener(ModifiablePropertyDisplayListener listener){
	myMPDListeners.removeElement(listener);
    }
    
    public Object getValue(){
	// Null while the text is unvalidated or invalid.
	return myValid;
    }

    public int getEditingState(){
	int pds;
	pds = ManagedPropertyJfcTextField.STABLE;
	try {
	    ModifiablePropertyDisplayDef mpd = 
		(ModifiablePropertyDisplayDef)getAncestorDerivedFrom("ModifiablePropertyDisplayDef");
	    pds = mpd.getEditingState(); 
	    
	} catch(ClassNotFoundException e) {
	    
	} catch(ObjectNotFoundException e) {
	    
	}
	return pds;
    }
    
    public void changedUpdate(DocumentEvent e) {
	// Attribute changes clear the valid value without notifying listeners. Unlike the other two
	// callbacks, this one does not check the setText flag.
	myValid = null;
    }
    public void insertUpdate(DocumentEvent e) {
	// Text set by setText itself is not a user edit. User edits send EDITING and drop myValid, so
	// the next focus loss validates again.
	if (myProgrammaticallySettingText)
	    return;
	
	for(int i=0; i < myMPDListeners.size(); i++){
	    ModifiablePropertyDisplayListener list = (ModifiablePropertyDisplayListener)myMPDListeners.elementAt(i);
	    list.propertyStateChange(this, ManagedPropertyJfcTextField.EDITING,null);
	}
	myValid = null;
    }

    public void removeUpdate(DocumentEvent e) {
	// Deletions follow the same rule as insertions.
	if (myProgrammaticallySettingText)
	    return;
	
	for(int i=0; i < myMPDListeners.size(); i++){
	    ModifiablePropertyDisplayListener list = (ModifiablePropertyDisplayListener)myMPDListeners.elementAt(i);
	    list.propertyStateChange(this, ManagedPropertyJfcTextField.EDITING,null);
	}
	myValid = null;
    }
    
    public void undo(){
	// Restores the old value's text. setText is flagged, so no EDITING event is sent; clearing
	// myValid makes the restored text validate on the next focus loss.
	String cnvString = decodeObject(myOldValue);
	setText(cnvString);
	myValid = null;
    }

    public void setModifiableBackground(Color c){
	setBackground(c);
    }

    public void focusLost(FocusEvent e){
	// The inherited focus handling runs before validation.
	super.focusLost(e);

	validateResults();
    }
    
    public void setText(String t) {
	// The flag covers the whole method, including the resize, and is lowered only at the end.
	myProgrammaticallySettingText = true;

        Dimension originalDim = getSize();
	
        super.setText(t);

        // Set the preferred-size of this field to accommodate the text
        // (if necessary).

        Dimension newDim = super.getPreferredSize();
        // For example, text needing 250 pixels while the preferred width is 200 gives 250; text
        // needing 500 gives 400; shorter text keeps the previous width.
        int width = Math.max(newDim.width, myPrefSize.width);
        
        // Place an artificial maximum on the width of this field.
        width = Math.min(width, MAXIMUM_LENGTH);

        myPrefSize = new Dimension(width, newDim.height);

        // Resizes only when the new preferred size differs from the current actual size.
        if ( (myPrefSize.width != originalDim.width) ||
             (myPrefSize.height != originalDim.height) ) {
	     
            setSize(myPrefSize);
            invalidate();
        }

	repaint();

	myProgrammaticallySettingText = false;
    }

    public void addEnterActionListener(ActionListener listener){
	addActionListener(listener);
    }
    
    public void removeEnterActionListener(ActionListener listener){
	removeActionListener(listener);
    }
	
    public void validateResults() {
	String newValidResults = null;
	// Runs only when there is no valid value, so a field not edited since its last check sends
	// nothing.
	if (myValid == null) {
	    // Requires a ManagedPropertyDef bound through populate or setMyProperty.
	    InputValidatorDef validator = ((ManagedPropertyDef)myProp).getValidator();
	    if (validator != null) {
		try {
		    // The validator gets the property and the raw text, and its result becomes the valid
		    // value.
		    myValid = validator.validateResult(myProp, getText());
		}
		catch (InvalidValueException ivex) {
		    // On failure, myValid stays null and the exception's message goes to the listeners.
		    newValidResults = ivex.getLocalizedMessage();
		}
		if (myValid != null) {
		    // When the accepted value reads differently from the typed text, the field is
		    // rewritten to show it. If the validator returns null without throwing, the result is
		    // INVALID with a null message.
		    if (!decodeObject(myValid).equals(getText())) {
			updateValue(myValid);
		    }
		}
	    }
	    else {
		// Without a validator, the raw text is accepted as it is.
		myValid = getText();
	    }
	    int notification;

	    // VALIDATED reports a valid value, INVALID an invalid one
	    if (myValid != null) {
		notification = ManagedPropertyJfcTextField.VALIDATED;
	    } else {
		notification = ManagedPropertyJfcTextField.INVALID;
	    }

	    // Every listener gets the same state and message; the message is null unless the validator
	    // threw.
	    for(int i=0; i < myMPDListeners.size(); i++){
		ModifiablePropertyDisplayListener list = (ModifiablePropertyDisplayListener)myMPDListeners.elementAt(i);
		list.propertyStateChange(this, notification, newValidResults);
	    }
	}
    }
}
