package weblogic.utils.jar;

import java.util.zip.ZipException;

/**
 * An exception thrown by <code>weblogic.utils.jar</code>.
 */
public class JarException extends ZipException {

    /** 
     * Creates an exception with a <code>null</code> message.
     */
    public JarException() {
    }

    /** 
     * Creates an exception with the specified message.
     */
    public JarException(String s) {
	// As a ZipException, this is caught by handlers for ZipException and IOException.
	super(s);
    }
}
