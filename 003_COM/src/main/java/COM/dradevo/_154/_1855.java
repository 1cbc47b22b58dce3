package COM.dradevo._154;

import COM.telvarel.types.ErrorInfo;
import COM.dradevo._73._1011;
import COM.dradevo._76._338;

public class _1855
    extends _1011
{
    public static final String RemoteError = "remoteError";

    protected _1855( String msgID, Throwable cause )
    {
        super( msgID, _338.NO_ARGS, cause );
    }

    public static _1855 remoteError( ErrorInfo first )
    {
        return new _1855( RemoteError, buildError( first ) );
    }

    private static SeverityError buildError( ErrorInfo info )
    {
        ErrorInfo next = info.getNextError();

        SeverityError nextError = (next == null) ?
            null : buildError( next );

        String sqlState = info.getSQLState();

        if ( sqlState == null )
        { sqlState = ""; }

        return SeverityError.create( info.getErrorMessage(),
                                     sqlState, nextError,
                                     info.getErrorCode() );
    }
}
