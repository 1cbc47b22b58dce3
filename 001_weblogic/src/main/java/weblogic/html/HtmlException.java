package weblogic.html;

/**
 * This exception is thrown when an error occurs in processing an HTML Page.
 */
public class HtmlException extends Exception {
    /**
     * The message is wrapped in brackets, e.g. "[Invalid HtmlContainer index: 5]".
     */
    public HtmlException(String msg)
        { super("[" + msg + "]"); }
}
