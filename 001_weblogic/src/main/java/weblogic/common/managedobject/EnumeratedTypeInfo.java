package weblogic.common.managedobject;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * Type specific information for an attribute that is one of an enumerated list
 * of possible values.
 * Possible values for the attribute are specified by the 
 * <code>EnumRepresentation[]</code> array that this object
 * stores internally.
 */
public class EnumeratedTypeInfo
implements EnumeratedTypeInfoDef, WLSerializable
{
    private static final boolean debug = false;

    private EnumRepresentation[] myEnumList;
    
    
    /**
     * Returns an array of possible values for an attribute specified by this
     * object. 
     *
     * @return an array of possible values for an attribute specified by this
     * object. 
     * @see weblogic.common.managedobject.EnumRepresentation
     */
    public EnumRepresentation[] getEnumList()
    {
        return myEnumList;
    }

    /** Constructs an <code>EnumeratedTypeInfo</code> with a <code>null</code>
     * array of possible values.
     */
    public EnumeratedTypeInfo()
    {
        this(null);
    }

    /**
     * Constructs an object with the specified array of possible values
     * for enumerated type attributes.
     *
     * @param values an <code>EnumRepresentation</code> array
     * containing possible values for type specific attributes.
     */
    public EnumeratedTypeInfo(EnumRepresentation[] values)
    {
        // The array is kept as given, not copied, and getEnumList returns that same array. Changes
        // a caller makes to it show through here.
        myEnumList = values;
    }

    /**
     * Gets the index in the <code>EnumRepresentation[]</code> array 
     * corresponding to the specified enumerated value.  If the value 
     * is not in the enumeration list, then this method 
     * returns <code>-1</code>.
     *
     * @param value the <code>Object</code>
     * value in <code>EnumRepresentation</code>.
     * If there is no <code>EnumRepresentation</code> object whose value 
     * field is equal to <code>value</code>, then the method returns 
     * <code>-1</code>.
     */
    public int indexInList(Object value)
    {
        // The list and every entry's value must be non-null, or this throws NullPointerException.
        // With duplicate values, the first index wins.
        int ret = -1;
        for (int i = 0; i < myEnumList.length; i++)
        {
            if (myEnumList[i].getValue().equals(value))
            {
                ret = i;
                break;
            }
        }
        return ret;
    }

    /**
     * Gets the <code>EnumRepresentation</code> object at the specified 
     * index in the internal array. 
     *
     * @param index the index to look up in the array.
     * @return the <code>EnumRepresentation</code> object corresponding 
     * to the index represented by the integer parameter.
     */
    public EnumRepresentation getEnumByIndex(int index)
    {
        // An index out of range, including the -1 that indexInList returns for a miss, throws
        // ArrayIndexOutOfBoundsException.
        return myEnumList[index];
    }
    
    
    public void writeObject(WLObjectOutput out) throws IOException
    {
        // The whole array is written as one object, and readObject casts it back to
        // EnumRepresentation[].
        out.writeObjectWL(myEnumList);
    }
    
    
    public void readObject(WLObjectInput in)
        throws IOException, ClassNotFoundException
    {
        myEnumList = (EnumRepresentation[]) in.readObjectWL();
    }
}
