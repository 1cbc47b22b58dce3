package weblogic.boot;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * This is an input source from an entry of a zip or jar file.
 */
public class ZipSource implements Source {
    private ZipFile zip;
    private ZipEntry entry;

    public ZipSource(ZipFile zip, ZipEntry entry) {
        this.zip = zip;
        this.entry = entry;
    }

    public InputStream getInputStream() throws IOException {
        return zip.getInputStream(entry);
    }

    /**
     * A jar: URL naming the entry inside the archive.
     */
    public URL getURL() {
        String file = new java.io.File(zip.getName()).getAbsolutePath().replace(java.io.File.separatorChar, '/');
        try {
            return new URL("jar:file:" + (file.startsWith("/") ? "" : "/") + file + "!/" + entry.getName());
        } catch (MalformedURLException mue) {
            return null;
        }
    }

    public byte[] getBytes() {
        try {
            InputStream in = getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                return out.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException ioe) {
            return null;
        }
    }

    public long lastModified() {
        return entry.getTime();
    }

    public long length() {
        return entry.getSize();
    }

    public String toString() {
        return zip.getName() + "(" + entry.getName() + ")";
    }
}
