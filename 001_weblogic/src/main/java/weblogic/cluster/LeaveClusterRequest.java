/*
 * Work item that, once a kernel execute thread runs it, makes this server leave the cluster with
 * the stored reason.
 */
package weblogic.cluster;

import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;

class LeaveClusterRequest implements ExecuteRequest {
	String reason;

	public LeaveClusterRequest(String reason) {
		this.reason = reason;
	}

	public void execute(ExecuteThread t) {
		ClusterMain.leaveCluster(reason);
	}
}
