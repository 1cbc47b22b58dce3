/*
 * A _903 whose doIt reads an InputStream, given a PreambleWriter, and may throw _324.
 */
package COM.dradevo._154;

import COM.dradevo._10._903;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.InputStream;

public interface ReplyHandler
    extends _903
{
    public void doIt( InputStream in, PreambleWriter preambleWriter )
        throws _324, IOException;
}
