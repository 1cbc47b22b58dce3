package weblogic.db.oci;

import java.io.IOException;
import java.io.InputStream;

/**
 * We use an OciCharInputStream for LONG and LONGRAW data. The data is
 * read in chunks of bufsiz bytes, and we deliver to the reader.
 */


class OciCharInputStream extends InputStream
{
    private OciCursor cur;
    private OciColumn col;
    private byte buf[];         /* buffer of data */
    private int bufoff;         /* offset into "buf" */
    private int coloff;         /* offset into column */
    private int bufsiz;         /* max buffer size */
    private boolean eof = false; /* end of data has been reached */

    public OciCharInputStream(OciCursor cur, OciColumn col, int bufsiz)
    {
        this.cur = cur;
        this.col = col;
        this.bufsiz = bufsiz;
    }

    /**
     * Overrides the blocking InputStream.read function.
     * @return -1 if no more data
     */
    public int read() throws IOException
    {
        if (eof) {
            return -1;
        }
        
        if (buf == null || bufoff >= buf.length) {
            // Offsets here are zero-based and step by bufsiz; with bufsiz 1000 chunks start at 0,
            // 1000, 2000.
            buf = cur.getLongByteValue(col, coloff);
            coloff += bufsiz;
            bufoff = 0;
        }

        int b = 0;
        if (buf == null) {
            throw new IOException("Problem with oflng");
        }
        // An empty chunk marks the end; from then on every read returns -1.
        if (buf.length == 0) {
            eof = true;
            return -1;
        }

        // Masked to 0..255 so a 0xFF byte does not read as the -1 end marker.
        b = ((int) (buf[bufoff]) & 0x00ff);

        bufoff++;

        return b;
    }

    /**
     * Overrides the blocking InputStream.  For now we return 0.
     */
    public int available() throws IOException
    {
        return 0;
    }

    /**
     * Overrides the blocking InputStream.close
     */
    public void close() throws IOException
    {
        // Closing drops the cursor and column and makes later reads return -1.
        cur = null;
        col = null;
        eof = true;
    }

    public boolean markSupported()
    {
        return false;
    }
}
