package weblogic.db.oci;

/**
 *  OciCursor is the Java side of an OCI cursor. Its select list is
 *  described on the native side into selectcols, one OciColumn per
 *  column; LONG data is fetched through the native methods below.
 */

public final class OciCursor
{
    public OciColumn selectcols[];

    /* the select-list column at a one-based JDBC column index
     */
    public OciColumn getSelectColumn(int column)
    {
        return selectcols[column - 1];
    }

    /* the number of select-list columns; none before the select list
     * is described
     */
    public int size()
    {
        return selectcols == null ? 0 : selectcols.length;
    }

    /* the chunk size, in bytes, for reading LONG and LONG RAW data
     */
    public synchronized native int getLongBufferSize();

    /* read the next chunk of a LONG column at the zero-based offset;
     * an empty array past the end.
     */
    public synchronized native byte[] getLongByteValue(OciColumn col, int offset);
}
