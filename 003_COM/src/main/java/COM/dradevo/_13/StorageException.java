package COM.dradevo._13;

import COM.dradevo._24._1212;
import COM.dradevo._4._2334;
import COM.dradevo._73._481;

/**
 * Storage-level errors. Each factory turns its inputs into the message arguments for its code.
 */
public class StorageException extends _481 {
	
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
	 * Public, unlike the other codes, so callers can refer to the warning code directly.
	 */
	public static final String
	MULTIPLE_JBMS_WARNING = "multipleJBMSWarning";

	protected StorageException(String messageCode, Object[] messageArgs) {
    super(messageCode, messageArgs);
  }

	protected StorageException(String messageCode, Object[] messageArgs,
					Throwable cause) {
		super(messageCode, messageArgs, cause);
	}

	public static _481 corruptPage(_922 page) {
		return corruptPage(page, null);
	}

	public static _481 corruptPage(_922 page, Throwable cause) {
		// The page's toString() is the only argument, so page must not be null.
		Object[] args = _1212.get(page.toString());
		
		// A cause is attached only when one is given. A null cause uses the two-argument
		// constructor.
		if (cause != null)
			return new StorageException(CORRUPT_PAGE, args, cause);
		else
			return new StorageException(CORRUPT_PAGE, args);
	}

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

	public static _481 unknownPageFormat(Object pageName, Throwable cause) {
		return new StorageException(UNKNOWN_PAGE_FORMAT, 
			_1212.get(pageName.toString()), cause);
	}

	/**
	 * The format travels as decimal text beside the container id, e.g. format 3 becomes "3".
	 */
	public static _481 unknownContainerFormat(Object containerId, int format) {
		return new StorageException(UNKNOWN_CONTAINER_FORMAT, 
			_1212.get(containerId.toString(), 
				Integer.toString(format)));
	}
    
    /**
     * Example: changingContainerInfo(20, 24) passes the arguments "20" and "24".
     */
    public static _481 changingContainerInfo(int expectedLength,
        int newLength) {
        Object[] args = _1212.get(
            Integer.toString(expectedLength), Integer.toString(newLength));
  		return new StorageException(CHANGING_CONTAINER_INFO, args);
    }

	public static _481 missingLog(Object logFactory, long logFileNumber,
					 long position) {
		return new StorageException(MISSING_LOG, 
			_1212.get(logFactory, Long.toString(logFileNumber), 
				Long.toString(position)));
	}

	public static _481 missingPage(Object pageName) {
		// pageName goes in unconverted, unlike unknownPageFormat, which uses its toString().
		return new StorageException(MISSING_PAGE, _1212.get(pageName));
	}

    public static _481 multipleJBMSOnDB(String filename) {
        return new StorageException(MULTIPLE_JBMS_ON_DB, _1212.get(filename));
    }
    
    /**
     * The caller's argument array is used exactly as given.
     */
    public static _481 multipleJBMSWarning(Object[] args) {
        return new StorageException(MULTIPLE_JBMS_WARNING, args);
    }

	public static _481 objectAllocationFailed(String eofString) {
		return new StorageException(OBJECT_ALLOCATION_FAILED, 
			_1212.get(eofString));
	}
}
