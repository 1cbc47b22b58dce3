/*
 * Resolves a UUID to an object as of the inherited instant, by setting the UUID on the vTable,
 * looking up, then closing the vTable on each call.
 */
package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;
import COM.telvarel.types.UUID;
import COM.dradevo._126._2060;
import COM.dradevo._140._1865;
import COM.dradevo._164._1994;
import COM.dradevo._73._324;

public class InstantLookup extends _2261 implements  _1994 {
    _2060 vTable;

    public InstantLookup(DatabaseInstant _key,_2060 _vTable,_2260 _context) {
        super(_context,_key);
        vTable = _vTable;
    }

    public _1865 lookUp(UUID _key) throws _324 {
        vTable.setUUID(_key);
        _1865 object = vTable.lookUp(instant);
        vTable.close();
        return object;
    }
}
