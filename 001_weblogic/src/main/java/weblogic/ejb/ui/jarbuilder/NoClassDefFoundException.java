package weblogic.ejb.ui.jarbuilder;

/**
 * Helper exception to indicate when we just don't have the SDK
 * stuff loaded.
 *
 */
public class NoClassDefFoundException extends Exception
{
    /**
     * Checked, unlike java.lang.NoClassDefFoundError, so callers have to catch or declare it.
     */
    public NoClassDefFoundException(String msg) {
        super(msg);
    }
}
