package weblogic.zac.internal.zip;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Handler of "zip:" URLs, zip:&lt;path of the zip file&gt;#&lt;entry name&gt;, that name an
 * entry of a zip file.
 */
public class Handler extends URLStreamHandler {
    private static final String PKGS = "java.protocol.handler.pkgs";

    /**
     * Makes URLs find this handler (by its package, as the protocol's handler).
     */
    public static synchronized void init() {
        String p = System.getProperty(PKGS);
        if (p == null) System.setProperty(PKGS, "weblogic.zac.internal");
        else if (p.indexOf("weblogic.zac.internal") < 0) System.setProperty(PKGS, p + "|weblogic.zac.internal");
    }

    protected URLConnection openConnection(URL u) throws IOException {
        return new URLConnection(u) {
            public void connect() { connected = true; }

            public InputStream getInputStream() throws IOException {
                final ZipFile zip = new ZipFile(url.getFile());
                ZipEntry e = url.getRef() == null ? null : zip.getEntry(url.getRef());
                if (e == null) {
                    zip.close();
                    throw new IOException("no entry " + url.getRef() + " in " + url.getFile());
                }
                return new FilterInputStream(zip.getInputStream(e)) {
                    public void close() throws IOException {
                        super.close();
                        zip.close();
                    }
                };
            }
        };
    }
}
