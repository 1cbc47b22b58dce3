package COM.dradevo._65;

import COM.dradevo._24._1212;
import COM.dradevo._73._1179;

/**
 * DatabaseConnectionException
 * <p>
 * Exceptions related to connecting to a database.  
 * Each one is built from a message key and optional message parameters.
 * </p>
 */
public class DatabaseConnectionException extends _1179 {
    public static final String CLASS_NAME = "COM.dradevo._65._2333";
    private static final String DATABASE_CONNECTION_REFUSED = "DatabaseConnectionRefused";
    private static final String INVALID_USER_NAME = "InvalidUserName";

    /**
     * Outside this package and its subclasses, instances come only from the static factories
     * below.
     */
    protected DatabaseConnectionException(String messageKey) {		
        super(messageKey);
    }

    protected DatabaseConnectionException(String messageKey, Object[] params) {		
        super(messageKey, params);
    }

    public static DatabaseConnectionException databaseConnectionRefused() {
        return new DatabaseConnectionException(DATABASE_CONNECTION_REFUSED);
    }

    /**
     * The rejected user name is the only message parameter. The refused case above carries none.
     */
    public static DatabaseConnectionException invalidUserName(final String userName) {
        return new DatabaseConnectionException(INVALID_USER_NAME, _1212.get(userName));
    }
}
