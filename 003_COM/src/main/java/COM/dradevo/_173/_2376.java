package COM.dradevo._173;

import COM.dradevo._10._2115;
import COM.dradevo._10._278;
import COM.dradevo._10._361;
import COM.dradevo._10._904;
import COM.dradevo._10._905;
import COM.dradevo._140._1867;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
   Column that buffers all bytes read from a stream.
*/
public class _2376 implements  _905, _361 {


    public static final int FORMAT_NUMBER = 16684;


    public static final String CLASS_NAME = "COM.dradevo._173._2376";

    private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);
    /**
     * When non-null, the content is still in this stream and not yet in buffer.
     */
    InputStream input; // the returnable
    int maxBuf = 2000;
    byte[] buffer = new byte[maxBuf+1];
    int length;
    ObjectInput loadObjectInput;
    InputStream loadInputStream;

    void writeToken(_1867 token) throws _324 {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        _278 os = new _278(bos);
        try {
            os.writeObject(token);
            os.close();
        } catch (IOException exc) {
            throw _2115.failIOException(exc);
        }

        byte[] swap = bos.toByteArray();
        // A token larger than the buffer replaces it outright. Otherwise the token is copied in,
        // and bytes past length are left over from before.
        if (swap.length > buffer.length) {
            buffer = swap;
            length = buffer.length;
        } else {
            length = swap.length;
            System.arraycopy(swap, 0, buffer, 0, length);
        }
        // Clearing input makes buffer the content source.
        input = null;
    }

    /**
     * Only the valid length changes; the bytes in buffer stay as they are.
     */
    public void chop(int _length) {
        length = _length;
    }

    int getLength() {
        return length;
    }

    byte[] byteArray() {
        return buffer;
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        if (input != null) {
            // A pending stream is drained into buffer first, so only buffered bytes are written
            // out.
            setLoadSource(input);
            loadFromSource();
        }
        out.write(buffer, 0, length);
    }

    public void readExternal(ObjectInput in)
    throws IOException, ClassNotFoundException {
        setLoadSource(in);
        loadFromSource();
    }

    void readStream(InputStream _input) throws _324 {
        setLoadSource(_input);
        try {
            loadFromSource();
        } catch (IOException exc) {
            throw _2115.failIOException(exc);
        }
    }

    private void setLoadSource(ObjectInput _input) {
        // loadFromSource prefers loadInputStream when set, so an ObjectInput source must clear it.
        loadInputStream = null;
        loadObjectInput = _input;
    }

    private void setLoadSource(InputStream _input) {
        loadInputStream = _input;
    }

    private void loadFromSource() throws IOException {
        length = 0;

        int bytesLeftInBuffer;
        int bytesJustRead;

        for (;;) {
            bytesLeftInBuffer = buffer.length - length;

            // The buffer doubles when full, e.g. 2001, then 4002, then 8004 bytes. Reading
            // continues until -1.
            if (bytesLeftInBuffer <= 0) {
                byte[] swap = new byte[buffer.length*2];
                System.arraycopy(buffer, 0, swap, 0, length);
                buffer = swap;
                bytesLeftInBuffer = buffer.length - length;
            }

            if (loadInputStream == null) {
                bytesJustRead = loadObjectInput.read(buffer, length, bytesLeftInBuffer);
            } else {
                bytesJustRead = loadInputStream.read( buffer,length,bytesLeftInBuffer);
            }

            if (bytesJustRead == -1) {
                break;
            }

            length += bytesJustRead;
        }
        // Once loaded, buffer holds the content and the stream is dropped.
        input = null;
    }

    public byte[] getFormatId() {
        return FORMAT_ID;
    }

    /**
     * Never null; restoreToNull does nothing.
     */
    public boolean isNull() {
        return false;
    }

    public void restoreToNull() {
    }

    /**
     * Null once the content has been loaded into buffer.
     */
    public InputStream returnStream() {
        return input;
    }

    public void setStream(InputStream _input) {
        input = _input;
    }

    public void loadStream() throws _324 {
        try {
            // Reads the pending stream into buffer; an IOException is reported as a streaming
            // column error.
            setLoadSource(input);
            loadFromSource();
        } catch (IOException exc) {
            throw _634.StreamingColumnIOException(
                                    "replication stage HeapCol");
        }
    }


}
