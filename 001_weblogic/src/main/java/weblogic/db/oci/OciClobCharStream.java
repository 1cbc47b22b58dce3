package weblogic.db.oci;

import java.io.IOException;

/**
 * We use an OciClobCharStream for Clob data that is longer than bufsiz,
 * which is the max buffer size used to retrieve Clob data. We read the data in
 * chunks of bufsiz chars, and deliver to the reader.
 */

class OciClobCharStream
{
    private OciCursor cur;
    private OciValue val;
    private StringBuffer sbuf; /* buffer of data */
    private int sbuflen;
    private int bufoff; /* offset into "sbuf" */
    private int coloff; /* offset into column */
    private long position; /* offset into stream */
    private long longcoloff; /* offset into column */
    private long mark; /* mark position */
    private int bufsiz; /* max buffer size */
    private boolean eof = false; /* end of data has been reached */

    public OciClobCharStream(OciCursor cur, int bufsiz, OciValue val)
    {
        this.cur = cur;
        this.bufsiz = bufsiz;
        this.val = val;
    }

    public int read() throws IOException
    {
        int chlen = 1;
        if (eof)
            return -1;

        if (sbuf == null || bufoff >= sbuflen) {
            String aStr = null;
            try {
                // LOB offsets are one-based; longcoloff counts chars already fetched, so the next
                // chunk starts just past them.
                aStr = ((OciLob)(val.valobj)).getLobStringValue(longcoloff + 1, bufsiz);
            } catch (Exception sqle) {
                throw new IOException("Error in getLobStringValue " + sqle.toString());
            }
            if(aStr == null) {
                throw new IOException("Problem with getLobStringValue");
            } else {
                // An empty string marks the end and clears the buffer.
                if (aStr.length() <= 0) {
                    eof = true;
                    sbuf = null;
                    sbuflen = 0;
                    return -1;
                } else {
                    sbuf = new StringBuffer(aStr);
                    sbuflen = sbuf.length();
                    
                    // Unlike the byte streams, the offset advances by the number of chars actually
                    // returned.
                    longcoloff += (long)sbuflen;
                    bufoff = 0;
                }
            }
        }
        
        char new_char = sbuf.charAt(bufoff);

        bufoff += chlen;
        position += chlen;
        
        return (int)new_char;
    }

    public void doMark()
    {
        // The mark lands on the last char read: after 5 reads from a chunk it is 4, so doReset
        // replays the fifth char. Right after a refill by doSkip or doReset (bufoff 0) it equals
        // position.
        mark = position - 1;
        if (bufoff == 0)
            mark++;
    }

    public long doSkip(long number_of_chars) throws IOException
    {

        // Worked example: position 10 and a skip of 5 give new_pos 15; the chunk is fetched from
        // LOB offset 16 and position becomes 15.
        long new_pos = number_of_chars + position;
        String aStr = null;
        try {
            aStr = ((OciLob)(val.valobj)).getLobStringValue(new_pos + 1, bufsiz);
        } catch (Exception sqle) {
            throw new IOException("Error in getLobStringValue " + sqle.toString());
        }
        if(aStr == null) {
            throw new IOException("Error in getLobStringValue, returned String is null");
        } else {
            if (aStr.length() <= 0) {
                eof = true;
                sbuf = null;
                sbuflen = 0;
                return (long)-1;
            } else {
                sbuf = new StringBuffer(aStr);
                sbuflen = sbuf.length();
                longcoloff = new_pos + sbuflen;
                bufoff = 0;
                position = new_pos;
                return number_of_chars;
            }
        }

    }

    public void doReset() throws IOException
    {
        String aStr = null;
        try {
            aStr = ((OciLob)(val.valobj)).getLobStringValue(mark + 1, bufsiz);
        } catch (Exception sqle) {
            throw new IOException("Error in getLobStringValue " + sqle.toString());
        }

        if(aStr == null) {
            throw new IOException("Error in getLobStringValue, returned String is null");
        } else {
            if (aStr.length() <= 0) {
                // An empty chunk at the mark is an error here, not end of stream.
                throw new IOException("Error in getLobStringValue, returned String is empty");
            } else {
                sbuf = new StringBuffer(aStr);
                sbuflen = sbuf.length();
                longcoloff = mark + sbuflen;
                bufoff = 0;
                position = mark;
            }
        }

    }

    public void close() throws IOException
    {
    }

    public boolean markSupported()
    {
        return true;
    }
}
