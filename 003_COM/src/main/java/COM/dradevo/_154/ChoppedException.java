package COM.dradevo._154;

import COM.dradevo._73._1179;
import COM.dradevo._76._338;

import java.io.EOFException;

public class ChoppedException
    extends _1179
{
    public static final String Chopped = "chopped";

    protected ChoppedException( String msgID, Throwable cause )
    {
        super( msgID, _338.NO_ARGS, cause );
    }

    public static ChoppedException chopped( EOFException e )
    {
        return new ChoppedException( Chopped, e );
    }
}
