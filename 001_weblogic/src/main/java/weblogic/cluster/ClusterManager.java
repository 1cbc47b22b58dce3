package weblogic.cluster;

import com.sun.java.util.collections.Collection;

import java.util.Vector;

import weblogic.common.internal.ThreadStorage;
import weblogic.rjvm.JVMID;
import weblogic.security.acl.internal.AuthenticatedUser;

/**
 * This server's part in the cluster: its members, the tree of their offers and the items its
 * heartbeats carry. Made on first use, at the latest by
 * ClusterMain.start, from ClusterMain's local attributes.
 */
public final class ClusterManager {
	private static ClusterManager theOne;

	TreeManager treeMgr = new TreeManager();
	// The user of the thread that made the manager: the system user during server start.
	AuthenticatedUser systemUser;
	private MemberStash stash;
	private Vector items = new Vector();

	private ClusterManager(MemberAttributes attr) {
		systemUser = ThreadStorage.current().getUser();
		stash = new MemberStash(JVMID.localID(), attr, new TMSocket());
	}

	public static synchronized ClusterManager theOne() {
		if (theOne == null) theOne = new ClusterManager(ClusterMain.getLocalAttributes());
		return theOne;
	}

	LocalMemberInfo localMember() { return stash.localMember(); }

	/**
	 * Replaces the item of the same kind, or adds it.
	 */
	void replaceItem(HeartbeatItem item) {
		synchronized (items) {
			for (int i = 0; i < items.size(); i++) {
				if (item.matches((HeartbeatItem) items.elementAt(i))) {
					items.setElementAt(item, i);
					return;
				}
			}
			items.addElement(item);
		}
	}

	public void addClusterMembersListener(ClusterMembersChangeListener listener) {
		stash.addClusterMembersListener(listener);
	}

	public Collection getClusterMembers() {
		return stash.getClusterMembers();
	}

	/**
	 * A message from a known member counts as a sign of life.
	 */
	public void memberPresent(JVMID member) {
		if (stash.isKnown(member)) stash.done(stash.find(member));
	}
}
