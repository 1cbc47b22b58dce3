package COM.dradevo._178;

import java.io.IOException;
import java.io.OutputStream;

/**
  * Buffered stream which keeps track of the number of bytes
  * currently held in its buffer.
  */
public class _2284 extends OutputStream
{
    private OutputStream out;
    /**
     * Number of bytes buffered but not yet written to out, from 0 to bufferSize.
     */
    private int offset;
    private int bufferSize;
    private byte[] buffer;
    private byte[] singleByte;

    /**
     * Creates a buffered output stream with a buffer of the given size.
     *
     * @param out  the underlying output stream, to be saved for later
     *             use.
     */
    public _2284(OutputStream out,
            int bufferSize) throws java.io.IOException
    {
        this.out = out;

        // Must be zero before resetBufferSize, so its flush check does nothing while buffer is
        // still unset.
        resetOffset();

        singleByte = new byte[1];

        // bufferSize must be positive. A negative size fails here. With zero, the first written
        // byte indexes past the empty buffer.
        resetBufferSize(bufferSize);
    }

    /**
     * Gets the number of bytes written since last flush/truncate
     *
     * @return A non-negative integer.
     *
     */
    public int getOffset()
    {
        return offset;
    }

    /**
     * Truncates the stream to the specified offset.  If the
     * current offset is less then the argument, then no truncation
     * results.
     *
     * @param x The size to truncate to.
     */
    public void truncateTo(int x)
    {
        // Only bytes still in the buffer can be discarded; bytes already flushed stay written. x
        // must not be negative.
        if (offset < x)
            x = offset;

        offset = x;
    }

    /**
     * Reset the size of the buffer to the argument size.
     *
     * @param bufferSize the amount to limit the buffer to
     */
    public void resetBufferSize(int bufferSize) throws java.io.IOException
    {
        // Buffered bytes are written out before the buffer is replaced, so none are lost.
        if (offset > 0)
            this.flush();

        this.bufferSize = bufferSize;

        buffer = new byte[bufferSize];
    }

    /**
     * Closes the stream and resets the offset.
     *
     * @exception  IOException  if an I/O error occurs.
     */
    public void close() throws java.io.IOException
    {
        super.close();

        // Buffered bytes are dropped, not written. Call flush first to keep them.
        resetOffset();

        // The underlying stream is not closed.
    }

    /**
     * Flushes the stream. This will write any buffered output bytes and then
     * offset to zero. It also flushes the underlying output stream.
     * @exception  IOException  if an I/O error occurs.
     */
    public void flush() throws java.io.IOException
    {
        if (offset > 0)
            out.write(buffer, 0, offset);

        // out is flushed even when nothing was buffered.
        out.flush();

        this.resetOffset();
    }

    /**
     * Writes to the buffer, flushing as required.
     * @exception  IOException  if an I/O error occurs.
     */
    public void write(byte[] b) throws java.io.IOException
    {
        int len;

        // A null array is treated as an empty write.
        if (b == null)
            len = 0;
        else
            len = b.length;

        writeBuffer(b, 0, len);
    }

    /**
     * Writes to the buffer, flushing as required.
     * @exception  IOException  if an I/O error occurs.
     */
    public void write(byte[] b, int off, int len) throws java.io.IOException
    {
        // off and len are not checked. A bad range fails inside writeBuffer after the earlier
        // bytes are already buffered.
        writeBuffer(b, off, len);
    }

    /**
     * Writes to the buffer, flushing as required.
     * @exception  IOException  if an I/O error occurs.
     */
    public void write(int b) throws java.io.IOException
    {
        // Only the low 8 bits of b are kept.
        singleByte[0] = (byte) b;

        writeBuffer(singleByte, 0, 1);
    }

    /**
     * Reset the offset to zero.
     */
    private void resetOffset()
    {
        offset = 0;
    }

    /**
     * Write to the buffer with no safety checks for improper input.
     * This is a private routine.
     *
     *	@param	b	The data to write.
     *	@param	off	The offset into the data to begin.
     *	@param	len	The number of bytes to write.
     *
     *	@exception	IOException error writing data.
     *
     */
    private void writeBuffer(byte[] b, int off, int len)
            throws java.io.IOException
    {
        for ( ; len > 0; len--, off++)
        {
            // A full buffer is flushed only when the next byte arrives. For example, with
            // bufferSize 4, writing 6 bytes flushes 4 bytes and leaves offset at 2.
            if (offset >= bufferSize)
                this.flush();

            buffer[offset] = b[off];
            offset++;
        }
    }
}
