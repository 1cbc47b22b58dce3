package weblogic.db.oci;

/**
 *  OciValue holds one column value of a cursor. For a LOB column
 *  valobj is the column's OciLob.
 */

public final class OciValue
{
    public Object valobj;
}
