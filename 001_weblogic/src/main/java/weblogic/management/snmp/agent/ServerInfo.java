/*
 * Keeps the monitoring state for one server: a table from path segment names to ManagedObjectNode,
 * the connection details, whether the server was last seen running, the host ID of the first
 * running instance seen, whether a "SHUT" command arrived, and whether a probe is pending.
 * loadNodes walks a slash-separated path backwards from its last segment until it finds a cached
 * node, or falls back to the "Server" entry. It then descends, creating missing child nodes and
 * caching each under its own segment name; getValue and getServerId rely on this. setRunning
 * records the host ID baseline that isColdStart later compares against, and action, as the
 * ActionDef event callback, marks a deliberate shutdown.
 */
package weblogic.management.snmp.agent;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.common.T3ServicesDef;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.event.actions.ActionDef;
import weblogic.event.common.EventMessageDef;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.HostID;
import weblogic.rmi.extensions.Stub;
import weblogic.utils.ObjectNotFoundException;

/**
 * Maintain server-specific runtime information.
 *
 */

class ServerInfo
  implements ActionDef
{
// ***********************************************************************
// CONSTANTS
// ***********************************************************************
    private static final boolean debug = false;

// ***********************************************************************
// MEMBERS
// ***********************************************************************

    private Dictionary     myNodeTable;
    /**
     * Connection settings this server was reached through; callers compare it with equals to pick
     * every server on one connection.
     */
    private ConnectionInfo myConnectInfo;
    private boolean        myWasRunning;
    /**
     * Host ID of the first instance seen running; null until setRunning(true) obtains one, and
     * replaced only by isColdStart.
     */
    private Object         myLastServerId;
    /**
     * Set only by action on a "SHUT" command and cleared by setRunning(true), so it tells whether
     * the latest down followed a shutdown command.
     */
    private boolean        myDeliberateShutDown;
    /**
     * Raised for every server on a connection at the start of a probe round and cleared once a
     * probe has reported on it.
     */
    private boolean        myWaitingForProbe;

// ***********************************************************************
// CONSTRUCTORS
// ***********************************************************************

    public ServerInfo(ConnectionInfo theConnectInfo)
    {
      this(null, theConnectInfo);
    }

    public ServerInfo(Dictionary theNodeTable,
                      ConnectionInfo theConnectInfo)
    {
      // A null table becomes an empty Hashtable; with no "Server" entry, loadNodes throws
      // ObjectNotFoundException for any path whose segments are not already cached.
      if (theNodeTable == null)
      {
          theNodeTable = new Hashtable();
      }

      myNodeTable = theNodeTable;
      myConnectInfo = theConnectInfo;
      myWasRunning = false;
      myDeliberateShutDown = false;
      myLastServerId = null;
      myWaitingForProbe = false;
    }

// ***********************************************************************
// PUBLIC METHODS
// ***********************************************************************
    public boolean wasRunning()
    {
      return myWasRunning;
    }

    public boolean wasShutDown()
    {
      return myDeliberateShutDown;
    }

    public ConnectionInfo getConnectionInfo()
    {
      return myConnectInfo;
    }

    public boolean isWaitingForProbe()
    {
      return myWaitingForProbe;
    }

    public void setWaitingForProbe(boolean probe)
    {
      myWaitingForProbe = probe;
    }

    public Object getValue(String path, String name)
      throws ObjectNotFoundException,
             RemoteException
    {
      // loadNodes runs first so the node for the path's last segment is in the table, or an
      // exception is thrown.
      loadNodes(path);

      Object value = null;

      // The table is keyed by the last segment only: "Cluster/Servers" is looked up as "Servers",
      // so two paths ending in the same name share one entry.
      int index = path.lastIndexOf("/");
      if (index >= 0)
      {
        path = path.substring(index+1);
      }

      ManagedObjectNode node =
            (ManagedObjectNode)myNodeTable.get(path);
      if (node != null)
      {
        value = node.getValue(name);
      }

      return value;
    }

    public void setRunning(boolean flag)
    {
      myWasRunning = flag;

      if (myWasRunning)
      {
        // Only the first non-null host ID is kept as the baseline; if getServerId returns null,
        // the next setRunning(true) tries again.
        if (myLastServerId == null)
        {
          myLastServerId = getServerId();
        }

        // Coming back up clears the shutdown mark, so a later down counts as deliberate only if a
        // new "SHUT" command arrives.
        myDeliberateShutDown = false;
      }
    }

    /**
     * Returns the host ID behind the "Server" node's managed object when that object is a remote
     * stub; returns null when the node cannot be loaded, a remote call fails, or the object is not
     * a stub.
     */
    private Object getServerId()
    {
      HostID id = null;

      try
      {
        loadNodes("Server");

        ManagedObjectNode node = (ManagedObjectNode)myNodeTable.get("Server");
        if (node != null)
        {
            BaseManagedObjectDef managedObject = node.getManagedObject();
            if (managedObject instanceof Stub)
            {
                id = Stub.getRemoteObjectReference((Stub)managedObject).getHostID();
            }
        }
      }
      catch (ObjectNotFoundException nfe)
      {
      }
      catch (RemoteException re)
      {
      }

      return id;
    }

    /**
     *  Compare the last seen server instance ID to current value.
     *  If they differ, then a cold start occurred; the stored ID
     *  is updated and true is returned.
     */
    public boolean isColdStart()
    {
      boolean coldStart = false;

      // Without a baseline ID there is nothing to compare with, so the result is false.
      if (myLastServerId != null)
      {
        Object id = getServerId();

        // A null current ID, for example when the server cannot be reached, neither counts as a
        // cold start nor replaces the baseline.
        if (id != null && (!myLastServerId.equals(id)))
        {
          coldStart = true;
          myLastServerId = id;
        }
      }

      return coldStart;
    }

    /**
     * Used by this class and by others externally to ensure that
     * the target of a path has been loaded into the management
     * graph for this server. If for some reason, some of the
     * graph isn't already loaded, then it is loaded while
     * traversing down the path.
     */

    public void loadNodes(String path)
      throws ObjectNotFoundException,
             RemoteException
    {
      ManagedObjectNode node = null;
      Vector stack = new Vector();

      String nodeName = path;

      String externalId = null;
      int index; // index of Name/ValueName separator char

      // Example: for "Cluster/Servers/s1" with only "Cluster" cached, "s1" and then "Servers" are
      // pushed, and "Cluster" becomes the starting node.
      while (true)
      {
        index = nodeName.lastIndexOf("/");

        if (index >= 0)
        {
          externalId = nodeName.substring(index+1);
        }
        else
        {
          externalId = nodeName;
        }

        ManagedObjectNode possible =
              (ManagedObjectNode)myNodeTable.get(externalId);
        if (possible != null)
        {
          node = possible;
          break;
        }

        // The stack ends with the segment nearest the root, so the descent below reads it from the
        // end.
        stack.addElement(externalId);

        if (index < 0)
        {
          break;
        }

        nodeName = nodeName.substring(0, index);
      }

      int count = stack.size();

      // If no segment of the path is in the table, loading starts from the "Server" entry. The
      // first segment is then treated as its child. Without a "Server" entry the path is not found.
      if (node == null)
      {
        node = (ManagedObjectNode)myNodeTable.get("Server");
        if (node == null)
        {
          throw new ObjectNotFoundException("ObjectNotFound", "No Server node to load {0} under", new Object[] { path });
        }
      }

      // The descent goes from the top of the stack: for the example, "Servers" is resolved under
      // "Cluster", then "s1" under "Servers".
      while (count > 0)
      {
        count--;
        externalId = (String)stack.elementAt(count);

        Object managedObject = null;
        ManagedObjectNode child = null;

        try
        {
          // An existing child is reused; otherwise the sub-object is fetched from the parent's
          // remote managed object and attached as a new node.
          child = node.get(externalId);
        }
        catch (ObjectNotFoundException e)
        {
          managedObject = ((ManagedObjectDef)node.getManagedObject()).getManagedSubObject(externalId);
          child = new ManagedObjectNode((BaseManagedObjectDef)managedObject, externalId);
          node.addChild(child, null);
        }

        // Cached even when the child already existed, so later lookups by segment name find it.
        myNodeTable.put(externalId, child);
        stack.removeElementAt(count);
        node = child;
      }
    }

    public ManagedObjectNode loadNode(ManagedObjectNode node, String externalId)
      throws ObjectNotFoundException,
             RemoteException
    {
      Object managedObject = null;
      ManagedObjectNode child = null;

      try
      {
        // Unlike loadNodes, this caches the child only when it is newly created.
        child = node.get(externalId);
      }
      catch (ObjectNotFoundException e)
      {
        managedObject = ((ManagedObjectDef)node.getManagedObject()).getManagedSubObject(externalId);
        child = new ManagedObjectNode((BaseManagedObjectDef)managedObject, externalId);
        node.addChild(child, null);
        myNodeTable.put(externalId, child);
      }

      return child;
    }

    public ManagedObjectNode loadNode(ManagedObjectNode node, ManagedObjectDef def)
      throws ObjectNotFoundException,
             RemoteException
    {

      ManagedObjectNode child = null;
      // The key is the definition's parent-relative ID, used both as the child's name and as the
      // table key.
      Object externalId = def.getParentRelativeId();

      try
      {
        child = node.get(externalId);
      }
      catch (ObjectNotFoundException e)
      {
        child = new ManagedObjectNode(def, externalId);
        node.addChild(child, null);
        myNodeTable.put(externalId, child);
      }

      return child;
    }


    public ManagedObjectNode getNode(String externalId)
    {
      return (ManagedObjectNode)myNodeTable.get(externalId);
    }

    /*========================================================================================*/
    /*                                IMPLEMENTS: ActionDef                                   */
    /*========================================================================================*/
    public void registerInit(ParamSet initParams)
    {
    }

    public void setServices(T3ServicesDef services)
    {
    }

    public void action(EventMessageDef message)
    {
      ParamSet params = message.getParameters();

      Object command = null;

      try
      {
        // A message without a readable COMMAND parameter prints the error and is ignored.
        command = params.getParam("COMMAND").asString();
      }
      catch (ParamSetException pse)
      {
        pse.printStackTrace();
        return;
      }

      if ( ! ((String)command).equals("SHUT") )
      {
        return;
      }

      // Stays set until the next setRunning(true), so serverDown in the map can report a shutdown
      // rather than a failure.
      myDeliberateShutDown = true;
    }
}
