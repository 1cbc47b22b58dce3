/*
 * Runs a server node's refresh as a background job for the deployer's worker dialog. doWork starts
 * a minimum-priority RefreshThread, which calls the node's refresh, hides the frame's worker
 * dialog, then clears the refreshThread field. cancel stops that thread if it is still the
 * recorded one. getTitle builds the dialog text from the node's string form.
 */
package weblogic.ejb.ui.deployer;

import weblogic.ejb.ui.common.DebugManager;

public class ServerRefresher implements Worker {
    private static final boolean debug = DebugManager.get("ServerRefresher.debug");
    private DeployerFrame deployerFrame;
    private ServerNode serverNode;
    private RefreshThread refreshThread;

    public ServerRefresher(DeployerFrame deployerFrame, ServerNode serverNode) {
        this.deployerFrame = deployerFrame;
        this.serverNode = serverNode;
    }

    private void refresh() {
        refreshThread = new RefreshThread(this);
        refreshThread.start();
    }

    public String getTitle() {
        return new StringBuffer("Refreshing server '").append(serverNode)
                .append("'").toString();
    }

    public void doWork() {
        refresh();
    }

    public void cancel() {
        // The field is read once so the null check, the lock and the comparison all use the same
        // thread even if run clears the field meanwhile.
        RefreshThread thread = refreshThread;
        if (thread != null) {
            synchronized (thread) {
                // Rechecked under the thread's lock: the thread is stopped only while it is still
                // the one recorded in the field.
                if (refreshThread == thread) {
                    thread.stop();
                    refreshThread = null;
                }
            }
        }
        if (debug) {
            System.out.println("ServerRefresher canceled.");
        }
    }

    static class RefreshThread extends Thread {
        private ServerRefresher refresher;

        RefreshThread(ServerRefresher refresher) {
            this.refresher = refresher;
            setPriority(MIN_PRIORITY);
        }

        public void run() {
            refresher.serverNode.refresh();
            // The dialog is hidden only after refresh returns; if refresh throws, the dialog stays
            // visible and the field keeps its value.
            refresher.deployerFrame.getWorkerDialog().setVisible(false);
            refresher.refreshThread = null;
        }
    }
}
