/*
 * Holds the local member and a map of remote members keyed by JVM ID, and tells registered
 * listeners when members are added or removed. Incoming traffic calls find, which creates or
 * refreshes a remote entry and counts it busy, and each find must be paired with done.
 * checkTimeouts and peerGone remove an entry only when it has no messages in flight; otherwise
 * peerGone forces a timeout and checkTimeouts removes the entry later. The member list is cached
 * until a change event clears it.
 */
package weblogic.cluster;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Map;
import com.sun.java.util.collections.Vector;

import java.util.Enumeration;

import weblogic.common.internal.ThreadStorage;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.PeerGoneEvent;
import weblogic.rjvm.PeerGoneListener;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

// Used to keep track of RemoteMemberInfo
public class MemberStash extends ManagedObject implements PeerGoneListener {
	private LocalMemberInfo localMember;
	/**
	 * Maps JVMID to RemoteMemberInfo; the synchronized methods guard it with this object's lock.
	 */
	private Map remoteMembers;

	MemberStash(JVMID localJVMID, MemberAttributes attr, TMSocket sock) {
		localMember = new LocalMemberInfo(localJVMID, attr, sock);
		remoteMembers = new HashMap();
	}
	
	/**
	 * Local offers are retracted before remote ones, and each remote member is locked while it is
	 * cleaned up; entries stay in the map.
	 */
	synchronized void shutdown() {
		// LocalMemberInfo first
		localMember.retractAll();
		for (Iterator iter1 = remoteMembers.values().iterator(); iter1.hasNext(); ) {
			RemoteMemberInfo rmi = (RemoteMemberInfo) iter1.next();
			synchronized(rmi) {
				rmi.cleanup();
				rmi.retractAll();
			}
		}
	}

	LocalMemberInfo localMember() { return localMember; }
	
	/**
	 * A new entry starts with one unprocessed message, fires an ADD event and registers this stash
	 * as peer-gone listener on its RJVM; an existing entry gets its timeout reset and its count
	 * raised. For example, two finds and one done leave the count at 1, so checkTimeouts skips the
	 * entry.
	 */
	synchronized RemoteMemberInfo find(JVMID sender) {
		RemoteMemberInfo rmi = (RemoteMemberInfo) remoteMembers.get(sender);
		if (rmi == null) {
			if (ClusterMain.debugLevel > 0)
				ClusterMain.log.info("Creating RemoteMemberInfo for "+sender);
			rmi = new RemoteMemberInfo(sender);
			remoteMembers.put(sender, rmi);
			// Call done() in try/finally
			rmi.numUnprocessedMessages = 1;
			fireClusterMembersChangeEvent(rmi.getClusterMemberInfo(), ClusterMembersChangeEvent.ADD);
			rmi.getRJVM().addPeerGoneListener(this);
		} else {
			rmi.resetTimeout();
			rmi.numUnprocessedMessages++;
		}
		return rmi;
	}
	
	// called to indicate that we are done processing messages we've received from 
	// this server 
	synchronized void done(RemoteMemberInfo rmi) {
		rmi.numUnprocessedMessages--;
	}

	synchronized void checkTimeouts() {
		for (Iterator iter = remoteMembers.values().iterator(); iter.hasNext(); ) {
			RemoteMemberInfo rmi = (RemoteMemberInfo) iter.next();
			// Entries with messages still in flight are skipped even if stale, so cleanup never
			// runs under active processing.
			if (rmi.numUnprocessedMessages != 0) continue;
			
			if (rmi.checkTimeout()) {
				if (ClusterMain.debugLevel > 0) ClusterMain.log.info("Timed out server");
				// Removing through the iterator lets the map shrink while it is being walked.
				iter.remove();
				rmi.cleanup();
				fireClusterMembersChangeEvent(rmi.getClusterMemberInfo(), ClusterMembersChangeEvent.REMOVE);
			}
		}
	}

	/**
	 * Called from the RJVM layer, because find registers this stash on each new remote member's
	 * RJVM.
	 */
	public synchronized void peerGone(PeerGoneEvent peerGoneEvent) {
	    for (Iterator iter = remoteMembers.values().iterator(); iter.hasNext(); ) {
		 RemoteMemberInfo rmi = (RemoteMemberInfo) iter.next();
		 if (peerGoneEvent.getID().equals(rmi.getJVMID())) {
			// We try to be clever. If there are any unprocessed messages
			// we force a timeout. Then the timeout code does the cleanup
			// once it is unloaded from work. If instead there is no work
			// currently being done for this server we do the cleanup ourself.
			if (rmi.numUnprocessedMessages == 0) {
				if (ClusterMain.debugLevel > 0) ClusterMain.log.info("Server got PeerGone");
				ThreadStorage current = ThreadStorage.current();
				try {
					// Cleanup and event firing run as the cluster system user, and popUser in
					// finally restores the thread's user stack even if they throw.
					current.pushUser(ClusterManager.theOne().systemUser);
					iter.remove();
					rmi.cleanup();
					fireClusterMembersChangeEvent(rmi.getClusterMemberInfo(), ClusterMembersChangeEvent.REMOVE);
				} finally {
					current.popUser();
				}
			} else
				rmi.forceTimeout();
			// Stops after the first entry whose JVM ID matches.
			return;
		 }
	    }
	}

