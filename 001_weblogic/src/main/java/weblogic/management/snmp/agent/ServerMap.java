/*
 * Tracks every monitored WebLogic server under a "cluster:server" key, using "standalone" when
 * there is no cluster, and keeps the agent's SNMP server and cluster tables and traps in step with
 * probe results. probeConnection reaches a cluster or, failing that, a single server through the
 * shared ManagedObjectGraph. A new server gets a ServerInfo, a server-table row and an up trap; a
 * known one is re-checked. Callers bracket a probe round with startProbe and endProbe: startProbe
 * marks every ServerInfo on a connection as waiting, knownServerProbed clears the mark, and
 * endProbe re-checks those still waiting by reading their "Server" node. Up and down traps are
 * sent only when the running state changes, and serverUp also registers the ServerInfo as the
 * listener for shutdown command events.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.utils.agent.utils_2;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.common.T3ServicesDef;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.event.actions.Action;
import weblogic.event.common.EventRegistrationException;
import weblogic.event.evaluators.Evaluate;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.RemoteObjectHelperFactory;
import weblogic.utils.ObjectNotFoundException;

/**
 * A class that exists within the WebLogicAgent instance. Maintains ServerInfo instances
 * for each cluster/server pair in a WebLogic domain. Also maps the WebLogic domain object graph.
 */
class ServerMap
{
// ***********************************************************************
// CONSTANTS
// ***********************************************************************
    private static final boolean debug = false;

// ***********************************************************************
// MEMBERS
// ***********************************************************************

    private Dictionary          myServerTable; // table of ServerInfo instances
    /**
     * Shared by all connections; getTopManagementObject reuses the top-level nodes cached here for
     * a given connection and domain.
     */
    private ManagedObjectGraph  myMOGraph;     // domain object graph
    private WebLogicAgent       myWebLogicAgent;       // boss

// ***********************************************************************
// CONSTRUCTORS
// ***********************************************************************
    public ServerMap(WebLogicAgent parent)
    {
      myWebLogicAgent = parent;
      myServerTable = new Hashtable();
      myMOGraph = new ManagedObjectGraph();
    }

// ***********************************************************************
// PUBLIC METHODS
// ***********************************************************************

    public Enumeration getKeys()
    {
      return myServerTable.keys();
    }

    public Enumeration getServerInfos()
    {
      return myServerTable.elements();
    }

    public ServerInfo getServerInfo(String serverKey)
    {
      return (ServerInfo)(myServerTable.get(serverKey));
    }

    public void probeConnection(ConnectionInfo connectInfo)
    {
      // Seeds the node table of any new ServerInfo with a "Cluster" or "Server" entry, which
      // loadNodes needs as its starting point.
      Dictionary objectGraph = new Hashtable();

      // The cluster context is tried first; an ObjectNotFoundException while reading its display
      // name means the connection has no cluster, and the server context is tried instead.
      ManagedObjectNode clusterObject =
          getTopManagementObject("weblogic.cluster.WebLogic", connectInfo);

      String clusterName = null;
      String serverName = null;

      try
      {
        clusterName = ((ManagedObjectDef)clusterObject.getManagedObject()).getInstanceDisplayName().getLocalizedString();

        objectGraph.put("Cluster", clusterObject);
      }
      catch (ObjectNotFoundException nfe)
      {
        // There is no cluster on this connection

        ManagedObjectNode serverObject =
            getTopManagementObject("weblogic.server.WebLogic", connectInfo);

        try
        {
          serverName = ((ManagedObjectDef)serverObject.getManagedObject()).getInstanceDisplayName().getLocalizedString();

          objectGraph.put("Server", serverObject);
        }
        catch (ObjectNotFoundException onfe)
        {
          // no cluster, no server - screwed up
        }
        catch (RemoteException re)
        {
          // screwed up
        }
      }
      catch (RemoteException re)
      {
        // screwed up
      }

      // serverName is set only in the no-cluster branch, so clusterName is null here and the key
      // becomes "standalone:<server>".
      if (serverName != null)
      {
        // this is a server

        String key = getServerTableKey(clusterName, serverName);

        ServerInfo info =
            (ServerInfo)myServerTable.get(key);

        // First sighting: state is stored, a server-table row is added and an up notice goes out.
        // A server already in the table skips discovery and only has its running state re-checked.
        if (info == null)
        {
          info = new ServerInfo(objectGraph, connectInfo);
          myServerTable.put(key, info);

          addServerTableEntry(clusterName, serverName);

          serverUp(clusterName, serverName, false);
        }
        else
        {
          // we have seen this server before - no discovery is required

          knownServerProbed(clusterName, serverName, info, true);
        }
      }
      else
      {
        // A cluster's ServerInfo is not stored in the table; it serves only as the starting point
        // for discovering members, each of which gets its own entry.
        if (clusterName != null)
        {
          // this is a cluster

          addClusterTableEntry(clusterName);

          ServerInfo info = new ServerInfo(objectGraph, connectInfo);

          // discover the members of the cluster

          discoverClusterMembers(clusterName, info);
        }
      }
    }

