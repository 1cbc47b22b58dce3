package weblogic.common.managedobject;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;
import weblogic.utils.I18nRuntimeException;
import weblogic.utils.I18nString;
import weblogic.utils.I18nUIComponentDescriptor;

/**
 * Information relevant to understanding a managed property and
 * about manipulating it as well as getting and setting it.  
 */
public class ManagedPropertyInfo
	implements ManagedPropertyInfoDef, WLSerializable {

	private static final boolean debug = false;

	//
	// Private bits in the control field
	//
	private static final int myIsWritable = 0x0001;
	/**
	 * Each "Set" bit below marks an optional field that writeObject emits and readObject expects.
	 * The two id bits choose how the id is encoded. All values fit the 16-bit short myCtlBits; the
	 * highest is 0x2000.
	 */
	private static final int myNotifyIsManual = 0x0002;
	private static final int myNotifyIsChange = 0x0004;
	private static final int myNotifyIsInterval = 0x0008;
	private static final int myDisplayNameSet = 0x0010;
	private static final int myToolTipSet = 0x0020;
	private static final int myDisplayTypesSet = 0x0040;
	private static final int myDefDpyTypeSet = 0x0080;
	private static final int myValidatorSet = 0x0100;
	private static final int myValueTypeInfoSet = 0x0200;
	/**
	 * At most one of these two bits is set. With neither set, the id is written as a general
	 * object.
	 */
	private static final int myIdIsString = 0x1000;
	private static final int myIdIsInteger = 0x2000;

	//
	// Constraints by which the value may change, wrapped up as bit flags
	//
	private short myCtlBits;

	//
	// Type of object modification on which access is allowed
	//
	private int myModifyType;

	//
	// Key used to identify the property, e.g. String or Integer
	//
	private Object myPropId;

	//
	// Default display name, if null get it from myPropId
	//
	private String myDefDisplayName;

	//
	// Overall description of property including description of the value
	//
	private String myToolTip;

	//
	// List of display types
	//
	private DisplayType [] myDisplayTypes;
	/**
	 * Index into myDisplayTypes. Only setDefaultDisplayType keeps it in range, and -1 means no
	 * default has been chosen.
	 */
	private int myDefDpyTypIdx;

	//
	// Validator for usual String inputs
	//
	private InputValidatorDef myValidator;

	//
	// Additional information describing the value type, may be null
	//
	private ValueTypeInfoDef myValueTypeInfo;

	/**
	 * Default constructor for deserialization
	 */
	public ManagedPropertyInfo () {
		myCtlBits = 0x0000;
		myPropId = null;
		myDefDisplayName = null;
		myToolTip = null;
		myDisplayTypes = null;
		// Stays -1 until setDefaultDisplayType runs with a non-null display type list.
		myDefDpyTypIdx = -1;
		myValidator = null;
	}

	/**
	 * Main constructor for tool tip property information
	 * @param id Helpful to use type of String or Integer since these
	 * are serialized directly
	 * @param defaultDisplayName Internationalizable name that would be
	 * used on a label before a text field used to edit the property.
	 * @param defaultToolTip Internationalizable text describing
	 * the usage of the property and the usage of its value.
	 * @param notifyChangeType One of the values defined by the
	 * NotifyChangeType enum class
	 * @param modifyType Indicator of what type of object modification 
	 * allows access, if any
	 * @param displayTypes List of ways the property can be displayed
	 * @param defaultDisplayType That display type that will be used in
	 * cases where it is not overridden by the user
	 * @param validator Specialized validator class to be used instead
	 * of the default validator
	 */
	public ManagedPropertyInfo ( Object id, //String
				     String defaultDisplayName, //String
				     String defaultToolTip, //String
            		     int notifyChangeType, //int
            		     int modifyType, //int mask
				     DisplayType [] displayTypes,
				     DisplayType defaultDisplayType, //int (index)
				     InputValidatorDef validator
			    ) {

		    init(id, defaultDisplayName, defaultToolTip, notifyChangeType,
		    	modifyType, displayTypes, defaultDisplayType, validator);
	    }

	/**
	 * The basic initialization done by the constructor and the
	 * simpler derived constructors.
	 * @param id Helpful to use type of String or Integer since these
	 * are serialized directly
	 * @param defaultDisplayName Internationalizable name that would be
	 * used on a label before a text field used to edit the property.
	 * @param defaultToolTip Internationalizable text describing
	 * the usage of the property and the usage of its value.
	 * @param notifyChangeType One of the values defined by the
	 * NotifyChangeType enum class
	 * @param modifyType Indicator of what type of object modification 
	 * allows access, if any
	 * @param displayTypes List of ways the property can be displayed
	 * @param defaultDisplayType That display type that will be used in
	 * cases where it is not overridden by the user
	 * @param validator Specialized validator class to be used instead
	 * of the default validator
	 */
	private void init( Object id,
			   String defaultDisplayName,
			   String defaultToolTip,
			   int notifyChangeType,
			   int modifyType,
			   DisplayType[] displayTypes,
			   DisplayType defaultDisplayType,
			   InputValidatorDef validator
			 ) {
		// Cleared first because each setter below only adds or removes its own bit. The order
		// matters: setId must come before setDefaultDisplayName, which compares the name with the
		// id. setDisplayTypes must come before setDefaultDisplayType, which searches that list.
		myCtlBits = 0x0000;
		setId( id );
		setDefaultDisplayName( defaultDisplayName );
		setDefaultToolTip( defaultToolTip );
		setNotifyChangeType( notifyChangeType );
		setModifyType( modifyType );
		setDisplayTypes( displayTypes );
		setDefaultDisplayType( defaultDisplayType );
		setValidator( validator );
	}

	/**
	 * Alternate basic constructor taking the display name and tool tip
	 * from a string info descriptor whose key must match the id.
	 * @param id Helpful to use type of String or Integer since these
	 * are serialized directly
	 * @param descriptor Supplies the default display name and the
	 * default tool tip
	 * @param notifyChangeType One of the values defined by the
	 * NotifyChangeType enum class
	 * @param modifyType Indicator of what type of object modification 
	 * allows access, if any
	 * @param displayTypes List of ways the property can be displayed
	 * @param defaultDisplayType That display type that will be used in
	 * cases where it is not overridden by the user
	 * @param validator Specialized validator class to be used instead
	 * of the default validator
	 */
	public ManagedPropertyInfo ( Object id,
				     I18nUIComponentDescriptor descriptor,
				     int notifyChangeType,
				     int modifyType,
				     DisplayType [] displayTypes,
				     DisplayType defaultDisplayType,
				     InputValidatorDef validator
				   ) {
		// On a key mismatch init never runs. The exception is only printed and construction still
		// completes, so every field keeps its Java default: null id, index 0 and no bits set.
		if( descriptor.getKey().equals( id ) ) {
			init( id,
			      descriptor.getDefault(),
			      descriptor.getDefaultHint(),
			      notifyChangeType,
			      modifyType,
			      displayTypes,
			      defaultDisplayType,
			      validator
			    );
		} else {
			Object [] args = new Object[2];
			args[0] = descriptor.getKey();
			args[1] = ((id instanceof String)
					? (String)id : id.toString());
			(new I18nRuntimeException(
					"IdMismatch",
					"String info key \"{0}\" "
							+ "does not match ManagedPropertyInfo id \"{1}\"",
						args
					     )).printStackTrace();
		}
	}

	/**
	 * Main constructor for tool tip property information
	 * @param id Helpful to use type of String or Integer since these
	 * are serialized directly
	 * @param defaultDisplayName Internationalizable name that would be
	 * used on a label before a text field used to edit the property.
	 * @param defaultToolTip Internationalizable text describing
	 * the usage of the property and the usage of its value.
	 * @param notifyChangeType One of the values defined by the
	 * NotifyChangeType enum class
	 * @param modifyType Indicator of what type of object modification 
	 * allows access, if any
	 * @param displayTypes List of ways the property can be displayed
	 * @param defaultDisplayType That display type that will be used in
	 * cases where it is not overridden by the user
	 */
	public ManagedPropertyInfo ( Object id, //String
				     String defaultDisplayName, //String
				     String defaultToolTip, //String
            		     int notifyChangeType, //int
            		     int modifyType, //int mask
				     DisplayType [] displayTypes,
				     DisplayType defaultDisplayType //int (index)
			    ) {

		    init(id, defaultDisplayName, defaultToolTip, notifyChangeType,
		    	modifyType, displayTypes, defaultDisplayType, null);
	    }

	/**
	 * Alternate basic constructor taking the display name and tool tip
	 * from a string info descriptor whose key must match the id.
	 * @param id Helpful to use type of String or Integer since these
	 * are serialized directly
	 * @param descriptor Supplies the default display name and the
	 * default tool tip
	 * @param notifyChangeType One of the values defined by the
	 * NotifyChangeType enum class
	 * @param modifyType Indicator of what type of object modification 
	 * allows access, if any
	 * @param displayTypes List of ways the property can be displayed
	 * @param defaultDisplayType That display type that will be used in
	 * cases where it is not overridden by the user
	 */
	public ManagedPropertyInfo ( Object id,
				     I18nUIComponentDescriptor descriptor,
				     int notifyChangeType,
				     int modifyType,
				     DisplayType [] displayTypes,
				     DisplayType defaultDisplayType
				   ) {
		// Same mismatch handling as the constructor above, but with no validator.
		if( descriptor.getKey().equals( id ) ) {
			init( id,
			      descriptor.getDefault(),
			      descriptor.getDefaultHint(),
			      notifyChangeType,
			      modifyType,
			      displayTypes,
			      defaultDisplayType,
			      null
			    );
		} else {
			Object [] args = new Object[2];
			args[0] = descriptor.getKey();
			args[1] = ((id instanceof String)
					? (String)id : id.toString());
			(new I18nRuntimeException(
					"IdMismatch",
					"String info key \"{0}\" "
							+ "does not match ManagedPropertyInfo id \"{1}\"",
						args
					     )).printStackTrace();
		}
	}

	/**
	 * Constructor for a property whose value is one of a list of
	 * strings, each both value and display name, as in
	 * EnumeratedInfoManagedProperty.
	 * @param enums String[] of the values, or null for none. Typed
	 * Object so that calls passing a bare null as the last argument
	 * still choose the DisplayType constructor.
	 */
	public ManagedPropertyInfo ( Object id,
				     String defaultDisplayName,
				     String defaultToolTip,
				     int notifyChangeType,
				     int modifyType,
				     DisplayType [] displayTypes,
				     Object enums
				   ) {
		init(id, defaultDisplayName, defaultToolTip, notifyChangeType,
			modifyType, displayTypes, null, null);
		String [] values = (String [])enums;
		if( values != null ) {
			EnumRepresentation [] reps = new EnumRepresentation[values.length];
			for( int ii = 0; ii < values.length; ii++ ) {
				reps[ii] = new EnumRepresentation( values[ii],
						I18nString.create( values[ii] ) );
			}
			setValueType( new EnumeratedTypeInfo( reps ) );
		}
	}

	public ManagedPropertyInfo( String id,
				    String defaultDisplayName,
				    String defaultToolTip
				  ) {
		// Defaults are no notification, no modification, no display types and the default
		// validator.
		init( id,
		      defaultDisplayName,
		      defaultToolTip,
		      NotifyChangeType.NotifyNone,
		      ModifyType.ModifyNone,
		      null,
		      null,
		      null
		    );
	}

	public ManagedPropertyInfo( String id,
				    I18nUIComponentDescriptor descriptor
				  ) {
		// Same mismatch handling as the other descriptor constructors. The id is already a String,
		// so it goes into the message as is.
		if( descriptor.getKey().equals( id ) ) {
			init( id,
			      descriptor.getDefault(),
			      descriptor.getDefaultHint(),
			      NotifyChangeType.NotifyNone,
			      ModifyType.ModifyNone,
			      null,
			      null,
			      null
			    );
		} else {
			Object [] args = new Object[2];
			args[0] = descriptor.getKey();
			args[1] = id;
			(new I18nRuntimeException(
					"IdMismatch",
					"String info key \"{0}\" "
							+ "does not match ManagedPropertyInfo id \"{1}\"",
						args
					     )).printStackTrace();
		}
	}

	/**
	 * Get the property id
	 * @return id
	 */
	public Object getId() {
		return myPropId;
	}

	/**
	 * Method allowing repopulation of id after creation
	 * @param id
	 */
	public void setId( Object id ) {
		myPropId = id;
		// The id bits always follow the current id's type, so writeObject picks the matching
		// encoding. An id of any other type clears both bits.
		if( myPropId instanceof String ) {
			myCtlBits |= myIdIsString;
		}
		else {
			myCtlBits &= ~myIdIsString;
		}
		if( myPropId instanceof Integer ) {
			myCtlBits |= myIdIsInteger;
		}
		else {
			myCtlBits &= ~myIdIsInteger;
		}
	}

	/**
	 * Get the property name
	 * @return Property Name
	 */
	public String getName() {
		// Requires a non-null id. An Integer id of 5 gives "5".
		return ((myPropId instanceof String) ?
			(String)myPropId : myPropId.toString());
	}

	/**
	 * Get the default display name for the property
	 * @return The default display name of the property
	 */
	public String getDefaultDisplayName() {
		return
			(myDefDisplayName != null)
					? myDefDisplayName: (getName());
	}

	/**
	 * Method allowing repopulation of default display name after creation
	 * @param name
	 */
	public void setDefaultDisplayName( String name ) {
		myDefDisplayName = name;
		// A name equal to the id is dropped, so it is not serialized and getDefaultDisplayName
		// falls back to the id. For example, id "port" with name "port" stores null. The check
		// uses the id's equals, so it needs a non-null id, and an Integer id never matches a name.
		if( myDefDisplayName != null ) {
			if( myPropId.equals( myDefDisplayName ) ) {
				myDefDisplayName = null;
				myCtlBits &= ~myDisplayNameSet;
			}
			else {
				myCtlBits |= myDisplayNameSet;
			}
		}
		else {
			myCtlBits &= ~myDisplayNameSet;
		}
	}

	/**
	 * Get the default tool tip for the property
	 * @return The default tool tip of the property
	 */
	public String getDefaultToolTip() {
		return myToolTip;
	}

	/**
	 * Method allowing repopulation of default tool tip after creation
	 * @param toolTip
	 */
	public void setDefaultToolTip( String toolTip ) {
		myToolTip = toolTip;
		if( myToolTip != null ) {
			myCtlBits |= myToolTipSet;
		}
		else {
			myCtlBits &= ~myToolTipSet;
		}
	}

	/**
	 * Return the type of notification applied to value change
	 * @return The notification flags for the property
	 */
	public int getNotifyChangeType() {
		// Checked from interval down to manual. setNotifyChangeType sets at most one of these
		// bits, so the order only matters for bits read from a stream.
		return
			(((myCtlBits & myNotifyIsInterval) != 0)
				? NotifyChangeType.NotifyAtInterval :
			(((myCtlBits & myNotifyIsChange) != 0)
				? NotifyChangeType.NotifyOnChange :
			(((myCtlBits & myNotifyIsManual) != 0)
				? NotifyChangeType.NotifyManual :
				NotifyChangeType.NotifyNone)));
	}

	/**
	 * Store the type of notification applied to value change
	 * @param notificationType Set of notification flags to set.
	 */
	public void setNotifyChangeType( int notificationType ) {
		// Any value other than the three below, including NotifyNone and NotifyUnknown, leaves all
		// three bits clear and reads back as NotifyNone.
		myCtlBits &= ~( myNotifyIsManual
			      | myNotifyIsChange
			      | myNotifyIsInterval
			      );
		if( notificationType == NotifyChangeType.NotifyOnChange ) {
			myCtlBits |= myNotifyIsChange;
		}
		else if( notificationType == NotifyChangeType.NotifyAtInterval ) {
			myCtlBits |= myNotifyIsInterval;
		}
		else if( notificationType == NotifyChangeType.NotifyManual ) {
			myCtlBits |= myNotifyIsManual;
		}
	}

	/**
	 * Get the modify type
	 * @return modifyType
	 */
	public int getModifyType() {
		return myModifyType;
	}

	/**
	 * Method allowing repopulation of modify type after creation
	 * @param modifyType
	 */
	public void setModifyType( int modifyType ) {
		// Stored as given, with no range check. It is always serialized.
		myModifyType = modifyType;
	}

	/**
	 * Method to get the list of display types
	 * @return DisplayType[]
	 */
	public DisplayType[] getDisplayTypes() {
		return myDisplayTypes;
	}

	/**
	 * Method allowing repopulation of display types after creation
	 * @param displayTypes DisplayType[]
	 */
	public void setDisplayTypes( DisplayType[] displayTypes ) {
		// Does not touch the default index, so call setDefaultDisplayType afterwards to point the
		// index into the new list.
		myDisplayTypes = displayTypes;
		if( myDisplayTypes != null ) {
			myCtlBits |= myDisplayTypesSet;
		}
		else {
			myCtlBits &= ~myDisplayTypesSet;
		}
	}

	/**
	 * Method to get the default display type
	 * @return DisplayType or null if no display types have been set.
	 */
	public DisplayType getDefaultDisplayType() {
		DisplayType rc;
		if( myDisplayTypes != null ) {
			// Requires myDefDpyTypIdx to be a valid index into myDisplayTypes.
			rc = myDisplayTypes[myDefDpyTypIdx];
		}
		else {
			rc = null;
		}
		return rc;
	}

	/**
	 * Method allowing repopulation of the default display type after creation
	 * @param defaultDisplayType DisplayType, value must be a member of the
	 * list of display types already set.
	 */
	public void setDefaultDisplayType( DisplayType defaultDisplayType ) {
		// With no display types, the index stays -1 and nothing else changes.
		myDefDpyTypIdx = -1;
		if( myDisplayTypes != null ) {
			myCtlBits |= myDisplayTypesSet;
			if( defaultDisplayType != null ) {
				int ii;
				for( ii = 0; ii < myDisplayTypes.length; ii++ ) {
					// Membership is checked by identity, not by equals.
					if( defaultDisplayType == myDisplayTypes[ii] ) {
						myDefDpyTypIdx = ii;
						// The index is serialized only when it is above 0, because readObject
						// assumes 0 when this bit is absent.
						if( myDefDpyTypIdx > 0 ) {
							myCtlBits |= myDefDpyTypeSet;
						}
						break;
					}
				}
				// Reached only when the loop ran to the end without a match. The index is left at
				// -1 when the exception is thrown.
				if( ii == myDisplayTypes.length ) {
					throw new IllegalArgumentException(
						"Default display type is "
						+ "not a member of the valid "
						+ "display types argument" );
				}
			}
			else {
				//
				// Default to the first item
				//
				myDefDpyTypIdx = 0;
			}
		}
	}

	public ValueTypeInfoDef getValueType() {
		return myValueTypeInfo;
	}

	public void setValueType( ValueTypeInfoDef valueTypeInfo ) {
		myValueTypeInfo = valueTypeInfo;
		if( myValueTypeInfo != null ) {
			myCtlBits |= myValueTypeInfoSet;
		}
		else {
			myCtlBits &= ~myValueTypeInfoSet;
		}
	}

	/**
	 * Access method for the input validator
	 * @return InputValidatorDef
	 */
	public InputValidatorDef getValidator() {
		// A null validator is not serialized, and every call then returns
		// DefaultPropertyValidator's default.
		return ((myValidator != null)
				? myValidator
				: DefaultPropertyValidator.getDefaultValidator());
	}

	/**
	 * Set method for the input validator
	 * @param validator InputValidatorDef
	 */
	public void setValidator( InputValidatorDef validator ) {
		myValidator = validator;
		if( myValidator != null ) {
			myCtlBits |= myValidatorSet;
		}
		else {
			myCtlBits &= ~myValidatorSet;
		}
	}

	//
	// Implemented for weblogic.common.WLSerializable interface
	//

	/**
	 * Externalize object
	 * @param stream
	 * @exception java.io.IOException
	 */
	public void writeObject ( WLObjectOutput stream )
		throws IOException {

		byte code;
		// Stream layout is the control bits, then the id, then each optional field in this order
		// when its bit is set, and finally modifyType, which is always present. readObject must
		// read in exactly the same order.
		stream.writeShort( myCtlBits );
		if( (myCtlBits & myIdIsString) != 0 ) {
			stream.writeString( (String)myPropId );
		}
		else if( (myCtlBits & myIdIsInteger) != 0 ) {
			stream.writeInteger( ((Integer)myPropId).intValue() );
		}
		else {
			stream.writeObjectWL( myPropId );
		}
		if( (myCtlBits & myDisplayNameSet) != 0 ) {
			stream.writeString( myDefDisplayName );
		}
		if( (myCtlBits & myDisplayTypesSet) != 0 ) {
			// A code of -1 means the full array is written after it. Any other code stands for a
			// dictionary array, and nothing more is written.
			code = DisplayTypeDictionary.getDisplayTypeArrayCode
				( myDisplayTypes );
			stream.writeByte( code );
			// -1 means the array is not in the dictionary
			if( code == -1 ) {
				stream.writeObjectWL( myDisplayTypes );
			}
			if( (myCtlBits & myDefDpyTypeSet) != 0 ) {
				// Written as a signed byte, so the index must be at most 127 to read back
				// unchanged; 200 would come back as -56.
				stream.writeByte( (byte)myDefDpyTypIdx );
			}
		}
		if( (myCtlBits & myToolTipSet) != 0 ) {
			stream.writeString( myToolTip );
		}
		if( (myCtlBits & myValidatorSet) != 0 ) {
			stream.writeObjectWL( myValidator );
		}
		if( (myCtlBits & myValueTypeInfoSet) != 0 ) {
			stream.writeObjectWL( myValueTypeInfo );
		}
		stream.writeInteger( myModifyType );
	}

	/**
	 * Internalize object
	 * @param stream
	 * @exception java.io.IOException
	 * @exception java.lang.ClassNotFoundException
	 */
	public void readObject ( WLObjectInput stream )
		throws IOException, ClassNotFoundException {

		byte code;

		// Mirrors writeObject field for field. Fields whose bit is clear are left as they were, so
		// this expects a freshly constructed instance.
		myCtlBits = stream.readShort();
		if( (myCtlBits & myIdIsString) != 0 ) {
			myPropId = stream.readString();
		}
		else if( (myCtlBits & myIdIsInteger) != 0 ) {
			myPropId = new Integer( stream.readInteger() );
		}
		else {
			myPropId = stream.readObjectWL();
		}
		if( (myCtlBits & myDisplayNameSet) != 0 ) {
			myDefDisplayName = stream.readString();
		}
		// 0 is the implied index when no index byte follows, as setDefaultDisplayType only writes
		// indexes above 0.
		myDefDpyTypIdx = 0;
		if( (myCtlBits & myDisplayTypesSet) != 0 ) {
			code = stream.readByte();
			// -1 means the array itself follows in the stream
			if( code == -1 ) {
				myDisplayTypes = (DisplayType [])
						stream.readObjectWL();
			}
			else {
				myDisplayTypes = DisplayTypeDictionary
							.getDisplayTypeArray
								( code );
			}
			if( (myCtlBits & myDefDpyTypeSet) != 0 ) {
				myDefDpyTypIdx = stream.readByte();
			}
		}
		if( (myCtlBits & myToolTipSet) != 0 ) {
			myToolTip = stream.readString();
		}
		if( (myCtlBits & myValidatorSet) != 0 ) {
			myValidator = (InputValidatorDef)stream.readObjectWL();
		}
		if( (myCtlBits & myValueTypeInfoSet) != 0 ) {
			myValueTypeInfo =
				(ValueTypeInfoDef)stream.readObjectWL();
		}
		myModifyType = stream.readInteger();
	}
}
