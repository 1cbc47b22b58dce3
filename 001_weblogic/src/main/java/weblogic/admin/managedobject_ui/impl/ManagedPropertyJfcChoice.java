package weblogic.admin.managedobject_ui.impl;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.UIManager;

import weblogic.admin.ConsoleI18nKey;
import weblogic.admin.ConsolePanel;
import weblogic.admin.PropertiesContainerDef;
import weblogic.admin.T3Cnsl;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayDef;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayListener;
import weblogic.admin.managedobject_ui.def.TwoStateMPUIDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayType;
import weblogic.common.managedobject.InputValidatorDef;
import weblogic.common.managedobject.InvalidValueException;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ModifyType;
import weblogic.ui.def.TwoStateDef;
import weblogic.ui.jfc.JfcLabeledChoice;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * Check box bound to a boolean property. It listens to its own action events to validate user
 * changes and report them to the registered display listeners.
 */
public class ManagedPropertyJfcChoice extends JfcLabeledChoice implements TwoStateMPUIDef, ActionListener {
    
    private static final boolean debug = false;
    private static final I18nStringDef myDisplayName = I18nString.create(ConsoleI18nKey.ON_OFF_FLAG);
    
    private BaseManagedPropertyDef myProp = null;
    private Boolean myOldValue = null;
    private boolean myValid = false;
    private Vector myMPDListeners = new Vector(2);
    /**
     * Set only while populate runs. actionPerformed then keeps myValid as it is instead of
     * treating a state change made by code as a user edit.
     */
    private boolean myUpdateInProcess = false;
    

    
    public Vector getMPDListeners() {
        return myMPDListeners;
    }
    
    public void setMyProperty(BaseManagedPropertyDef prop) {
        myProp = prop;
    }
    
    public ManagedPropertyJfcChoice() {
        super();
        addActionListener(this);
        // Colors the background of the check box in the Motif look and feel
        if (UIManager.getLookAndFeel().getID().equals("Motif")) {
            ConsolePanel topPanel = T3Cnsl.getDefaultConsole().getConsoleTopPanel();
            setIcon(new MotifBackgroundColoredCheckBoxIcon(topPanel.getModifiablePropertyBackgroundColor())); 
        }
    }
    //*************** BEGIN: BaseManagedProperty methods ************//

    /**
     *  Return the underlying property
     *  @return BaseManagedPropertyDef
     */
    public BaseManagedPropertyDef getProperty() {
        return myProp;
    }

    /**
     *  Configure this display
     *  @param format a DisplayType defining how the property should display its information
     */
    public void configure(DisplayType format) {
    }

    /**
     *  Set the value of the display from the specified BaseManagedPropertyDef. If the display
     *  isn't configured, then configure it based on the passed in property.
     *  @param prop  The property that will be sent to the underlying display
     */
    public void populate(BaseManagedPropertyDef prop) {
        // Order matters here. myValid is set from the value first, then forced to true on the
        // first call. So a first property with a null or undecodable value still ends up marked
        // valid.
        myUpdateInProcess = true;
        Object value = prop.getValue();
        if (value != null) {
            updateValue(value);
        } else {
            setState(false);
            myValid = false;
        }
        
        if (myProp == null) {
            // Configure it
            myProp = prop;
            myValid = true;
        }
        
        boolean newModifiableState = false;
        if (myProp instanceof ManagedPropertyDef) {
            ManagedPropertyDef mprop = (ManagedPropertyDef)myProp;
            // Copies the incoming value into the property bound on the first call, so that
            // property tracks later populates.
            if (myProp != prop) {
                mprop.setValue(prop.getValue());
            }
            
            // Only ModifyChange in the modify type decides whether the box is enabled. Any other
            // bits leave it disabled.
            if ((mprop.getModifyType() & ModifyType.ModifyChange) != 0) {
                // get the modifyable attribute type of the property
                newModifiableState = true;
            }
        }
        
        if (isEnabled() != newModifiableState) {
            // set the modifiable state to match the model state
            setEnabled(newModifiableState);
        }
        
        myUpdateInProcess = false;
    }
    
    private void updateValue(Object value) {
        boolean newValue = false;
        try {
            newValue = decodeObject(value);
        } catch (IllegalArgumentException e) {
            // pretend invalid
            newValue = false;
            myValid = false;
        }
        
        if (newValue != getState()) {
            setState(newValue);
        }
        
        // The baseline for undo and update is captured once, from the state after setState. An
        // undecodable value therefore records false.
        if (myOldValue == null) {
            myOldValue = new Boolean(getState());
        }
    }
    