    private void knownServerProbed(String clusterName,
                                   String serverName,
                                   ServerInfo serverInfo,
                                   boolean isUp)
    {
      // Traps go out only on a change: up when the server was not marked running, down when it
      // was; a repeat of the same state does nothing.
      if (isUp)
      {
        if (serverInfo.wasRunning() == false)
        {
          //myWasRunning went from false->true following a successful probe

          serverUp(clusterName, serverName, false);
        }
      }
      else
      {
        if (serverInfo.wasRunning() == true)
        {
          serverDown(clusterName, serverName);
        }
      }

      serverInfo.setWaitingForProbe(false);
    }

    public void startProbe(ConnectionInfo connectInfo)
    {
      // Marks every server on this connection as waiting; any that no probe reports on before
      // endProbe are re-checked there.
      Enumeration keys = myServerTable.keys();

      while (keys.hasMoreElements())
      {
        ServerInfo info = getServerInfo((String)keys.nextElement());

        if (info.getConnectionInfo().equals(connectInfo))
        {
          info.setWaitingForProbe(true);
        }
      }
    }

    public void endProbe(ConnectionInfo connectInfo)
    {
      Enumeration keys = myServerTable.keys();

      while (keys.hasMoreElements())
      {
        String serverKey = (String)keys.nextElement();

        ServerInfo info = getServerInfo(serverKey);

        if (info.getConnectionInfo().equals(connectInfo))
        {
          // Reading "Server" reloads the node path. Success counts as up; an
          // ObjectNotFoundException or RemoteException counts as down.
          if (info.isWaitingForProbe())
          {
            String clusterName = extractClusterName(serverKey);
            String serverName = extractServerName(serverKey);

            try
            {
              info.getValue("Server", null);
              knownServerProbed(clusterName, serverName, info, true);
            }
            catch (ObjectNotFoundException onfe)
            {
              knownServerProbed(clusterName, serverName, info, false);
            }
            catch (RemoteException re)
            {
              knownServerProbed(clusterName, serverName, info, false);
            }

            info.setWaitingForProbe(false);
          }
        }
      }
    }

// ***********************************************************************
// PRIVATE METHODS
// ***********************************************************************

