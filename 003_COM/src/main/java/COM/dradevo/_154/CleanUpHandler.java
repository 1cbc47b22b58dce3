/*
 * A reply handler that also takes an ErrorInfo through cleanUp.
 */
package COM.dradevo._154;

import COM.telvarel.types.ErrorInfo;
import COM.dradevo._73._324;

public interface CleanUpHandler
    extends ReplyHandler
{
    public void cleanUp( ErrorInfo error )
        throws _324;
}
