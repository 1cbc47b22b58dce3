/*
 * Extends the _676 container with an RRR mode and a side log tied to a generation number read from
 * the _2076 log factory. When a page whose generation is older than the current one is first
 * dirtied, a side-log record is appended, and the page stores the returned location and the
 * current generation. enterRRR and exitRRR swap the page and allocation action factories between
 * the RRR and normal versions and turn the side log off and back on; each throws if called out of
 * turn. Adding or dropping a container with a real ID is refused while the side log is on and the
 * generation is above zero.
 */
package COM.dradevo._133;

import COM.dradevo._111._1171;
import COM.dradevo._13._334;
import COM.dradevo._13._927;
import COM.dradevo._131._1799;
import COM.dradevo._131._1842;
import COM.dradevo._131._1846;
import COM.dradevo._131._1847;
import COM.dradevo._131._1934;
import COM.dradevo._147._1814;
import COM.dradevo._167._2076;
import COM.dradevo._25._583;
import COM.dradevo._25._595;
import COM.dradevo._25._676;
import COM.dradevo._25._739;
import COM.dradevo._4._129;
import COM.dradevo._4._222;
import COM.dradevo._51._440;
import COM.dradevo._73._324;
import COM.dradevo._82._412;
import COM.dradevo._84._661;

import java.util.Properties;

public class RRRContainer extends _676 implements _1814 {

    /**
     * Guarded by the monitor in enterRRR, exitRRR and inRRR().
     */
    private boolean inRRR = false;
    /**
     * Starts enabled, so the side log is active from boot until enterRRR turns it off.
     */
    private boolean sideLogEnabled = true;

    // the following are the default (or normal) set of Loggable action factories
    private _927 normalPageActions;
    /**
     * Created lazily by exitRRR and reused on every later exit.
     */
    private _334 normalAllocActions;

    // the following are RRR version of the Loggable action factories factory
    private _927 rrrPageActions;
    /**
     * Created lazily by enterRRR, with this container as the _1814 that LoggableAllocActions calls
     * back.
     */
    private _334 rrrAllocActions;

    // This is syncrhonized with the sync of the getCurrentGeneration method (we rather not take that lock everytime)
    private int cachedGeneration = -1;

    /**
     * Registers the formats of the factories that enterRRR and exitRRR install: _1846 for RRR
     * pages and _440 for normal pages.
     */
    public static void registerFormatClasses() {
        _1846.registerFormatClasses();
        COM.dradevo._51._440.registerFormatClasses();
    }
    protected boolean handleReplicationNeeds(
            Properties startParams) {
        // Replication needs are handled only when _412 reports the start parameters as a
        // full-access target.
        return _412.isFullAccessTarget(startParams);
    }
    public void boot(boolean create, Properties startParams)
            throws _1171 {
        super.boot(create, startParams);
        // Replaces the file handler only after the superclass has booted, so the _595 built around
        // this container is the one kept.
        fileHandler = new _595(this);
    }

    //***********************************************************************
    /**
     * Is this container read only?
     *
     * @return whether the container is read only
     */
    public boolean isReadOnly() {
        return readOnly;
    }

    /*****************************************************************************
     * The following are sync sub method at the usual points
     *****************************************************************************/
    protected void syncSideLog(long syncThis) throws _324 {
        // Delegates to the side log of the log factory, which must be a _2076.
        getRRRLogFactory().syncSideLog(syncThis);
    }

    protected _2076 getRRRLogFactory() {
        // The cast fails with a ClassCastException unless the inherited logFactory is a _2076.
        return (_2076) logFactory;
    }

    protected Class getContainerClass() {
        // An instance is built only to obtain its class, which makes container info objects of
        // this container RestorableContainerInfo.
        RestorableContainerInfo aRCI = new RestorableContainerInfo();
        return aRCI.getClass();
    }

    /*****************************************************************************
     * The following are dependent of being in or out of RRR
     *****************************************************************************/
    public long addContainer
            (_661 tran,
             long containerId,
             int segmentId,
             Properties containerProperties, int temporaryFlag)
            throws _324 {

        // A containerId of -1 counts as not being a replication target; every other ID counts as
        // one.
        boolean aReplicationTarget = (containerId != -1);

        // For example, containerId 7 with the side log on and generation 2 throws, while the same
        // call at generation 0 or with the side log off reaches the superclass.
        if ((aReplicationTarget)
                && (sideLogEnabled) && (getCurrentGeneration() > 0))
            throw ContainerFromTargetException.CreateContainerFromTarget();
        return super.addContainer(tran, containerId, segmentId,
                containerProperties, temporaryFlag);
    }

    public void dropContainer(
            _661 tran,
            long containerId,
            long segmentId)
            throws _324 {
        boolean aReplicationTarget = (containerId != -1);
        if ((aReplicationTarget)
                && (sideLogEnabled)
                && (getCurrentGeneration() > 0))
            throw ContainerFromTargetException.DropContainerFromTarget();

        super.dropContainer(tran, containerId, segmentId);
    }



