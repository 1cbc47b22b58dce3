package weblogic.xml.dom;

/**
 * A document that could not be parsed into a DOM.
 */
public class DOMParserException extends Exception {
    public DOMParserException(String msg) {
        super(msg);
    }
}
