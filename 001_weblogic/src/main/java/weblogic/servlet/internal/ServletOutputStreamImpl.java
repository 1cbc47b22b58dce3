package weblogic.servlet.internal;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletOutputStream;

/**
 * The output stream of an HTTP connection. Body bytes are buffered; the response's status line
 * and headers go out ahead of them the first time the buffer is flushed. One stream serves all
 * the requests of a keep-alive connection, each through its own response.
 */
public class ServletOutputStreamImpl extends ServletOutputStream {

    private OutputStream out;
    private ServletResponseImpl response;
    private byte[] buf = new byte[8192];
    private int count;
    private boolean committed;
    private int written;

    public ServletOutputStreamImpl(OutputStream out) {
        this.out = out;
    }

    /**
     * Starts a new request on this connection.
     */
    void setResponse(ServletResponseImpl response) {
        this.response = response;
        count = 0;
        written = 0;
        committed = false;
    }

    boolean isCommitted() {
        return committed;
    }

    int getBufferSize() {
        return buf.length;
    }

    void setBufferSize(int size) {
        if (count > 0 || committed)
            throw new IllegalStateException("Buffer already written to");
        if (size > buf.length)
            buf = new byte[size];
    }

    /**
     * The body bytes written through this stream for the current request.
     */
    int getBytesWritten() {
        return written + count;
    }

    /**
     * Drops body bytes not yet sent.
     */
    void clearBuffer() {
        if (committed)
            throw new IllegalStateException("Response already committed");
        count = 0;
    }

    public void write(int b) throws IOException {
        if (count == buf.length)
            flushBuffer(false);
        buf[count++] = (byte) b;
    }

    public void write(byte[] b, int off, int len) throws IOException {
        if (len > buf.length - count) {
            flushBuffer(false);
            if (len > buf.length) {
                if (response == null || !response.isHead())
                    out.write(b, off, len);
                written += len;
                return;
            }
        }
        System.arraycopy(b, off, buf, count, len);
        count += len;
    }

    public void flush() throws IOException {
        flushBuffer(false);
        out.flush();
    }

    /**
     * Sends the headers if they have not gone yet, then the buffered body. When last is set the
     * whole body is in the buffer, so its length is known.
     */
    void flushBuffer(boolean last) throws IOException {
        if (!committed) {
            committed = true;
            if (response != null)
                response.writeHeaders(out, last ? count : -1);
        }
        if (count > 0) {
            if (response == null || !response.isHead())
                out.write(buf, 0, count);
            written += count;
            count = 0;
        }
    }

    /**
     * Ends the current request: everything left goes out to the client.
     */
    void finish() throws IOException {
        flushBuffer(true);
        out.flush();
    }
}
