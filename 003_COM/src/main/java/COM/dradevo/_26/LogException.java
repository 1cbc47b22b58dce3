/*
 * Builds log-related exceptions through static factories. Each factory picks one of the message ID
 * constants below, hands its inputs to _1212.get, and passes the result, plus any cause, to a
 * protected constructor that forwards to _1011. Every factory's return type is _1011 rather than
 * LogException.
 */
package COM.dradevo._26;

import COM.dradevo._24._1212;
import COM.dradevo._73._1011;
import COM.dradevo._76._338;

/**
 * This class provides factory methods for log exceptions.
 * Each factory method creates an exception with an appropriate
 * error message.
 */
public class LogException extends _1011
{
	// Constants for message ID's
	private static final String CLOSED_SCAN = "closedScan";
	private static final String LOG_BUFFER_FULL = "logBufferFull";
	private static final String MISSING_CLASS = "missingClass";
	private static final String RESET_BEYOND_SCAN_LIMIT = "resetBeyondScanLimit";
	private static final String TRUNC_LWM_NULL = "truncLWMNull";
	private static final String TRUNC_LWM_ILLEGAL = "truncLWMIllegal";
	private static final String WRITE_LOG_RECORD = "writeLogRecord";
	private static final String ZERO_LENGTH_LOG_RECORD = "zeroLengthLogRecord";
	private static final String LOG_FACTORY_STOPPED = "logFactoryStopped";

	protected LogException(String messageID)
	{
		super(messageID);
	}

	protected LogException(String messageID, Object[] args)
	{
		super(messageID, args);
	}

	protected LogException(String messageID, Object[] args, Throwable t)
	{
		super(messageID, args, t);
	}

	/**
	 * Passes _338.NO_ARGS as the argument array so a cause can be attached without message
	 * arguments.
	 */
	protected LogException(String messageID, Throwable t)
	{
		super(messageID, _338.NO_ARGS, t);
	}

	/**
	 * instantHolder becomes the only value given to _1212.get, and t is kept as the cause.
	 */
	public static _1011 writeLogRecord
	(
					  Object instantHolder,
			Throwable t
	)
	{
		return new LogException(WRITE_LOG_RECORD, 
								 _1212.get(instantHolder), 
								 t);
	}

	public static _1011 logBufferFull
	(

			Object instantHolder,Throwable t
	)
	{
		return new LogException(LOG_BUFFER_FULL, 
								 _1212.get(instantHolder), 
								 t);
	}

	public static _1011 missingClass
	(

			Object instantHolder, Throwable t
	)
	{
		return new LogException(MISSING_CLASS, 
								 _1212.get(instantHolder),
								 t);
	}

	public static _1011 truncLWMNull
	(
		Object instantHolder
	)
	{
		return new LogException(TRUNC_LWM_NULL, 
								 _1212.get(instantHolder));
	}

	/**
	 * All four values go to _1212.get in one call in the order given, so the message text must
	 * expect them in that order.
	 */
	public static _1011 truncLWMIllegal
	(
		Object truncationLWM,
		Object lowerBound,
		Object seg1,
		Object seg2
	)
	{
		return new LogException(TRUNC_LWM_ILLEGAL, 
								 _1212.get(truncationLWM,
										 lowerBound,
										 seg1,
										 seg2));
	}	

	/**
	 * Takes no arguments or cause, so only the message ID reaches _1011.
	 */
	public static _1011 zeroLengthLogRecord()
	{
		return new LogException(ZERO_LENGTH_LOG_RECORD);
	}

	public static _1011 closedScan()
	{
		return new LogException(CLOSED_SCAN);
	}

	/**
	 * position and limit go to _1212.get in that order; there is no cause.
	 */
	public static _1011 resetBeyondScanLimit
	(
		Object position,
		Object limit
	)
	{
		return new LogException(RESET_BEYOND_SCAN_LIMIT, 
								 _1212.get(position, limit));
	}

	public static _1011 logFactoryStopped()
	{
		return new LogException(LOG_FACTORY_STOPPED);
	}

}
