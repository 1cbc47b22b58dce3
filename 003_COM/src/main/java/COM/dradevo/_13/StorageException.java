/*
 * Groups the storage layer's error kinds as message-id constants with static factories that return
 * a new StorageException typed as _481. Most factories build their argument list through
 * _1212.get, usually from strings. Factories that take a cause pass it on as the nested exception,
 * and those without arguments use the one-string constructor. Every constructor is protected, so
 * code outside this package and its subclasses can only use the factories.
 */
package COM.dradevo._13;

import COM.dradevo._10._288;
import COM.dradevo._24._1212;
import COM.dradevo._4._719;
import COM.dradevo._4._2334;
import COM.dradevo._73._481;
import COM.dradevo._76._338;

public class StorageException extends _481 {
	
	/**
	 * Private ids, reachable only through the factories below.
	 */
	private static final String
	CORRUPT_PAGE = "corruptPage",
	CORRUPT_STREAM_CONTAINER = "corruptStreamContainer",
	UNKNOWN_PAGE_FORMAT = "unknownPageFormat",
	UNKNOWN_CONTAINER_FORMAT = "unknownContainerFormat",
	CHANGING_CONTAINER_INFO = "changingContainerInfo",
	MISSING_LOG = "missingLog",
	MISSING_PAGE = "missingPage",
	MULTIPLE_JBMS_ON_DB = "multipleJBMSOnDB",
	OBJECT_ALLOCATION_FAILED = "objectAllocationFailed";

	/**
	 * Public, unlike the other ids, so other code can refer to this message id directly.
	 */
	public static final String
	MULTIPLE_JBMS_WARNING = "multipleJBMSWarning";

    private static final String RECORD_VANISHED = "recordVanished";
    private static final String SLOT_NOT_ON_PAGE = "slotNotOnPage";
    private static final String UPDATE_DELETED_RECORD = "updateDeletedRecord";
    private static final String NO_SPACE_FOR_RECORD = "noSpaceForRecord";
    private static final String UNEXPECTED_EXCEPTION = "unexpectedException";
    private static final String UNDELETE_RECORD = "undeleteRecord";
    private static final String CONTAINER_READ_ONLY = "containerReadOnly";
    private static final String DIFFERENT_CONTAINER = "differentContainer";
    private static final String NO_ROW_COPIED = "noRowCopied";
    private static final String NULL_STORABLE_COLUMN = "nullStorableColumn";
    private static final String STORABLE_READ_MISMATCH = "storableReadMismatch";
    private static final String STORABLE_READ_EXCEPTION = "storableReadException";
    private static final String STORABLE_READ_MISSING_CLASS =
        "storableReadMissingClass";
    private static final String STORABLE_WRITE_EXCEPTION =
        "storableWriteException";
    private static final String TIME_STAMP_ILLEGAL = "timeStampIllegal";
    private static final String TIME_STAMP_NULL = "timeStampNull";
    private static final String CANNOT_MAKE_RECORD_HANDLE =
        "cannotMakeRecordHandle";
    private static final String INVALID_RECORD_HANDLE = "invalidRecordHandle";
    private static final String ALLOC_NTT_CANT_OPEN = "allocNTTCantOpen";
    private static final String PAGE_DEALLOCATED = "pageDeallocated";
    private static final String CANNOT_GET_DEALLOC_LOCK = "cannotGetDeallocLock";
    private static final String WRONG_PAGE_FOR_HANDLE = "wrongPageForHandle";
    private static final String UNEXPECTED_OVERFLOW_PAGE =
        "unexpectedOverflowPage";

    /**
     * Used for ids that carry no message arguments.
     */
    protected StorageException(final String messageId) {
        super(messageId);
    }

	/**
	 * Used by factories whose arguments are already built; the three-argument form below also
	 * keeps a cause.
	 */
	protected StorageException(String messageCode, Object[] messageArgs) {
    super(messageCode, messageArgs);
  }

	protected StorageException(String messageCode, Object[] messageArgs,
					Throwable cause) {
		super(messageCode, messageArgs, cause);
	}

    /**
     * Sends _338.NO_ARGS as the argument list together with the nested exception.
     */
    protected StorageException(final String messageId, final Throwable nestedException) {
        super(messageId, _338.NO_ARGS, nestedException);
    }

