package COM.dradevo._26;

import COM.dradevo._24._1212;
import COM.dradevo._73._481;
import COM.dradevo._76._338;

/**
 * This class provides factory methods for recovery exceptions.
 * Each factory method creates an exception with an appropriate
 * error message.
 */
public class _1201 extends _481
{
	// Constants for message ID's
	private static final String CANNOT_FLUSH = "cannotFlush";
	/**
	 * Each string is the message ID passed to the superclass. Changing a value changes the ID that
	 * every factory below sends on.
	 */
	private static final String DO_ME_FAIL = "doMeFail";
	private static final String INCOMPATIBLE_FORMAT = "incompatibleFormat";
	private static final String IO_ERROR = "IOError";
	private static final String LOG_CORRUPTED = "logCorrupted";
	private static final String LOG_FULL = "logFull";
	private static final String LOG_RECORD_CORRUPTED = "logRecordCorrupted";
	private static final String LOG_SEGMENT_NOT_EXIST = "logSegmentNotExist";
	private static final String READ_LOG_FOR_UNDO = "readLogForUndo";
	private static final String RECOVERY_FAILED = "recoveryFailed";
	private static final String REDO_FAILED = "redoFailed";
	private static final String UNDO_FAILED = "undoFailed";
	private static final String UNSUPPORTED_FEATURE = "unsupportedFeature";
	private static final String STORE_CORRUPT = "storeCorrupt";
	private static final String CONTROL_FILE = "controlFile";
	private static final String READ_ONLY_DB_NEEDS_UNDO = "readOnlyDBNeedsUndo";
	private static final String READ_ONLY_DB_NEEDS_REDO = "readOnlyDBNeedsRedo";
	private static final String READ_ONLY_DB_UPDATE = "readOnlyDBUpdate";
	private static final String CANNOT_LOG_CHECKPOINT = "cannotLogCheckpoint";
	private static final String LOG_NULL = "logNull";
	private static final String EXCEED_MAX_LOG_FILE_NUMBER = "exceedMaxLogFileNumber";
	private static final String EXCEED_MAX_LOG_FILE_SIZE = "exceedMaxLogFileSize";
	private static final String CANNOT_VERIFY_LOG_FORMAT = "cannotVerifyLogFormat";
	private static final String INCOMPATIBLE_VERSION = "incompatibleVersion";
	private static final String UNEXPECTED_RECOVERY_PROBLEM = "unexpectedRecoveryProblem";
	private static final String CANNOT_UPGRADE_BETA = "cannotUpgradeBeta";

	protected _1201(String messageID)
	{
		super(messageID);
	}

	protected _1201(String messageID, Object[] args)
	{
		super(messageID, args);
	}

	protected _1201(String messageID, Object[] args, Throwable t)
	{
		super(messageID, args, t);
	}

	/**
	 * Keeps the cause but passes _338.NO_ARGS, so the message gets no arguments. The factories
	 * that take only a Throwable use this constructor.
	 */
	protected _1201(String messageID, Throwable t)
	{
		super(messageID, _338.NO_ARGS, t);
	}

	/**
	 * Every factory returns the exception instead of throwing it, so the caller must throw the
	 * result.
	 */
	public static _481 IOError(Throwable t)
	{
		return new _1201(IO_ERROR, t);
	}

	public static _481 logCorrupted(Throwable t)
	{
		return new _1201(LOG_CORRUPTED, t);
	}

	public static _481 logRecordCorrupted
	(
		int segmentId,
		int endFileOffset,
		long startInstant,
		long endInstant
	)
	{
		// The message arguments travel as an object array, so the primitives are boxed first. The
		// message receives them in this order: segment, offset, start instant, end instant.
		Integer segmentIdW = new Integer(segmentId);
		Integer fileOffsetW = new Integer(endFileOffset);
		Long startInstantW = new Long(startInstant);
		Long endInstantW = new Long(endInstant);

		return new _1201(LOG_RECORD_CORRUPTED, 
									 _1212.get(segmentIdW, 
										fileOffsetW, startInstantW, endInstantW));
	}

	public static _481 cannotFlush
	(
								   String segmentName,
			Throwable t
	)
	{
		return new _1201(CANNOT_FLUSH, 
									 _1212.get(segmentName), t);
	}

	/**
	 * instant must not be null. Its toString is called while the arguments are built, so a null
	 * instant throws NullPointerException before any exception object exists.
	 */
	public static _481 readLogForUndo
	(
						  Object instant,
			Throwable t
	)
	{
		return new _1201(READ_LOG_FOR_UNDO, 
									 _1212.get(instant.toString()), t);
	}

	public static _481 logFull(Throwable t)
	{
		return new _1201(LOG_FULL, t);
	}

