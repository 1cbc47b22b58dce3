/*
 * An _324 carrying an integer severity. The superclass always receives the fixed "generic" key,
 * while the arguments come from _1212.get.
 */
package COM.dradevo._154;

import COM.dradevo._24._1212;
import COM.dradevo._73._324;

class SeverityError extends _324
{
    private final static String GENERIC = "generic";

    int severity;

    private SeverityError( Object[] messageArgs, Throwable cause,
                           int severity )
    {
        super( GENERIC, messageArgs, cause );
        this.severity = severity;
    }

    /**
     * The SQL state and message go through _1212.get to form the message arguments; the severity
     * is stored unchanged.
     */
    static SeverityError create( String message, String sqlState,
                                 Throwable cause, int severity )
    {
        return new SeverityError( _1212.get( sqlState, message ),
                                  cause, severity );
    }

    public int getSeverity() { return severity; }

}