	/**
	 * Delegates with a null cause, so the constructor without a cause is chosen.
	 */
	public static _481 corruptPage(_922 page) {
		return corruptPage(page, null);
	}

	/**
	 * A null cause selects the two-argument constructor, so the cause-taking one is used only with
	 * a real cause. The page is converted with toString, so it must not be null.
	 */
	public static _481 corruptPage(_922 page, Throwable cause) {
		Object[] args = _1212.get(page.toString());
		
		if (cause != null)
			return new StorageException(CORRUPT_PAGE, args, cause);
		else
			return new StorageException(CORRUPT_PAGE, args);
	}

	/**
	 * Uses the same null-cause choice as corruptPage, keyed by the identity's string form.
	 */
	public static _481 corruptStreamContainer(_2334 identity,
					 Throwable cause) {
		Object[] args = _1212.get(identity.toString());
		
		if (cause != null)
			return new StorageException(CORRUPT_STREAM_CONTAINER, args, cause);
		else
			return new StorageException(CORRUPT_STREAM_CONTAINER, args);
	}

	public static _481 unknownPageFormat(Object pageName) {
		return new StorageException(UNKNOWN_PAGE_FORMAT, 
			_1212.get(pageName.toString()));
	}

	/**
	 * Passes cause straight through, even when it is null.
	 */
	public static _481 unknownPageFormat(Object pageName, Throwable cause) {
		return new StorageException(UNKNOWN_PAGE_FORMAT, 
			_1212.get(pageName.toString()), cause);
	}

	/**
	 * The format is sent as its decimal string, so format 3 becomes "3".
	 */
	public static _481 unknownContainerFormat(Object containerId, int format) {
		return new StorageException(UNKNOWN_CONTAINER_FORMAT, 
			_1212.get(containerId.toString(), 
				Integer.toString(format)));
	}
    
    /**
     * Both lengths become strings; for example, 4096 and 8192 give "4096" and "8192".
     */
    public static _481 changingContainerInfo(int expectedLength,
        int newLength) {
        Object[] args = _1212.get(
            Integer.toString(expectedLength), Integer.toString(newLength));
  		return new StorageException(CHANGING_CONTAINER_INFO, args);
    }

	/**
	 * The log factory is passed as an object, while the file number and position are turned into
	 * strings.
	 */
	public static _481 missingLog(Object logFactory, long logFileNumber,
					 long position) {
		return new StorageException(MISSING_LOG, 
			_1212.get(logFactory, Long.toString(logFileNumber), 
				Long.toString(position)));
	}

	/**
	 * Passes pageName unchanged, unlike unknownPageFormat, which converts it with toString.
	 */
	public static _481 missingPage(Object pageName) {
		return new StorageException(MISSING_PAGE, _1212.get(pageName));
	}

    /**
     * The file name is the only argument.
     */
    public static _481 multipleJBMSOnDB(String filename) {
        return new StorageException(MULTIPLE_JBMS_ON_DB, _1212.get(filename));
    }
    
    /**
     * The caller's array is used directly as the argument list, without _1212.get.
     */
    public static _481 multipleJBMSWarning(Object[] args) {
        return new StorageException(MULTIPLE_JBMS_WARNING, args);
    }

	public static _481 objectAllocationFailed(String eofString) {
		return new StorageException(OBJECT_ALLOCATION_FAILED, 
			_1212.get(eofString));
	}

    /**
     * Passes the handle object itself, not its string form.
     */
    public static _481 recordVanished(_719 recordHandle) {
        return new StorageException(RECORD_VANISHED, _1212.get(recordHandle));
    }

    /**
     * Carries no arguments, as do updateDeletedRecord, noSpaceForRecord, undeleteRecord and
     * containerReadOnly.
     */
    public static _481 slotNotOnPage() {
        return new StorageException(SLOT_NOT_ON_PAGE);
    }

    public static _481 updateDeletedRecord() {
        return new StorageException(UPDATE_DELETED_RECORD);
    }

    public static _481 noSpaceForRecord() {
        return new StorageException(NO_SPACE_FOR_RECORD);
    }

