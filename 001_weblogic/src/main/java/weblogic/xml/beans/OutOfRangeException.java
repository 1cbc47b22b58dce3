/*
 * Checked exception that carries an optional detail message.
 */
package weblogic.xml.beans;

public class OutOfRangeException extends java.lang.Exception {
    public OutOfRangeException() {
    }

    public OutOfRangeException(String message) {
	super(message);
    }
}
