package weblogic.db.oci;

import java.sql.SQLException;

/**
 *  OciLob is the Java side of a LOB locator. The locator is held on the
 *  native side and read and written through the native methods below.
 *  LOB offsets are one-based.
 */

public final class OciLob
{
    /* read up to amount bytes of a BLOB starting at offset; an empty
     * array past the end.
     */
    public synchronized native byte[] getLobByteValue(long offset, int amount) throws SQLException;

    /* read up to amount chars of a CLOB starting at offset; an empty
     * string past the end.
     */
    public synchronized native String getLobStringValue(long offset, int amount) throws SQLException;

    /* write len chars of buf, starting at off, into the CLOB at loboffset.
     */
    public synchronized native void writeLobCharValue(char[] buf, int off, int len, long loboffset, int mode) throws SQLException;
}
