package weblogic.cluster;

import java.util.EventListener;

/**
 * Told, each time in an execute thread of its own, when a member joins or leaves the cluster.
 */
public interface ClusterMembersChangeListener extends EventListener
{
    void clusterMembersChanged(ClusterMembersChangeEvent event);
}
