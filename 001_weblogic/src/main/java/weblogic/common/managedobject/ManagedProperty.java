package weblogic.common.managedobject;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;
import weblogic.utils.I18nDescriptor;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
 * <code>ManagedProperty</code> defines the properties for one ManagedObject.
 * ManagedProperty can contain Id, DisplayName, Value, display types,
 * tool tip, Validator and value type information.
 *
 */

public class ManagedProperty
        implements ManagedPropertyDef, WLSerializable
{

    private static final boolean debug = false;

    // Bit settings for management of control information.  These are set by
    // the constructor.  All other bits are turned off.

    private static final int myIsWritable       = 0x0001;
    private static final int myNotifyIsManual   = 0x0002;
    private static final int myNotifyIsChange   = 0x0004;
    private static final int myNotifyIsInterval = 0x0008;
    private static final int myDisplayNameSet   = 0x0010;
    private static final int myToolTipSet       = 0x0020;
    private static final int myDisplayTypesSet  = 0x0040;
    private static final int myDefDpyTypeSet    = 0x0080;
    private static final int myValidatorSet     = 0x0100;
    private static final int myValueTypeSet     = 0x0200;
    /**
     * Bits 0x0400 and 0x0800 are never assigned. The two id bits let writeObject send a String or
     * Integer id in compact form; with neither set, the id goes through writeObjectWL.
     */
    private static final int myIdIsString       = 0x1000;
    private static final int myIdIsInteger      = 0x2000;

    private transient BaseManagedObjectDef myBaseMO;
    /**
     * Every bit above fits in 16 bits, and the whole set is sent first by writeObject as a short.
     */
    private short myCtlBits;       // Control information
    private Object myProp;            // identifier
    private int    myModifyType;      // modify type of this property
    private String myName;            // name derived from the identifier
    private String myDisplayName;     // null when it equals the name
    private Object myValue;           // value to display
    private DisplayType[] myDisplayTypes; // Array of permissible display types
    /**
     * -1 means no display types, and getDefaultDisplayType then answers the label type.
     */
    private int    myDefDpyTypIdx;    // Default display type (maintained as
                                      // index in myDisplayTypes).
    private String myToolTip;         // tool-tip string for this property
    private InputValidatorDef myValidator; // This property's input Validation
    private ValueTypeInfoDef myValueTypeInfo;

    /**
     * create a new empty one which has no properties.
     */
    public ManagedProperty()
    {
        // Null id and null display types, so getName returns null and the default display type is
        // the label; readObject overwrites the fields.
        this(null, null, null, null, NotifyChangeType.NotifyNone, ModifyType.ModifyNone, null, null, null, null, null);
    }

    /**
     * Allocate a property descriptor for a managed object.
     *
     * @param baseMO This is the managed desc which this <code>ManagedProperty</code>
     *               belongs to
     * @param id an object which uniquely identifies this property for its managed desc
     *           as distinct from all other properties for that desc.
     * @param name is the display name associated with this <code>ManagedProperty</code>
     * @param value is the initial value to display
     * @param notifyType 1 to notify on change, 2 to notify at an interval,
     *           3 to notify manually, any other value for the default.
     * @param displayTypes is the list of at-least one (but more if desired) display
     *                     types that this value can be presented in.
     * @param defaultDisplayType is the default display type for this value
     * @param modifyType whether or not this property is modifiable, and which
     *               levels of user can modify this property.
     * @param validator This is the validator class that is used to check input
     *			 for this property.
     * @see DisplayType
     */
    public ManagedProperty (BaseManagedObjectDef baseMO,
                            Object id, String name, Object value,
                            int notifyType, int modifyType,
                            DisplayType[] displayTypes,
                            DisplayType defaultDisplayType,
                            String toolTip,
                            InputValidatorDef validator,
                            ValueTypeInfoDef valueTypeInfo)
    {
        int i;

        myBaseMO = baseMO;
        myCtlBits = 0;
        myProp = id;
        if (myProp != null)
        {
            if (myProp instanceof String)
                myCtlBits |= myIdIsString;
            else if (myProp instanceof Integer)
                myCtlBits |= myIdIsInteger;
        }

        // Display name falls back to the id string, then is dropped when it equals the derived
        // name. Id "port" with no name stores null; id "a.b" keeps "a.b" because the name becomes
        // "a_b".
        myDisplayName = name;
        // check for and/or handle case where DisplayName is not supplied
        if (myDisplayName == null && myProp != null)
        {
            myDisplayName = myProp.toString();
        }
        // We don't need to save DisplayName if it is not there or irrelevent
        myName = getName();
        if (myName != null && myName.equals(myDisplayName))
            myDisplayName = null;
        if (myDisplayName != null)
            myCtlBits |= myDisplayNameSet;

        myValue = value;
        myToolTip = toolTip;
        if (myToolTip != null)
            myCtlBits |= myToolTipSet;

        if (myDisplayName != null)
            myCtlBits |= myDisplayNameSet;

        // Any value other than 1, 2 or 3 sets no notify bit, so getNotifyType reports 0.
        if (notifyType == NotifyChangeType.NotifyOnChange)
            myCtlBits |= myNotifyIsChange;
        else if (notifyType == NotifyChangeType.NotifyAtInterval)
            myCtlBits |= myNotifyIsInterval;
        else if (notifyType == NotifyChangeType.NotifyManual)
            myCtlBits |= myNotifyIsManual;

        myModifyType = modifyType;


        myDisplayTypes = displayTypes;
        myDefDpyTypIdx = -1;
        if (myDisplayTypes != null)
        {
            myCtlBits |= myDisplayTypesSet;

            // Look for the default display type in the display types array.
            // We assume that if the default is not in the array, then it's
            // a mistake.
            if (defaultDisplayType != null)
            {
                // Matching is by reference, not equals. Index 0 sets no bit because readObject
                // assumes 0 when display types arrive without it. With no default given, index 0
                // is used.
                for (i = 0 ; i < myDisplayTypes.length ; i++)
                {
                    if (defaultDisplayType == myDisplayTypes[i])
                    {
                        myDefDpyTypIdx = i;
                        if (myDefDpyTypIdx > 0)
                            myCtlBits |= myDefDpyTypeSet;
                        break;
                    }
                }
                // Only reached when the loop found no match.
                if (i == myDisplayTypes.length)
                {
                    throw new IllegalArgumentException("Default display"+
                                                    " type is not a member"+
                                                    " of the valid display"+
                                                    " types argument");
                }
            }
            else
                myDefDpyTypIdx = 0;
        }

        myValidator = validator;
        if (myValidator != null)
        {
            myCtlBits |= myValidatorSet;
        }
        myValueTypeInfo = valueTypeInfo;
        if (myValueTypeInfo != null)
        {
            myCtlBits |= myValueTypeSet;
        }

    }

    /**
     * These shorter constructors all end in the full one with no owning object and no value type
     * info. Notify and modify types default to 0, and the name is derived from the id.
     */
    public ManagedProperty (Object id, Object value)
    {
        this(id, value, NotifyChangeType.NotifyNone, ModifyType.ModifyNone, null, null, null);
    }

    public ManagedProperty (Object id, Object value, String toolTip)
    {
        this(id, value, NotifyChangeType.NotifyNone, ModifyType.ModifyNone, null, null, toolTip);
    }

    public ManagedProperty (Object id, Object value,
                            int notifyType, int modifyType)
    {
        this(id, value, notifyType, modifyType, null, null, null);
    }

    public ManagedProperty (Object id, Object value,
                            int notifyType, int modifyType,
                            DisplayType[] displayTypes)
    {
        this(id, value, notifyType, modifyType, displayTypes, null, null);
    }

    public ManagedProperty (Object id, Object value,
                            int notifyType, int modifyType,
                            DisplayType[] displayTypes,
                            DisplayType defaultDisplayType)
    {
        this(id, value, notifyType, modifyType, displayTypes, 
							defaultDisplayType, null);
    }

    public ManagedProperty (Object id, Object value,
                            int notifyType, int modifyType,
                            DisplayType[] displayTypes,
                            DisplayType defaultDisplayType,
														String toolTip)
    {
        this(id, null, value, notifyType, modifyType, 
					displayTypes, defaultDisplayType, toolTip);
    }

    public ManagedProperty (Object id, String name, Object value,
                            String toolTip)
    {
        this(id, name, value, NotifyChangeType.NotifyNone, ModifyType.ModifyNone, null, null, toolTip);
    }

    public ManagedProperty (Object id, String name, Object value,
                            int notifyType, int modifyType,
                            DisplayType[] displayTypes,
                            DisplayType defaultDisplayType,
														String toolTip,
                            InputValidatorDef validator)
    {
        this(null, id, name, value, notifyType, modifyType, 
					displayTypes, defaultDisplayType, toolTip, 
					validator, null);
    }

    public ManagedProperty (Object id, String name, Object value,
                            int notifyType, int modifyType,
                            DisplayType[] displayTypes,
                            DisplayType defaultDisplayType,
														String toolTip)
    {
        this(id, name, value, notifyType, modifyType, 
					displayTypes, defaultDisplayType, toolTip, null);
    }

    /**
     * Create a copy of the object.
     */
    public Object clone()
    {
        // The copy shares the id, value, display type array, validator and value type info with
        // this one. The name and display-name bit are recomputed from the same inputs, so they
        // come out the same.
        return new ManagedProperty(getManagedObject(), myProp, myDisplayName,
                                    myValue, getNotifyType(), getModifyType(),
                                    myDisplayTypes, getDefaultDisplayType(),
                                    myToolTip, myValidator, myValueTypeInfo);
    }


    // ============================================================
    // Methods inherited from ManagedPropertyDef
    // ============================================================


    public final void setManagedObject(BaseManagedObjectDef baseMO)
    {
        // myBaseMO is transient and is not written by writeObject, so a read copy has none until
        // this is called.
        myBaseMO = baseMO;
    }
    /** Get the managed object to which this property belongs */
    public BaseManagedObjectDef getManagedObject()
    {
        return myBaseMO;
    }

    /** Get the id */
    public final Object getId()
    {
        return myProp;
    }

    /**
     * Get the name, which defaults to the string value of the id.
     * If id is not a string, then it <em>must</em> be a non-null
     * object which defines a toString() method.
     * @return the name, or null if there is no id
     */
    public final String getName()
    {
        // Computed once and cached. The id's toString must not return null. Example: id "a/b.c"
        // gives "a_b_c".
        if (myName == null && myProp != null)
        {
            myName = myProp.toString();
            // If the name contains '/' or '.' characters, use
            // an underscore instead.
            myName = myName.replace('.', '_');
            myName = myName.replace('/', '_');
            // When the id is already a String needing no substitution, the name is that same
            // instance.
            if (myProp.equals(myName))
                myName = (String)myProp;
        }
        return myName;
    }

    /**
     * Get the field name for displaying this property, which defaults
     * to the property name unless a display name was supplied.
     */
    public I18nStringDef getDisplayName()
    {
        I18nStringDef ret;

        // The name is always the I18n key; a stored display name only supplies the text.
        if (myDisplayName == null)
            ret = I18nString.create(getName());
        else
            ret = I18nString.create(getName(), myDisplayName);
        return ret;
    }

    /**
     * Get the Display value of this property.  The value might
     * be of any reference type.
     */
    public final Object getValue()
    {
        return myValue;
    }

    /**
     * Set the display value of this property.
     * The value argument might be of any reference type.
     * @param value the value to display
     */
    public final void setValue(Object value)
    {
        myValue = value;
    }

    /**
     * Set the list of display types for this property.
     */
    public final void setDisplayTypes(DisplayType[] displayTypes)
    {
        // Neither the control bits nor the default index change here. writeObject still decides
        // from the constructor's bits, and the old index is applied to the new array.
        myDisplayTypes = displayTypes;
    }

    /** Get the type of notification which should be given if this
     *  property is modified. */
    public int getNotifyType()
    {
        int ret;
        // The constructor sets at most one notify bit, so this order only matters for bits read
        // from a stream.
        if ((myCtlBits & myNotifyIsInterval) != 0)
            ret = NotifyChangeType.NotifyAtInterval;
        else if ((myCtlBits & myNotifyIsChange) != 0)
            ret = NotifyChangeType.NotifyOnChange;
        else if ((myCtlBits & myNotifyIsManual) != 0)
            ret = NotifyChangeType.NotifyManual;
        else
            ret = NotifyChangeType.NotifyNone;
        return ret;
    }

    /**
     * Returns the modify type of this property.
     */
    public final int getModifyType()
    {
        return myModifyType;
    }

    /**
     * Returns the desired default display type.
     * If it is not explicitly set, a label is used by default.
     */
    public DisplayType getDefaultDisplayType()
    {
        DisplayType ret;
        if (myDefDpyTypIdx >= 0)
            ret = myDisplayTypes[myDefDpyTypIdx];
        else
            ret = DisplayTypeDictionary.label;
        return ret;
    }

    /**
     * Get the list of display types for this property.
     */
    public DisplayType[] getDisplayTypes()
    {
        return myDisplayTypes;
    }

    /**
     * Get the value type information for this property.
     */
    public ValueTypeInfoDef getValueType ()
    {
        return myValueTypeInfo;
    }


    public I18nStringDef getHelpString()
    {
        // The key is the name plus "Hint", so "port" gives "portHint"; with no id, String.valueOf
        // makes it "nullHint". The text is the tool tip, possibly null.
        return I18nString.create(new StringBuffer(String.valueOf(getName())).append("Hint").toString(), myToolTip);
    }

    public InputValidatorDef getValidator()
    {
        // Falls back to DefaultPropertyValidator's default when none was given.
        if (myValidator != null)
            return myValidator;
        return DefaultPropertyValidator.getDefaultValidator();
    }

    public boolean equalsValue(BaseManagedPropertyDef def)
    {
        boolean ret = false;
        // Needs a non-null id on this side; ids must match before values are compared at all.
        if (myProp.equals(def.getId()))
        {
            Object o2 = def.getValue();
            // Two arrays compare element by element. Two nulls are equal; one null is not.
            if (myValue instanceof Object[] && o2 instanceof Object[])
            {
                ret = checkArraysEqual((Object [])myValue, (Object [])o2);
            }
            else
            {
                if (myValue == null || o2 == null)
                {
                    if (myValue == null && o2 == null)
                        ret = true;
                }
                else
                {
                    ret = myValue.equals(o2);
                }
            }
        }

        return ret;
    }

    /**
     * Arrays of unequal length are never equal. Nested property elements compare by id and value
     * through equalsValue, nested arrays recurse, and other elements use equals. Example: {p, {1,
     * 2}} equals {q, {1, 2}} when p and q share id and value.
     */
    private boolean checkArraysEqual (Object [] o1, Object [] o2)
    {
        boolean ret;

        if (o1.length == o2.length )
        {
            ret = true;
            for (int i = 0 , s = o1.length ; i < s; i++)
            {
                Object obj1 = o1[i];
                Object obj2 = o2[i];
                if (obj1 instanceof BaseManagedPropertyDef &&
                    obj2 instanceof BaseManagedPropertyDef)
                {
                    if (!((BaseManagedPropertyDef)obj1).
                        equalsValue((BaseManagedPropertyDef)obj2))
                        {
                            ret = false;
                            break;
                        }
                }
                else if (obj1 instanceof Object[] && obj2 instanceof Object[])
                {
                    ret = checkArraysEqual((Object [])obj1, (Object [])obj2);
                    if (ret == false)
                        break;
                }
                else if (obj1 == null || obj2 == null)
                {
                    if (obj1 != obj2)
                    {
                        ret = false;
                        break;
                    }
                }
                else // assume another object ref
                {
                    if (!obj1.equals(obj2))
                    {
                        ret = false;
                        break;
                    }
                }
            }
        }
        else
            ret = false;

        return ret;
    }


    /**
     * Form a string representation of this property
     * @return a string representation
     */
    public String toString()
    {
        return new StringBuffer("Id=").append(myProp)
        .append(", DisplayName=").append(myDisplayName)
        .append(", Value=").append(myValue)
        .toString();
    }

    public void dump()
    {
        // Writes to System.err, recursing into property and array values.
        System.err.println("DUMP OF MANAGEDPROPERTY myProp = "+myProp);
        System.err.println("\tmyCtlBits=      "+Integer.toHexString(myCtlBits));
        System.err.println("\tmyName=         "+myName);
        System.err.println("\tmyDisplayName=  "+myDisplayName);
        System.err.println("\tmyDefDpyTypIdx= "+myDefDpyTypIdx);

        System.err.println("\tmyDisplayTypes= ");
        for (int i = 0; myDisplayTypes != null && i < myDisplayTypes.length; i++)
            System.err.println("\t\t"+myDisplayTypes[i]);

        System.err.println("\tvalue:");
        if (myValue instanceof ManagedProperty)
            ((ManagedProperty)myValue).dump();
        else if (myValue instanceof Object[])
            dumpArray((Object[])myValue);
        else
            System.err.println("\t"+myValue);

    }

    public void dumpArray(Object[] contents)
    {
        for (int i = 0; i < contents.length; i++)
            if (contents[i] instanceof ManagedProperty)
                ((ManagedProperty)contents[i]).dump();
            else if (contents[i] instanceof Object[])
                dumpArray((Object[])contents[i]);
            else
                System.err.println("  "+contents[i]);

    }

    public void writeObject(WLObjectOutput out)
            throws IOException
    {
        // readObject reads fields in exactly this order and uses these bits to know which optional
        // fields follow. Any change must be made on both sides.
        out.writeShort(myCtlBits);

        // writeObjectWL in case it is something that is not general-serializable
        if ((myCtlBits & myIdIsString) != 0)
            out.writeString((String)myProp);
        else if ((myCtlBits & myIdIsInteger) != 0)
            out.writeInteger(((Integer)myProp).intValue());
        else
            out.writeObjectWL(myProp);

        out.writeObjectWL(myValue);

        // The name is never sent; readObject derives it again from the id.
        if ((myCtlBits & myDisplayNameSet) != 0)
            out.writeString(myDisplayName);

        if ((myCtlBits & myDisplayTypesSet) != 0)
        {
            // A known array travels as a one-byte code. -1 means the full array follows.
            byte code = DisplayTypeDictionary.
                getDisplayTypeArrayCode(myDisplayTypes);
            // code represents known DisplayType arrays.
            // If code == -1, then myDisplayTypes does not match
            // any known DisplayType arrays.
            out.writeByte(code);
            if (code == -1)
                out.writeObjectWL(myDisplayTypes);

            // Write the default display type if necessary.
            if ((myCtlBits & myDefDpyTypeSet) != 0)
                out.writeByte(myDefDpyTypIdx);
        }

        if ((myCtlBits & myToolTipSet) != 0)
            out.writeString(myToolTip);

        if ((myCtlBits & myValidatorSet) != 0)
            out.writeObjectWL(myValidator);
        if ((myCtlBits & myValueTypeSet) != 0)
            out.writeObjectWL(myValueTypeInfo);

        out.writeInt(myModifyType);
    }

    public void readObject(WLObjectInput in)
            throws IOException, ClassNotFoundException
    {
        // Each optional field below is read only if its bit was written.
        myCtlBits = in.readShort();
        if ((myCtlBits & myIdIsString) != 0)
            myProp = in.readString();
        else if ((myCtlBits & myIdIsInteger) != 0)
            myProp = new Integer(in.readInteger());
        else
            myProp = in.readObjectWL();

        myValue = in.readObjectWL();

        if ((myCtlBits & myDisplayNameSet) != 0)
            myDisplayName = in.readString();
        else
            myDisplayName = null;
        // Name is computed, so just call...
        myName = getName();

        if ((myCtlBits & myDisplayTypesSet) != 0)
        {
            byte code = in.readByte();
            if (code == -1)
                myDisplayTypes = (DisplayType[]) in.readObjectWL();
            else
                myDisplayTypes =
                    DisplayTypeDictionary.getDisplayTypeArray(code);
            // After reading the display types, we have to reset the
            // default display type.  If the myDefDpyTypeSet bit is on,
            // then the next byte contains a valid index into the list
            // of display types.  If it is not set, but display types were
            // supplied, then index 0 is assumed to be the default.
            if ((myCtlBits & myDefDpyTypeSet) != 0)
                myDefDpyTypIdx = in.readByte();
            else if (myDisplayTypes != null)
                myDefDpyTypIdx = 0;
        }

        if ((myCtlBits & myToolTipSet) != 0)
            myToolTip = in.readString();
        if ((myCtlBits & myValidatorSet) != 0)
            myValidator = (InputValidatorDef)in.readObjectWL();
        if ((myCtlBits & myValueTypeSet) != 0)
            myValueTypeInfo = (ValueTypeInfoDef)in.readObjectWL();

        myModifyType = in.readInteger();
    }

    /**
     * create a confirmation property
     * @param textKey key for the I18nString
     * @param text   string contents
     * @return A property for the confirmation
     */
    public static ManagedPropertyDef confirm
                    (String textKey, String text)
    {
        return confirm(new I18nDescriptor(textKey, text));
    }

    /**
     * create a confirmation property
     * @param text    I18n message
     * @return A property for the confirmation
     */
    public static ManagedPropertyDef confirm
                    (I18nDescriptor text)
    {
        // The key becomes the id and the default text the value, with notify and modify types 0.
        // No default display type is given, so the first of nonSettableText is the default.
        return new ManagedProperty(text.getKey(), "", text.getDefault(),
                                    0, 0,
                                    DisplayTypeDictionary.nonSettableText,
                                    null, null);
    }
}
