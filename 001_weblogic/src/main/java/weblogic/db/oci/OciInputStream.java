/*
 * Presents one LONG column of a cursor as an InputStream in one of three modes chosen by
 * stream_type. Type 3 reads raw bytes in chunks of the cursor's long buffer size, each fetched
 * through getLongByteValue at a growing column offset. Types 1 and 2 read the same chunked data
 * through an OciCharInputStream, decode it with an InputStreamReader, and turn each char back into
 * bytes. Type 1 gives two bytes per char; type 2 gives only the low byte.
 */
package weblogic.db.oci;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
  * OciInputStream takes LONG data from an OCI cursor, and reads
  * it as an inputstream.
  *
  */

public class OciInputStream extends InputStream {

    private OciCursor cursor;
    private OciColumn column;
    private int longbufsize;
    /**
     * Column offset for the next type-3 fetch; it grows by longbufsize on each fetch, not by the
     * number of bytes returned.
     */
    int offset;
    /**
     * Cleared when a fetch returns no bytes or when the reader reports the end of data.
     */
    boolean hasmoredata = true;
    int stream_type;
    private byte[] bytes;
    int currpos;
    private InputStreamReader ir;
    /**
     * The last decoded char; uleft says its low byte is still owed to the next type-1 read.
     */
    private char uchar;
    private boolean uleft = false;
    private String jdk_codeset;

    public OciInputStream(OciCursor cursor, int columnindex, int stream_type, String jdk_codeset) throws IOException {
        this.cursor = cursor;
        // columnindex must be a valid index into the cursor's selectcols.
        this.column = this.cursor.selectcols[columnindex];

        this.stream_type = stream_type;
        this.jdk_codeset = jdk_codeset;
        this.longbufsize = this.cursor.getLongBufferSize();
        
        // stream types 1 and 2 are read as characters, 3 as raw bytes
        if (this.stream_type == 1
            || this.stream_type == 2) {

            OciCharInputStream ois = new OciCharInputStream(this.cursor, this.column, this.longbufsize);

            // A null codeset decodes with the platform default charset.
            if (jdk_codeset == null) {

                // using default.
                this.ir = new InputStreamReader(ois);
                
            } else {
                this.ir = new InputStreamReader(ois, jdk_codeset);
            }
        }
    }

    public int available() throws IOException {
        return 0;
    }

    public void close() throws IOException {
        this.cursor = null;
        this.column = null;
    }

    public int read() throws IOException {
        
        // stream type 1 returns each char as two bytes, high byte first.

        if (this.stream_type == 1 && uleft == true) {
            uleft = false;
            return ((int) uchar) & 0x00ff;
        }
        
        if (this.stream_type == 3 && (bytes == null || currpos == bytes.length)) {
            fillBuff();
        }

        if (eofReached() ) {
            return -1;
        }

        int i;
        byte b;

        if (this.stream_type == 3) {
            b = bytes[currpos++];
            i = ((int)b) & 0x00ff;
        } else {
            i = this.ir.read();

            // The end of the reader ends the stream in both char modes and drops any pending low
            // byte.
            if (i == -1) {
                this.hasmoredata = false;
                this.uleft = false;
                return -1;
            }
            
            this.uchar = (char) i;
            if (this.stream_type == 1) {
                this.uleft = true;
                // Example: char U+20AC returns 0x20 now and 0xAC on the next read, while type 2
                // would return only 0xAC.
                i = ((int)uchar >> 8) & 0x00ff;
            } else {
                this.uleft = false;
                i = ((int)uchar) & 0x00ff;
            }
            
        }
        return i;
    }

    public boolean eofReached() {
        if (this.stream_type == 3) {
            if (this.currpos == this.bytes.length
                && hasmoredata == false) {
                return true;
           } else {
               return false;
           }
        } else {
            if (hasmoredata == false) {
                return true;
            } else {
                return false;
            }
        }
    }

    private void fillBuff() throws IOException {
        if (hasmoredata == false) {
            return;
        }

        byte b[] = this.cursor.getLongByteValue(column, this.offset);

        this.offset += this.longbufsize;
        if (b == null) {
            throw new IOException("Problem with oflng");
        }
        this.currpos = 0;
        // An empty chunk marks the end: currpos 0 equals length 0, so eofReached then returns
        // true.
        if (b.length == 0) {
            this.hasmoredata = false;
        }

        this.bytes = b;
    }

    /**
     * Only drops the cursor and column references; an IOException from close is ignored.
     */
    protected void finalize(){
        try {
            close();
        } catch(IOException e) {
            return;
        }
    }

}
