package weblogic.db.oci;

import java.sql.SQLException;

/**
 *  OciCursor is the Java side of an OCI cursor. Its select list is
 *  described on the native side into selectcols, one OciColumn per
 *  column; LONG data is fetched through the native methods below.
 */

public final class OciCursor
{
    public OciColumn selectcols[];

    /* rows the native side fetches in one round trip
     */
    public int fetchrows = 1;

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

    /* open the cursor on a login, and parse a statement on it
     */
    public synchronized native void open(OciConnection conn) throws SQLException;
    public synchronized native void parse(String sql) throws SQLException;

    /* bind a parameter column at a one-based position
     */
    public synchronized native void bind(int position, OciColumn col) throws SQLException;

    /* execute the parsed statement; for a query the select list is
     * described into selectcols, otherwise selectcols is null. The rows
     * processed so far are counted.
     */
    public synchronized native void execute() throws SQLException;
    public synchronized native int rowsProcessed();

    /* fetch the next row, false past the last one
     */
    public synchronized native boolean fetch() throws SQLException;

    /* the value of a select-list column in the current row, or of a bound
     * column after execute: a String (numbers in '.' notation), byte[] for
     * RAW, java.sql.Timestamp for DATE, OciLob, OciCursor for a cursor
     * output parameter; valobj is null for NULL.
     */
    public synchronized native OciValue getValue(OciColumn col) throws SQLException;

    public synchronized native void close();
}
