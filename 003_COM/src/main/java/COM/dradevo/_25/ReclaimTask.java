package COM.dradevo._25;

import COM.dradevo._106.Debug;
import COM.dradevo._13.PageId;
import COM.dradevo._13.ReclaimWork;
import COM.dradevo._38.DroppedContainer;
import COM.dradevo._4.Container;
import COM.dradevo._4.ContainerFactory;
import COM.dradevo._4.ContainerId;
import COM.dradevo._4.LockingPolicy;
import COM.dradevo._4.Page;
import COM.dradevo._4.RowHandle;
import COM.dradevo._73.StandardException;
import COM.dradevo._84.Transaction;

/**
 * Try to reclaim items.
 */
class ReclaimTask {
    /**
     * Each failed attempt bumps the work's attempt count, and once the count reaches 3 the method
     * returns 1 so the work is dropped instead of being retried forever.
     */
    private static final int MAX_RETRY = 3;

    /**
     * @param    database present database
     * @param    starterXact transaction used to do the reclaim
     * @param    reclaimWork what to reclaim
     * @return 2 if the system transaction should be tried again, 1 if not.
     */
    static int reclaim(Database database, Transaction starterXact, ReclaimWork reclaimWork) throws StandardException {

        // Dropped containers are handled before the container is opened below, because they must
        // be found through openDroppedContainer with their own locking policy.
        if ( reclaimWork.reclaimWhat() == 1 )
            return (reclaimDroppedContainer(database, starterXact, reclaimWork)); 

        // open the container and now wait for the page latch to clean up.
        LockingPolicy qual = starterXact.newLockingPolicy(1, 3, true);
        Container curContainer = openContainer(starterXact, qual, reclaimWork.getContainerId());
        if (curContainer == null)
        {
            // only way we can have no container is if user has dropped it.
            // forget about it.
            starterXact.abort();     // this will also release loc for open above (not a big deal)

            // keep trying in the off chance the drop xact aborts.
            if (reclaimWork.incrAttempts() < MAX_RETRY)
                return (2);     // Try SystemTransaction again
            else
                return (1);     // do NOT retry SystemTransaction
        }

        // The page latch is only tried, never waited for. If the page cannot be had, it is left in
        // place and 1 is still returned, so page removal is not retried.
        if (reclaimWork.reclaimWhat() == 2)
        {
            // remove the page
            Page pg = curContainer.getPageNoWait(reclaimWork.getPageId().getPageNumber());
            if (pg != null)
                curContainer.removePage(pg);

            // Commit the system transaction and leave
            starterXact.commit();
            return (1);
        }

        RowHandle rh = reclaimWork.getHeadRowHandle();
        // The head row must be write-locked before it is compacted or its column chain is removed.
        // A failed lock counts as an attempt, like a missing container.
        if (!qual.lockRecordForWrite(starterXact, rh, false)) {
            // it is possible for someone to grab the lock after
            // a commit, so we must give up after a certain number of times.
            starterXact.abort(); 
            if (reclaimWork.incrAttempts() < MAX_RETRY)
                return (2);     // Try SystemTransaction again
            else
                return (1);     // do NOT retry SystemTransaction
        }

        if (reclaimWork.reclaimWhat() == 3)
        {
            curContainer.compactRecord(rh);

            // Commit the system transaction and leave
            starterXact.commit();
            return (1);
        }
        else
        {
            Debug.ASSERT(reclaimWork.reclaimWhat() == 4);

            ColumnChainPage colChainPage = null;
            // The cast assumes the head row's page is a ColumnChainPage.
            colChainPage = (ColumnChainPage) curContainer.getPageNoWait(((PageId)rh.getPageId()).getPageNumber());
            if (colChainPage == null)
            {
                // Could not immediately get the latch on this page.  Don't wait
                // since we are after all only a background task cleaning up
                // and using latches can get us into a latch-lock deadlock situation.
                // Leave the CURRENT page alone and try again later.
                starterXact.abort();     // this will also release loc for open above (not a big deal)
                if (reclaimWork.incrAttempts() < MAX_RETRY)
                    return (2);     // Try SystemTransaction again
                else
                    return (1);     // do NOT retry SystemTransaction
            }
            // The unlatch sits in finally so the page is released even if the removal throws. The
            // commit runs only after the unlatch.
            try
            {
                colChainPage.removeOrphanedColumnChain(reclaimWork, curContainer);
            }
            finally
            {
                colChainPage.unlatch();
            }

            // Commit the system transaction and leave
            starterXact.commit();
            return (1);
        }
    }

    /**
     * handle physically dropping the container.
     */
    private static int reclaimDroppedContainer(Database database, Transaction starterXact, ReclaimWork reclaimWork) 
        throws StandardException
    {
        LockingPolicy qual = 
            starterXact.newLockingPolicy(
                            2, 
                            3, 
                            true);

        // Use openDroppedContainer() to ensure that dropped
        // containers are found.

        DroppedContainer container = 
            starterXact.openDroppedContainer(
                reclaimWork.getContainerId(), qual);

        if (container == null || 
                (container.getContainerStatus() == 1) ||
                (container.getContainerStatus() == 4))
        {
            // someone has already dropped it, forget about it.

            if (container != null)
                container.close();

            starterXact.abort();     // unlock container
            return(1);
        }

        // change it to be dropped.

        DropContainerOperation op = 
            new DropContainerOperation(container, (byte) 4);

        // The dirty flag is set before logging and cleared in finally, so it is reset even when
        // logAndDo throws.
        container.preDirty(true);

        try
        {
            starterXact.logAndDo(op);
        }
        finally
        {
            container.preDirty(false);
        }

        container.close();

        starterXact.commit();

        return(1);
    }

    /**
     * A Transaction is passed here as the ContainerFactory.
     */
    private static Container openContainer(ContainerFactory cf, LockingPolicy qual, ContainerId containerId) throws StandardException
    {
        return cf.openContainer(containerId.getSegmentId(),
                                containerId.getContainerId(),
                                qual,
                                132);
    }
}
