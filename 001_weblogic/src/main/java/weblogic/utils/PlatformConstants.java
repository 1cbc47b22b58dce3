package weblogic.utils;

public interface PlatformConstants {

    /** The line separator of the platform the JVM runs on. */
    public static final String EOL = System.getProperty("line.separator", "\n");
}
