package weblogic.utils;

/**
 * Thrown when a value or name cannot be determined for a typesafe
 * enum instance.
 *
 */

public class EnumValueException extends I18nRuntimeException
{
    /**
     * The message id, default text with {0}-style placeholders, and args go unchanged to the
     * superclass.
     */
    public EnumValueException( String msgid, String defaultText, Object[] args )
    {
	super(msgid, defaultText, args);
    }
}