    /*
    ** _1814
    */
    public void pageToDirty(_661 tran, _583 aPage)
            throws _324 {
        // Example: a page at generation 3 with current generation 5 gets a side-log record and is
        // moved to 5, and a page already at 5 is left alone. With the side log off, only a
        // version-0 page has its generation raised, and no record is written. A page newer than
        // the current generation throws missingGeneration.
        if (aPage.getGeneration() < getCurrentGeneration()) {
			if (sideLogEnabled)
			{
				int initLen = aPage.getPageSize();
				// The byte offset of the page is its number times the page size; for example, page
				// 10 of 4096 bytes gives 40960.
				long recOffset = aPage.getPageNumber() * initLen;
				_1799 sideLoggable = null;

				// Page version 0 selects the _1842 record, and every other version selects _1847.
				if (aPage.getPageVersion() == 0)
					sideLoggable = new _1842(aPage, initLen, recOffset);
				else
					sideLoggable = new _1847(aPage, initLen, recOffset);

				long loc = getRRRLogFactory().appendToSideLog(sideLoggable);

				// The page keeps the side-log location returned by the append, then moves to the
				// current generation, so later dirtying in the same generation skips this branch.
				aPage.setBipLocation(loc);
				aPage.setGeneration(getCurrentGeneration());
			}
			else if (aPage.getPageVersion() == 0)
			{
				// generation will be set, but we don't write out to the update log.
				aPage.setGeneration(getCurrentGeneration());
			}
        } else if (aPage.getGeneration() > getCurrentGeneration()) {

            // should not arrive here ever.
            throw RRRException.missingGeneration(aPage.getIdentity(),
                    aPage.getGeneration(),
                    getCurrentGeneration());
        }
    }

    public void preChangePage(_129 tran, _222 aPage)
            throws _324 {
        // The cast requires the page to be a _583.
        _583 delayedPage = (_583) aPage;
        if (sideLogEnabled) {
            if (inRRR) {
                // A page that is already dirty, or already at the current generation, gets no
                // _1934 record, so only the first change to a clean older page is logged.
                if ((delayedPage.isActuallyDirty() == false)
                        && (delayedPage.getGeneration() < getCurrentGeneration())) {
                    tran.logAndDo(new _1934(delayedPage));
                }
            }
        }
    }

    private void setLoggablePageActions(_927 actionFactory)
    {
        // Writes the inherited field that the superclass reads for page actions, so the swap takes
        // effect on the next page operation.
        loggablePageActions = actionFactory;
    }

    private void setLoggableAllocActions(_334 allocFactory)
    {
        // Writes the inherited field that the superclass reads for allocation actions.
        loggableAllocActions = allocFactory;
    }


    public synchronized void enterRRR() throws _324 {
        if (inRRR) {
            throw RRRException.enterRRRTwice();
        }
        inRRR = true;
        // The side log stays off for the whole RRR period; exitRRR turns it back on.
        disableSideLog();
        // Each factory is built on the first entry only, and later entries reuse it.
        if (rrrPageActions == null)
            rrrPageActions = new _1846(this);
        if (rrrAllocActions == null)
            rrrAllocActions = new LoggableAllocActions(this);

        setLoggablePageActions(rrrPageActions);
        setLoggableAllocActions(rrrAllocActions);
    }

    public synchronized void exitRRR() throws _324 {
        if (inRRR == false) {
            // Calling exit without a matching enter throws before any factory is swapped.
            throw RRRException.exitNotInRRR();
        }

        if (normalPageActions == null)
            normalPageActions = new _440();
        if (normalAllocActions == null)
            normalAllocActions = new _739();

        setLoggablePageActions(normalPageActions);
        setLoggableAllocActions(normalAllocActions);

        // Turning the side log back on re-reads the generation from the log factory before inRRR
        // is cleared.
        enableSideLog();
        inRRR = false;
    }

    public synchronized boolean inRRR() {
        return inRRR;
    }


    /*****************************************************************************
     * The following are dependent of the side log being enabled or not enabled
     * Writing to the side log takes actions when side log is enabled.
     *****************************************************************************/
    public void enableSideLog() {
        // The cache is refreshed before the flag is set, so the side log is never enabled with a
        // stale cached generation.
        cachedGeneration = getRRRLogFactory().getCurrentGeneration();
        sideLogEnabled = true;
    }

    public void disableSideLog() {
        sideLogEnabled = false;
    }

    public int getCurrentGeneration() {
        // A cached value of -1 means the generation has not been read yet. The first call reads it
        // under the lock; later calls return the cache without locking until enableSideLog
        // refreshes it.
        if (cachedGeneration < 0)
            synchronized (this) {
                cachedGeneration = getRRRLogFactory().getCurrentGeneration();
            }
        return cachedGeneration;
    }
}
