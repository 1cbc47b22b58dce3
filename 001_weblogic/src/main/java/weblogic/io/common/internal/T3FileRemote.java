package weblogic.io.common.internal;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;

import weblogic.io.common.T3File;

/**
 * A file of a server's file system: every question about it goes to the server.
 */
public class T3FileRemote extends File implements T3File {
    private T3FileSystemProxy fs;

    public T3FileRemote(T3FileSystemProxy fs, String path) {
        super(path);
        this.fs = fs;
    }

    public boolean exists() {
        return fs.exists(getPath());
    }

    public boolean isDirectory() {
        return fs.isDirectory(getPath());
    }

    public boolean isFile() {
        return fs.isFile(getPath());
    }

    public boolean canRead() {
        return fs.canRead(getPath());
    }

    public boolean canWrite() {
        return fs.canWrite(getPath());
    }

    public long length() {
        return fs.length(getPath());
    }

    public long lastModified() {
        return fs.lastModified(getPath());
    }

    public String[] list() {
        return fs.list(getPath());
    }

    public String[] list(FilenameFilter filter) {
        return fs.list(getPath(), filter);
    }

    public boolean delete() {
        return fs.delete(getPath());
    }

    public boolean mkdir() {
        return fs.mkdir(getPath());
    }

    public boolean mkdirs() {
        return fs.mkdirs(getPath());
    }

    public boolean renameTo(File dest) {
        return fs.renameTo(getPath(), dest.getPath());
    }

    public String getCanonicalPath() throws IOException {
        return fs.getCanonicalPath(getPath());
    }
}
