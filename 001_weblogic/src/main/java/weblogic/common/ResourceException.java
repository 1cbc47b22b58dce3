package weblogic.common;

/**
 * Thrown where a pooled resource cannot be made, found or handed out.
 */
public class ResourceException extends T3Exception {

    public ResourceException(String s) {
	super(s);
    }
}