	/**
	 * The same non-null rule for instant holds here and in redoFailed.
	 */
	public static _481 doMeFail
	(
				   Object instant,
			Throwable t
	)
	{
		return new _1201(DO_ME_FAIL, 
									 _1212.get(instant.toString()), t);
	}

	public static _481 recoveryFailed(Throwable t)
	{
		return new _1201(RECOVERY_FAILED, t);
	}

	public static _481 redoFailed
	(
				   Object instant,
			Throwable t
	)
	{
		return new _1201(REDO_FAILED, 
									 _1212.get(instant.toString()), t);
	}

	public static _481 undoFailed
	(
				   Object instant,
				 Object tranId,
			Object where,
			Throwable t
	)
	{
		// tranId and where may be null and then show as "<null>". instant has no such guard and
		// must be non-null.
		String t1 = (tranId == null ? "<null>" : tranId.toString());
		String t2 = (where == null ? "<null>" : where.toString());

		return new _1201(UNDO_FAILED, 
									 _1212.get(instant.toString(),
												t1,
												t2),
									 t);
	}

	/**
	 * From here on, objects go to _1212.get as they are, without a toString call.
	 */
	public static _481 unsupportedFeature(Object feature)
	{
		return new _1201(UNSUPPORTED_FEATURE, 
									  _1212.get(feature));
	}

	public static _481 storeCorrupt(Throwable t)
	{
		return new _1201(STORE_CORRUPT, t);
	}

	public static _481 logSegmentNotExist
	(
		Object segId
	)
	{
		return new _1201(LOG_SEGMENT_NOT_EXIST, 
									  _1212.get(segId));
	}

	public static _481 incompatibleFormat
	(
		Object verString
	)
	{
		return new _1201(INCOMPATIBLE_FORMAT, 
									  _1212.get(verString));
	}

	public static _481 controlFile
	(
		Object operation
	)
	{
		return new _1201(CONTROL_FILE, 
									  _1212.get(operation));
	}

	public static _481 readOnlyDBUpdate()
	{
		return new _1201(READ_ONLY_DB_UPDATE);
	}

	public static _481 readOnlyDBNeedsUndo()
	{
		return new _1201(READ_ONLY_DB_NEEDS_UNDO);
	}

	public static _481 readOnlyDBNeedsRedo()
	{
		return new _1201(READ_ONLY_DB_NEEDS_REDO);
	}

	public static _481 cannotLogCheckpoint()
	{
		return new _1201(CANNOT_LOG_CHECKPOINT);
	}

	public static _481 logNull()
	{
		return new _1201(LOG_NULL);
	}

	public static _481 exceedMaxLogFileNumber
	(
		long maxLogFileNumber
	)
	{
		// Boxed so the limit can sit in the argument array.
		Long maxLogFileNumberW = new Long(maxLogFileNumber);
		return new _1201(EXCEED_MAX_LOG_FILE_NUMBER, 
									 _1212.get(maxLogFileNumberW));
	}

	public static _481 exceedMaxLogFileSize
	(
		long logFileNumber,
		long maxLogFileSize,
		long firstLF,
		long lastLF
	)
	{
		// The message receives, in this order: file number, size limit, firstLF, lastLF.
		Long logFileNumberW = new Long(logFileNumber);
		Long maxLogFileSizeW = new Long(maxLogFileSize);
		Long firstLFW = new Long(firstLF);
		Long lastLFW = new Long(lastLF);
		return new _1201(EXCEED_MAX_LOG_FILE_SIZE, 
									 _1212.get(logFileNumberW, 
												maxLogFileSizeW, 
												firstLFW, 
												lastLFW));
	}

	/**
	 * Unlike the other factories, this one takes the cause as its first parameter. It is still
	 * handed on last.
	 */
	public static _481 cannotVerifyLogFormat
	(
		Throwable t,
		Object system
	)
	{
		return new _1201(CANNOT_VERIFY_LOG_FORMAT, 
									  _1212.get(system), t);
	}

	public static _481 incompatibleVersion
	(
		Object databaseVersion,
		String   softVersion
	)
	{
		// The database version comes first, then the software version.
		return new _1201(INCOMPATIBLE_VERSION, 
									  _1212.get(databaseVersion, 
												 softVersion));
	}

	public static _481 unexpectedRecoveryProblem
	(
						String message
	)
	{
		return new _1201(UNEXPECTED_RECOVERY_PROBLEM, 
									_1212.get(message));
	}

	public static _481 cannotUpgradeBeta(Object system)
	{
		return new _1201(CANNOT_UPGRADE_BETA, 
									 _1212.get(system));
	}
}