    private void addServerTableEntry(String clusterName, String serverName)
    {

      // The same "standalone" substitution as getServerTableKey, so the table row and the map key
      // name the same cluster.
      if (clusterName == null)
      {
        clusterName = "standalone";
      }

      Vector vec =
          ((BaseTableRequestHandler)((BEA_WEBLOGIC_MIB)myWebLogicAgent).getServerTable()).getTableVector();

      int pos;
      // Linear search for a row whose cluster and server names both match. Rows whose getters
      // throw are printed and passed over, so pos reaches vec.size() only when no row matched.
      for (pos = 0; pos < vec.size(); pos++)
      {
        ServerEntry entry = (ServerEntry)vec.elementAt(pos);

        try
        {
          String name = entry.getServerClusterName();
          String sname = entry.getServerName();

          if (name.equals(clusterName) && sname.equals(serverName))
          {
            break;
          }
        }
        catch (AgentSnmpException asnmpe)
        {
          asnmpe.printStackTrace();
        }
      }

      if (pos == vec.size())
      {
        ServerEntry entry = new ServerEntry();

        ((BaseTableEntry)entry).setWebLogicAgent(myWebLogicAgent);
        ((BaseTableEntry)entry).setRequestHandler(((BEA_WEBLOGIC_MIB)myWebLogicAgent).getServerTable());

        try
        {
          entry.setServerClusterName(new SnmpString(clusterName));
          entry.setServerName(new SnmpString(serverName));

          // instance OID: length-prefixed cluster name followed by length-prefixed server name
          int clustSize = clusterName.length();
          int serverSize = serverName.length();
          // Instance OID is the cluster name's length and character codes, then the server name's:
          // cluster "c", server "x" gives [1, 99, 1, 120].
          int[] oid = new int[1+clustSize+1+serverSize];
          int index = 0;

          oid[index++] = clustSize;

          for (int i = 0; i < clustSize; i++)
          {
            oid[index++] = clusterName.charAt(i);
          }

          oid[index++] = serverSize;

          for (int i = 0; i < serverSize; i++)
          {
            oid[index++] = serverName.charAt(i);
          }

          entry.setInstanceOID(oid);

          vec.addElement(entry);
          // The vector is re-sorted with utils_2.sort after each insert.
          utils_2.sort(vec);
        }
        catch (AgentSnmpException asnmpe)
        {
          asnmpe.printStackTrace();
        }
      }
    }

    private void addClusterTableEntry(String clusterName)
    {

      Vector vec =
          ((BaseTableRequestHandler)((BEA_WEBLOGIC_MIB)myWebLogicAgent).getClusterTable()).getTableVector();

      int pos;
      for (pos = 0; pos < vec.size(); pos++)
      {
        ClusterEntry entry = (ClusterEntry)vec.elementAt(pos);

        try
        {
          String name = entry.getClusterName();

          if (name.equals(clusterName))
          {
            break;
          }
        }
        catch (AgentSnmpException asnmpe)
        {
          asnmpe.printStackTrace();
        }
      }

      // No existing row has this name, so a row is built with a one-part instance OID: cluster "c"
      // gives [1, 99].
      if (pos == vec.size())
      {
        ClusterEntry entry = new ClusterEntry();

        ((BaseTableEntry)entry).setWebLogicAgent(myWebLogicAgent);
        ((BaseTableEntry)entry).setRequestHandler(((BEA_WEBLOGIC_MIB)myWebLogicAgent).getClusterTable());

        try
        {
          entry.setClusterName(new SnmpString(clusterName));

          int size = clusterName.length();
          int[] oid = new int[1+size];
          int index = 0;

          oid[index++] = size;

          for (int i = 0; i < size; i++)
          {
            oid[index++] = clusterName.charAt(i);
          }

          entry.setInstanceOID(oid);

          vec.addElement(entry);
          utils_2.sort(vec);
        }
        catch (AgentSnmpException asnmpe)
        {
          asnmpe.printStackTrace();
        }
      }
    }

