package weblogic.boot;

/**
 * A class loader that can report the classpath it uses.
 */
public interface ClassPathLoader {
    /**
     * Gets the classpath in use by this ClassLoader. The classpath is a
     * man-readable colon(Unix)/semi-colon(Win) separated list of directories,
     * zip and jar files.
     */
    String getClassPath();
}
