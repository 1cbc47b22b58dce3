package COM.dradevo._154;

import COM.dradevo._73._1179;
import COM.dradevo._76._338;

import java.io.EOFException;

public class _1942
    extends _1179
{
    public static final String Chopped = "chopped";

    protected _1942( String msgID, Throwable cause )
    {
        super( msgID, _338.NO_ARGS, cause );
    }

    public static _1942 chopped( EOFException e )
    {
        return new _1942( Chopped, e );
    }
}