	/**
	 * Vector of change listeners; delivery holds the Vector's lock while it queues requests.
	 */
	private Vector ClusterMembersListeners = new Vector();
	
	/**
	 * Cached snapshot of the members; null means it must be rebuilt on the next call.
	 */
	private Collection clusterMembers = null;
	
	// generate (once, then cached) & return list of members in cluster
	public synchronized Collection getClusterMembers() {
		// The local member goes first, then the remote ones in map order; callers share this list
		// until the next change event sets the cache back to null.
		if (clusterMembers == null) {                   
			clusterMembers = new ArrayList();
			clusterMembers.add(localMember.getClusterMemberInfo());
			for (Iterator iter = remoteMembers.values().iterator(); 
			     iter.hasNext(); )
				clusterMembers.add(((RemoteMemberInfo)iter.next()).getClusterMemberInfo());
		}       
		return clusterMembers;
	} 

	// clusterMembers list changed. Drop the cached list and notify listeners asynchronously
	private void fireClusterMembersChangeEvent(ClusterMemberInfo cmi, int type) {
		// Called only from synchronized methods, so the cache reset happens under the stash lock.
		clusterMembers = null;
		ClusterMembersChangeEvent cmce = 
			new ClusterMembersChangeEvent(this, type, cmi);
		// Each listener gets its own execute request, so listener code runs off the caller's
		// thread and outside the stash lock.
		synchronized(ClusterMembersListeners) {
			for (Enumeration e = ClusterMembersListeners.elements();
			     e.hasMoreElements(); ) {
				ClusterMembersChangeListener cmcl = (ClusterMembersChangeListener)
					e.nextElement();
				// deliver to that listener
				Kernel.execute(new ClusterMembersChangeDeliverer(cmce, cmcl));
			}
		}
	}
	/**
	 * Delivers one event to one listener when a kernel execute thread runs it.
	 */
	private static class ClusterMembersChangeDeliverer implements ExecuteRequest {
		
		private ClusterMembersChangeEvent cmce;
		private ClusterMembersChangeListener cmcl;
		
		ClusterMembersChangeDeliverer(ClusterMembersChangeEvent evt, 
					      ClusterMembersChangeListener l) {
			cmce = evt;
			cmcl = l;
		}
		
		public void execute(ExecuteThread et) {
			cmcl.clusterMembersChanged(cmce);
		}
	}
	
	// Registers a listener for changes to the list of cluster members
	void addClusterMembersListener(ClusterMembersChangeListener listener) {
		ClusterMembersListeners.addElement(listener);
	}

	void removeClusterMembersListener(ClusterMembersChangeListener listener) {
		ClusterMembersListeners.removeElement(listener);
	}

// ManagedObject

	private static final ManagedPropertyInfoDef knownProps[] = {
		new ManagedPropertyInfo(
				"numServers",
				"Number of servers",
				"Number of servers in the cluster",
				NotifyChangeType.NotifyAtInterval,
				ModifyType.ModifyNone, null, null
				)
	};

	private static InterfaceInfo[] notifyTypes = {
		new InterfaceInfo("weblogic.common.managedobject.BaseManagedObjectDef", NotifyChangeType.NotifyAtInterval)
	};

	private static MetaData moMetaData = new MetaData(
		I18nString.create("MemberStash", "MemberStash"),
		"/weblogic/admin/images/t3ServerFolder.gif",
		notifyTypes
	);

	protected MetaData getManagedObjectMetaData() {
		return moMetaData;
	};
	
	public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
		BaseManagedPropertyDef[] props = new BaseManagedPropertyDef[1];
		// Counts the local member plus each remote entry, so three remote entries give 4.
		props[0] = new InfoManagedProperty(knownProps[0], new Integer(1+remoteMembers.size()));
		return props;
	}

	public synchronized BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException {
		// Sized for every member and then trimmed, because remote entries without attributes are
		// skipped: 1 local plus 3 remote, one of them lacking attributes, yields an array of 3.
		BaseManagedObjectDef mods[] = new BaseManagedObjectDef[1+remoteMembers.size()];
		mods[0] = localMember.attributes().mo;
		int i = 1;
		for (Iterator iter = remoteMembers.values().iterator(); iter.hasNext(); ) {
			RemoteMemberInfo rmi = (RemoteMemberInfo) iter.next();
			MemberAttributes attr = rmi.attributes();
			if (attr != null) mods[i++] = attr.mo;
		}
		if (i < mods.length) {
			BaseManagedObjectDef trimmed[] = new BaseManagedObjectDef[i];
			System.arraycopy(mods, 0, trimmed, 0, i);
			mods = trimmed;
		}
		return mods;
	}

	public I18nStringDef getInstanceDisplayName() throws RemoteException {
		return I18nString.create("Servers");
	}

	public I18nStringDef getClassDisplayName() throws RemoteException {
		return null;
	}

    /**
     * True only for remote members, since the local JVM ID is never put in the map.
     */
    public synchronized boolean isKnown(JVMID rjvm) {
	boolean rv = false;
	if ( null != remoteMembers.get(rjvm) ) {
	    rv = true;
	}
	return rv;
    }

};
