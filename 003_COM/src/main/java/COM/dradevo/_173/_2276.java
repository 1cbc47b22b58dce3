package COM.dradevo._173;

import COM.dradevo._73._324;

import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream over a series of byte chunks taken from scan.nextBytes(); renew must load the first
 * chunk before reading.
 */
class _2276 extends InputStream {
    _2378 scan;
    byte[] buffer;
    int length;
    int offset;
    byte[] oneByte = new byte[1];

    _2276(_2378 _crs) {
        scan = _crs;
    }

    void renew() throws _324 {
        _2376 hc = scan.nextBytes();
        offset = 0;
        buffer = hc.byteArray();
        length = hc.getLength();
    }

    boolean atEof() {
        return available() == 0;
    }

    public int available() {
        return length - offset;
    }

    public int read() throws IOException {
        if (read(oneByte, 0, 1) == -1) {
            return -1;
        } else {
            // The mask makes byte 0xFF read as 255 rather than -1, which marks end of stream.
            return (int)oneByte[0] & 0xFF;
        }
    }

    public int read(byte[] b, int off, int len) throws IOException {
        int bytesThisBatch = available();
        if (bytesThisBatch == 0) {
            return -1;
        }
        // A read never crosses a chunk boundary: it returns at most the rest of the current chunk,
        // then loads the next one. A null chunk marks the end.
        if (len >= bytesThisBatch) {
            System.arraycopy(buffer, offset, b, off, bytesThisBatch);
            try {
                _2376 hc = scan.nextBytes();
                if (hc == null) {
                    offset = length;
                } else {
                    offset = 0;
                    buffer = hc.byteArray();
                    length = hc.getLength();
                }
            } catch (_324 exc) {
                // Wrapped because read may only throw IOException.
                throw new IOException(exc.toString());
            }
        } else {
            bytesThisBatch = len;
            System.arraycopy(buffer, offset, b, off, bytesThisBatch);
            offset += bytesThisBatch;
        }
        return bytesThisBatch;
    }
}
