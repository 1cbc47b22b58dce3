package weblogic.utils.io;

import java.io.InputStream;

/**
 * An unsynchronized version of a byte array stream.
 * <p>
 * Unlike ByteArrayInputStream, this class allows one to reuse an
 * UnsyncByteArrayInputStream by calling reset(byte[]), which will replace
 * the current byte array.  This class also does not use array copying: it 
 * directly reads out of the given array.  BE CAREFUL not to modify the 
 * underlying array if you are going to call reset(byte[])!
 */ 
public final class UnsyncByteArrayInputStream extends InputStream {

    protected byte[] buf;
    protected int pos;
    protected int mark;
    protected int count;

    /**
     * Creates a new UnsyncByteArrayInputStream with the specified byte array.
     * We don't copy the array!
     * @param buf the byte array
     */
    public UnsyncByteArrayInputStream(byte[] buf){
	this.buf = buf;
	pos = 0;
	count = buf.length;
    }

    /**
     * Creates a new UnsyncByteArrayInputStream with the given array,
     * initial position, and length.
     * @param buf the byte array
     * @param start the initial position
     * @param len the initial length
     */
    public UnsyncByteArrayInputStream(byte[] buf, int start, int len){
	this.buf = buf;
	pos = start;
	// count is clipped to the array length but pos is not. mark stays 0, so reset() before mark()
	// moves to index 0, not to start.
	count = Math.min(start + len, buf.length);
    }

    /**
     * Reads a byte from this stream.
     * @return the byte read, or -1 if this stream is exhausted
     */
    public int read() {
	// Masking maps the byte to 0..255 so that only the end of the stream yields -1.
	return (pos < count) ? (buf[pos++] & 0xff) : -1;
    }

    /**
     * Reads bytes from this stream.
     * @param b the target byte array
     * @param off the initial position in the target array where the bytes
     *            are placed
     * @param len the maximum number of bytes to be read
     * @return the total number of bytes read, or -1 if this stream is 
     *            exhausted
     */
    public int read(byte[] b, int off, int len) {
	// The end check comes first, so -1 means no bytes remain. A request with len 0 and data left
	// returns 0.
	if(pos >= count){
	    return -1;
	}
	if(pos + len > count){
	    len = count - pos;
	}
	if(len <= 0){
	    return 0;
	}
	System.arraycopy(buf, pos, b, off, len);
	pos += len;
	return len;
    }

    /**
     * Skips the given number of bytes in the stream.  If you
     * ask to skip more bytes than you can, then n is changed to whatever is 
     * available.
     * @param n the number of bytes to skip
     * @return the number of bytes skipped
     */
    public long skip(long n) {
	if(pos + n > count){
	    n = count - pos;
	}
	// This covers a negative n, and also a pos already past count after clamping.
	if(n < 0){
	    return 0;
	}
	pos += n;
	return n;
    }

    /**
     * Determine the number of bytes that can be read from this stream.
     * @return the number of bytes available
     */
    public int available() {
	return count - pos;
    }

    /**
     * This stream does support marking, so this returns true.
     */
    public boolean markSupported() {
	return true;
    }

    /**
     * An invalid readAheadLimit can never occur here, because we do the mark
     * in memory.
     */
    public void mark(int readAheadLimit) {
	// readAheadLimit is ignored: the whole array stays readable, so any mark can be returned to.
	mark = pos;
    }

    /**
     * If this is called when mark() isn't called, then the position is reset 
     * to 0 (from the default mark = 0)
     */
    public void reset() {
	pos = mark;
    }
    
    /**
     * Replaces the current array used by the underlying InputStream, and 
     * resets this stream.  Note that this will reset the mark to be at 
     * position 0!
     * <p>
     * WARNING: BE VERY CAREFUL IF YOU USE THIS METHOD AND REPLACE THE ARRAY,
     * since you will modify your original to array to be the replacement 
     * array.  This can lead to troubles down the road if you're not careful.
     * @param buf the replacement array
     */
    public void reset(byte [] buf) {
	// The array is not copied, so later changes to it show through this stream.
	this.buf = buf;
	this.pos = 0;
	this.count = buf.length;
	this.mark = 0;
    }
}
