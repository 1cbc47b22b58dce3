/*
 * Writes a preamble for a _903 service and returns an OutputStream.
 */
package COM.dradevo._154;

import COM.dradevo._10._903;

import java.io.IOException;
import java.io.OutputStream;

public interface PreambleWriter
{
    public OutputStream writePreamble( _903 service )
        throws IOException;
}
