/*
 * Serves a file on disk as a Source. Streams and byte contents are read from the file on each
 * call, and length and modification time come straight from the File.
 */
package weblogic.boot;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * This is an input source from a file
 * 
 */
public class FileSource implements Source {
    private File f;

    public FileSource(File f) {
        this.f = f;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return new FileInputStream(this.f);
    }

    @Override
    public URL getURL() {
        // A missing file has no URL. The absolute path uses '/' separators, so the URL has the
        // same form on every platform.
        if (this.f.exists()) {
            String file = this.f.getAbsolutePath().replace(File.separatorChar, '/');
            try {
                return new URL("file", "", file);
            } catch (MalformedURLException mue) {
                return null;
            }
        }
        return null;
    }

    public byte[] getBytes() {
        try {
            int fileSize = (int) length();
            byte[] bytes = new byte[fileSize];

            InputStream reader = getInputStream();
            try {
                int bytesRead = 0;
                // read may return fewer bytes than asked, so the loop repeats until fileSize bytes
                // are in. An early end of file gives null.
                while (bytesRead < fileSize) {
                    int n = reader.read(bytes, bytesRead, fileSize - bytesRead);
                    if (n < 0) {
                        return null;
                    }
                    bytesRead += n;
                }
            } finally {
                // Closes the stream whether reading finished or failed.
                reader.close();
            }
            return bytes;

        } catch (IOException ioe) {
            // Read errors are reported as null rather than thrown.
            return null;
        }
    }

    @Override
    public long lastModified() {
        return this.f.lastModified();
    }

    @Override
    public long length() {
        return this.f.length();
    }

    public void close() {
    }

    public String toString() {
        if (this.f != null) {
            return this.f.toString();
        } else {
            return "Unknown FileSource";
        }
    }

}
