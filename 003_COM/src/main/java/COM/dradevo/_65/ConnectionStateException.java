package COM.dradevo._65;

import COM.dradevo._24._1212;
import COM.dradevo._73._1011;

/**
 * <p/>
 * Exceptions raised when the connection is in the wrong state for the
 * operation to be performed.
 */
public class ConnectionStateException extends _1011 {

    public static final String CLASS_NAME = "COM.dradevo._65._2269";

    /**
     * These strings are the message ids handed to the superclass. Renaming one changes the id that
     * every exception built from it carries.
     */
    private static final String WRITE_WITH_READ_ONLY_CONNECTION = "WriteWithReadOnlyConnection";
    private static final String DDL_WITH_READ_ONLY_CONNECTION = "DDLWithReadOnlyConnection";
    private static final String DDL_IN_TARGET = "DDLInTarget";
    private static final String CANNOT_SET_READ_WRITE = "CannotSetReadWrite";
    private static final String INVALID_AUTHORIZATION_PROPERTY = "InvalidAuthorizationProperty";
    private static final String SET_CONNECTION_READ_ONLY_IN_ACTIVE_XACT = "SetConnectionReadOnlyInActiveXact";
    private static final String USER_IN_READ_AND_WRITE_LISTS = "UserInReadAndWriteLists";

    /**
     * Creates a new connection state exception with the specified message id.
     *
     * @param messageId the message id
     */
    protected ConnectionStateException(String messageId) {
        // The constructors are protected, so callers go through the static factory methods below.
        super(messageId);
    }

    /**
     * Creates a new connection state exception with the specified message id and list of probable cause
     * messages.
     *
     * @param messageId      the message id
     * @param probableCauses the probable cause message arguments
     */
    protected ConnectionStateException(String messageId, Object[] probableCauses) {
        super(messageId, probableCauses);
    }

    /**
     * @return a write with read-only connection exception.
     */
    public static ConnectionStateException writeWithReadOnlyConnection() {
        // Every factory call builds a new instance. Nothing is cached or shared between callers.
        return new ConnectionStateException(WRITE_WITH_READ_ONLY_CONNECTION);
    }

    /**
     * @return a DDL with read-only connection exception.
     */
    public static ConnectionStateException ddlWithReadOnlyConnection() {
        return new ConnectionStateException( DDL_WITH_READ_ONLY_CONNECTION );
    }

    /**
     * @return a DDL in target exception.
     */
    public static ConnectionStateException ddlInTarget() {
        return new ConnectionStateException( DDL_IN_TARGET );
    }

    /**
     * @return a cannot set read-write exception.
     */
    public static ConnectionStateException cannotSetReadWrite() {
        return new ConnectionStateException( CANNOT_SET_READ_WRITE );
    }

    /**
     * Creates a new connection state exception with the specified message id and list of probable cause
     * messages and reference to the root cause
     *
     * @param messageId      the message id
     * @param probableCauses the probable cause message arguments
     * @param cause          the root cause of the exception
     */
    protected ConnectionStateException(String messageId, Object[] probableCauses, Throwable cause) {
        super( messageId, probableCauses, cause );
    }

    /**
     * @return an invalid authorization property exception.
     */
    public static ConnectionStateException invalidAuthorizationProperty(String pn, String pv) {
        // The arguments are built from pn, then pv. Both overloads pass them in the same order, so
        // the message is the same with or without a cause.
        return new ConnectionStateException( INVALID_AUTHORIZATION_PROPERTY, _1212.get( pn, pv ) );
    }

    /**
     * @return an invalid authorization property exception.
     */
    public static ConnectionStateException invalidAuthorizationProperty(String pn,
                                                                        String pv,
                                                                        Throwable cause) {
        // Same id and arguments as the two-argument overload, plus the root cause.
        return new ConnectionStateException( INVALID_AUTHORIZATION_PROPERTY, _1212.get( pn, pv ), cause );
    }

    /**
     * @return set read only true inside active transaction exception
     */
    public static ConnectionStateException setConnectionReadOnlyInActiveXact() {
        return new ConnectionStateException( SET_CONNECTION_READ_ONLY_IN_ACTIVE_XACT );
    }

    /**
     * @param userid the user name
     * @return an exception indicating that the user is in both the
     *         read and the write lists.
     */
    public static ConnectionStateException userInReadAndWriteLists(String userid) {
        // The user id is the only message argument.
        return new ConnectionStateException( USER_IN_READ_AND_WRITE_LISTS, _1212.get( userid ) );
    }
}
