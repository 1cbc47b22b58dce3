package weblogic.utils.enumerations;

/**
 * Thrown where a FileContainer is asked for a file and holds none.
 */
public class EmptyFileContainerException extends Exception {

    public EmptyFileContainerException() {}
}
