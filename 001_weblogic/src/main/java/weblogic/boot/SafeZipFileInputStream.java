package weblogic.boot;

import java.io.FilterInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Returns a inputstream from a zip file. A reference to the underlying zip file
 * is kept and close()'ed on close() of the input stream, or on finalize(),
 * whichever happens first.
 * 
 */
public class SafeZipFileInputStream extends FilterInputStream {
    /**
     * The stream owns zf. Closing the stream closes the whole archive, so zf must not be shared
     * with other readers.
     */
    private ZipFile zf;
    private boolean closed = false;

    public SafeZipFileInputStream(ZipFile zf, ZipEntry entry) throws IOException {
        super(zf.getInputStream(entry));
        this.zf = zf;
    }

    /**
     * The entry stream is closed first, then the archive even if that failed. closed is set either
     * way, and the first exception is rethrown last.
     */
    public void close() throws IOException {
        IOException ioe = null;
        try {
            super.close();
        } catch (IOException e) {
            ioe = e;
        }
        try {
            this.zf.close();
        } finally {
            this.closed = true;
        }
        if (ioe != null) {
            throw ioe;
        }
    }

    protected void finalize() throws IOException {
        // A fallback only for streams whose close() was never called.
        if (!this.closed) {
            this.zf.close();
        }
    }

}
