/*
 * Shows a property as an editable password field and reports its editing life cycle to registered
 * listeners. populate and update load the property value as text, user typing sends EDITING and
 * clears the validated value, and losing focus runs validateResults, which checks the text with
 * the property's validator and sends VALIDATED or INVALID. myValid holds the accepted value, with
 * null meaning not yet validated, and myOldValue the value undo restores. setText raises a flag so
 * its own document events are not taken for user edits, and widens the preferred width between 200
 * and 400.
 */
package weblogic.admin.managedobject_ui.impl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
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
import weblogic.ui.jfc.JfcPasswordField;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * A ManagedPropertyUIDef widget that displays a property as an
 * editable JFC password field.
 */
public class ManagedPropertyJfcPasswordField
    extends JfcPasswordField
    implements UnderstandsEnterActionDef, TextFieldMPUIDef, DocumentListener {
	private static final boolean debug = false;

    /**
     * The preferred width starts at MINIMUM_LENGTH and setText never lets it exceed
     * MAXIMUM_LENGTH.
     */
    private static final int MINIMUM_LENGTH = 200;
    private static final int MAXIMUM_LENGTH = 400;

    private Vector myMPDListeners = new Vector(2);
    /**
     * Value undo restores: the first value shown and, on later populates, the last validated
     * value.
     */
    private Object myOldValue;
    /**
     * Last accepted value; null marks text that validateResults still has to check.
     */
    private Object myValid;
    private BaseManagedPropertyDef myProp;
    private Dimension myPrefSize;
    /**
     * True only while setText runs, so the document events it causes are not reported as EDITING.
     */
    private boolean myProgrammaticallySettingText;

	private static final I18nStringDef myDisplayName = I18nString.create(ConsoleI18nKey.TEXT);

	public Dimension getPreferredSize() {
	    // Returns the cached size that setText widens, not the superclass's size.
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

public void setMyProperty(weblogic.common.managedobject.BaseManagedPropertyDef val) {
    myProp = val;
}

public void setOldValue(Object val) {
    myOldValue = val;
}

public void setValidValue(Object val) {
    myValid = val;
}

public ManagedPropertyJfcPasswordField() { 
    super(); 
	myValid = null;
	myProp = null;
    myOldValue = null;
    // The field listens to its own document to detect user edits.
    getDocument().addDocumentListener(this);
    myPrefSize = new Dimension(MINIMUM_LENGTH, super.getPreferredSize().height);
}

	// Accessor methods
	
	public BaseManagedPropertyDef getProperty() {
		return myProp;
	}
	
	// Invocation methods
	
	public void configure(DisplayType dispType) {
		// nothing to configure
	}
	
	public void populate(BaseManagedPropertyDef mprop) {
		if(myProp == null) {
			myProp = mprop;
		}
		// After the first population the undo value follows the value validated before this
		// refresh; if that is null, updateValue below takes the new value instead.
		if(myOldValue != null) {
			myOldValue = myValid;
		}
		if(mprop instanceof ManagedPropertyDef) {
			Object o = ((ManagedPropertyDef)mprop).getValue();
			if(o != null) {
				// The value is also copied into myProp, which differs from mprop when another
				// property populated this field earlier.
				updateValue(o);
				((ManagedPropertyDef)myProp).setValue(o);
			}
			else {
				setText("");
				// A null property value clears both the text and the validated value.
				myValid = null;
			}
		}
	}
	
protected void updateValue(Object o) {

	String s = null;
	try {
		s = decodeObject(o);
		myValid = o;
	}
	catch(IllegalArgumentException ex) {
		s = null;
		myValid = null;
	}
	if(myValid != null) {
		// The decoded value becomes the undo target only when none is recorded yet.
		if(myOldValue == null) {
			myOldValue = myValid;
		}
		setText(s);
		myValid = o;
	}
}

protected String decodeObject(Object o) throws IllegalArgumentException
{
	String s = null;
	// Strings pass through; numbers and other objects use toString, and null stays null.
	if(o instanceof String) {
		s = (String)o;
    }
    else
	if(o instanceof Number) {
		s = o.toString();
    }
    else {
		s = (o == null ? null : o.toString());
	}
	return s;
}

public boolean update(BaseManagedPropertyDef mprop) {
       populate(mprop);
	
    return true;
    }

public void stopUpdating() {}

    public boolean hasLabel() { return false; }
    public String getLabelText() { return null; }
    public String getValueAsText() {return getText(); }
	public I18nStringDef getDisplayName() { return myDisplayName; }

    public void setPropertiesContainer(PropertiesContainerDef container) {}

    public boolean stretchesHorizontally() { return false; }
    public boolean isValueUserModifiable() {return true; }
    public void addModifiablePropertyDisplayListener(ModifiablePropertyDisplayListener listener) {
        myMPDListeners.addElement(listener);
    }
    public void removeModifiablePropertyDisplayListener(ModifiablePropertyDisplayListener listener) {
		myMPDListeners.removeElement(listener);
    }
    public Object getValue() { return myValid; }

    public int getEditingState() {
        int ret = ManagedPropertyJfcPasswordField.STABLE;
        try {
            ModifiablePropertyDisplayDef def =
            (ModifiablePropertyDisplayDef)getAncestorDerivedFrom("ModifiablePropertyDisplayDef");
            ret = def.getEditingState();
        }
        catch(ClassNotFoundException ex) {
        }
        catch(ObjectNotFoundException ex) {
        }
        return ret;
    }

	// DocumentListener methods

    public void changedUpdate(DocumentEvent de) {
		// Attribute changes only clear the validated value, without notifying listeners.
		myValid = null;
	}

    public void insertUpdate(DocumentEvent ev) {
        if(myProgrammaticallySettingText) {
           return;
        }

		// EDITING is sent on each user edit.
		int state = ManagedPropertyJfcPasswordField.EDITING;
		for(int i = 0; i < myMPDListeners.size(); i++) {
			((ModifiablePropertyDisplayListener)myMPDListeners.elementAt(i)).propertyStateChange(this, state, null);
        }
		// Clearing the validated value makes the next focus loss revalidate the text.
		myValid = null;
	}

    public void removeUpdate(DocumentEvent ev) {
        if(myProgrammaticallySettingText) {
           return;
        }

		int state = ManagedPropertyJfcPasswordField.EDITING;
		for(int i = 0; i < myMPDListeners.size(); i++) {
			((ModifiablePropertyDisplayListener)myMPDListeners.elementAt(i)).propertyStateChange(this, state, null);
        }
		myValid = null;
	}

    public void undo() {
		// Restores the undo value's text without notifying listeners, since setText suppresses
		// document events; clearing myValid forces revalidation on the next focus loss.
		setText(this.decodeObject(myOldValue));
		myValid = null;
    }

    public void setModifiableBackground(Color c) { setBackground(c); }

	// focus methods

    public void focusLost(FocusEvent e) {
        super.focusLost(e);
		validateResults();
    }

    public void setText(String text) {

        myProgrammaticallySettingText = true;

        // Size before the change, compared below to decide whether to resize.
        Dimension d = getSize();

        super.setText(text);

        Dimension d2 = super.getPreferredSize();
        // The width never shrinks and is capped: from 200, text wanting 350 gives 350, later text
        // wanting 100 keeps 350, and text wanting 500 gives 400.
        int w = Math.max(d2.width, myPrefSize.width);
        w = Math.min(w, MAXIMUM_LENGTH);


        myPrefSize = new Dimension(w, d2.height);

        if(myPrefSize.width != d.width || myPrefSize.height != d.height) {
            setSize(myPrefSize);
            invalidate();
        }

        repaint();

        myProgrammaticallySettingText = false;

    }

	// UnderstandsEnterActionDef implementation methods

    public void addEnterActionListener(ActionListener listener) { addActionListener(listener); }
    public void removeEnterActionListener(ActionListener listener) { removeActionListener(listener); }

	/**
	 * Runs only after an edit or undo has cleared myValid; VALIDATED reports a value, INVALID a
	 * rejection with the validator's message.
	 */
	public void validateResults() {

		String errstr = null;

		// A field that already holds a validated value, such as right after populate, sends
		// nothing.
		if(myValid == null) {

			InputValidatorDef validator = ((ManagedPropertyDef)myProp).getValidator();

			if(validator != null) {
				try {
					// The validator returns the accepted value, possibly normalized, or throws
					// with a message that becomes the INVALID reason.
					myValid = validator.validateResult(myProp, getText());
				}
				catch(InvalidValueException ex) {
					errstr = ex.getLocalizedMessage();
				}
				if(myValid != null) {
					String txt1 = decodeObject(myValid);
					String txt2 = this.getText();
					// When the validator normalized the value, the field shows the normalized
					// text; setText keeps this from sending EDITING.
					if(! ((txt1).equals(txt2))) {
						updateValue(myValid);
					}
				}
			}
			else {
				// Without a validator the raw text is accepted as it stands.
				myValid = getText();
			}
			int state = (myValid != null) ? ManagedPropertyJfcPasswordField.VALIDATED : ManagedPropertyJfcPasswordField.INVALID;
			for(int i = 0; i < myMPDListeners.size(); i++) {
				((ModifiablePropertyDisplayListener)myMPDListeners.elementAt(i)).propertyStateChange(this, state, errstr);
			}
		}
	}


	
}
