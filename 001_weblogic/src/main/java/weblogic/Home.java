package weblogic;

/**
 * The server's installation directory, named by the weblogic.home system property.
 */
public final class Home {
    private Home() {
    }

    /**
     * The installation directory, or null when weblogic.home is not set.
     */
    public static String getPath() {
        return System.getProperty("weblogic.home");
    }
}
