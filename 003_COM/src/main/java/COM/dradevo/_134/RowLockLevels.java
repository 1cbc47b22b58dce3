/*
 * Picks the system lock level: 6 by default, and 7 when the service property
 * cloudscape.storage.rowLocking is present and false.
 */
package COM.dradevo._134;

import COM.dradevo._24._452;
import COM.dradevo._39._1117;
import COM.dradevo._40._1090;
import COM.dradevo._73._324;

public class RowLockLevels extends _1090{

    private int systemLockLevel = 6;

    protected int getSystemLockLevel()
    { return systemLockLevel; }

    // row locking explicitly switched off selects the other lock level
    protected void bootLookupSystemLockLevel(_1117 context)
            throws _324
    {

        // Both checks must pass; a missing property or a true value keeps level 6.
        if ((_452.getServiceProperty(context,"cloudscape.storage.rowLocking") != null)
                && (!_452.getServiceBoolean(context,"cloudscape.storage.rowLocking")))
        {
            systemLockLevel = 7;
        }
    }

}
