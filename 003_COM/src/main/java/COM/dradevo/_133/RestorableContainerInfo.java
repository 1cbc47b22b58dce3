/*
 * Adds a restorable flag to the _778 container info, read from and written back to the property
 * cloudscape.storage.restorable.
 */
package COM.dradevo._133;

import COM.dradevo._117._1118;
import COM.dradevo._25._778;
import COM.dradevo._4._2334;
import COM.dradevo._73._324;

import java.util.Properties;

public class RestorableContainerInfo extends _778 {
    protected _1118 createIdent(_2334 tc, Object info)
            throws _324 {
        _1118 identity = super.createIdent(tc, info);

        // Only Properties info that has the key changes state; new Boolean gives true for "true"
        // in any case and false for anything else, such as "yes".
        if (info != null && info instanceof Properties) {
            Properties properties = (Properties) info;
            String restorableInfo = properties.getProperty("cloudscape.storage.restorable");
            if (restorableInfo != null)
                setRestorableState(new Boolean(restorableInfo));
        }
        return identity;
    }

    public void getContainerProperties(Properties p)
            throws _324 {
        super.getContainerProperties(p);
        // The value is overwritten only when the caller's set already has the key, so the property
        // is never added here.
        if (p.getProperty("cloudscape.storage.restorable") != null)
            p.put("cloudscape.storage.restorable", String.valueOf(isRestorable()));
    }


}
