package weblogic.io.common;

/**
 * A file system of the server (or the local one) whose files a client can reach.
 */
public interface T3FileSystem {
    String getName();

    String separator();

    String pathSeparator();

    T3File getFile(String path);

    T3File getFile(String dir, String name);
}
