package weblogic.utils;

/**
 * Raised when an object is inserted into a structure and the object
 * is already a part of that structure.
 */
public class ObjectAlreadyPresentException extends InconsistentStructureException
{
    /**
     * Constructs an ObjectAlreadyPresentException with a detail message.
     * A detail message is a String describing this particular exception.
     * @param key the international message key
     * @param message the text description of the exception in English
     * @param args the parameters for the international message
     */
    public ObjectAlreadyPresentException(String key, String message, Object[] args)
    {
        // The key, English text and arguments pass unchanged to InconsistentStructureException;
        // this class only gives the condition its own type.
        super(key, message, args);
    }
}
