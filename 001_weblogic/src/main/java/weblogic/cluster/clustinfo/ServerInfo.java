package weblogic.cluster.clustinfo;

import weblogic.rjvm.JVMID;

/**
 * This abstracts performance information about the cluster.
 * Currently, there are limited number of statistics available.
 *
 */
public interface ServerInfo {

    /** @return time spent by the server roundtripping requests
     *          (e.g. marshalling and pushing bits to the wire)
     */
    public long getAveRoundtripTime();

    /** @return average time spent by the server executing requests
     *
     */
    public long getAveExecutionTime();

    /** @return fractional depth of the executor queue */
    public float getExecQueueDepth();

    /** @return number of clients connected to the server -- FIXME
     *  need to know if this is number of direct clients or
     *  total number of apparent clients (for purposes of
     *  load distribution algorithms)
     */

    public long getNumClients();

    /**
     * @return number of calls serviced by this server
     */
    public long getNumCalls();

    /**
     *  Returns server's current load weight for ProbabilisticLoadAlgorithm
     *  @return the server load weight
     */
    public int getLoadWeight();

    /** Sets Server's availability for ProbabilisticLoadAlgorithm
     * @param weight a non-negative load weight of a server; negative values are ignored
     * @return the current set load weight
     */
    public int setLoadWeight(int weight);

    /**
     * @return the Server's JVMID
    */
    public JVMID getJVMID();

}
