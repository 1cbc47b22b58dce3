package weblogic.common.managedobject;

/**
 * Enumerated property type information specifies the possible values for
 * fields or properties of enumerated attributes.
 * @see weblogic.common.managedobject.EnumRepresentation
 */
public interface EnumeratedTypeInfoDef extends ValueTypeInfoDef
{
    /**
     * Returns an array of <code>EnumRepresentation</code> objects, which 
     * represent the possible values for this enumerated attribute.
     *
     * @return an array of possible values for this attribute.
     * @see weblogic.common.managedobject.EnumRepresentation
     */
    EnumRepresentation[] getEnumList();

    /**
     * Returns the index associated with the specified 
     * <code>Object</code> value in this enumerated attribute's range of possible
     * values. The method returns <code>-1</code> if the <code>Object</code> 
     * parameter does not match one of the possible values.
     *
     * @param value the <code>Object</code> value for
     * the index in this enumerated attribute's range of possible
     *                   values.
     * @return the index associated with <code>Object</code> in the array of 
     * possible attribute values, or <code>-1</code> if the object is not in 
     * this enumeration.
     */
    int indexInList(Object value);

    /**
     * Returns the <code>EnumRepresentation</code> at the index specified
     * by the integer parameter.
     *
     * @return the <code>EnumRepresentation</code> from the enumeration at the
     * specified index.
     */
    EnumRepresentation getEnumByIndex(int index);
}
