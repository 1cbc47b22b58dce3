/*
 * Builds side-log error exceptions, each identified by one of the message-id constants below. Each
 * static factory picks a message id and either packs its parameters into an argument list through
 * _1212.get or chains a Throwable cause with an empty argument list. The factories return the
 * exception instead of throwing it, so callers write "throw SideLogException.readSideLogError(e)",
 * as SideLogScan does.
 */
package COM.dradevo._128;

import COM.dradevo._24._1212;
import COM.dradevo._73._720;
import COM.dradevo._76._338;

/**
 * The constructors are protected, so code outside the package and its subclasses must go through
 * the static factories.
 */
public class SideLogException extends _720 {

    /* external message ids */
    private static final String FIRST_RESTORABLE_TWICE = "firstRestorableTwice";
    /**
     * Each constant is the message id passed to the superclass, and each factory uses exactly one
     * of them.
     */
    private static final String CANNOT_INITIALIZE_SIDE_LOG = "cannotInitializeSideLog";
    private static final String SIDE_LOG_EMPTY = "sideLogEmpty";
    private static final String NO_FIRST_RESTORABLE = "noFirstRestorable";
    private static final String FIRST_RESTORABLE_NOT_SET = "firstRestorableNotSet";
    private static final String INIT_SIDE_LOG_ERROR = "initSideLogError";
    private static final String WRONG_OPTIONAL_DATA_LENGTH = "wrongOptionalDataLength";
    private static final String LOG_AND_DO_FROM_SIDE_LOG_ERROR = "logAndDoFromSideLogError";
    private static final String UNSUPPORTED_SIDE_LOG_FORMAT = "unsupportedSideLogFormat";
    private static final String BAD_SIDE_LOG_HEADER = "badSideLogHeader";
    private static final String READ_SIDE_LOG_ERROR = "readSideLogError";
    private static final String BAD_SIDE_LOG_RECORD = "badSideLogRecord";

    private static final String SIDE_LOG_TOO_LONG = "sideLogTooLong";
    private static final String BAD_SIDE_LOG_BAD_RECORD_END_TAG = "badSideLogBadRecordEndTag";
    private static final String BAD_SIDE_LOG_END_HINT = "badSideLogEndHint";
    private static final String DEBUG_ABORT = "debugAbort";
    private static final String CANNOT_SYNC_SIDE_LOG = "cannotSyncSideLog";

    /**
     * Used where the message takes no arguments, as in firstRestorableNotSet and debugAbort.
     */
    protected SideLogException(String messageID) {
        super(messageID);
    }

    /**
     * Passes _338.NO_ARGS so the message gets no arguments while the cause is still kept.
     */
    protected SideLogException(String messageID, Throwable cause) {
        super(messageID, _338.NO_ARGS, cause);
    }

    /**
     * Callers build args with _1212.get; the position of each value there is the order the message
     * receives it in.
     */
    protected SideLogException(String messageID, Object args[]) {
        super(messageID, args);
    }

    public static _720 firstRestorableTwice(Object param1) {
        return new SideLogException(FIRST_RESTORABLE_TWICE,
                                    _1212.get(param1));
    }

    public static _720 cannotInitializeSideLog(Object param1) {
        return new SideLogException(CANNOT_INITIALIZE_SIDE_LOG,
                                    _1212.get(param1));
    }

    public static _720 sideLogEmpty(Object param1) {
        return new SideLogException(SIDE_LOG_EMPTY,
                                    _1212.get(param1));
    }

    public static _720 noFirstRestorable(Object param1) {
        return new SideLogException(NO_FIRST_RESTORABLE,
                                    _1212.get(param1));
    }

    /**
     * Unlike noFirstRestorable, this id carries no argument.
     */
    public static _720 firstRestorableNotSet() {
        return new SideLogException(FIRST_RESTORABLE_NOT_SET);
    }

    /**
     * Wraps any cause. _1898 uses it for IOException and for _324 with severity below
     * 50000.
     */
    public static _720 initSideLogError(Throwable cause) {
        return new SideLogException(INIT_SIDE_LOG_ERROR,
                                    cause);
    }

    public static _720 unsupportedSideLogFormat(int formatId) {

        // The int is boxed so it can be placed in the Object argument list.
        return new SideLogException(UNSUPPORTED_SIDE_LOG_FORMAT, 
                                    _1212.get(new Integer(formatId)));
    }

    public static _720 wrongOptionalDataLength(Object param1, int param2, int param3) {
        // The arguments reach the message in the order param1, param2, param3.
        return new SideLogException(WRONG_OPTIONAL_DATA_LENGTH,
                                    _1212.get(param1, new Integer(param2), new Integer(param3)));
    }

    public static _720 logAndDoFromSideLogError(Throwable cause) {
        return new SideLogException(LOG_AND_DO_FROM_SIDE_LOG_ERROR,
                                    cause);
    }

    public static _720 badSideLogHeader(String sidelogName)
    {
        return new SideLogException(BAD_SIDE_LOG_HEADER,
                                    _1212.get(sidelogName));
    }

    public static _720 readSideLogError(Throwable cause) {
        // SideLogScan.getNextSideLogOperation uses this for ClassNotFoundException, IOException
        // and ClassCastException while reading a record, and closes its side log handle before
        // throwing.
        return new SideLogException(READ_SIDE_LOG_ERROR,
                                    cause);
    }

    public static _720 badSideLogRecord(String fileName,
        long positionInside) {
        // The file name comes first and the position second, boxed as a Long.
        return new SideLogException(BAD_SIDE_LOG_RECORD,
        _1212.get(fileName, new Long(positionInside)));
    }

    public static _720 sideLogTooLong(String fileName) {
        return new SideLogException(SIDE_LOG_TOO_LONG,
                                    _1212.get(fileName));
    }

    public static _720 badSideLogRecordEndTag(String fileName,
        int foundTag, long positionToEndTag) {

        // This factory uses the BAD_SIDE_LOG_BAD_RECORD_END_TAG id; its arguments are the file
        // name, the tag that was found and the position, in that order.
        return new SideLogException(BAD_SIDE_LOG_BAD_RECORD_END_TAG,
                                    _1212.get(fileName,
                                                new Integer(foundTag),
                                                new Long(positionToEndTag)));

    }

    public static _720 badSideLogEndHint(String param1) {
        return new SideLogException(BAD_SIDE_LOG_END_HINT,
                                    _1212.get(param1));
    }

    public static _720 debugAbort() {
        // Takes no arguments and no cause.
        return new SideLogException(DEBUG_ABORT);
    }

    public static _720 cannotSyncSideLog(Throwable t) {
        // The Throwable is kept as the cause and the message gets no arguments.
        return new SideLogException(CANNOT_SYNC_SIDE_LOG, t);
    }

}
