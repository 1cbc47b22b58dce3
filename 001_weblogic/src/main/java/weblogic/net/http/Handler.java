package weblogic.net.http;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * The handler of http: URLs. init() puts this package on java.protocol.handler.pkgs, so URLs
 * made afterwards open their connections through HttpURLConnection here.
 */
public class Handler extends URLStreamHandler {

    public static void init() {
        String pkgs = System.getProperty("java.protocol.handler.pkgs");
        if (pkgs == null || pkgs.length() == 0)
            System.setProperty("java.protocol.handler.pkgs", "weblogic.net");
        else if (("|" + pkgs + "|").indexOf("|weblogic.net|") < 0)
            System.setProperty("java.protocol.handler.pkgs", pkgs + "|weblogic.net");
    }

    protected int getDefaultPort() {
        return 80;
    }

    protected URLConnection openConnection(URL u) throws IOException {
        return new HttpURLConnection(u);
    }
}
