/*
 * Opens named resources relative to the base URL of the environment, giving back null instead of
 * throwing when the resource cannot be opened. initialize reports success only when the
 * environment is an IApplicationContext, and the cast in getSystemResourceAsStream fails
 * otherwise.
 */
package COM.dradevo._93;

import COM.dradevo._44._1076;

import com.marimba.intf.application.IApplicationContext;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class _569 extends _1076
{
    public static final String CLASS_NAME = "COM.dradevo._93._569";

    /*========================================================================
     * Public methods
     *======================================================================*/

    public InputStream getSystemResourceAsStream(String name)
           throws IOException
    {
        // A malformed name still throws MalformedURLException from here, because only opening the
        // stream below is guarded.
        URL url = new URL(((IApplicationContext)getEnvironment()).getBaseURL(),name);

        InputStream resourceStream = null;

        try {
             resourceStream =  url.openStream();
        } catch (IOException e) {
            resourceStream = null;
        }

        return resourceStream;
    }

    protected boolean initialize() { return getEnvironment() instanceof IApplicationContext; }
}
