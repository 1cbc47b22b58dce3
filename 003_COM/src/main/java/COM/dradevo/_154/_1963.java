package COM.dradevo._154;

import COM.dradevo._162._1955;
import COM.dradevo._162._1972;
import COM.dradevo._73._324;

import java.io.IOException;

public interface _1963
    extends _1955
{
    public void processReply( _1972 reply )
        throws IOException, _324;
}
