package weblogic.common;

import java.util.Enumeration;

import weblogic.io.common.T3FileSystem;

/**
 * The file systems that a T3 server makes available to its clients.
 */
public interface IOServicesDef {

    /** The names of the file systems. */
    public Enumeration listFileSystems() throws T3Exception;

    public T3FileSystem getFileSystem(String name) throws T3Exception;
}
