package COM.dradevo._127;

import COM.dradevo._24._1212;
import COM.dradevo._73._1011;
import COM.dradevo._73._324;
import COM.dradevo._76._338;

/**
 * Replication exception factory.
 */
public class ReplicationException extends _1011
{
	/**
	 * Message ids passed to the base exception. Each factory method below uses exactly one of
	 * them.
	 */
	private static final String MSG_IO = "msgIO";
	private static final String NOT_REPLICATED = "notReplicated";
	private static final String NOWAIT_NOT_IMPLEMENTED = "nowaitNotImplemented";
	private static final String REFRESH_FAILED = "refreshFailed";
	private static final String REFRESH_NOT_ALLOWED = "refreshNotAllowed";
	private static final String SOURCE_ADDRESS_NOT_KNOWN = "sourceAddressNotKnown";
	private static final String WRONG_REFRESH_TYPE = "wrongRefreshType";
	private static final String VERSION_MISMATCH = "versionMisMatch";
	private static final String INVALID_COPY = "invalidCopy";
    
	/**
	 * Constructors are protected, so callers build instances through the static factory methods
	 * below.
	 */
	protected ReplicationException( String messageID) { super( messageID); }
	protected ReplicationException( String messageID, Object[] args)
	{
		super( messageID, args);
	}
	protected ReplicationException( String messageID, Object[] args, Throwable t)
	{
		super( messageID, args, t);
	}

	/**
	 * Constructs an ReplicationException that reports an I/O Exception was
	 * thrown when reading or writing source databases messages.
	 *
	 * @param e the exception thrown.
	 */
	public static ReplicationException msgIO( Exception e)
	{
		// The I/O failure is kept as the cause, and the message takes no arguments.
		return new ReplicationException( MSG_IO, _338.NO_ARGS, e);
	}

	/**
	 * Constructs an ReplicationException that reports the database has not
	 * yet been replicated.
	 */
	public static ReplicationException notReplicated()
	{
		return new ReplicationException( NOT_REPLICATED);
	}
	
	/**
	 * Constructs an ReplicationException that reports the NOWAIT option on
	 * a refresh is not implemented.
	 */
	public static ReplicationException nowaitNotImplemented()
	{
		return new ReplicationException( NOWAIT_NOT_IMPLEMENTED);
	}
	
	/**
	 * Constructs an ReplicationException that reports a refresh failed.
	 *
	 * @param t Exception that cause the failure.
	 */
	public static ReplicationException refreshFailed( _324 t)
	{
		// The exception that made the refresh fail is kept as the cause.
		return new ReplicationException( REFRESH_FAILED, _338.NO_ARGS, t);
	}
	
	/**
	 * Constructs an ReplicationException that reports a refresh is not
	 * allowed on this database.
	 */
	public static ReplicationException refreshNotAllowed()
	{
		return new ReplicationException( REFRESH_NOT_ALLOWED);
	}

	/**
	 * Constructs an ReplicationException that reports the source database
	 * address has not been set.
	 */
	public static ReplicationException sourceAddressNotKnown()
	{
		return new ReplicationException( SOURCE_ADDRESS_NOT_KNOWN);
	}
	
	/**
	 * Constructs an ReplicationException that reports the refresh type
	 * specified is not one of the valid types (wait, nowait).
	 */
	public static ReplicationException wrongRefreshType()
	{
		// The property name and its two accepted values are the message arguments.
		return new ReplicationException( WRONG_REFRESH_TYPE,
			_1212.get( "cloudscape.refresh", "wait", "nowait"));
	}

	/**
	 * The two system names are the message arguments, with the local name first.
	 */
	public static ReplicationException versionMisMatch(
		String mySystemName,
		String otherSystemName)
	{
		return new ReplicationException( VERSION_MISMATCH,
		_1212.get( mySystemName, otherSystemName));
	}

	/**
	 * Reports where the invalid copy came from, such as the copy name given to the target loader.
	 */
	public static ReplicationException invalidCopy( String where)
	{
		return new ReplicationException( INVALID_COPY, _1212.get( where));
	}
}
