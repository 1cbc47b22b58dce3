package weblogic.cluster;

import weblogic.kernel.KernelInfo;
import weblogic.rjvm.JVMID;

/**
 * What the cluster knows of one of its members.
 */
public interface ClusterMemberInfo
{
    JVMID jvmid();
    String name();
    long joinTime();
    KernelInfo kernelInfo();
    String dnsName();
}
