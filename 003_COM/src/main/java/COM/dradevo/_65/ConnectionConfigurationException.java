/*
 * Builds exceptions for failures in connection setup and configuration, each named by one message
 * key constant and optionally carrying message parameters and a nested cause. Callers get
 * instances through the public static factory methods, which choose the key, pack any arguments
 * with _1212.get and pass both through the protected constructors to _1011. The key strings reach
 * the superclass unchanged, so renaming one changes what the superclass receives.
 */
package COM.dradevo._65;

import COM.dradevo._24._1212;
import COM.dradevo._73._1011;

/**
 * ConnectionConfigurationException
 * <p>
 * Exceptions related to connection creation and configuration. 
 * Each one is built from a message key and optional message parameters.
 * </p>
 */
public class ConnectionConfigurationException extends _1011 {
    public static final String CLASS_NAME = "COM.dradevo._65._2269";

    /**
     * Each factory method below uses exactly one of these keys, and both
     * invalidAuthorizationProperty overloads share the same key.
     */
    private static final String WRITE_WITH_READ_ONLY_CONNECTION = "WriteWithReadOnlyConnection";
    private static final String DDL_WITH_READ_ONLY_CONNECTION = "DDLWithReadOnlyConnection";
    private static final String DDL_IN_TARGET = "DDLInTarget";
    private static final String CANNOT_SET_READ_WRITE = "CannotSetReadWrite";
    private static final String INVALID_AUTHORIZATION_PROPERTY = "InvalidAuthorizationProperty";
    private static final String SET_CONNECTION_READ_ONLY_IN_ACTIVE_XACT = "SetConnectionReadOnlyInActiveXact";
    private static final String USER_IN_READ_AND_WRITE_LISTS = "UserInReadAndWriteLists";

    /**
     * The protected constructors limit direct creation to subclasses and this package; the
     * factories with no arguments use this form, which passes no parameters.
     */
    protected ConnectionConfigurationException(String messageKey) {
        super(messageKey);
    }

    protected ConnectionConfigurationException(String messageKey, Object[] params) {
        super(messageKey, params);
    }

    public static ConnectionConfigurationException writeWithReadOnlyConnection() {
        return new ConnectionConfigurationException(WRITE_WITH_READ_ONLY_CONNECTION);
    }

    public static ConnectionConfigurationException ddlWithReadOnlyConnection() {
        return new ConnectionConfigurationException(DDL_WITH_READ_ONLY_CONNECTION);
    }

    public static ConnectionConfigurationException ddlInTarget() {
        return new ConnectionConfigurationException(DDL_IN_TARGET);
    }

    public static ConnectionConfigurationException cannotSetReadWrite() {
        return new ConnectionConfigurationException(CANNOT_SET_READ_WRITE);
    }

    /**
     * This form adds a nested cause, and in this class only the three-argument
     * invalidAuthorizationProperty overload calls it.
     */
    protected ConnectionConfigurationException(String messageKey, Object[] params, Throwable nested) {
        super(messageKey, params, nested);
    }

    public static ConnectionConfigurationException invalidAuthorizationProperty(String propertyName, String propertyValue) {
        // _1212.get wraps both values into the parameter array with the name first and the value
        // second, and the message receives them in that order.
        return new ConnectionConfigurationException(INVALID_AUTHORIZATION_PROPERTY, _1212.get(propertyName, propertyValue));
    }

    public static ConnectionConfigurationException invalidAuthorizationProperty(String propertyName, String propertyValue, Throwable nested) {
        // The parameters match the two-argument overload, and the underlying failure is also kept
        // as the nested cause.
        return new ConnectionConfigurationException(INVALID_AUTHORIZATION_PROPERTY, _1212.get(propertyName, propertyValue), nested);
    }

    public static ConnectionConfigurationException setConnectionReadOnlyInActiveXact() {
        return new ConnectionConfigurationException(SET_CONNECTION_READ_ONLY_IN_ACTIVE_XACT);
    }

    public static ConnectionConfigurationException userInReadAndWriteLists(final String userName) {
        // The user name becomes the only message parameter.
        return new ConnectionConfigurationException(USER_IN_READ_AND_WRITE_LISTS, _1212.get(userName));
    }

}
