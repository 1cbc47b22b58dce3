package weblogic.admin.managedobject_ui.impl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;

import weblogic.admin.ConsoleI18nKey;
import weblogic.admin.ConsolePanel;
import weblogic.admin.ManagedObjectNode;
import weblogic.admin.PropertiesContainerDef;
import weblogic.admin.managedobject_ui.def.StringMPUIDef;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayType;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.ui.jfc.JfcLabel;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
 * Read-only label for a property value. Numbers are formatted according to the configured
 * DisplayType. Activating it with the "Open" command expands a referenced managed object.
 */
public class ManagedPropertyJfcLabel extends JfcLabel implements StringMPUIDef, ActionListener {
    
    private static final boolean debug = false;
    private static final I18nStringDef myDisplayName = I18nString.create(ConsoleI18nKey.TEXT);
    /**
     * Static, so it is loaded once by the first instance and shared by all of them.
     */
    private static String myOctalSuffix = null;
    
    /**
     * configure must run before populate for the format to apply. Otherwise numbers use plain
     * toString.
     */
    private DisplayType myFormat = DisplayTypeDictionary.label;
    private BaseManagedPropertyDef myProp = null;
    private PropertiesContainerDef myPropContainer;
    private Object myOldPropVal = null;  // Last shown value, used to detect changes in update
    
    
    public ManagedPropertyJfcLabel() {
        super();
        
        if (myOctalSuffix == null) {
            myOctalSuffix = I18nString.create(ConsoleI18nKey.PARENS_OCTAL).getLocalizedString();
        }
        addActionListener(this);
        setActionCommand("Open");
        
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
     *  @param display a DisplayType defining how the property should display its information
     */
    public void configure(DisplayType display) {
        myFormat = display;
    }
    
    /**
     *  Set the value of the display from the specified BaseManagedPropertyDef. If the display
     *  isn't configured, then configure it based on the passed in property.
     *  @param prop  The property that will be sent to the underlying display
     */
    public void populate(BaseManagedPropertyDef prop) {
        if (myProp == null) {
            myProp = prop;
        }
        // Properties that are not ManagedPropertyDef leave the label and myOldPropVal untouched.
        if (prop instanceof ManagedPropertyDef) {
            ManagedPropertyDef mprop = (ManagedPropertyDef)prop;
            
            Object value = mprop.getValue();
            // Kept raw so update can compare it with equals.
            myOldPropVal = value;
            setIcon(null);
            if (value != null) {
                if (value instanceof String) {
                    setText((String)value);
                } else if (value instanceof Number) {
                    if (myFormat == DisplayTypeDictionary.hexLabel) {
                        StringBuffer valAsStr = new StringBuffer("0x");
                        // Every number goes through longValue, so 2.7 shows as 2. 255 becomes
                        // "0xff" and -1 becomes "0xffffffffffffffff".
                        valAsStr.append(Long.toHexString(((Number)value).longValue()));
                        setText(valAsStr.toString());
                    }
                    else if (myFormat == DisplayTypeDictionary.octalLabel) {
                        StringBuffer valAsStr = new StringBuffer("0");
                        // 8 becomes "010" followed by the localized suffix.
                        valAsStr.append(Long.toOctalString(((Number)value).longValue()));
                        valAsStr.append(myOctalSuffix);
                        setText(valAsStr.toString());
                    }
                    else if (myFormat == DisplayTypeDictionary.binaryLabel) {
                        Long forConversion = new Long(((Number)value).longValue());
                        // 5 becomes "101". Negative values print all 64 two's-complement bits.
                        setText(Long.toBinaryString(forConversion.longValue()));
                    }
                    else if (myFormat == DisplayTypeDictionary.unsignedLabel) {
                        // Although we assume the Long is unsigned, there is no Java way to express this
                        Long forConversion = new Long(((Number)value).longValue());
                        // Long.toString is signed, so -1 still shows as "-1".
                        setText(Long.toString(forConversion.longValue()));
                    } else {
                        setText(value.toString());
                    }
                } else if (value instanceof BaseManagedPropertyDef) {
                    BaseManagedPropertyDef bmprop = (BaseManagedPropertyDef)value;
                    Object propVal = bmprop.getValue();
                    if (propVal instanceof BaseManagedObjectDef) {
                        setValueAsManagedObject((BaseManagedObjectDef)propVal);
                    }
                    else {
                        // A nested property with a null value shows an empty label.
                        setText(propVal == null ? "" : propVal.toString());
                    }
                } else if (value instanceof BaseManagedObjectDef) {
                    setValueAsManagedObject((BaseManagedObjectDef)value);
                } else if (value instanceof I18nStringDef) {
                    setText(((I18nStringDef)value).getLocalizedString());
                } else {
                    setText(value.toString());
                }
            } else {
                setText("");
            }
            if (myProp != prop) {
                ((ManagedPropertyDef)myProp).setValue(mprop.getValue());
            }
        }
    }
    
    private void setValueAsManagedObject(BaseManagedObjectDef mo) {
        // Requires setPropertiesContainer to have been called first. When the node has no icon,
        // the console's default icon is used.
        ConsolePanel console = myPropContainer.getConsole();
        ManagedObjectNode valueMON = console.getNode(mo, myPropContainer.getManagedObjectNode(), true);
        setText(valueMON.getLocalizedInstanceName());
        Icon icon = valueMON.getIcon();
        if (icon == null) {
            icon = console.getDefaultMOIcon();
        }
        setIcon(icon);
    }
    
    /**
     * Update the display from the specified property model.
     *
     * <P>Returns 'true' if value has changed.
     *
     * @return <code>boolean</code>
     */
    public boolean update(BaseManagedPropertyDef p) {
        boolean updated = false;
        if (p instanceof ManagedPropertyDef) {
            ManagedPropertyDef mprop = (ManagedPropertyDef)p;
            Object newValue = mprop.getValue();
            // A null last value counts as changed once a non-null value arrives.
            if ((myOldPropVal == null) ? (newValue != null) : (!myOldPropVal.equals(newValue))) {
                updated = true;
                populate(p);
            }
        }
        return updated;
    }
    
    /**
     *  Stop updating this display - several implementations  may register listeners that need to
     *  be removed when the display is being destroyed.
     */
    public void stopUpdating() {
    }
    //*************** END: BaseManagedProperty methods ************//
    
    //*************** BEGIN: UIDefinition implementation *************************//
    public boolean hasLabel() {
        return false;
    }
    
    public String getLabelText() {
        return null;
    }
    
    public String getValueAsText() {
        return getText();
    }
    
    /********
     * Return the name of the property this UI type displays
     */
    public I18nStringDef getDisplayName() {
        return myDisplayName;
    }
    
    public void setPropertiesContainer(PropertiesContainerDef cpc) {
        myPropContainer = cpc;
    }
    
    /**
     * Return 'true' to ask that the displayName be hidden and this UIType
     * be stretched horizontally
     */
    public boolean stretchesHorizontally() {
        return false;
    }
    
    public boolean isValueUserModifiable() {
        return false;
    }
    
    // Support "Open" command as a way to expand the contained managed object referred to
    // by the managed property being shown.
    public void actionPerformed(ActionEvent event) {
        if (event.getActionCommand().equals("Open")) {
            // Unwraps at most one level of nested property before looking for a managed object.
            // Any other value is ignored.
            Object value = myProp.getValue();
            if (value instanceof BaseManagedPropertyDef) {
                BaseManagedPropertyDef bmprop = (BaseManagedPropertyDef)value;
                Object propVal = bmprop.getValue();
                if (propVal instanceof BaseManagedObjectDef) {
                    value = propVal;
                }
            }
            if (value instanceof BaseManagedObjectDef) {
                myPropContainer.getConsole().expandObject((BaseManagedObjectDef)value);
            }
        }
    }
    
    
}
