package weblogic.io.common.internal;

import java.io.Serializable;

import weblogic.io.common.T3File;
import weblogic.io.common.T3FileSystem;

/**
 * A server's file system as its clients hold it: a handle on the server's proxy.
 */
public class T3FileSystemRemote implements T3FileSystem, Serializable {
    private T3FileSystemProxy fs;

    public T3FileSystemRemote(T3FileSystemProxy fs) {
        this.fs = fs;
    }

    public String getName() {
        return fs.getName();
    }

    public String separator() {
        return fs.separator();
    }

    public String pathSeparator() {
        return fs.pathSeparator();
    }

    public T3File getFile(String path) {
        return new T3FileRemote(fs, path);
    }

    public T3File getFile(String dir, String name) {
        return new T3FileRemote(fs, (dir == null || dir.length() == 0) ? name : dir + fs.separator() + name);
    }
}
