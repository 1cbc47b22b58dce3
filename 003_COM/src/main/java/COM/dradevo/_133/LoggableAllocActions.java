/*
 * Builds logged page-allocation actions for a container. Each action first calls preChangePage on
 * the _1814 passed to the constructor, then builds a loggable record, calls preDirty on the
 * container and has the transaction log and apply the record. Allocating a page and chaining an
 * old page to a new one both follow this order.
 */
package COM.dradevo._133;

import COM.dradevo._10._904;
import COM.dradevo._13._334;
import COM.dradevo._13._928;
import COM.dradevo._147._1814;
import COM.dradevo._25._1041;
import COM.dradevo._25._124;
import COM.dradevo._25._692;
import COM.dradevo._73._324;
import COM.dradevo._84._661;

public class LoggableAllocActions implements _334 {
    private _1814 rrr;
    public LoggableAllocActions(_1814 rrr) {
        this.rrr = rrr;
    }

    public static void registerFormatClasses() {
        // Maps the class name of each loggable built below to a numeric format ID through _904.
        _904.register("COM.dradevo._25._1041", 16495);
        _904.register("COM.dradevo._25._124", 16481);
    }

    public void actionAllocatePage(_661 tran,
                                   _928 container,
                                   long pageNumber,
                                   int segmentId,
                                   int initFlags)
            throws _324 {
        // When rrr is an RRRContainer, this call can log a _1934 record for the page through the
        // same transaction before the allocation record is logged.
        rrr.preChangePage(tran, container);
        // The cast requires the container to be a _692; any other _928 fails here with a
        // ClassCastException.
        _1041 loggable = new _1041((_692) container, pageNumber, segmentId, initFlags);
        container.preDirty();
        tran.logAndDo(loggable);
    }

    public void actionChainAllocPage(_661 t,
                                     _928 container,
                                     long oldPage,
                                     long newPage)
            throws _324 {
        rrr.preChangePage(t, container);
        _124 loggable = new _124((_692) container, oldPage, newPage);
        container.preDirty();
        t.logAndDo(loggable);
    }
}
