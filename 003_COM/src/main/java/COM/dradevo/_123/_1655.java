package COM.dradevo._123;

import java.util.Properties;

/**
 * The product info read from one properties file, with the classpath entry
 * (archive or directory) it was found in.
 */
public class _1655 extends Properties {

    public static final String BUILD_NUMBER = "build.number";

    private String location;

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * The classpath entry this info was loaded from, or null when it came from a resource.
     */
    public String whichZipFile() {
        return location;
    }

    public String getBuildNumber() {
        return getProperty(BUILD_NUMBER);
    }
}
