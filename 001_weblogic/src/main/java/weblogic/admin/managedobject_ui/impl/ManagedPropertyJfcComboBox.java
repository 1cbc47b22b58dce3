package weblogic.admin.managedobject_ui.impl;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Vector;

import weblogic.admin.ConsoleI18nKey;
import weblogic.admin.PropertiesContainerDef;
import weblogic.admin.managedobject_ui.def.ListMPUIDef;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayDef;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayListener;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayType;
import weblogic.common.managedobject.EnumRepresentation;
import weblogic.common.managedobject.EnumeratedInfoManagedPropertyDef;
import weblogic.common.managedobject.EnumeratedTypeInfoDef;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ModifyType;
import weblogic.ui.jfc.JfcComboBox;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * Non-editable drop-down over an enumerated property. Combo index i always stands for entry i of
 * the enum list.
 */
public class ManagedPropertyJfcComboBox extends JfcComboBox implements ListMPUIDef {
    
    private static final boolean debug = false;
    private static final I18nStringDef myDisplayName = I18nString.create(ConsoleI18nKey.LIST);
    
    private BaseManagedPropertyDef myProp = null;
    private EnumRepresentation myOldValue = null;
    private boolean myValid = false;
    private Vector myMPDListeners = new Vector(2);
    private boolean myUpdateInProcess = false;
    /**
     * Set only in the first populate, and only when the property is an
     * EnumeratedInfoManagedPropertyDef. updateValue, update, getValue and undo all dereference it.
     */
    private EnumeratedTypeInfoDef myEnumInfo;
    
    
    
    public Vector getMPDListeners() {
        return myMPDListeners;
    }
    
    public void setMyProperty(BaseManagedPropertyDef prop) {
        myProp = prop;
    }
    
    public ManagedPropertyJfcComboBox() {
        super();
        addActionListener(this);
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
        myUpdateInProcess = true;
        Object value = prop.getValue();
        
        // Items are added only on the first call. Later populates reuse the same list, so a
        // property whose enum list changes is not reflected.
        if (myProp == null) {
            // Fill the combo box with the entries of the enumerated type
            myProp = prop;
            myValid = true;
            if (myProp instanceof EnumeratedInfoManagedPropertyDef) {
                myEnumInfo = (EnumeratedTypeInfoDef)((EnumeratedInfoManagedPropertyDef)myProp).getValueType();
                
                // Adding items in list order keeps combo indexes equal to enum indexes. getValue
                // and undo rely on that.
                EnumRepresentation[] repArr = myEnumInfo.getEnumList();
                if (repArr != null) {
                    for (int j = 0; j < repArr.length; ++j) {
                        addItem(repArr[j].getDisplayName().getLocalizedString());
                    }
                }
            }
        }
        
        
        // Find and select the current value
        updateValue(value);
        
        // make sure that the JComboBox is not editable
        setEditable(false);
        
        boolean newModifiableState = false;
        if (myProp instanceof ManagedPropertyDef) {
            ManagedPropertyDef mprop = (ManagedPropertyDef)myProp;
            if (myProp != prop) {
                mprop.setValue(prop.getValue());
            }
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
    
    /**
     * Returns true only when a baseline exists and the found entry's value differs from it. A null
     * value or null list leaves the selection and myValid unchanged.
     */
    private boolean updateValue(Object value) {
        boolean rc = false;
        
        EnumRepresentation[] repArr = myEnumInfo.getEnumList();
        if (value != null && repArr != null) {
            int index = myEnumInfo.indexInList(value);
            
            // A value not in the list marks the box invalid and leaves the selection where it was.
            if (index == -1) {
                myValid = false;
            } else {
                EnumRepresentation valueRep = myEnumInfo.getEnumByIndex(index);
                if (myOldValue != null && !myOldValue.getValue().equals(valueRep.getValue())) {
                    rc = true;
                }
                myValid = true;
                if (index != getSelectedIndex()) {
                    setSelectedIndex(index);
                }
                if (myOldValue == null) {
                    myOldValue = valueRep;
                }
            }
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
        if (myValid) {
            // Shields actionPerformed from any action event raised by setSelectedIndex, so
            // model-driven changes are not reported as edits.
            myUpdateInProcess = true;
            rc = updateValue(p.getValue());
            if (myValid) {
                int selIndex = getSelectedIndex();
                // After a valid update, the baseline is whatever is now selected.
                myOldValue = myEnumInfo.getEnumByIndex(selIndex);
            }
            myUpdateInProcess = false;
        } else {
            // While invalid, only the baseline moves and this branch always returns false.
            int index = myEnumInfo.indexInList(p.getValue());
            if (index == -1) {
                myOldValue = null;
                myValid = false;
            } else {
                myOldValue = myEnumInfo.getEnumByIndex(index);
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
        // Shows the baseline, not the current selection. Requires a value found in the list,
        // otherwise myOldValue is null.
        String s = myOldValue.getDisplayName().getLocalizedString();
        return s;
    }
    
    /********
     * Return the display name of the last known value
     */
    public I18nStringDef getDisplayName() {
        return myOldValue.getDisplayName();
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
        if (myValid) {
            // Returns the enum value behind the selected item, or null when invalid.
            EnumRepresentation rep = myEnumInfo.getEnumByIndex(getSelectedIndex());
            result = rep.getValue();
        } else {
            result = null;
        }
        return result;
    }
    
    
    public void undo() {
        // set the state back to how it was
        setSelectedIndex(myEnumInfo.indexInList(myOldValue.getValue()));
    }
    
    public void setModifiableBackground(Color c) {
        setBackground(c);
    }
    
    public int getEditingState() {
        int rc = ManagedPropertyJfcComboBox.STABLE;
        try {
            ModifiablePropertyDisplayDef md = (ModifiablePropertyDisplayDef)getAncestorDerivedFrom("ModifiablePropertyDisplayDef");
            rc = md.getEditingState();
        } catch (ClassNotFoundException e) {
            // ignore
        } catch (ObjectNotFoundException e) {  
            // ignore
        }
        return rc;
    }
    
    
    //*************** BEGIN: ActionListener implementation ************//
    public void actionPerformed(ActionEvent e) {
        
        // Validity comes only from the last updateValue. No validator runs, and the message passed
        // is always null.
        if (!myUpdateInProcess) {
            int newEditingState = 0;
            if (myValid) {
                newEditingState = ManagedPropertyJfcComboBox.VALIDATED;
            }
            else {
                newEditingState = ManagedPropertyJfcComboBox.INVALID;
            }
            for (int ii = 0; ii < myMPDListeners.size(); ++ii) {
                ((ModifiablePropertyDisplayListener)myMPDListeners.elementAt(ii)).propertyStateChange(this, newEditingState, null);
            }
        } else
        {
            // Do nothing!
        }
    }
    //*************** END: ActionListener implementation ************//
    
}
