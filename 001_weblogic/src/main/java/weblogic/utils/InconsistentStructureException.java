package weblogic.utils;

/**
 * Thrown if a consistent structure is queried, but the structure is inconsistent.
 */
public class InconsistentStructureException extends I18nException {
    /**
     * Create an InconsistentStructureException
     */
    public InconsistentStructureException() {
        super();
    }

    /**
     * Create an InconsistentStructureException.
     */
    public InconsistentStructureException(String s, String i18nString, Object[] objects) {
        // A null s makes the message key the simple class name "InconsistentStructureException".
        super(s, i18nString, objects);
    }
}
