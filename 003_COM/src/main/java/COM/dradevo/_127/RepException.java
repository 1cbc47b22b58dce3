package COM.dradevo._127;

import COM.dradevo._24._1212;
import COM.dradevo._73._1179;
import COM.dradevo._76._338;

/**
 * Class to represent either a regular exception in replication or an exception
 * thrown to indicate an operational event, such as normal client disconnection
 * at end of dump or refresh processing.
 */
public class RepException extends _1179
{

    /**
     * Variant conditions in replication exceptions.
     */
    private static final String MILD_EXCEPTION = "mildException";
    /**
     * These strings are the message ids passed to the superclass.
     */
    private static final String NO_PUB = "noPub";
    private static final String NORMAL_CLOSE = "normalClose";
    private static final String REFRESH_DISABLED = "refreshDisabled";

    /**
     * Exceptions are reportable by default; only normalClose clears this flag.
     */
    private boolean reportable = true;

    /**
     * Report this exception only if it was not an operational condition, such
     * as normal client disconnection at end of dump or refresh processing.
     *
     * @return whether this exception should be reported to the client and user
     * at large.
     */
    public boolean report() { return reportable; }

    protected RepException(String messageID)
    {
        super(messageID);
    }

    protected RepException(String messageID, Throwable nested)
    {
        // The nested form carries no message arguments, only the cause.
        super(messageID, _338.NO_ARGS, nested);
    }

    protected RepException(String messageID, Object[] args)
    {
        super(messageID, args);
    }

    /**
     * Nested exception occurs in replication processing.
     */
    public static RepException mildException(Throwable t)
    {
        return new RepException(MILD_EXCEPTION, t);
    }

    /**
     * The (source) database is not published.
     */
    public static RepException noPub()
    {
        return new RepException(NO_PUB);
    }

    /**
     * Client disconnected at the end of refresh processing or the DatabaseDump
     * was pulled to completion.
     */
    public static RepException normalClose()
    {
        RepException exception = new RepException(NORMAL_CLOSE);
        // A normal close marks the end of dump or refresh processing, so it is not reported.
        exception.reportable = false;
        return exception;
    }

    /**
     * Refresh is currently disabled in this database.
     */
    public static RepException refreshDisabled(String dbname)
    {
        // The database name is supplied as the single message argument.
        return new RepException(REFRESH_DISABLED, _1212.get(dbname));
    }
}
