package weblogic.xml.dom;

/**
 * A DOM that lacks what its reader requires.
 */
public class DOMProcessingException extends Exception {
    public DOMProcessingException(String msg) {
        super(msg);
    }
}
