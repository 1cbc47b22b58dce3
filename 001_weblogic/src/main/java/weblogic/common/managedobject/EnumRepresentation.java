package weblogic.common.managedobject;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
 * This class matches a value with a display name.
 * For example, a value may be represented by an
 * Integer with a value of zero.  That value may be represented by
 * the string "No".  An instance of <code>EnumRepresentation</code>
 * is constructed using these two values, zero, and "No".
 */
public class EnumRepresentation implements WLSerializable
{

    /**
     * EnumeratedTypeInfo.indexInList compares this value with equals, so it must be non-null there
     * and its class needs a meaningful equals.
     */
    private Object myValue;
    private I18nStringDef myDisplayName;

    /**
     * Gets the value for the <code>EnumRepresentation</code>
     * object.
     *
     * @return an <code>Object</code> as the value for the
     * <code>EnumRepresentation</code>
     * object.
     */
    public Object getValue()
    {
        return myValue;
    }

    /**
     * Gets the displayable name for the
     * <code>EnumRepresentation</code> object.
     *
     * @return an <code>I18nStringDef</code> interface-based object
     * representing the displayable name
     */
    public I18nStringDef getDisplayName()
    {
        return myDisplayName;
    }

    /**
     * Constructs an empty instance of the <code>EnumRepresentation</code>
     * class with a <code>null</code> value and displayable name.
     */
    public EnumRepresentation()
    {
        this((Object)null, (I18nStringDef)null);
    }

    /**
     * Constructs an instance of the <code>EnumRepresentation</code>
     * class with the same value and displayable name.
     *
     * @param value the <code>String</code> representing the
     * value and the displayable name.
     */
    public EnumRepresentation(String value)
    {
        // The same string serves as the value and, through I18nString.create, as the display name.
        // For example, "No" gives the value "No", shown as "No".
        this(value, I18nString.create(value));
    }

    /**
     * Constructs an instance of the <code>EnumRepresentation</code>
     * class with the <code>Object</code>
     * <code>value</code> and the <code>I18nStringDef</code>
     * <code>displayName</code> parameters.
     *
     * @param value the <code>Object</code> that represents the value.
     * @param displayName the <code>I18nStringDef</code>-based object
     * that represents the displayable name.
     */
    public EnumRepresentation(Object value, I18nStringDef displayName)
    {
        myValue = value;
        myDisplayName = displayName;
    }
    
    
    public void writeObject(WLObjectOutput out) throws IOException
    {
        // The order must match readObject, which casts the second object back to I18nStringDef.
        out.writeObjectWL(myValue);
        out.writeObjectWL(myDisplayName);
    }
    
    
    public void readObject(WLObjectInput in)
        throws IOException, ClassNotFoundException
    {
        myValue = in.readObjectWL();
        myDisplayName = (I18nStringDef)in.readObjectWL();
    }
}
