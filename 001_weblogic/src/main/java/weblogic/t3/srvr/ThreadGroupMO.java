package weblogic.t3.srvr;

import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.TreeDef;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
 * Managed-object view of one ThreadGroup. Its children are the ThreadGroupMOs of its direct
 * subgroups and the ThreadMOs of its direct threads, and both are cached between calls.
 */
public class ThreadGroupMO extends ManagedObject implements TreeDef
{
    // real statics
    private static final boolean debug = false;

    // instance variables
    private ThreadGroup threadGroup;
    /**
     * Holds child ThreadGroupMOs. Each is keyed by the Integer identity hash code of its
     * ThreadGroup.
     */
    private Hashtable groups;        // ThreadGroupMO
    /**
     * Holds child ThreadMOs. Each is keyed by the Integer identity hash code of its Thread.
     */
    private Hashtable gthreads;  // ThreadMO

    // md names
    private static final String ISDAEMON_LB = "Is daemon";
    private static final String ISDAEMON_TT =
        "Whether this thread group is a daemon";

    private static final String THREADGP_MD_LB = "Thread group";
    private static final String THREADGP_MD_IMAGE = "/weblogic/admin/images/threadgroup.gif";

    private static final ManagedPropertyInfoDef[] knownProps = {
        new ManagedPropertyInfo(
           "IsDaemon",
           ISDAEMON_LB,
           ISDAEMON_TT,
           NotifyChangeType.NotifyAtInterval,
           ModifyType.ModifyNone,
           null,
           null
        )
    };

    // meta data
    private static MetaData moMetaData = new MetaData(
                                      I18nString.create("ThreadGroup", THREADGP_MD_LB),
                                      THREADGP_MD_IMAGE, null);

    protected MetaData getManagedObjectMetaData() {
	return moMetaData;
    }

    private ThreadGroupMO(ThreadGroup tg)
    {
        threadGroup = tg;

        synchronized (threadGroup) {
            // The initial capacity is the current count * 5/4 + 3. For example, 8 active subgroups
            // give 8*5/4+3 = 13.
            groups = new Hashtable((threadGroup.activeGroupCount() * 5 / 4) + 3);
            gthreads = new Hashtable((threadGroup.activeCount() * 5 / 4) + 3);
        }
    }

    /**
     * Returns the single shared MO for a group and creates and registers it on first request.
     * ThreadInfoMO must have been constructed first, because it creates the shared table this
     * method reads.
     */
    public static ThreadGroupMO getThreadGroupMO(ThreadGroup tg)
    {
        Hashtable groups = ThreadInfoMO.getAllThreadGroups();
        Integer ihash = new Integer(System.identityHashCode(tg));
        ThreadGroupMO tgmo;

        tgmo = (ThreadGroupMO)groups.get(ihash);
        if (tgmo == null || tgmo.threadGroup != tg) {
            tgmo = new ThreadGroupMO(tg);
            groups.put(ihash, tgmo);
        }

        return tgmo;
    }

    public I18nStringDef getInstanceDisplayName() throws RemoteException
    {
        return I18nString.create(threadGroup.getName());
    }

