package weblogic.db.oci;

import java.io.IOException;
import java.io.Writer;
import java.sql.SQLException;

/**
 * Buffers chars up to the cursor's long buffer size and appends each full buffer to the LOB held
 * in val, so the LOB is written in whole buffer-sized pieces rather than one call per char.
 */
public class OciWriter extends Writer {

    private boolean debug = false;
    private OciCursor cursor;
    private OciValue val;
    private boolean closed = false;
    private int longbufsize ;
    /**
     * LOB offsets are 1-based and grow by the chars written in each flush, e.g. two flushes of
     * 4096 chars leave it at 8193.
     */
    long loboffset=1;
    
    private int piece; // the number of pieces written to the lob
    
    private char[] chars; // the buffer holding chars waiting to be written to the lob
    private int cOffset; // the offset of the next unused char in the chars buffer
    private int cDataLen; // the number of chars buffered and not yet written
    private int cLeft; // total unused chars left in the chars buffer
    
    public OciWriter(OciCursor cursor, OciValue val) throws IOException 
    {
	this.cursor = cursor;
	this.val = val;
	
	this.longbufsize = this.cursor.getLongBufferSize();
	chars = new char[longbufsize];
	this.cOffset = 0;
	this.cLeft = longbufsize;
	cDataLen = 0;
    }
    
    public void write(int c) throws IOException {
	if (closed)
            throw new IOException("ERROR: Writer has been closed and cannot be used");

	if (this.cLeft <= 0) flush();
	this.chars[this.cOffset++] = (char)c;
	this.cDataLen++;
	this.cLeft--;
	
	// Flushes as soon as the last slot is used, so the buffer never needs more than longbufsize
	// chars.
	if (this.cLeft <= 0) flush();
 
    }
    
    public void write(char[] cbuf) throws IOException {
	write(cbuf, 0, cbuf.length); 
    }

    public void write(char[] cbuf, int off, int len) throws IOException {
	if (closed)
            throw new IOException("ERROR: Writer has been closed and cannot be used");

	if (debug)
	    System.out.println ("****************** OciWriter.write: called with offset="+off+", length="+len+", longbufsize="+this.longbufsize+", data: '"+
		new String(cbuf)+"'");

	// will get an out of bounds exception
	if ((off + len) > cbuf.length)
	    throw new IOException("Error in addToBuf, offset="+off+", length="+len+", specified exceeds input char[] length="+	cbuf.length);

	// srcOffNext starts at off so that input which fits without a flush is copied from the
	// caller's offset.
	int srcLenLeft = len; int srcLenToCopy=0; int srcOffNext=off;

	// while the rest does not fit, fill the buffer and flush it
	while (srcLenLeft > cLeft) {
	    // fill up the rest of this buffer
	    srcLenToCopy = cLeft;
	    // Example with longbufsize 10, 3 chars buffered and len 25: copy 7 and flush, copy 10 and
	    // flush, then the last 8 fall through to the final copy at off+17.
	    srcOffNext = off+(len-srcLenLeft);
	    System.arraycopy(cbuf, srcOffNext,  chars, this.cOffset, cLeft);
	    cDataLen += cLeft;
	    srcLenLeft -= srcLenToCopy;

	    // recompute the remaining length and source offset before the flush
	    srcLenToCopy = srcLenLeft;
	    // Recomputed so the final copy after the loop starts just past the chars already sent.
	    srcOffNext = off+(len-srcLenLeft);
	    if (debug)
		System.out.println ("****************** OciWriter.write: before flush, srcLenToCopy="+srcLenToCopy+", srcOffNext="+srcOffNext);
	    
	    // then flush
	    flush();
	    
	}
	
	// copy the remaining data into the buffer at the current offset
	System.arraycopy(cbuf, srcOffNext,  chars, this.cOffset, srcLenLeft);
	// Input that exactly fills the free space stays buffered until the next write, flush or close.
	cDataLen += srcLenLeft;
	cLeft -= srcLenLeft;
	cOffset += srcLenLeft;
	
	
    }


    public void flush() throws IOException {
	if (closed)
           throw new IOException("ERROR: Writer has been closed and cannot be used");
	
	// An empty buffer makes no LOB call and leaves piece and loboffset unchanged.
	if (cDataLen > 0) {
	    try {
		if (debug)
		    System.out.println ("****************** OciWriter.flush: calling writeLobCharValue with bytelen="+cDataLen+", loboffset="+loboffset);
		((OciLob)(this.val.valobj)).writeLobCharValue(chars, 0, cDataLen, loboffset, 0);
	    }
	    catch (SQLException se) {
		// Writer can only throw IOException, so only the SQLException's text is carried over.
		throw new IOException("Error while doing writeLobCharValue: "+se.toString());
	    }
	    piece++;
	    // Reached only after a successful write; if it throws, the reset below is skipped and the
	    // buffered chars stay in place.
	    loboffset += cDataLen;
	}
	
	// reset chars buffer to start with offset
	cOffset=0; cLeft=longbufsize; cDataLen=0;
	
	
	
	
    }

    public void close() throws IOException {
	if (closed)
           return;
	
	// any data in buffer write it
	if (cDataLen > 0)
	    flush();

	// Set only after the final flush succeeds, so a failing flush leaves the writer open.
	this.closed = true;
	this.cursor = null;
	
    }

}
