package examples.xml.biztalk;

/**
 * An exception for business logic errors.<p>
 *
 * This type of exception should be used only when
 * business logic errors occur (i.e. a purchase order
 * is missing a field).  This exception, if thrown by
 * a BizBean will cause the document that caused the
 * exception to be forwarded to the Error queue as
 * configured in the XML.
 */
public class BizException extends Exception {

    public BizException() {}
    public BizException(String s) { super(s); }
}
