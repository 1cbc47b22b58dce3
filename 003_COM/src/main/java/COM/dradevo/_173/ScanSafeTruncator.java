package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

import java.util.Enumeration;
import java.util.Vector;

// Tracks the active replication scans and coordinates them with
// truncation.
class ScanSafeTruncator extends _2179 {
    /**
     * Scans registered by startScan and removed only by doRelease.
     */
    Vector scanners = new Vector();
    boolean truncatorActive = false;
    _2283 minSafeScan = null;
    _2283 staticSample = null;

    ScanSafeTruncator(_2283 sample) {
        super(sample);
        staticSample = sample;
    }

    void setSample(_2283 sample) {
        staticSample = sample;
    }

    // return false if the base class refuses the scan; otherwise wait
    // until the requested range is safe from truncation and register
    // the scan.
    synchronized boolean startScan(DatabaseInstant begin,
                                   _2261 scanner)
            throws _324 {
        // Both checks are rerun after every wake-up. wait releases the monitor, so
        // reportPelletSighting, doRelease and releaseTruncation can run and notify.
        while (true) {
            boolean safe = super.startScan(begin, scanner);
            if (!safe)
                return false;

            if (staticSample.safeRange(minSafeScan,
                    truncatorActive,
                    scanner,
                    begin))
                break;

            // An interrupt goes to the context manager, and the loop then retries.
            try { wait(); } catch (InterruptedException ie) {
                _700.getFactory().getCurrentContextManager().handleInterrupt(ie);
            }
        }

        ((_2260)
                _700.getContext("StageContextImpl")).setScanning(scanner);
        scanners.addElement(scanner);
        return true;
    }

    // Record the pellet as the minimum safe scan point if it is older
    // than the current one, and tell the scan that it has seen it.
    synchronized void reportPelletSighting(_2212 pellet,
                                           _2261 scan) {
        _2212 inProgress = pellet;
        _2212 cached = (_2212) minSafeScan;
        // Keep the oldest pellet by timestamp, so a newer pellet never replaces it. The notify
        // wakes scans blocked in startScan.
        if (cached == null || inProgress.timeStamp < cached.timeStamp) {
            minSafeScan = inProgress;
            notifyAll();
        }
        scan.setSeenPellet(inProgress);
    }

    // remove the specified scan from the list of active scans.
    synchronized void releaseScan(_2261 sc) {
        _2260 ctx = (_2260)
                _700.getContext("StageContextImpl");
        doRelease(sc);
        ctx.setScanning(null);
    }

    synchronized void doRelease(_2261 sc) {
        scanners.removeElement(sc);
        notifyAll();
    }

    // approve a truncation, then wait until no active scan
    // is at risk from it.
    synchronized boolean approve(_2390 approver)
            throws _324 {
        boolean approved = super.approve(approver);
        if (!approved)
            return false;
        // Set before waiting, so scans starting meanwhile see an active truncator in safeRange.
        truncatorActive = true;

        _2260 ctx = (_2260)
                _700.getContext("StageContextImpl");
        ctx.setTruncating(true);

        // let's see whether there is a scan at risk . . .
        while (hasScannerAtRisk(approver)) {
            // Woken by doRelease whenever a registered scan ends.
            try { wait(); } catch (InterruptedException ie) {
                _700.getFactory().getCurrentContextManager().handleInterrupt(ie);
            }
        }

        return true;
    }

    private boolean hasScannerAtRisk(_2390 approver) {
        Enumeration e = scanners.elements();
        while (e.hasMoreElements()) {
            _2261 scan = (_2261) e.nextElement();
            if (approver.atRisk(scan) == true)
                return true;
        }
        return false;
    }

    // truncation has been done.
    synchronized void finishedTruncation(_2283 sample) {
        _2260 ctx = (_2260)
                _700.getContext("StageContextImpl");
        super.finishedTruncation(sample);
        // The base class sees the sample first, then minSafeScan is passed through postTruncClear.
        minSafeScan = sample.postTruncClear(minSafeScan);
        // Clears truncatorActive and wakes blocked startScan callers.
        releaseTruncation();
        ctx.setTruncating(false);
    }

    // forget about truncation
    synchronized void releaseTruncation() {
        truncatorActive = false;
        notifyAll();
    }
}