    // extract a boolean from the value of a property
    private boolean decodeObject(Object value)
    throws IllegalArgumentException {
        boolean rc = false;
        // Only TwoStateDef and Boolean values are accepted. Anything else throws
        // IllegalArgumentException.
        if (value instanceof TwoStateDef) {
            rc = ((TwoStateDef)value).getState();
        } else if (value instanceof Boolean) {
            rc = ((Boolean)value).booleanValue();
        } else {
            throw new IllegalArgumentException();
        }
        return rc;
    }

    
    /**
     * Update the display from the specified property model.
     *
     * <P>Returns 'true' if value has changed.
     *
     * @return <code>boolean</code>
     */
    public boolean update(BaseManagedPropertyDef p) {
        boolean rc = false;
        // Does nothing and returns false until a non-null value has set the baseline. decodeObject
        // is not guarded here, so a value of another type throws IllegalArgumentException to the
        // caller.
        if (myOldValue != null) {
            
            // The change test compares against the baseline before it is replaced below.
            if (myOldValue.booleanValue() != decodeObject(p.getValue())) {
                rc = true;
            }
            if (myValid) {
                populate(p);
                myValid = true;
                myOldValue = new Boolean(getState());
            } else {
                myOldValue = new Boolean(decodeObject(p.getValue()));
            }
        }
        return rc;
    }

    /**
     *  Stop updating this display - several implementations  may register listeners that need to
     *  be removed when the display is being destroyed.
     */
    public void stopUpdating() {
    }
    //*************** END: BaseManagedProperty methods ************//
    
    //*************** BEGIN: UIType implementation *************************//
    public boolean hasLabel() {
        return false;
    }
    
    public String getLabelText() {
        return null;
    }
    
    public String getValueAsText() {
        String value;
        if (getState()) {
            value = "true";
        } else {
            value = "false";
        }
        return value;
    }
    
    /********
     * Return the name of the property this UI type displays
     */
    public I18nStringDef getDisplayName() {
        return myDisplayName;
    }
    
    public void setPropertiesContainer(PropertiesContainerDef cpc) {
        return;
    }
    
    /**
     * Return 'true' to ask that the displayName be hidden and this UIType
     * be stretched horizontally
     */
    public boolean stretchesHorizontally() {
        return false;
    }
    
    public boolean isValueUserModifiable() {
        
        boolean ubound = false;
        
        if ((myProp != null) && (myProp instanceof ManagedPropertyDef)) {
            ubound = ((((ManagedPropertyDef)myProp).getModifyType() & ModifyType.ModifyChange) != 0);
        }
        return ubound;
    }
    
    
    public void addModifiablePropertyDisplayListener( ModifiablePropertyDisplayListener l) {
        myMPDListeners.addElement( l);
        
    }
    public void removeModifiablePropertyDisplayListener( ModifiablePropertyDisplayListener l) {
        myMPDListeners.removeElement( l);
    }
    
    
    public Object getValue() {
        Object result = null;
        // null signals an invalid value to callers. Otherwise the current state is returned as a
        // Boolean.
        if (myValid) {
            result = new Boolean(getState());
        } else {
            result = null;
        }
        return result;
    }
    
    
    public void undo() {
        // set the state back to how it was
        if (myOldValue != null) {
            setState(myOldValue.booleanValue());
        }
    }
    
    public void setModifiableBackground(Color c) {
        // The colour is ignored. Under Motif the background comes from the icon set in the
        // constructor.
        setEnabled(true);
    }
    
    public int getEditingState() {
        // STABLE is returned when no ancestor implementing ModifiablePropertyDisplayDef is found.
        int rc = ManagedPropertyJfcChoice.STABLE;
        try {
            ModifiablePropertyDisplayDef md = (ModifiablePropertyDisplayDef)getAncestorDerivedFrom("ModifiablePropertyDisplayDef");
            rc = md.getEditingState();
        } catch (ClassNotFoundException e) {
            //ignore
        } catch (ObjectNotFoundException e) {
            // ignore
        }
        return rc;
    }
    
    
    //*************** BEGIN: ActionListener implementation ************//
    public void actionPerformed(ActionEvent e) {
        
        String invalidString = null;
        int newEditingState = 0;
        
        // A user action always forces revalidation. Inside populate, an already valid box is left
        // alone and nothing is reported.
        if (!myUpdateInProcess) {
            myValid = false;
        }
        if (!myValid && myProp != null) {
            // Assumes the bound property is a ManagedPropertyDef. Any other type throws
            // ClassCastException.
            InputValidatorDef iv = ((ManagedPropertyDef)myProp).getValidator();
            
            if (iv != null) {
                Object validValue = null;
                try {
                    validValue = iv.validateResult(myProp, new Boolean(getState()));
                } catch (InvalidValueException ive) {
                    invalidString = ive.getLocalizedMessage();
                }
                // The validator may return a corrected Boolean, and the box then shows it. A null
                // return without an exception leaves myValid false with no message.
                if (validValue != null) {
                    myValid = true;
                    Boolean validBoolean = (Boolean)validValue;
                    if (validBoolean.booleanValue() != getState()) {
                        updateValue(validValue);
                    }
                }
            } else {
                myValid = true;
            }
            // Listeners receive VALIDATED for a valid value and INVALID for an invalid one, along with
            // the validator's message if there was one.
            if (myValid) {
                newEditingState = ManagedPropertyJfcChoice.VALIDATED;
            }
            else {
                newEditingState = ManagedPropertyJfcChoice.INVALID;
            }
            for (int ii = 0; ii < myMPDListeners.size(); ++ii) {
                ((ModifiablePropertyDisplayListener)myMPDListeners.elementAt(ii)).propertyStateChange(this, newEditingState, invalidString);
            }
        }
        else {
            // Do nothing!
        }
    }
    //*************** END: ActionListener implementation ************//
    
}
