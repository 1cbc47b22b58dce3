package weblogic.db.oci;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

/**
 * We use an OciBlobInputStream for LOB data. We read the data in
 * chunks of bufsiz bytes, and deliver to the reader.
 */


class OciBlobInputStream extends InputStream
{
    private OciCursor cur;
    private OciValue val;
    private int data_type = -1;        /* value from stmt handle */
    private byte buf[];         /* buffer of data */
    private int bufoff;         /* offset into "buf" */
    private int coloff;         /* offset into column */
    private long longcoloff;         /* offset into column */
    private int bufsiz;         /* max buffer size */
    private boolean eof = false; /* end of data has been reached */

    public OciBlobInputStream(OciCursor cur, int bufsiz, OciValue val, int data_type)
    {
        this.cur = cur;
        this.bufsiz = bufsiz;
        this.val = val;
        this.data_type = data_type;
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
        int b = 0;

        if (buf == null || bufoff >= buf.length) {
            switch (data_type) {
            case 113 :
                try {
                    // LOB offsets are one-based, so the zero-based longcoloff gets one added; with
                    // bufsiz 4096 reads start at 1, 4097, 8193.
                    buf = ((OciLob) (val.valobj)).getLobByteValue(longcoloff + 1, bufsiz);
                } catch (SQLException sqle) {
                    throw new IOException("Error in getLobByteValue " + sqle.toString());
                }
                break;
            default :
                // Only data type 113 is read; any other type fails on the first read.
                throw new IOException("Error unknown datatype=" + data_type + ", in OciLobCharInputStream");
            }

            // The offset advances by bufsiz whatever length came back; a short last chunk is
            // followed by an empty one, which ends the stream.
            longcoloff += bufsiz;
            bufoff = 0;
        }
            
        if (buf == null) {
            throw new IOException("Problem with oflng");
        }
        if (buf.length == 0) {
            eof = true;
            return -1;
        }

        // Masking keeps byte values in 0..255 so a 0xFF byte is not mistaken for the -1 end
        // marker.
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
        cur = null;
        eof = true;
    }

    public boolean markSupported()
    {
        return false;
    }
}
