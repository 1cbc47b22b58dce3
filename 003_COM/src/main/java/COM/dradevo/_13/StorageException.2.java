package COM.dradevo._13;

import COM.dradevo._10._288;
import COM.dradevo._24._1212;
import COM.dradevo._4._719;
import COM.dradevo._73._1011;
import COM.dradevo._76._338;

public class StorageException extends _1011 {
    /**
     * Each string value is the message id handed to the superclass, so editing a value changes the
     * id the exception carries, not just the constant name.
     */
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
     * The constructors are protected, so code outside the package and its subclasses can only get
     * instances through the static factories.
     */
    protected StorageException(final String messageId) {
        super(messageId);
    }

    protected StorageException(final String messageId, final Object[] args) {
        super(messageId, args);
    }

    protected StorageException(final String messageId, final Object[] args,
                               final Throwable nestedException) {
        super(messageId, args, nestedException);
    }

    protected StorageException(final String messageId, final Throwable nestedException) {
        // This form passes _338.NO_ARGS as the argument array, so a nested cause can be attached
        // without any message arguments.
        super(messageId, _338.NO_ARGS, nestedException);
    }

    /**
     * The factories return the exception and never throw it, so every caller must throw the result
     * itself.
     */
    public static _1011 recordVanished(_719 recordHandle) {
        return new StorageException(RECORD_VANISHED, _1212.get(recordHandle));
    }

    public static _1011 slotNotOnPage() {
        return new StorageException(SLOT_NOT_ON_PAGE);
    }

    public static _1011 updateDeletedRecord() {
        return new StorageException(UPDATE_DELETED_RECORD);
    }

    public static _1011 noSpaceForRecord() {
        return new StorageException(NO_SPACE_FOR_RECORD);
    }

    /**
     * realCause becomes only the nested cause and adds no message arguments.
     */
    public static _1011 unexpectedException(Throwable realCause) {
        return new StorageException(UNEXPECTED_EXCEPTION, realCause);
    }

    public static _1011 undeleteRecord() {
        return new StorageException(UNDELETE_RECORD);
    }

    public static _1011 containerReadOnly() {
        return new StorageException(CONTAINER_READ_ONLY);
    }

    public static _1011 differentContainer(final Object container1,
                                                    final Object container2) {
        return new StorageException(DIFFERENT_CONTAINER,
                                          _1212.get(container1, container2));
    }

    public static _1011 noRowCopied() {
        return new StorageException(NO_ROW_COPIED);
    }

    public static _1011 storableReadMismatch(Throwable exception,
                                                      _288 storable) {
        // storable.getErrorInfo() is called while the arguments are built, so storable must not be
        // null here or in the two read factories below. The caught exception is kept as the nested
        // cause.
        return new StorageException(STORABLE_READ_MISMATCH,
                                          _1212.get(storable.getErrorInfo()),
                                          exception);
    }

    public static _1011 storableReadException(final Throwable exception,
                                                       final _288 storable) {
        return new StorageException(STORABLE_READ_EXCEPTION,
                                          _1212.get(storable.getErrorInfo()),
                                          exception);
    }

    public static _1011 storableReadMissingClass(final ClassNotFoundException cnfe,
                                                              final _288 storable) {
        return new StorageException(STORABLE_READ_MISSING_CLASS,
                                          _1212.get(storable.getErrorInfo()),
                                          cnfe);
    }

    public static _1011 storableWriteException(final Throwable exception) {
        return new StorageException(STORABLE_WRITE_EXCEPTION, exception);
    }

    public static _1011 timeStampIllegal(final Object ts) {
        return new StorageException(TIME_STAMP_ILLEGAL, _1212.get(ts));
    }

    public static _1011 timeStampNull() {
        return new StorageException(TIME_STAMP_NULL);
    }

    public static _1011 cannotMakeRecordHandle(final int pageRecSize) {
        // The size is passed as decimal text rather than as an int, so 4096 becomes the argument
        // "4096".
        final String sizeString = Integer.toString(pageRecSize);
        return new StorageException(CANNOT_MAKE_RECORD_HANDLE,
                                          _1212.get(sizeString));
    }

    public static _1011 invalidRecordHandle(final Object recordHandle) {
        return new StorageException(INVALID_RECORD_HANDLE,
                                          _1212.get(recordHandle));
    }

    public static _1011 nullStorableColumn(final Object column)
    {
        return new StorageException(NULL_STORABLE_COLUMN,
                                          _1212.get(column));
    }

    public static _1011 allocNTTCantOpen(final long containerId,
                                                  final long pageNumber)
    {
        // Both ids are passed as decimal text, container first and page second. Swapping them
        // changes the order of the message arguments.
        return new StorageException(ALLOC_NTT_CANT_OPEN,
                                          _1212.get
                                          (Long.toString(containerId),
                                           Long.toString(pageNumber)));
    }

    public static _1011 pageDeallocated(final Object pageId) {
        return new StorageException(PAGE_DEALLOCATED, _1212.get(pageId));
    }

    public static _1011 cannotGetDeallocLock(final Object pageId) {
        return new StorageException(CANNOT_GET_DEALLOC_LOCK, _1212.get(pageId));
    }

    public static _1011 wrongPageForHandle(final Object handle) {
        // handle.toString() runs while the arguments are built, so a null handle raises
        // NullPointerException instead of returning this exception. The same holds for page in
        // unexpectedOverflowPage.
        return new StorageException(WRONG_PAGE_FOR_HANDLE,
                                          _1212.get(handle.toString()));
    }

    public static _1011 unexpectedOverflowPage(final Object page) {
        return new StorageException(UNEXPECTED_OVERFLOW_PAGE,
                                          _1212.get(page.toString()));
    }
}
