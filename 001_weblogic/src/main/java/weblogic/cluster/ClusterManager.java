package weblogic.cluster;

import com.sun.java.util.collections.Collection;

import java.util.Vector;

import weblogic.common.internal.ThreadStorage;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.rjvm.JVMID;
import weblogic.rmi.RemoteException;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
 * This server's part in the cluster: its members, the tree of their offers and the items its
 * heartbeats carry. Made on first use, at the latest by
 * ClusterMain.start, from ClusterMain's local attributes. As a managed object it is the cluster,
 * named after it, with its multicast address and default load algorithm and its members in
 * "Servers"; ClusterMain.start binds it as weblogic.cluster.WebLogic and weblogic.cluster.NAME.
 */
public final class ClusterManager extends ManagedObject {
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

// ManagedObject

	private static final ManagedPropertyInfoDef knownProps[] = {
		new ManagedPropertyInfo("weblogic.cluster.multicastAddress", "Multicast address",
				"Multicast address of the cluster", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
		new ManagedPropertyInfo("weblogic.cluster.defaultLoadAlgorithm", "Default load algorithm",
				"Load algorithm of clustered services that name none", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null)
	};

	private static MetaData moMetaData = new MetaData(
		I18nString.create("Cluster", "Cluster"), "/weblogic/admin/images/t3Cluster.gif", null);

	protected MetaData getManagedObjectMetaData() {
		return moMetaData;
	}

	public I18nStringDef getInstanceDisplayName() throws RemoteException {
		return I18nString.create(ClusterMain.getClusterName());
	}

	public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
		return new BaseManagedPropertyDef[] {
			new InfoManagedProperty(knownProps[0], ClusterMain.getMulticastAddress()),
			new InfoManagedProperty(knownProps[1], ClusterMain.getDefaultLoadAlgorithm())
		};
	}

	public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException {
		return new BaseManagedObjectDef[] { stash };
	}
}
