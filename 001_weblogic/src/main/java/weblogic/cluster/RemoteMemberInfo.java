package weblogic.cluster;

import weblogic.rjvm.JVMID;
import weblogic.rjvm.RJVM;
import weblogic.rjvm.RJVMManager;

/**
 * Another member of the cluster; it times out when nothing is heard from it for a while.
 */
class RemoteMemberInfo extends MemberInfo {
	private static final long TIMEOUT_MILLIS = 30000;

	// Messages from this member being processed; see MemberStash.find and done.
	int numUnprocessedMessages;
	private long lastHeard;

	RemoteMemberInfo(JVMID member) {
		super(member, null);
		resetTimeout();
	}

	JVMID getJVMID() { return jvmid(); }

	ClusterMemberInfo getClusterMemberInfo() { return this; }

	RJVM getRJVM() { return RJVMManager.getRJVMManager().findOrCreate(jvmid()); }

	void resetTimeout() { lastHeard = System.currentTimeMillis(); }

	void forceTimeout() { lastHeard = 0; }

	boolean checkTimeout() { return System.currentTimeMillis()-lastHeard > TIMEOUT_MILLIS; }

	/**
	 * The member is gone: its offers leave the tree.
	 */
	void cleanup() { retractAll(); }
}