    private void discoverClusterMembers(String cluster, ServerInfo cluster_info)
    {
      try
      {
        // Loads the cluster's "Servers" node into the cluster ServerInfo; failures are printed and
        // discovery goes on.
        cluster_info.loadNodes("Cluster/Servers");
      }
      catch (ObjectNotFoundException onfe)
      {
        onfe.printStackTrace();
      }
      catch (RemoteException re)
      {
        re.printStackTrace();
      }

      ManagedObjectNode serversNode = cluster_info.getNode("Servers");

      try
      {
        // "*SubObjs" is read as the array of managed objects under "Servers"; entries that are not
        // ManagedObjectDef are skipped.
        BaseManagedObjectDef[] objects =
            (BaseManagedObjectDef[])cluster_info.getValue("Cluster/Servers", "*SubObjs");

        for (int i = 0; i < objects.length; i++)
        {
          if (objects[i] instanceof ManagedObjectDef)
          {
            ManagedObjectDef object = (ManagedObjectDef)objects[i];

            try
            {
              String name = object.getInstanceDisplayName().getLocalizedString();

              try
              {
                // A member already attached as a child of "Servers" was discovered before. Its
                // state is re-checked if it has a ServerInfo, and nothing is done if it has none.
                serversNode.get(name);

                String key = getServerTableKey(cluster, name);

                ServerInfo info = (ServerInfo)myServerTable.get(key);
                if (info != null)
                {
                  try
                  {
                    info.getValue("Server", null);

                    knownServerProbed(cluster, name, info, true);
                  }
                  catch (ObjectNotFoundException onfe)
                  {
                    knownServerProbed(cluster, name, info, false);
                  }
                  catch (RemoteException re)
                  {
                    knownServerProbed(cluster, name, info, false);
                  }
                }
              }
              catch (ObjectNotFoundException nfe)
              {
                // not already in the table - add it

                Dictionary objectGraph = new Hashtable();

                // For a new member, the cluster's top node goes under "Cluster" and the member's
                // own node under "Server" in a fresh node table.
                ManagedObjectNode mobj =
                    getTopManagementObject("weblogic.cluster.WebLogic", cluster_info.getConnectionInfo());
                objectGraph.put("Cluster", mobj);

                try
                {
                  // Loading the full path attaches the member's node and caches it under its name,
                  // which getNode reads next.
                  cluster_info.loadNodes("Cluster/Servers/"+name);
                }
                catch (ObjectNotFoundException onfe)
                {
                  onfe.printStackTrace();
                }
                catch (RemoteException re)
                {
                  re.printStackTrace();
                }

                mobj = cluster_info.getNode(name);

                objectGraph.put("Server", mobj);

                ConnectionInfo connectInfo = cluster_info.getConnectionInfo();

                ServerInfo info = new ServerInfo(objectGraph, connectInfo);

                String key = getServerTableKey(cluster, name);
                myServerTable.put(key, info);

                addServerTableEntry(cluster, name);

                serverUp(cluster, name, false);
              }
            }
            catch (RemoteException re)
            {
              // A member whose display name cannot be fetched remotely is skipped; the rest are
              // still processed.
              continue;
            }
          }
        }
      }
      catch (ObjectNotFoundException onfe)
      {
        onfe.printStackTrace();
      }
      catch (RemoteException re)
      {
      }
    }

    private String getServerTableKey(String cluster, String server)
    {

      // Example: (null, "s1") gives "standalone:s1", and ("ab", "s1") gives "ab:s1".
      if (cluster == null)
      {
        cluster = "standalone";
      }

      return cluster + ":" + server;
    }

    private ManagedObjectNode getTopManagementObject(String domain, ConnectionInfo cInfo)
    {
      String protocol = cInfo.getProtocol();
      String host = cInfo.getHost();
      String port = cInfo.getPort();
      String userID = cInfo.getSystemUserId();
      String password = cInfo.getSystemPassword();

      // Combines the domain name with the connection's protocol, host, port and system
      // credentials, so the cluster and server contexts of one connection are separate top-level
      // nodes.
      ConnectInfo connectInfo = new ConnectInfo();
      connectInfo.setContext(domain, protocol, host, port, userID, password);

      ManagedObjectPath path = new ManagedObjectPath(new Object[]
                                                     { connectInfo });

      ManagedObjectNode top = null;

      try
      {
        // An existing top-level node for this context is reused; only when the graph lacks it is a
        // new one added.
        top = myMOGraph.get(path);
      }
      catch (ObjectNotFoundException nfe)
      {
        top = myMOGraph.addTopLevelNode(connectInfo);
      }

      return top;
    }

    private String extractClusterName(String key)
    {
      // Splits at the first ':'. "ab:s1" gives cluster "ab", and extractServerName gives "s1".
      return key.substring(0, key.indexOf(':'));
    }

    private String extractServerName(String key)
    {
      return key.substring(key.indexOf(':')+1);
    }

