/*
 * Collects single bytes, byte arrays and big-endian ints and longs in a fixed array and writes
 * them to a RandomAccessFile in chunks, holding the given lock around each file write and close.
 * After each write call, position plus remaining equals the buffer length. Arrays longer than the
 * whole buffer skip it once the queued bytes are flushed. Static counters tally file writes and
 * bytes across every instance.
 */
package COM.dradevo._108;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class BufferedFileOutputStream extends OutputStream {
    private final Object lock;
    private final RandomAccessFile file;
    /**
     * Increased by writeToFile: flushCount once per call, flushedBytes by that call's length.
     */
    static int flushCount = 0;
    static int flushedBytes = 0;

    private final byte[] buffer;
    private int  position; /* Next byte to be written */
    private int  remaining; /* Free bytes left in buffer */

    private boolean closed = false;

    /**
     * The buffer starts empty, with position 0 and remaining equal to bufferSize; the lock is held
     * for every file write and close.
     */
    public BufferedFileOutputStream(RandomAccessFile file, Object lock, int bufferSize) throws IOException {
        this.file = file;
        this.lock = lock;
        this.buffer = new byte[bufferSize];

        this.remaining = bufferSize;
    }

    public void writeInt(int value) throws IOException {
        if (remaining < 4) {
            flushBuffer();
        }
        byte[] buf = buffer; int pos = position;
        // Most significant byte first, so 0x01020304 is stored as 01 02 03 04.
        buf[pos++] = (byte) ((value >>> 24) & 0xFF);
        buf[pos++] = (byte) ((value >>> 16) & 0xFF);
        buf[pos++] = (byte) ((value >>>  8) & 0xFF);
        buf[pos++] = (byte) ((value       ) & 0xFF);
        position = pos;
        remaining -= 4;
    }

    public void writeLong(long value) throws IOException {
        if (remaining < 8) {
            flushBuffer();
        }
        byte[] buf = this.buffer; int pos = this.position;
        buf[pos++] = (byte) ((value >>> 56) & 0xFF);
        buf[pos++] = (byte) ((value >>> 48) & 0xFF);
        buf[pos++] = (byte) ((value >>> 40) & 0xFF);
        buf[pos++] = (byte) ((value >>> 32) & 0xFF);
        buf[pos++] = (byte) ((value >>> 24) & 0xFF);
        buf[pos++] = (byte) ((value >>> 16) & 0xFF);
        buf[pos++] = (byte) ((value >>>  8) & 0xFF);
        buf[pos++] = (byte) ((value       ) & 0xFF);
        position = pos;
        remaining -= 8;
    }

    @Override
    public void write(int value) throws IOException {
        if (remaining == 0) {
            flushBuffer();
        }
        this.buffer[this.position++] = (byte) value;
        this.remaining -= 1;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        if(len <= this.remaining){
            System.arraycopy(b, off, this.buffer, this.position, len);
            this.remaining -= len;
            this.position += len;
        } else if (len > this.buffer.length) {
            flushBuffer();
            writeToFile(b, off, len);
        } else {
            // With an 8-byte buffer, remaining 3 and len 5: copy 3 bytes and flush all 8, then
            // copy 2 to the start, leaving position 2 and remaining 6.
            System.arraycopy(b, off, this.buffer, this.position, this.remaining);
            int rest = len - this.remaining;
            int pos = off + this.remaining;
            this.position += this.remaining;
            this.remaining = 0;
            flushBuffer();
            System.arraycopy(b, pos, this.buffer, 0, rest);
            this.position = rest;
            this.remaining -= rest;
        }
    }

    /**
     * Does nothing on an empty buffer, so no zero-length write reaches the file or the counters.
     */
    public void flushBuffer() throws IOException {
        if (position != 0) {
            writeToFile(buffer, 0, position);
            position = 0;
            remaining = buffer.length;
        }
    }

    /**
     * Closes the file without flushing, so any buffered bytes stay unwritten.
     */
    public void corrupt() throws IOException {
        synchronized (lock) {
            if (file != null) file.close();
        }
    }

    @Override
    public void close() throws IOException {
        try {
            flushBuffer();
        } finally {
            synchronized (lock) {
                if (file != null) file.close();
            }
        }
    }

    public long getFileLength() throws IOException {
        return -1;
    }

    // Writes straight to the file, bypassing the buffer.
    private void writeToFile(byte[] b, int off, int len) throws IOException {
        synchronized (lock) {
            if (file != null) file.write(b, off, len);
        }
        // Counted outside the lock, and also when file is null.
        flushCount++;
        flushedBytes += len;
    }
}
