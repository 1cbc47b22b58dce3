package weblogic.boot;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Interface used for returning source data of a class or resource.
 */
public interface Source {

    /**
     * A stream for a resource.
     *
     */
    InputStream getInputStream()
            throws IOException;

    /**
     * Returns an URL for the resource. Returns null if the resource does not
     * have a URL representation.
     *
     */
    URL getURL();

    /**
     * Returns a byte array for the resource.
     */
    byte[] getBytes();

    /**
     * Last modification date of the source element.
     */
    long lastModified();

    /**
     * Length of the source element in bytes.
     */
    long length();

}
