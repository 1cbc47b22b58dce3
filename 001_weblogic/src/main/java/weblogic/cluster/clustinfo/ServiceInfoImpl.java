/*
 * Holds timing statistics for one service: the constructor takes a first sample and counts it as
 * one call, and each update folds a new sample into both averages and adds one to the call count.
 */
package weblogic.cluster.clustinfo;

/** Access to routing information for specific services in a cluster.
 *
 */
public class ServiceInfoImpl implements ServiceInfo {

    private static final float newDataWeight = (float).4;
    private long timeAveExecution;
    private long timeAveRoundtrip;
    private long numCalls;


    ServiceInfoImpl(
        long timeAveExecution,
        long timeAveRoundtrip) {

        this.timeAveExecution = timeAveExecution;
        this.timeAveRoundtrip = timeAveRoundtrip;
        this.numCalls = 1;
    }


    void update(
        long timeAveExecution,
        long timeAveRoundtrip) {

            // The new sample weighs 0.4 and the old average 0.6, truncated to a long; e.g. an
            // average of 100 and a sample of 200 give 60 + 80 = 140.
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

    public long getNumCalls() {

        return (numCalls);
    }
}
