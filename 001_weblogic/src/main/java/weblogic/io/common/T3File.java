package weblogic.io.common;

/**
 * A file of a T3 file system, local or on a server.
 */
public interface T3File {
    String getName();

    String getPath();

    String getParent();

    boolean exists();

    boolean isDirectory();

    boolean isFile();

    long length();

    long lastModified();

    String[] list();
}