    /**
     * Brings the cached children into line with the group's live contents. Entries no longer
     * listed are dropped, new ones are added, and the result is groups first, then threads.
     */
    public synchronized BaseManagedObjectDef[] getManagedSubObjects()
        throws RemoteException
    {
	ThreadGroup threadGroups[];
	Thread threads[];
	int tgLength;      // number of active thread groups
	int tLength;       // number of active threads

        synchronized (threadGroup) {
            // get list of subordinate thread groups and threads

            // our list of threadgroups
            threadGroups = new ThreadGroup[threadGroup.activeGroupCount()];
            // With recurse set to false, only direct children are listed. The count used for the
            // array is an estimate, so trailing slots may stay null.
            tgLength = threadGroup.enumerate(threadGroups, false);

            // our list of threads
            threads = new Thread[threadGroup.activeCount()];
            tLength = threadGroup.enumerate(threads, false);

            // go through our list of ThreadGroupMO's and remove those which
            // are no longer active

            Hashtable tgClone = (Hashtable)groups.clone();

            // build the new list of active thradgroup mos, by removing
            // the active ones from our clone
            for (int i=0; i<threadGroups.length; ++i) {
                ThreadGroup tg = threadGroups[i];
                // Skips the unfilled trailing slots left when enumerate returns fewer entries than
                // the estimate.
                if (tg == null)
                    continue;
                Integer ihash = new Integer(System.identityHashCode(tg));
                if (tgClone.get(ihash) != null) {
                    // eliminate it - it is still active
                    tgClone.remove(ihash);
                }
            }

            // now tgclone has the threadgroup mos which need to be removed

            Enumeration keys = tgClone.keys();
            // Keys still in the clone were not found among the live subgroups, so their MOs are
            // dropped.
            while (keys.hasMoreElements()) {
                Object o = keys.nextElement();
                groups.remove(o);
            }

            // now add the ThreadGroupMO's which are missing
            for (int i=0; i<threadGroups.length; ++i) {
                ThreadGroup tg = threadGroups[i];
                if (tg == null)
                    continue;
                Integer ihash = new Integer(System.identityHashCode(tg));
                ThreadGroupMO child = (ThreadGroupMO)groups.get(ihash);
                if (child == null || child.threadGroup != tg) {
                    // add it, or replace the MO of another group with the same hash
                    ThreadGroupMO tgmo = getThreadGroupMO(tg);
                    groups.put(ihash, tgmo);
                }
            }

            // go through our list of ThreadMO's and remove those which
            // are no longer active

            Hashtable tClone = (Hashtable)gthreads.clone();

            // build the new list of active thread mo's, by removing
            // the active ones from our clone
            for (int i=0; i<threads.length; ++i) {
                Thread t = threads[i];
                if (t == null)
                    continue;
                Integer ihash = new Integer(System.identityHashCode(t));
                if (tClone.get(ihash) != null) {
                    // remove from clone list - it is still active
                    tClone.remove(ihash);
                }
            }

            // now tclone has the thread mo's which need to be removed
            Enumeration keys2 = tClone.keys();
            // Keys still in the clone belong to threads no longer listed, so their MOs are
            // dropped.
            while (keys2.hasMoreElements()) {
                Object o = keys2.nextElement();
                gthreads.remove(o);
            }


            // now add the ThreadMO's which are missing
            for (int i=0; i<threads.length; ++i) {
                Thread t = threads[i];
                if (t == null)
                    continue;
                Integer ihash = new Integer(System.identityHashCode(t));
                if (gthreads.get(ihash) == null) {
                    // A new ThreadMO is created only for a thread not already cached. Existing
                    // ones are reused.
                    ThreadMO tmo = new ThreadMO(t);
                    gthreads.put(ihash, tmo);
                }
            }
        } // synchronized(threadGroup)

        // now build the return array
        BaseManagedObjectDef moarray[] =
            new BaseManagedObjectDef[tgLength + tLength];
        int count = 0;

        Enumeration ttemp = groups.elements();
        while (ttemp.hasMoreElements()) {
            moarray[count++] = (BaseManagedObjectDef)ttemp.nextElement();
        }
        ttemp = gthreads.elements();
        while (ttemp.hasMoreElements()) {
            moarray[count++] = (BaseManagedObjectDef)ttemp.nextElement();
        }

        return moarray;
    } // getManagedSubObjects()

    public BaseManagedPropertyDef[] getManagedProperties()
        throws RemoteException
    {
	BaseManagedPropertyDef moarray[] = new BaseManagedPropertyDef[1];

	// set props
	moarray[0] = (BaseManagedPropertyDef)new InfoManagedProperty(knownProps[0],
				      new Boolean(threadGroup.isDaemon()));

	return moarray;
    }

    /*
     * TreeDef implementation
     */

    public TreeDef[] getChildNodes() throws RemoteException {
        // Every tree expansion triggers a full refresh. The copy is needed because the array types
        // differ, and every child implements TreeDef.
        BaseManagedObjectDef[] bmod = getManagedSubObjects();
        TreeDef[] rets = new TreeDef[bmod.length];
        System.arraycopy(bmod, 0, rets, 0, bmod.length);
	return rets;
    }

    public I18nStringDef getNodeDisplayName() throws RemoteException {
	return this.getInstanceDisplayName(); // return my name to treedef display
    }

    public boolean getDisplayDescending() {
	return true;
    }
}
