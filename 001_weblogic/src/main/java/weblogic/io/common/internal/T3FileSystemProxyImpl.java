package weblogic.io.common.internal;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.NamingException;

import weblogic.common.T3Exception;
import weblogic.common.internal.LogOutputStream;
import weblogic.common.managedobject.ManagedObject;
import weblogic.jndi.Environment;
import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.HashtableProperty;

/**
 * A server directory offered to clients as a file system, as configured by
 * weblogic.fs.NAME=DIRECTORY. Paths are taken relative to the directory; a stream opened for a
 * client waits under its name until taken with takeStream.
 */
public class T3FileSystemProxyImpl extends ManagedObject implements T3FileSystemProxy {
    private static HashtableProperty fsProp =
        new HashtableProperty("weblogic.fs", "File systems offered to clients", null);
    private static Hashtable fileSystems = new Hashtable();
    private static Hashtable streams = new Hashtable();

    private String name;
    private File root;

    public T3FileSystemProxyImpl(String name, String rootPath) {
        super(name);
        this.name = name;
        this.root = new File(rootPath);
    }

    public static void declareProperties(Config config) throws ConfigurationException {
        config.addProperty(fsProp);
    }

    /**
     * Installs each configured file system, and binds it in naming as
     * weblogic.fileSystem.NAME.
     */
    public static void installFileSystems(LogOutputStream log) {
        for (Enumeration e = fsProp.keys(); e.hasMoreElements();) {
            String fsName = (String) e.nextElement();
            String path = fsProp.getValue(fsName);
            T3FileSystemProxyImpl fs = new T3FileSystemProxyImpl(fsName, path);
            fileSystems.put(fsName, fs);
            try {
                Environment env = new Environment();
                env.setCreateIntermediateContexts(true);
                env.getInitialContext().bind("weblogic.fileSystem." + fsName, fs);
            } catch (NamingException ne) {
                log.error("Cannot bind file system " + fsName, ne);
            }
            log.info("File system " + fsName + " installed at " + path);
        }
    }

    /**
     * The names of the installed file systems.
     */
    public static Enumeration getFileSystemNames() {
        return fileSystems.keys();
    }

    /**
     * The installed file system of this name, or null.
     */
    public static T3FileSystemProxy getFileSystem(String name) {
        return (T3FileSystemProxy) fileSystems.get(name);
    }

    /**
     * The stream opened under this name, handed over once.
     */
    public static Object takeStream(String streamName) {
        return streams.remove(streamName);
    }

    private File file(String path) {
        if (path != null) {
            String[] parts = path.split("[/\\\\]");
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("..")) {
                    throw new SecurityException("Path leaves file system " + name + ": " + path);
                }
            }
        }
        return (path == null || path.length() == 0) ? root : new File(root, path);
    }

    public String getName() {
        return name;
    }

    public String separator() {
        return File.separator;
    }

    public String pathSeparator() {
        return File.pathSeparator;
    }

    public boolean absoluteExists(String path) {
        return new File(path).exists();
    }

    public boolean exists(String path) {
        return file(path).exists();
    }

    public boolean canRead(String path) {
        return file(path).canRead();
    }

    public boolean canWrite(String path) {
        return file(path).canWrite();
    }

    public boolean isFile(String path) {
        return file(path).isFile();
    }

    public boolean isDirectory(String path) {
        return file(path).isDirectory();
    }

    public boolean isAbsoluteDirectory(String path) {
        return new File(path).isDirectory();
    }

    public boolean delete(String path) {
        return file(path).delete();
    }

    public boolean mkdir(String path) {
        return file(path).mkdir();
    }

    public boolean mkdirs(String path) {
        return file(path).mkdirs();
    }

    public boolean renameTo(String from, String to) {
        return file(from).renameTo(file(to));
    }

    public String[] list(String path) {
        return file(path).list();
    }

    public String[] list(String path, FilenameFilter filter) {
        return file(path).list(filter);
    }

    public long lastModified(String path) {
        return file(path).lastModified();
    }

    public long length(String path) {
        return file(path).length();
    }

    public String getName(String path) {
        return file(path).getName();
    }

    public String getParent(String path) {
        return new File(path).getParent();
    }

    public String getCanonicalPath(String path) throws IOException {
        return file(path).getCanonicalPath();
    }

    public void createInputStream(String path, String streamName, int bufferSize, int readAhead)
        throws T3Exception {
        try {
            streams.put(streamName, new BufferedInputStream(new FileInputStream(file(path)),
                                                            Math.max(bufferSize, 1)));
        } catch (IOException e) {
            throw new T3Exception("Cannot read " + path + " in file system " + name + ": " + e);
        }
    }

    public void createOutputStream(String path, String streamName, int bufferSize)
        throws T3Exception {
        try {
            streams.put(streamName, new BufferedOutputStream(new FileOutputStream(file(path)),
                                                             Math.max(bufferSize, 1)));
        } catch (IOException e) {
            throw new T3Exception("Cannot write " + path + " in file system " + name + ": " + e);
        }
    }
}
