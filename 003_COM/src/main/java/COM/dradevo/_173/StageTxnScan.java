/*
 * Reads stage transactions from begin to end in sub-scans whose limits come from the end watcher,
 * releasing the context's lock between sub-scans. nextTxn starts the first sub-scan lazily, moves
 * on when one runs dry, and closes after the last. As pellet observer, the scan forwards each
 * sighting to the shared truncation check.
 */
package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._73._324;

/*
    Scans stage transactions in sub-scans, reporting pellet sightings
    to the truncation check.
 */
class StageTxnScan extends _2261
	implements _2219 {
	_2392 constants;
	_2378 scan;
	boolean firstTime = true;
	boolean lastSubScan = false;
	DatabaseInstant begin;
	DatabaseInstant end;
	DatabaseInstant limit;

	/*
		Scan stage transactions from min to max.
	 */
	StageTxnScan(_2260 ctx,
							 _2378 scan,
							 DatabaseInstant min,
							 DatabaseInstant max) {
		super(ctx, min);
		constants = ctx.getConstants();
		this.scan = scan;
		begin = min;
		end = max;
	}

	public DatabaseInstant nextTxn () throws _324 {
		DatabaseInstant r;
		if (firstTime) {
			// The scan registers itself as observer only if no pellet has been seen yet.
			if (seenPellet == null) {
				scan.setPelletObserver (this);
			}
			startSubScan ();
			firstTime = false;
		}
		while ((r = scan.nextTxn()) == null) {
			if (lastSubScan) {
				// we're done
				close ();
				return null;
			} else {
				// The next sub-scan starts at the previous limit; releasing the lock lets other
				// work proceed in between.
				begin = limit;
				ctx.releaseLock();
				startSubScan ();
			}
		}
		instant = r;
		return r;
	}

	private void startSubScan () throws _324 {
		limit = constants.getEndWatcher()._5647(begin);
		// With begin 10 and end 50, a watcher limit of 30 gives renew(10, 30). A later limit of 60
		// is not less than 50, so it is clamped to 50 and this becomes the last sub-scan.
		if (!limit.lessThan (end)) {
			// we're done
			limit = end;
			lastSubScan = true;
		}
		scan.renew(begin, limit);
	}

	_2376 nextBytes () throws _324 {
		return scan.nextBytes ();
	}

	/**
	 * Returns false so the scan always continues.
	 */
	public boolean reportPelletSighting (_2212 pellet) {
		constants.getTruncCheck().reportPelletSighting (pellet, this);
		// always continue scan
		return false;
	}
}
