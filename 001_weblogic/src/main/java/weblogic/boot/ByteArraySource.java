/*
 * Serves an in-memory byte array as a class or resource: each stream reads the array from its
 * start, there is no URL, and the modification time is always -1.
 */
package weblogic.boot;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ByteArraySource {
    private byte[] bytes;

    public ByteArraySource(byte[] bytes) {
        this.bytes = bytes;
    }

    public InputStream getInputStream() throws IOException {
        return new ByteArrayInputStream(this.bytes);
    }

    public URL getURL() {
        return null;
    }

    public byte[] getBytes() {
        return this.bytes;
    }

    public long lastModified() {
        return -1;
    }

    public long length() {
        return this.bytes.length;
    }
}
