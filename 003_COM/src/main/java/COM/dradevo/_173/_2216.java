/*
 * Decides when a check tied to the last-pellet instant is due. The constructor reads the stored
 * instant through a storage special, leaving it null if none is stored, and commits. prepare sets
 * the age that approve uses. approve records the scanned pellet as origin predecessor, which
 * atRisk then compares scans against. markLastPellet stores a new instant and updates the copy
 * held in memory.
 */
package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._39._1117;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

class _2216 implements _2390
{
    long age;
    _2212 originPredecessor;
    _2373 lastPelletSpecial;
    _2255 lastPelletMarker;
    DatabaseInstant lastPellet;
    _2374 storageMgr;

    _2216( _1117 tc, _2374 storageMgr) throws _324
    {
        this.storageMgr = storageMgr;
        lastPelletMarker = new _2255();
        lastPelletSpecial = storageMgr.newSpecial( lastPelletMarker, _2374._6365);
        if( lastPelletSpecial.read( tc) == null)
            lastPellet = null;
        else
            lastPellet = lastPelletMarker.getInstant();
        tc.commit();
    }

    void prepare( long age)
    {
        this.age = age;
    }

    /**
     * With no pellet given, reads the first pellet using the stage context's transaction. The
     * result is false if there is no pellet, no stored last pellet, or if the scanned pellet is
     * not strictly before lastPellet. Example: timeStamp 1000, frequency 500, age 200, now 1800
     * gives 1500 >= 1600, which is false, so it returns true.
     */
    public boolean approve( _2283 lastPelletScanned) throws _324
    {
        if( lastPelletScanned == null)
        {
            _2260 ctx = (_2260) _700.getContext("StageContextImpl");
            lastPelletScanned = storageMgr.pelletReader().read1stPellet(
                 ctx.getTransactionController());
        }

        if( lastPelletScanned == null ||
            lastPellet == null ||
            !(lastPelletScanned.instant.lessThan( lastPellet)))
            return false;

        originPredecessor = (_2212) lastPelletScanned;

        long curTime = System.currentTimeMillis();
        if( originPredecessor.timeStamp + originPredecessor.frequency >= curTime - age)
            return false; // Not ready to check yet
        // Timeout has expired
        return true; // Ready to check
    }

    /**
     * Reads originPredecessor, so it depends on an approve call that got past the instant checks.
     */
    public boolean atRisk( _2261 activeScan)
    {
        _2212 seenPellet = activeScan.getSeenPellet();
        // At risk unless the scan has seen a pellet newer than the origin's predecessor.
        if( seenPellet == null ||
            seenPellet.getTimeStamp() <= originPredecessor.timeStamp)
            return true;
        return false;
    }

    void markLastPellet( _1117 tc, DatabaseInstant thisPellet) throws _324
    {
        lastPelletMarker.setInstant( thisPellet);
        // Writes the marker to storage before the in-memory value changes.
        lastPelletSpecial.update( tc);
        lastPellet = thisPellet;
    }
}
