package weblogic.io.common.internal;

import java.io.File;

import weblogic.io.common.T3File;

/**
 * A file of the local file system.
 */
public class T3FileLocal extends File implements T3File {
    public T3FileLocal(String path) {
        super(path);
    }

    public T3FileLocal(String dir, String name) {
        super(dir, name);
    }
}