    private void serverDown(String clusterName, String serverName)
    {
      ServerInfo serverInfo = myWebLogicAgent.getServerInfo(clusterName, serverName);

      // A down after a "SHUT" command is reported as a shutdown trap, and any other down as a
      // failure trap.
      if (serverInfo.wasShutDown())
      {
        myWebLogicAgent.sendWlsServerShutDown(generateWlsServerVarBindVector(clusterName, serverName, ServerEntry.SERVER_DOWN));
      }
      else
      {
        myWebLogicAgent.sendWlsServerDown(generateWlsServerVarBindVector(clusterName, serverName, ServerEntry.SERVER_DOWN));
      }

      // update the server info

      serverInfo.setRunning(false);

      // notify tables

      Enumeration e = myWebLogicAgent.getTables();

      // Every table handler the agent lists is told the server went down, after the running flag
      // is cleared.
      while (e.hasMoreElements())
      {
        ((BaseTableRequestHandler)(e.nextElement())).serverDown(clusterName, serverName);
      }
    }

    private void serverUp(String clusterName, String serverName, boolean restart)
    {
      ServerInfo serverInfo = myWebLogicAgent.getServerInfo(clusterName, serverName);

      // isColdStart runs only when restart is false, because of short-circuiting, and it may
      // replace the stored host ID. A changed host ID, or restart set to true, sends the
      // cold-start trap instead of the up trap.
      if ((!restart) && (!serverInfo.isColdStart()))
      {
        myWebLogicAgent.sendWlsServerUp(generateWlsServerVarBindVector(clusterName, serverName, ServerEntry.SERVER_UP));
      }
      else
      {
        myWebLogicAgent.sendWlsServerColdStart(generateWlsServerVarBindVector(clusterName, serverName, ServerEntry.SERVER_UP));
      }

      // update the server info

      serverInfo.setRunning(true);

      // notify tables

      Enumeration e = myWebLogicAgent.getTables();

      while (e.hasMoreElements())
      {
        ((BaseTableRequestHandler)(e.nextElement())).serverUp(clusterName, serverName);
      }

      ManagedObjectNode serverNode = serverInfo.getNode("Server");

      try
      {
        // See if we are able to get a remote object to listen to...

        BaseManagedObjectDef managedObject = serverNode.getManagedObject();

        // Shutdown events can only be subscribed to when the server's managed object is a remote
        // stub that exposes its VM's T3 services.
        if (RemoteObjectHelperFactory.instanceOfStub(managedObject))
        {
          T3ServicesDef t3 = (T3ServicesDef)
              RemoteObjectHelperFactory.getRemoteObjectHelper(managedObject).getRemoteVM().getT3Services();

          try
          {
            // Commands that pass ShutdownFilter are delivered to serverInfo's action method, which
            // sets the deliberate-shutdown mark on "SHUT". Each call to serverUp makes a new
            // registration.
            t3.events().getEventRegistration("WEBLOGIC.COMMANDS",
                                             new Evaluate("weblogic.management.snmp.agent.ShutdownFilter"),
                                             new Action(serverInfo))
            .register();
          }
          catch (EventRegistrationException ere)
          {
            ere.printStackTrace();
          }
        }
      }
      catch (ObjectNotFoundException nfe)
      {
        // we will not be able to monitor shutdown in this case
      }
      catch (RemoteException re)
      {
      }
    }

    private Vector generateWlsServerVarBindVector(String clus, String server, int status)
    {
      // The vector holds one variable binding, for the server-name column of the server's row.
      Vector vBinds = new Vector(1);

      int[] sub = { ServerTableRequestHandler.SERVERNAME };

      // Var bind OID is the server table OID, then the SERVERNAME sub-identifier (10), then the
      // row's instance OID.
      // For row "ab"/"s1" it ends 10.2.97.98.2.115.49, and the value is the server name.
      int[] oid_rep = utils_2.addIntArrays(ServerTableRequestHandler.getServerTableOidRep(), sub);
      oid_rep = utils_2.addIntArrays(oid_rep, ((BEA_WEBLOGIC_MIB)myWebLogicAgent).getServerTable().getEntry(clus, server).getInstanceOID());
      SnmpVarBind serverNameVB = new SnmpVarBind(new SnmpOID(oid_rep),
                                                 new SnmpString(server));
      vBinds.addElement(serverNameVB);

      return vBinds;
    }
}
