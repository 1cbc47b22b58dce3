package weblogic.common.managedobject;

import weblogic.utils.model.I18nStringDef;

/**
 * <code>ManagedPropertyDef</code> defines the properties for one ManagedObject.
 * ManagedProperty can contain a Name, Value, display types, value type
 * and Validator.
 * 
 */
public interface ManagedPropertyDef extends BaseManagedPropertyDef
{

    /**
     * ManagedProperty derives this from the id, replacing '.' and '/' with '_', and returns null
     * when there is no id.
     */
    String getName();
    
    /**
     * Get the field name for displaying this property, which defaults
     * to the property name unless a display name was supplied.
     */
    I18nStringDef getDisplayName();
    
    
    /**
     * ManagedProperty returns the value given at construction or read from the stream.
     */
    int getModifyType();

    /** Get the type of notification which should be given if this
     *  property is modified. */
    int getNotifyType();
    
    /**
     * Returns the desired default display type.
     */
    DisplayType getDefaultDisplayType();

    /**
     * Get the list of display types for this property.
     */
    DisplayType[] getDisplayTypes();

    /**
     * Get the value type information for this property.
     */
    ValueTypeInfoDef getValueType ();

    /**
     * The help string for this property.
     */
    I18nStringDef getHelpString();
    
    /**
     * Set the display value of this property.  The value argument might
     * be of any reference type.
     * 
     * @param value
     *            the value to display
     */

    void setValue(Object value);

    /**
     * ManagedProperty falls back to DefaultPropertyValidator's default when none was supplied.
     */
    InputValidatorDef getValidator();

}
