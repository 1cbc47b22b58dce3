package weblogic.common.managedobject;

/**
 * Container for information describing a Table property on a Managed Object.
 * @published
 */

public interface TableTypeInfoDef extends ValueTypeInfoDef
{

    //------------------------------------------------------------------------
    // Member methods
    public ColumnRepresentation[] getColumnRepresentations();
    /**
     * Returns one column by zero-based index; an overload of the array getter above.
     */
    public ColumnRepresentation getColumnRepresentations(int idx);
    // END - Member methods 
    //------------------------------------------------------------------------

}