    /**
     * Carries realCause as the nested exception, with no message arguments.
     */
    public static _481 unexpectedException(Throwable realCause) {
        return new StorageException(UNEXPECTED_EXCEPTION, realCause);
    }

    public static _481 undeleteRecord() {
        return new StorageException(UNDELETE_RECORD);
    }

    public static _481 containerReadOnly() {
        return new StorageException(CONTAINER_READ_ONLY);
    }

    /**
     * Both containers go into the argument list as objects, in the order given.
     */
    public static _481 differentContainer(final Object container1,
                                                    final Object container2) {
        return new StorageException(DIFFERENT_CONTAINER,
                                          _1212.get(container1, container2));
    }

    public static _481 noRowCopied() {
        return new StorageException(NO_ROW_COPIED);
    }

    /**
     * The argument is the storable's error info and the thrown exception is kept as the cause, so
     * storable must not be null. The next factory has the same shape.
     */
    public static _481 storableReadMismatch(Throwable exception,
                                                      _288 storable) {
        return new StorageException(STORABLE_READ_MISMATCH,
                                          _1212.get(storable.getErrorInfo()),
                                          exception);
    }

    public static _481 storableReadException(final Throwable exception,
                                                       final _288 storable) {
        return new StorageException(STORABLE_READ_EXCEPTION,
                                          _1212.get(storable.getErrorInfo()),
                                          exception);
    }

    /**
     * Has the same shape as storableReadException, but keeps the ClassNotFoundException as the
     * cause.
     */
    public static _481 storableReadMissingClass(final ClassNotFoundException cnfe,
                                                              final _288 storable) {
        return new StorageException(STORABLE_READ_MISSING_CLASS,
                                          _1212.get(storable.getErrorInfo()),
                                          cnfe);
    }

    /**
     * Carries the cause only, with no arguments.
     */
    public static _481 storableWriteException(final Throwable exception) {
        return new StorageException(STORABLE_WRITE_EXCEPTION, exception);
    }

    /**
     * Passes ts unconverted; timeStampNull below carries no arguments.
     */
    public static _481 timeStampIllegal(final Object ts) {
        return new StorageException(TIME_STAMP_ILLEGAL, _1212.get(ts));
    }

    public static _481 timeStampNull() {
        return new StorageException(TIME_STAMP_NULL);
    }

    /**
     * For example, a pageRecSize of 12 gives the single argument "12".
     */
    public static _481 cannotMakeRecordHandle(final int pageRecSize) {
        final String sizeString = Integer.toString(pageRecSize);
        return new StorageException(CANNOT_MAKE_RECORD_HANDLE,
                                          _1212.get(sizeString));
    }

    public static _481 invalidRecordHandle(final Object recordHandle) {
        return new StorageException(INVALID_RECORD_HANDLE,
                                          _1212.get(recordHandle));
    }

    /**
     * Passes column unconverted.
     */
    public static _481 nullStorableColumn(final Object column)
    {
        return new StorageException(NULL_STORABLE_COLUMN,
                                          _1212.get(column));
    }

    /**
     * Both longs become decimal strings, with the container id first.
     */
    public static _481 allocNTTCantOpen(final long containerId,
                                                  final long pageNumber)
    {
        return new StorageException(ALLOC_NTT_CANT_OPEN,
                                          _1212.get
                                          (Long.toString(containerId),
                                           Long.toString(pageNumber)));
    }

    /**
     * Passes pageId unconverted, as cannotGetDeallocLock also does.
     */
    public static _481 pageDeallocated(final Object pageId) {
        return new StorageException(PAGE_DEALLOCATED, _1212.get(pageId));
    }

    public static _481 cannotGetDeallocLock(final Object pageId) {
        return new StorageException(CANNOT_GET_DEALLOC_LOCK, _1212.get(pageId));
    }

    /**
     * Converts handle to a string first, so it must not be null; unexpectedOverflowPage does the
     * same with page.
     */
    public static _481 wrongPageForHandle(final Object handle) {
        return new StorageException(WRONG_PAGE_FOR_HANDLE,
                                          _1212.get(handle.toString()));
    }

    public static _481 unexpectedOverflowPage(final Object page) {
        return new StorageException(UNEXPECTED_OVERFLOW_PAGE,
                                          _1212.get(page.toString()));
    }
}
