/*
 * Models one cluster table row: the cluster name is set from an SNMP value and checked, while the
 * other columns are fetched lazily by cluster name through getValue and cached through needsFetch
 * and haveCachedValue. Multicast address and default load balancing algorithm are cached as
 * STATIC, and the server list, built from the cluster's server sub-objects, as DYNAMIC.
 * getEntryServerName picks a server for this cluster, first from the cached list, otherwise by
 * scanning the agent's "cluster:server" keys.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentNoNextObject;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

import java.util.Enumeration;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.NamedManagedObjectDef;
import weblogic.rmi.RemoteException;

/**
 * Object representation of row in cluster(Cluster) table.
 */
public class ClusterEntry extends BaseTableEntry
{
  private static final boolean debug = false;

  private static final String MULTICAST_ADDRESS = "multicastAddress";
  private static final String DEFAULT_LOAD_BALANCING_ALGORITHM =
    "defaultLoadBalancingAlgorithm";
  private static final String SERVER_LIST = "serverList";
  /**
   * Row key set by the table handler; computeInstanceOID returns null, so this stored value is the
   * only key.
   */
  private int instanceOID[];
  protected String clusterName;
  protected String multicastAddress;
  protected String defaultLoadBalancingAlgorithm;
  protected String serverList;
    private BEA_WEBLOGIC_MIB agentName;


  public void setAgentRef (BEA_WEBLOGIC_MIB agentName) {
    this.agentName = agentName;
  }

  public int[] getInstanceOID ()
  {
    return instanceOID;
  }

  public void setInstanceOID (int instanceOID[])
  {
    this.instanceOID = instanceOID;
  }

  public int[] computeInstanceOID()
  {
    return null;
  }

  public String getClusterName()
    throws AgentSnmpException
  {
    return clusterName;
  }

  /**
   * Accepts only an SnmpString of 1 to 16 characters, raising GenErr for any other type and
   * BadValue for a null or out-of-range name; on rejection the field keeps its old value.
   */
  public void setClusterName(SnmpVar clusterNameVar)
    throws AgentSnmpException
  {
    if (!(clusterNameVar instanceof SnmpString))
      AgentUtil.throwGenErr();

    String clusterName = (String) clusterNameVar.getVarObject();

    if (clusterName == null)
      AgentUtil.throwBadValue();

    if ((clusterName.length() < 1) || (clusterName.length() > 16))
      AgentUtil.throwBadValue();

    this.clusterName = clusterName;
  }

  public String getMulticastAddress()
    throws AgentSnmpException
  {
    // Fetches only when needsFetch asks for it, then marks the value cached; the debug prints go
    // to standard error.
    if (needsFetch(MULTICAST_ADDRESS, STATIC)  )
    {
      try
      {
	System.err.println("before getValue");
        multicastAddress =(String) getValue(clusterName, null, "Cluster",
                                                "weblogic.cluster.multicastAddress");
     	System.err.println("after getValue");

        haveCachedValue(MULTICAST_ADDRESS, STATIC);
	System.err.println("after haveCachedValue");
      }
      catch (AgentNoNextObject ex)
      {
        ex.printStackTrace();
        // NoNextObject is always rethrown, even when an earlier value is cached.
        throw ex;
      }
      catch (AgentSnmpException ex)
      {
        ex.printStackTrace();
        // Any other failure returns the earlier value when there is one; only a failure with
        // nothing cached propagates.
        if (multicastAddress == null)
	{
          throw ex;
	}
      }
    }
    return multicastAddress;
  }

  public String getDefaultLoadBalancingAlgorithm()
    throws AgentSnmpException
  {
    if (needsFetch(DEFAULT_LOAD_BALANCING_ALGORITHM, STATIC)  ) {

      try {
        defaultLoadBalancingAlgorithm =
	  (String) getValue(clusterName, null, "Cluster",
                                "weblogic.cluster.defaultLoadAlgorithm");
        haveCachedValue(DEFAULT_LOAD_BALANCING_ALGORITHM, STATIC);
      }
      catch (AgentNoNextObject ex)
      {
        throw ex;
      }
      catch (AgentSnmpException ex) {
        if (defaultLoadBalancingAlgorithm == null)
          throw ex;
      }
    }

    return defaultLoadBalancingAlgorithm;

  }


  public String getServerList()
    throws AgentSnmpException
  {
    if (needsFetch(SERVER_LIST, DYNAMIC))
    {
      String serverNames = null;

      BaseManagedObjectDef[] subObjNames =
        (BaseManagedObjectDef[]) getValue(clusterName, null,
                                          "Cluster/Servers",
                                          "*SubObjs");

      // Only ManagedObjectDef sub-objects count, and their display names are joined by commas
      // without a leading comma, e.g. "s1", then "s1,s2".
      for (int i = 0; i < subObjNames.length; i++)
      {
        if (subObjNames[i] instanceof ManagedObjectDef)
        {
          NamedManagedObjectDef mobjDef =
            (ManagedObjectDef) subObjNames[i];
          try
          {
            String instanceName =
              mobjDef.getInstanceDisplayName().getLocalizedString();

            serverNames = (serverNames == null ? "" : serverNames + ",")
              + instanceName;
          }
          catch (RemoteException re)
          {
            // A failed name fails the whole fetch, so no partial list is cached or returned.
            AgentUtil.throwGenErr();
          }
        }
      }

      // With no names found nothing is cached, so the next call fetches again and the earlier list
      // is returned meanwhile.
      if (serverNames != null)
      {
        this.serverList = serverNames;
        haveCachedValue(SERVER_LIST, DYNAMIC);
      }
    }

    return serverList;
  }

  protected String getEntryServerName()
  {
    String server = null;

    // Reads the cached field directly and does not trigger a fetch.
    String serverNames = serverList;

    if (serverNames == null || serverNames.equals(""))
    {
      serverNames = null;
    }
    else
    {
      int index = serverNames.indexOf(',');
      // Keeps the text before the first comma, e.g. "s1,s2" gives "s1".
      if (index > 0)
        serverNames = serverNames.substring(0, index);

      server = serverNames;
    }

    if (serverNames == null)
    {
      // Each key is split at its first colon into cluster and server name; a server in SERVER_UP
      // state ends the scan at once, otherwise the first matching server is kept.
      Enumeration keys = getWebLogicAgent().getServerKeys();

      while (keys.hasMoreElements())
      {
        String serverKey = (String) keys.nextElement();

        int index = serverKey.indexOf(':');
        String clusterName = serverKey.substring(0, index);
        String serverName = serverKey.substring(index + 1);

        if (this.clusterName.equals(clusterName))
        {

          ServerEntry serverEntry =
            ((BEA_WEBLOGIC_MIB)getWebLogicAgent()).getServerTable().getEntry(
              this.clusterName, serverName);

          if (serverEntry != null)
          {
            try
            {
              // prefer a running server, otherwise fall back to the first one found
              if (serverEntry.getServerState().intValue() == ServerEntry.SERVER_UP)
              {
                server = serverName;
                break;
              }
              else if (server == null)
                server = serverName;
            }
            catch (AgentSnmpException ex)
            {
            }
          }
        }
      }
    }

    // Null when no list is cached and no key matches this cluster.
    return server;
  }
}
