/*
 * Checked exception thrown when a filter string cannot be parsed.
 */
package weblogic.jndi.toolkit.rfc1960;

public class MalformedFilterException extends Exception {
    public MalformedFilterException() {
    }
    public MalformedFilterException(String msg) {
	 super(msg);
    }
}
