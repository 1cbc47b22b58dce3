package weblogic.cluster;

import java.util.EventObject;

/**
 * A member joined (action ADD) or left (action REMOVE) the cluster.
 */
public class ClusterMembersChangeEvent extends EventObject
{
    public static final int ADD = 0;
    public static final int REMOVE = 1;

    private int action;
    private ClusterMemberInfo info;

    public ClusterMembersChangeEvent(Object source, int action, ClusterMemberInfo info)
    {
        super(source);
        this.action = action;
        this.info = info;
    }

    public int getAction()
    {
        return action;
    }

    public ClusterMemberInfo getClusterMemberInfo()
    {
        return info;
    }
}
