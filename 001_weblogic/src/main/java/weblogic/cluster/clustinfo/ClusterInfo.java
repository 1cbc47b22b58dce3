package weblogic.cluster.clustinfo;

/**
 * This abstracts performance information about the cluster.
 * Currently, there are limited number of statistics available.
 *
 * @see weblogic.cluster.clustinfo.ServerInfo
 *
 */
public interface ClusterInfo {

    /**
     * @return number of client connections to the server
     */
    long getNumClients();

    /**
     * @return number of services hosted by the server
     */
    long getNumServices();

    /**
     * @return average execution queue length
     */
    long getAveWaitQueueLength();

    /**
     * @return average number of requests per second
     */
    long getAveRequestPerSec();

    /**
     * @return average reponse time to all requests in milliseconds
     */
    long getAveRequestTime();
}
