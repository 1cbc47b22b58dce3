/*
 * Builds the root of a thread tree for the management view: the constructor climbs from the
 * current thread's group to the topmost group, wraps that group in one ThreadGroupMO, and exposes
 * it as the only child. It also owns the static identity-hash table that
 * ThreadGroupMO.getThreadGroupMO reads and fills, so a ThreadInfoMO must be constructed before any
 * group lookup. The single property reports the live thread count of the whole tree.
 */
package weblogic.t3.srvr;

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

public class ThreadInfoMO extends ManagedObject implements TreeDef
{
    // real statics
    private static final boolean debug = false;

    // md names
    private static final String THREADCT_LB = "Total thread count";
    private static final String THREADCT_TT = "Total threads currently in use";
    private static final String THREAD_MD_LB = "Threads";
    private static final String THREADCT_MD_IMAGE = "/weblogic/admin/images/threadgroup.gif";

    // instance variables
    private ThreadGroup root = Thread.currentThread().getThreadGroup();
    private BaseManagedObjectDef[] managedObjects;
    /**
     * Replaced by every ThreadInfoMO constructor, so group wrappers made under an earlier instance
     * are dropped; it is null until the first instance is built.
     */
    private static Hashtable allThreadGroups;

    private static final ManagedPropertyInfoDef[] knownProps = {
        new ManagedPropertyInfo(
           "TotalThreadCount",
           THREADCT_LB,
           THREADCT_TT,
           NotifyChangeType.NotifyAtInterval,
           ModifyType.ModifyNone,
           null,
           null
        )
    };

    // meta data
    private static MetaData moMetaData = new MetaData(
                                  I18nString.create("Threads", THREAD_MD_LB),
                                  THREADCT_MD_IMAGE, null);

    public static Hashtable getAllThreadGroups() {
            return allThreadGroups;
    }

    protected MetaData getManagedObjectMetaData() {
        return moMetaData;
    }

    public ThreadInfoMO()
    {
        ThreadGroup tg = null;

        // go to the top of the thread group tree
        while ((tg = root.getParent()) != null)
            root = tg;

        // Must be assigned before the getThreadGroupMO call below, which reads this table and
        // would otherwise get null.
        allThreadGroups = new Hashtable();
        managedObjects = new BaseManagedObjectDef[1];
        managedObjects[0] = ThreadGroupMO.getThreadGroupMO(root);
    }

    public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException
    {
        return managedObjects;
    }

    public BaseManagedPropertyDef[] getManagedProperties()
        throws RemoteException
    {
        BaseManagedPropertyDef moarray[] = new BaseManagedPropertyDef[1];
        // activeCount on the top group counts the threads in it and in all its subgroups, and is
        // read fresh on each call.
        moarray[0] = (BaseManagedPropertyDef)new InfoManagedProperty(knownProps[0], new Integer(root.activeCount()));

        return moarray;
    }

     /*
     * TreeDef implementation
     */

    public TreeDef[] getChildNodes() throws RemoteException {
        BaseManagedObjectDef[] bmod = getManagedSubObjects();
        TreeDef[] rets = new TreeDef[bmod.length];
        // The copy succeeds because the only element is a ThreadGroupMO, which implements TreeDef;
        // an element that did not would raise ArrayStoreException.
        System.arraycopy(bmod, 0, rets, 0, bmod.length);
	return rets;
    }

    public I18nStringDef getNodeDisplayName() throws RemoteException {
	return getInstanceDisplayName(); // return my name to treedef display
    }

    public boolean getDisplayDescending() {
	return true;
    }
}
