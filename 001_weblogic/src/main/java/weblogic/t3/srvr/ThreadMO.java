/*
 * Wraps a single Thread as a leaf node of the thread tree, one of which ThreadGroupMO creates for
 * each thread it finds in its group. Every property is read from the thread when asked, so values
 * reflect its state at that moment rather than when the wrapper was made. The node keeps its
 * reference to the thread even after the thread ends, and IsAlive then reports false.
 */
package weblogic.t3.srvr;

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

public class ThreadMO extends ManagedObject implements TreeDef
{
   private static final boolean debug = false;

   /**
    * Sizes the array in getManagedProperties and must equal the length of knownProps, since slots
    * 0 to 2 pair with the entries in the same order.
    */
   static final int NUM_BASIC_PROPS = 3;	// number properties minimum

   private static final String PRIORITY_LB = "Priority";
   private static final String PRIORITY_TT = "Thread priority (1-5)";

   private static final String ALIVE_LB = "Is alive";
   private static final String ALIVE_TT = "Whether the thread is currently alive";

   private static final String DAEMON_LB = "Is daemon";
   private static final String DAEMON_TT = "Whether the thread is a daemon";

   private static final String THREAD_MD_LB = "Thread";
   private static final String THREAD_MD_IMAGE = "/weblogic/admin/images/thread.gif";

   /**
    * Order matters: getManagedProperties indexes these by position, with priority at 0, alive at 1
    * and daemon at 2.
    */
   private static final ManagedPropertyInfoDef[] knownProps = {
       new ManagedPropertyInfo(
                              "Priority",
                              PRIORITY_LB,
                              PRIORITY_TT,
                              NotifyChangeType.NotifyAtInterval,
                              ModifyType.ModifyNone,
                              null,
                              null
       ),
       new ManagedPropertyInfo(
                              "IsAlive",
                              ALIVE_LB,
                              ALIVE_TT,
                              NotifyChangeType.NotifyAtInterval,
                              ModifyType.ModifyNone,
                              null,
                              null
       ),
       new ManagedPropertyInfo(
                              "IsDaemon",
                              DAEMON_LB,
                              DAEMON_TT,
                              NotifyChangeType.NotifyAtInterval,
                              ModifyType.ModifyNone,
                              null,
                              null
       )
    };

    // meta data
    private static MetaData moMetaData = new MetaData(
	                              I18nString.create("Thread", THREAD_MD_LB),
				      THREAD_MD_IMAGE, null);

    protected MetaData getManagedObjectMetaData() {
	return moMetaData;
    }

    /**
     * Set once by the constructor and never changed; the display name and all three property
     * values come from it.
     */
    private Thread athread;

   public ThreadMO(Thread t)
   {
       athread = t;
   }

    // replaces '/' and '.' with '_'
    private static String mapPropertyName(String name)
    {
	StringBuffer sb = new StringBuffer(name);

	for (int i = 0; i < sb.length(); i++) {
	    char c = sb.charAt(i);
	    if (c == '/' || c == '.')
		sb.setCharAt(i, '_');
	}

	return sb.toString();
    }

    public I18nStringDef getInstanceDisplayName() throws RemoteException
    {
        // The name is read on each call, so a rename of the thread shows up on the next refresh.
        return I18nString.create(athread.getName());
    }

    public BaseManagedPropertyDef[] getManagedProperties()
        throws RemoteException
    {
	BaseManagedPropertyDef moarray[] = new BaseManagedPropertyDef[NUM_BASIC_PROPS];
	// Each entry pairs the static description with a freshly boxed value; for a finished daemon
	// thread of priority 5 the three values are 5, false and true.
	moarray[0] = (BaseManagedPropertyDef)new InfoManagedProperty(knownProps[0], new Integer(athread.getPriority()));
	moarray[1] = (BaseManagedPropertyDef)new InfoManagedProperty(knownProps[1], new Boolean(athread.isAlive()));
	moarray[2] = (BaseManagedPropertyDef)new InfoManagedProperty(knownProps[2], new Boolean(athread.isDaemon()));
	
	return moarray;
    }

    /*
     * TreeDef implementation
     */

    public TreeDef[] getChildNodes() throws RemoteException {
        // Returning null marks this node as a leaf: threads have no children in the tree.
        return(null);
    }
    
    public I18nStringDef getNodeDisplayName() throws RemoteException {
	return this.getInstanceDisplayName(); // return my name to treedef display
    }

    public boolean getDisplayDescending() {
	return true;
    }

}
