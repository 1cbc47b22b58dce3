package COM.dradevo._164;

import COM.telvarel.types.UUID;
import COM.dradevo._140._1865;
import COM.dradevo._73._324;

/**
 * Reads info about published tables.
 */
public interface _1994 {
    /**
     * Look up the info for the given UUID.
     */
    public _1865 lookUp(UUID pubID) throws _324;

    /**
     * Close the cursor used to read info about published tables.
     */
    public void close() throws _324;
}
