package weblogic.common.managedobject;

/**
 * Information relevant to understanding a managed property and
 * about manipulating it as well as getting and setting it.  
 */
public interface ManagedPropertyInfoDef {

	/**
	 * Unique identifier for the property being described, typically a string
	 * @return id
	 */
	Object getId();

	/**
	 * Set method for property id.
	 * @param id
	 */
	void setId( Object id );

	/**
	 * Get the property name
	 * @return property name
	 */
	String getName();

	/**
	 * Provide the default display name for the property that will be
	 * used unless the user has overridden it.
	 * @return String display name
	 */
	String getDefaultDisplayName();

	/**
	 * Set method for display name.
	 * @param name
	 */
	void setDefaultDisplayName( String name );

	/**
	 * Provide the tool tip for the property that will be displayed
	 * to help users understand the description of the property.
	 * @return String value in U.S. English characters that should be
	 * internationalized for an international audience.
	 */
	String getDefaultToolTip();

	/**
	 * Set method for tool tip text.
	 * @param name
	 */
	void setDefaultToolTip( String name );

	/**
	 * Type of notification to issue when the property value has changed
	 * @return One of the enum values defined by NotifyChangeType
	 */
	int getNotifyChangeType();

	/**
	 * Set method for property notification type
	 * @param notificationType
	 */
	void setNotifyChangeType( int notificationType );

	/**
	 * Return the bit mask indicating what part of an object is allowed to
	 * be modified in order to change this value.
	 * @return ModifyAdd is subobject properties are settable when created,
	 * ModifyChange if any
	 * property can be changed, ModifyDelete if the object can be destroyed,
	 * or the bit-wise OR of all three.
	 */
	int getModifyType();

	/**
	 * Set method for attribute that defines if the property can be modified.
	 * @param modifyType
	 */
	void setModifyType( int modifyType );

	/**
	 * Get method for property display types
	 * @return The order in the display type list of the ones that
	 * appear to the user.
	 */
	DisplayType[] getDisplayTypes();

	/**
	 * Set method for property display types
	 * @param displayType
	 */
	void setDisplayTypes( DisplayType[] displayType );

	/**
	 * Get method for the default property display type
	 * @return The default display type
	 */
	DisplayType getDefaultDisplayType();

	/**
	 * Set method for the default display type, which must be one of
	 * the display types already set.
	 * @param defaultDisplayType
	 */
	void setDefaultDisplayType( DisplayType defaultDisplayType );

	/**
	 * Get method for the value type information
	 * @return ValueTypeinfo describing the input value for this property
	 */
	ValueTypeInfoDef getValueType();

	/**
	 * Set method for the value type information
	 * @param valueType
	 */
	void setValueType ( ValueTypeInfoDef valueType );

	/**
	 * Get method for the validator
	 * @return InputValidatorDef
	 */
	InputValidatorDef getValidator();

	/**
	 * Set method for the validator
	 * @param validator
	 */
	void setValidator ( InputValidatorDef validator );
}
