package COM.dradevo._65;

import COM.dradevo._24._1212;
import COM.dradevo._73._1179;

/**
 * Exceptions raised when a connection to the database cannot be made.
 */
public class DatabaseConnectionException extends _1179 {

    public static final String CLASS_NAME = "COM.dradevo._65._2333";

    /**
     * The message ids handed to the superclass. Renaming one changes the id these exceptions
     * carry.
     */
    private static final String DATABASE_CONNECTION_REFUSED = "DatabaseConnectionRefused";
    private static final String INVALID_USER_NAME = "InvalidUserName";

    /**
     * Creates a new database connection exception with the specified message id.
     *
     * @param messageId the message id
     */
    protected DatabaseConnectionException(String messageId) {
        // Protected, so instances come only from the static methods below.
        super(messageId);
    }

    /**
     * Creates a new database connection exception with the specified message id and list of probable cause
     * messages.
     *
     * @param messageId      the message id
     * @param probableCauses the probable cause message arguments
     */
    protected DatabaseConnectionException(String messageId, Object[] probableCauses) {
        super(messageId, probableCauses);
    }

    /**
     * @return cannot connect
     */
    public static DatabaseConnectionException databaseConnectionRefused() {
        return new DatabaseConnectionException(DATABASE_CONNECTION_REFUSED);
    }

    /**
     * @return invalid user name
     */
    public static DatabaseConnectionException invalidUserName(String userName) {
        // userName is the only message argument.
        return new DatabaseConnectionException(INVALID_USER_NAME, _1212.get(userName));
    }
}
