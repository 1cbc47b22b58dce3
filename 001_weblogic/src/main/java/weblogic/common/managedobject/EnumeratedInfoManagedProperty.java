package weblogic.common.managedobject;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;
import weblogic.utils.I18nString;

/**
 * The <code>InfoManagedProperty</code> subclass for
 * properties with an enumerated value.
 */
public class EnumeratedInfoManagedProperty extends InfoManagedProperty
         implements EnumeratedInfoManagedPropertyDef, WLSerializable {

    private EnumeratedTypeInfoDef myEnumTypeInfo;

    /**
     * Constructs an enumerated property with empty arguments.
     */
    public EnumeratedInfoManagedProperty()
    {
        this((ManagedPropertyInfoDef)null,
             (BaseManagedObjectDef)null,
             (Object)null,
             (String[])null);
    }

    /**
     * Constructs an instance of the enumerated property with the specified 
     * information.  Each <code>String</code> in <code>enums</code> is both
     * the value and the display name of one enumerated entry.
     *
     * @param info the information definition for this property.
     * @param object the object referenced in <code>info</code>.
     * @param value the value associated with this property.
     * @param enums an array of <code>String</code> representation of 
     * enumerated values to choose from.
     * @see weblogic.common.managedobject.BaseManagedObjectDef
     */
    public EnumeratedInfoManagedProperty(ManagedPropertyInfoDef info,
                                         BaseManagedObjectDef object,
                                         Object value,
                                         String[] enums)
    {
        super(info, object, value);

        // With null enums the type info still exists, but its list is null. getEnumList then
        // returns null, and indexInList throws NullPointerException.
        EnumRepresentation[] reps = null;
        if (enums != null)
        {
            reps = new EnumRepresentation[enums.length];
            // The order of enums is kept, so position cnt in the list matches position cnt in the
            // array.
            for (int cnt = 0; cnt < enums.length; cnt++)
                reps[cnt] =
                    new EnumRepresentation(enums[cnt],
                                           I18nString.create(enums[cnt]));
        }

        myEnumTypeInfo = new EnumeratedTypeInfo(reps);
    }

    /**
     * Constructs an instance of the enumerated property with the specified
     * <code>EnumeratedTypeInfo</code>.  This constructor allows you to
     * create enumerated properties with <code>Object</code> values rather
     * than only <code>String</code> values.
     *
     * @param info the information definition for this property.
     * @param object the object referenced in <code>info</code>.
     * @param value the value associated with this property.
     * @param enums an <code>EnumeratedTypeInfo</code> which matches 
     * enumerated values to their display names.
     */
    public EnumeratedInfoManagedProperty(ManagedPropertyInfoDef info,
                                         BaseManagedObjectDef object,
                                         Object value,
                                         EnumeratedTypeInfo enums)
    {
        super(info, object, value);

        // enums is stored as given and may be null, in which case getValueType returns null.
        myEnumTypeInfo = enums;
    }

    /**
     * Returns an <code>EnumeratedTypeInfoDef</code> interface-based object that
     * contains type specific information. 
     *
     * @return an <code>EnumeratedTypeInfoDef</code> interface-based object that
     * contains type specific information.
     * @see weblogic.common.managedobject.ValueTypeInfoDef
     * @see weblogic.common.managedobject.EnumeratedTypeInfoDef
     */
    public ValueTypeInfoDef getValueType()
    {
        return myEnumTypeInfo;
    }

    public void writeObject(WLObjectOutput out) throws IOException
    {
        // Superclass fields are written first, and readObject must read them in the same order.
        super.writeObject(out);

        out.writeObjectWL(myEnumTypeInfo);
    }

    public void readObject(WLObjectInput in)
        throws IOException, ClassNotFoundException
    {
        super.readObject(in);

        // Both constructors and this method only ever store an EnumeratedTypeInfo or null, so this
        // cast holds for data that this class wrote.
        myEnumTypeInfo = (EnumeratedTypeInfo) in.readObjectWL();
    }
}
