package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._126._2057;
import COM.dradevo._157._1884;
import COM.dradevo._39._1117;
import COM.dradevo._39._202;
import COM.dradevo._39._352;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

/**
  Truncate a versioned table up to a given instant.
 */
public class _2419 extends VersionedTableAccess
	                             implements _2057 {

	public _2419 (long b,
							   long i,
							   _1884 k,
							   _1884 t) {
		super (b, i, k, t);
		// Empty key list: setUUID and setPublisher have no effect here.
		keyList = new _1884[0];
	}

	public void truncateTo (_1117 tc, DatabaseInstant tTill)
		throws _324 {
		boolean del = false;

        // take the stage write lock before opening the heap
        ((_2260)
         _700.
         getContext("StageContextImpl")).
         getLockAgent().
         acquireWriteLock();

        _202 c = tc.openConglomerate (
				baseId,
				268435456,
                7,
                3);
		firstTimeThrough (c);

		_352 sc =
			tc.openScan(indexId,
						false,
						268435456,
						7,
						3,
						null,
						null,
						indexTemplate.getRowArray(),
						null,
						0,
						null,
						null,
						0);
		index.clearStashedGroupKey();
		// Entries are read in index order, grouped by group key. In each group, the first entry
		// whose instant is at or before tTill is kept, unless its data is null; then it is deleted
		// too. Every later entry of that group is deleted.
		while (sc.fetchNext(index.getRowArray())) {
			// A new group starts without deleting.
			if (!index.isMatchingGroupKey()) {
				index.stashGroupKey();
				del = false;
			}
			if (del) {
				// delete the remaining entries of this group
				c.delete(loc);
				sc.delete();
			}
			else if (!tTill.lessThan(index.getInstant().getInstant())) {
				del = true;
				c.fetch(loc, row.getRowArray(), null, null);
				if (row.getData().isNull()) {
					c.delete(loc);
					sc.delete();
				}
			} // end if older instant than truncation
		} // end while elements in index
		sc.close();
		c.close();
	}
}
