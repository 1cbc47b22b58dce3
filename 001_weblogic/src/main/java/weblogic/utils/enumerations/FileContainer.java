package weblogic.utils.enumerations;

import java.io.File;

/**
 * The files that a FileEnumeration has still to visit.
 */
interface FileContainer {

    void push(File f);

    /** Takes out the file to visit next. */
    File next() throws EmptyFileContainerException;
}
