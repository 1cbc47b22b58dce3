/*
 * Builds unchecked exceptions for connection, statement, protocol and file errors. Each message is
 * a fixed text prefix, and most factories append a detail to it. Callers get an instance from one
 * of the static factory methods and throw it themselves, because the factories only construct it.
 * Since the class extends RuntimeException, methods that throw it need no throws clause.
 */
package COM.dradevo._120;

import java.io.IOException;

public class _1422 extends RuntimeException {
    private static final String NOT_YET_IMPLEMENTED =
        "Not yet implemented";
    /**
     * Prefixes that take an argument end in a space or ": " so the detail can be appended
     * directly; for example this prefix plus "db1" gives "Already have a connection named db1".
     */
    private static final String ALREADY_HAVE_CONNECTION =
        "Already have a connection named ";
    private static final String EXCEPTION_RUNNING_COMMAND =
        "Exception running command: ";
    private static final String UNABLE_TO_GET_CONNECTION_WARNINGS =
        "Unable to get warnings for connection";
    private static final String COULD_NOT_LOCATE_PROTOCOL_CLASS =
        "Could not locate class for procotol, ";
    private static final String COULD_NOT_LOCATE_CLASS =
        "Could not locate class ";
    private static final String FAILED_TO_DISCONNECT =
        "Failed to disconnect";
    private static final String DRIVER_NOT_CLASS_NAME =
        "Driver not class name ";
    private static final String FILE_NOT_FOUND =
        "File not found";
    private static final String GET_CONNECTION_FAILED =
        "getConnection call failed";
    private static final String IO_EXCEPTION =
        "IOException: ";
    private static final String NEED_TO_DISCONNECT_FIRST =
        "Need to disconnect first";
    private static final String NO_ASYNC_STATEMENT =
        "No async statement exists with the name ";
    private static final String NO_CONNECTION =
        "No connection exists with the name ";
    private static final String NO_PROTOCOL =
        "No protocol exists with the name ";
    private static final String USING_CLAUSE_HAD_NO_RESULTS =
        "Using clause had no results";
    private static final String UNABLE_TO_ESTABLISH =
        "Unable to establish ";
    private static final String UNABLE_TO_GET_RESULT_SET_WARNINGS =
        "Unable to get warnings for result set";
    private static final String RESOURCE_NOT_FOUND =
        "Resource not found";
    private static final String UNABLE_TO_GET_STATEMENT_WARNINGS =
        "Unable to get warnings for statement";
    private static final String WAIT_INTERRUPTED =
        "Wait for statement interrupted: ";

    /**
     * Only the message is passed to the superclass, so no cause is attached; factories that
     * receive a throwable fold its text into the message instead.
     */
    public _1422(final String message) {
        super(message);
    }
    /*
     ** Static methods for building exceptions.
     */
    static _1422 notYetImplemented() {
        return new _1422(NOT_YET_IMPLEMENTED);
    }
    static _1422 alreadyHaveConnection(final String connectionName) {
        // A null name is concatenated as the text "null" rather than raising an error, and the
        // same holds for every factory taking a String key.
        return new _1422(ALREADY_HAVE_CONNECTION + connectionName);
    }
    static _1422 exceptionRunningCommand(final Throwable throwable) {
        // Uses toString(), so the message includes the throwable's class name as well as its
        // message; a null throwable raises NullPointerException here.
        return new _1422(EXCEPTION_RUNNING_COMMAND + throwable.toString());
    }
    static _1422 couldNotLocateProtocolClass(final String className) {
        return new _1422(COULD_NOT_LOCATE_PROTOCOL_CLASS + className);
    }
    static _1422 couldNotLocateClass(final String className) {
        return new _1422(COULD_NOT_LOCATE_CLASS + className);
    }
    static _1422 unableToGetConnectionWarnings() {
        return new _1422(UNABLE_TO_GET_CONNECTION_WARNINGS);
    }
    static _1422 failedToDisconnect() {
        return new _1422(FAILED_TO_DISCONNECT);
    }
    static _1422 driverNotClassName(final String className) {
        return new _1422(DRIVER_NOT_CLASS_NAME + className);
    }
    static _1422 fileNotFound() {
        return new _1422(FILE_NOT_FOUND);
    }
    static _1422 resourceNotFound() {
        return new _1422(RESOURCE_NOT_FOUND);
    }
    static _1422 getConnectionFailed() {
        return new _1422(GET_CONNECTION_FAILED);
    }
    static _1422 ioException(final IOException ioe) {
        // Unlike the Throwable factories, this appends only getMessage() and drops the class name,
        // so an IOException with no message yields "IOException: null".
        return new _1422(IO_EXCEPTION + ioe.getMessage());
    }
    static _1422 needToDisconnectFirst() {
        return new _1422(NEED_TO_DISCONNECT_FIRST);
    }
    static _1422 noAsyncStatement(final String key) {
        return new _1422(NO_ASYNC_STATEMENT + key);
    }
    static _1422 noConnection(final String key) {
        return new _1422(NO_CONNECTION + key);
    }
    static _1422 noProtocol(final String key) {
        return new _1422(NO_PROTOCOL + key);
    }
    static _1422 usingClauseHadNoResults() {
        return new _1422(USING_CLAUSE_HAD_NO_RESULTS);
    }
    /**
     * This factory is public, unlike the others, so code outside this package can use it;
     * objectWasNull("connection") gives "Unable to establish connection".
     */
    public static _1422 objectWasNull(final String objectDescription) {
        return new _1422(UNABLE_TO_ESTABLISH + objectDescription);
    }
    static _1422 unableToGetResultSetWarnings() {
        return new _1422(UNABLE_TO_GET_RESULT_SET_WARNINGS);
    }
    static _1422 unableToGetStatementWarnings() {
        return new _1422(UNABLE_TO_GET_STATEMENT_WARNINGS);
    }
    /**
     * Same shape as exceptionRunningCommand: the interrupt's toString() follows the fixed prefix.
     */
    static _1422 waitInterrupted(final Throwable exc) {
        return new _1422(WAIT_INTERRUPTED + exc.toString());
    }
}
