package COM.dradevo._137;

import COM.dradevo._24._1212;
import COM.dradevo._73._1179;
import COM.dradevo._76._338;

/**
 Error conditions that could pop up in  classes.
 */
 
public class ServerError extends _1179  {
	 
	 /**
	   Message identifiers
	  */
	private static final String ABORT_SESSION = "abortSession";
	
	private static final String IO_EXCEPTION = "ioException";

	private static final String MISSING_ERROR_INFO = "missingErrorInfo";

	private static final String NO_SUCH_DATABASE = "noSuchDatabase";

	private static final String NORMAL_CLOSE = "normalClose";

	private static final String SHUT_DOWN = "shutDown";

	private static final String SQL_ERROR = "sqlError";
    private static final String LOGIN_FAILED = "loginFailed";
	private boolean reportable = true;
	 
	/**
	 * Should this error be reported?
	 */
    public boolean report() {
         return( reportable );
     }
	 /**
	   Creates an error that takes no arguments as its replacement parameter
	  */
	protected ServerError(String message) {
		super(message);
	}

	/**
	   Creates an error with the specified arguments as its replacement
	   parameters.
	  */
	protected ServerError(String message, Object [] args) {
		super(message, args);
	}

	/**
	   Creates an error with the specified arguments as its replacement
	   parameters and the specified nested exception as the cause.
	  */
	protected ServerError(String message, Object [] args, Throwable cause) {
		super(message, args, cause);
	}

	/**
	 Indicates that a session with the engine could not be obtained.
	 */
	public static ServerError abortSession(Throwable cause) {
		return new ServerError(ABORT_SESSION, _338.NO_ARGS, cause);
	}
	/**
	 Indicates that an IO exception has been received
	 */
	public static ServerError ioException(Throwable cause) {
		return new ServerError(IO_EXCEPTION, _338.NO_ARGS, cause);
	}
	/**
	 Indicates that error information is missing
	 */
	public static ServerError missingErrorInfo() {
		return new ServerError(MISSING_ERROR_INFO);
	}
	/**
	 Indicates that the specified database does not exist
	 */
	public static ServerError noSuchDatabase(String databaseName) {
		return new ServerError(NO_SUCH_DATABASE, _1212.get(databaseName));
	}
	/**
	 A normal close of the session; not reported as an error.
	 */
	public static ServerError normalClose() {
		ServerError se = new ServerError(NORMAL_CLOSE);
		se.reportable = false;
		return( se);
	}
	/**
	 An error occured at shutdown time.
	 */
	static ServerError shutDown(Throwable cause) {
		return new ServerError(SHUT_DOWN, _338.NO_ARGS, cause);
	}
	/**
	 * Indicates that an SQL error has occurred.
	 */
	public static ServerError sqlError(String localCode, Throwable cause) {
		return new ServerError(SQL_ERROR, _1212.get(localCode), cause);
	}
    public static ServerError loginFailed( String dbName ) {
        return new ServerError( LOGIN_FAILED, _1212.get( dbName ) );
    }
}
