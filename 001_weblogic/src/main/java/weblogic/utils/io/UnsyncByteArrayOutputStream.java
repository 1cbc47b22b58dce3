package weblogic.utils.io;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * An unsynchronized version of ByteArrayOutputStream.
 * <p>
 * This stream allows you to reuse this object when it has been consumed by
 * using reset() instead of close().
 */
public final class UnsyncByteArrayOutputStream extends OutputStream {
    public static final int DEFAULT_SIZE=32;

    protected byte[] buf;
    protected int count;

    public UnsyncByteArrayOutputStream(){
	this(DEFAULT_SIZE);
    }

    //
    // The "size" is the initial buffer size
    //
    public UnsyncByteArrayOutputStream(int size){
	buf = new byte[size];
    }

    public void write(int b) {
	int newCount = count + 1;
	if(newCount > buf.length){
	    // Grows to twice the old length or to the needed size, whichever is larger. A full 32-byte
	    // buffer becomes 64 on one more byte, or 132 on a 100-byte write. A zero-length buffer
	    // grows to exactly the needed size.
	    byte[] newBuf = new byte[Math.max(buf.length << 1, newCount)];
	    System.arraycopy(buf, 0, newBuf, 0, count);
	    buf = newBuf;
	}
	buf[count] = (byte) b;
	count = newCount;
    }

    public void write(byte[] b, int off, int len) {
	int newCount = count + len;
	if(newCount > buf.length){
	    byte[] newBuf = new byte[Math.max(buf.length << 1, newCount)];
	    System.arraycopy(buf, 0, newBuf, 0, count);
	    buf = newBuf;
	}
	// No bounds are checked here; a bad off or len fails in System.arraycopy, possibly after the
	// buffer has grown.
	System.arraycopy(b, off, buf, count, len);
	count = newCount;
    }

    public void writeTo(OutputStream out) throws IOException {
	out.write(buf, 0, count);
    }

    //
    // In InputStreams, reset() should move the current position to the
    // beginning of the stream.  However, we don't have an InputStream to 
    // delegate this behavior to here, so we just set the count to 0.
    //
    public void reset() {
	// Capacity and old bytes are kept; only count is cleared.
	count = 0;
    }

    //
    // Note that this method copies the entire array.
    //
    public byte[] toByteArray() {
	byte[] b = new byte[count];
	System.arraycopy(buf, 0, b, 0, count);
	return b;
    }
    
    //
    // This method returns the actual underlying byte array.
    // Using this method may potentially save you a copy, but it may potentially
    // land you with some dangling data left in the array!
    //
    public byte[] toRawBytes(){
        return buf;
    }

    //
    // Returns the usable length of the byte array
    //
    public int size() {
	return count;
    }

    //
    // Copies a string representation of the array
    //
    public String toString() {
	// Decodes with the platform default charset.
	return new String(buf, 0, count);
    }

    public String toString(String charSet) throws UnsupportedEncodingException {
	return new String(buf, 0, count, charSet);
    }
}
