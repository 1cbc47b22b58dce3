package weblogic.io.common.internal;

import java.io.FilenameFilter;
import java.io.IOException;

import weblogic.common.T3Exception;
import weblogic.rmi.Remote;

/**
 * A file system the server offers its clients: file operations on paths relative to its root.
 * A stream is opened under a name the client gives.
 */
public interface T3FileSystemProxy extends Remote {
    String getName();

    String separator();

    String pathSeparator();

    boolean absoluteExists(String path);

    boolean exists(String path);

    boolean canRead(String path);

    boolean canWrite(String path);

    boolean isFile(String path);

    boolean isDirectory(String path);

    boolean isAbsoluteDirectory(String path);

    boolean delete(String path);

    boolean mkdir(String path);

    boolean mkdirs(String path);

    boolean renameTo(String from, String to);

    String[] list(String path);

    String[] list(String path, FilenameFilter filter);

    long lastModified(String path);

    long length(String path);

    String getName(String path);

    String getParent(String path);

    String getCanonicalPath(String path) throws IOException;

    void createInputStream(String path, String streamName, int bufferSize, int readAhead)
        throws T3Exception;

    void createOutputStream(String path, String streamName, int bufferSize) throws T3Exception;
}
