package weblogic.cluster.clustinfo;

import weblogic.rjvm.JVMID;

/**
 * This keeps a few pieces of prformance information for a given cluster
 * member.
 *
 */
public class ServerInfoImpl implements ServerInfo {

    /**
     * Each new sample counts 0.4 and the running value 0.6. For example, average 100 and sample
     * 200 give 60 + 80 = 140, and the long cast truncates.
     */
    private static final float newDataWeight = (float).4;
    private long timeAveExecution;
    private long timeAveRoundtrip;
    private long numCalls;

    /** depth of executor queue */

    private float qDepth;

    /** Server availability amount for ProbabilisticLoadAlgorithm */
    private int  loadWeight;

    /** system wide identifier for server */

    private JVMID jvmID;

    /** bootstrap constructor, starting with no calls and minimal averages
     */

    ServerInfoImpl(JVMID id) {

        this.numCalls = 0;
        this.jvmID = id;
        // Averages start at 1, not 0. A first update with sample 50 gives 0.6 + 20 = 20.6,
        // truncated to 20.
        this.timeAveExecution = 1;
        this.timeAveRoundtrip = 1;
        this.qDepth = 0;
        loadWeight = 100;
    }

    /** constructor from a first set of statistics */

    ServerInfoImpl(long timeAveExecution,
        long timeAveRoundtrip, int qDepth, JVMID jvmID) {

        this.jvmID = jvmID;

        this.timeAveExecution = timeAveExecution;
        this.timeAveRoundtrip = timeAveRoundtrip;
        // The statistics passed in count as the first call.
        this.numCalls = 1;
        this.qDepth = qDepth;
        loadWeight = 100;

    }

    /** Folds the new values into weighted moving averages.
    */
    synchronized void update(
        long timeAveExecution,
        long timeAveRoundtrip,
        int qDepth) {

            // Queue depth stays a float, so fractional depths survive the blend.
            this.qDepth = this.qDepth * (1 - newDataWeight) +
                (qDepth * newDataWeight);
            this.timeAveExecution = (long)(this.timeAveExecution
                * (1 - newDataWeight) + (timeAveExecution * newDataWeight));
            this.timeAveRoundtrip = (long)(this.timeAveRoundtrip
                * (1 - newDataWeight) + (timeAveRoundtrip * newDataWeight));
            numCalls++;
    }

    public long getAveExecutionTime() {

        return timeAveExecution;
    }

    public long getAveRoundtripTime() {

        return timeAveRoundtrip;
    }

    public float getExecQueueDepth() {

        return qDepth;
    }

    public long getNumClients() {
        /* client count is not tracked */

        return 0;
    }

    public long getNumCalls() {
        return numCalls;
    }


    public int getLoadWeight() {
        return loadWeight;
    }

    public int setLoadWeight(int weight) {
        // Negative weights are rejected; the returned value shows whether the new weight took
        // effect.
        if(weight >= 0) loadWeight = weight;
        return loadWeight;
    }

    public JVMID getJVMID() {
        return jvmID;
    }

}
