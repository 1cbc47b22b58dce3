/*
 * Builds unchecked exceptions that carry fixed English messages for a command tool's error cases.
 * Each static factory takes one private message constant, optionally appends a detail such as a
 * name, a throwable's toString or an IOException's message, and returns a new ToolException
 * without throwing it, so the caller decides where to throw. The constructor and objectWasNull are
 * public; the other factories are package-private, so code outside this package can reach only
 * those two. Because the class extends RuntimeException, callers need no throws clauses.
 */
package COM.dradevo._120;

import java.io.IOException;

/**
 * <p>
 * Runtime exception with factory methods for the tool error messages.
 * </p>
 */
public class ToolException extends RuntimeException
{
    /**
     * Constants ending in a space, ": " or ", " are prefixes that a factory completes with a
     * detail; the rest are used as the whole message.
     */
    private static final String NOT_YET_IMPLEMENTED = "Not yet implemented";
    private static final String ALREADY_HAVE_CONNECTION = "Already have a connection named ";
    private static final String COMMAND_EXCEPTION = "Exception running command: ";
    private static final String CONNECTION_WARNINGS_UNAVAILABLE = "Unable to get warnings for connection";
    private static final String PROTOCOL_CLASS_NOT_FOUND = "Could not locate class for procotol, ";
    private static final String CLASS_NOT_FOUND = "Could not locate class ";
    private static final String DISCONNECT_FAILED = "Failed to disconnect";
    private static final String DRIVER_NOT_CLASS_NAME = "Driver not class name ";
    private static final String FILE_NOT_FOUND = "File not found";
    private static final String GET_CONNECTION_FAILED = "getConnection call failed";
    private static final String IO_EXCEPTION = "IOException: ";
    private static final String NEED_DISCONNECT_FIRST = "Need to disconnect first";
    private static final String NO_ASYNC_STATEMENT = "No async statement exists with the name ";
    private static final String NO_CONNECTION = "No connection exists with the name ";
    private static final String NO_PROTOCOL = "No protocol exists with the name ";
    private static final String USING_CLAUSE_NO_RESULTS = "Using clause had no results";
    private static final String OBJECT_NOT_ESTABLISHED = "Unable to establish ";
    private static final String RESULT_SET_WARNINGS_UNAVAILABLE = "Unable to get warnings for result set";
    private static final String RESOURCE_NOT_FOUND = "Resource not found";
    private static final String STATEMENT_WARNINGS_UNAVAILABLE = "Unable to get warnings for statement";
    private static final String WAIT_INTERRUPTED = "Wait for statement interrupted: ";

    /**
     * The message goes unchanged to RuntimeException, so getMessage returns exactly the text a
     * factory built.
     */
    public ToolException( String message )
    {
        super( message );
    }

    static ToolException notYetImplemented()
    {
        return new ToolException( NOT_YET_IMPLEMENTED );
    }

    static ToolException alreadyHaveConnection( String connectionName )
    {
        // Plain string concatenation, so alreadyHaveConnection("c1") gives "Already have a
        // connection named c1", and a null name appends the text "null".
        return new ToolException( ALREADY_HAVE_CONNECTION + connectionName );
    }
    static ToolException commandFailed( Throwable t )
    {
        // toString of a throwable gives its class name, then ": " and its message if it has one. A
        // null t throws NullPointerException here, before any ToolException is built.
        return new ToolException( COMMAND_EXCEPTION + t.toString() );
    }

    static ToolException protocolClassNotFound( String protocolName )
    {
        return new ToolException(PROTOCOL_CLASS_NOT_FOUND + protocolName);
    }

    static ToolException classNotFound( String className )
    {
        return new ToolException( CLASS_NOT_FOUND + className );
    }

    static ToolException cannotGetConnectionWarnings()
    {
        return new ToolException( CONNECTION_WARNINGS_UNAVAILABLE );
    }

    static ToolException disconnectFailed()
    {
        return new ToolException( DISCONNECT_FAILED );
    }

    static ToolException driverNotClassName( String driverName )
    {
        return new ToolException( DRIVER_NOT_CLASS_NAME + driverName );
    }
    
    static ToolException fileNotFound( )
    {
        return new ToolException( FILE_NOT_FOUND );
    }
    
    static ToolException resourceNotFound( )
    {
        return new ToolException( RESOURCE_NOT_FOUND );
    }
    
    static ToolException getConnectionFailed()
    {
        return new ToolException( GET_CONNECTION_FAILED );
    }
    
    static ToolException ioException( IOException ioe )
    {
        // Uses getMessage rather than toString, so only the text follows "IOException: " and the
        // class name is left out. A null message appends "null".
        return new ToolException( IO_EXCEPTION + ioe.getMessage() );
    }

    static ToolException needDisconnectFirst( )
    {
        return new ToolException( NEED_DISCONNECT_FIRST );
    }
    
    static ToolException noAsyncStatement( String asyncName )
    {
        return new ToolException( NO_ASYNC_STATEMENT + asyncName );
    }

    static ToolException noConnection( String connectionName )
    {
        return new ToolException( NO_CONNECTION + connectionName );
    }
    
    static ToolException noProtocol( String protocolName )
    {
        return new ToolException( NO_PROTOCOL + protocolName );
    }
    
    static ToolException usingClauseNoResults()
    {
        return new ToolException( USING_CLAUSE_NO_RESULTS );
    }
    
    /**
     * Used when an expected object is null, with a message that says it could not be established;
     * objectWasNull("connection") gives "Unable to establish connection".
     */
    public static ToolException objectWasNull( String  objectName )
    {
        return new ToolException
            ( OBJECT_NOT_ESTABLISHED + objectName );
    }

    static ToolException resultSetWarningsUnavailable()
    {
        return new ToolException( RESULT_SET_WARNINGS_UNAVAILABLE );
    }
    
    static ToolException statementWarningsUnavailable()
    {
        return new ToolException( STATEMENT_WARNINGS_UNAVAILABLE );
    }

    static ToolException waitInterrupted( Throwable t )
    {
        // Builds its message like commandFailed, with the throwable's toString after the prefix,
        // so a null t also fails with NullPointerException.
        return new ToolException( WAIT_INTERRUPTED + t.toString() );
    }
}
