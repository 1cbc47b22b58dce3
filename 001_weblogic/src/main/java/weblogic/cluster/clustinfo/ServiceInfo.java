package weblogic.cluster.clustinfo;

/** Access to routing information for specific services in a cluster.
 *
 */
public interface ServiceInfo {

    /**
     * In ServiceInfoImpl these values are blended at weight 0.4 per sample.
     */
    public long getAveExecutionTime();
    public long getAveRoundtripTime();
    public long getNumCalls();
}
