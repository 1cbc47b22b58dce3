package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.AgentParamOptions;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The SNMP agent for a domain of servers. Probes the servers of each connection,
 * keeps the MIB tables of the servers it found, and sends the server traps.
 *
 * usage: java weblogic.management.snmp.agent.WebLogicAgent [-p port] [-v v1|v2c] [-d level]
 *          -url URL -user USER -password PASSWORD [-trap host:port] [-interval seconds]
 */
public class WebLogicAgent extends BEA_WEBLOGIC_MIB
{
    private ServerMap myServerMap = new ServerMap(this);
    private Vector myConnections = new Vector();
    private int myInterval = 30;

    public WebLogicAgent(AgentParamOptions options)
    {
      super(options);
      // the agent itself tells the traps its up time
      setPropertyRegistrationListener(this);
    }

    public void addConnection(ConnectionInfo info)
    {
      myConnections.addElement(info);
    }

    public void addTrapDestination(TrapDestination dest)
    {
      getTrapService().addTrapDestination(dest.getHost(), dest.getPort());
    }

    public Enumeration getServerKeys()
    {
      return myServerMap.getKeys();
    }

    /**
     * With no server name (the cluster table's rows ask so), the info of any member of the
     * cluster: each holds the cluster's node as "Cluster".
     */
    public ServerInfo getServerInfo(String clusterName, String serverName)
    {
      if (clusterName == null) clusterName = "standalone";
      for (Enumeration e = getServerKeys(); serverName == null && e.hasMoreElements();) {
        String key = (String) e.nextElement();
        if (key.startsWith(clusterName + ":")) return myServerMap.getServerInfo(key);
      }
      return myServerMap.getServerInfo(clusterName + ":" + serverName);
    }

    /**
     * True when a server of that name was running at the last probe.
     */
    public boolean isServerUp(String serverName)
    {
      Enumeration e = getServerKeys();
      while (e.hasMoreElements()) {
        String key = (String) e.nextElement();
        if (key.substring(key.indexOf(':') + 1).equals(serverName)
            && myServerMap.getServerInfo(key).wasRunning()) {
          return true;
        }
      }
      return false;
    }

    public Enumeration getTables()
    {
      Vector v = new Vector();
      v.addElement(getClusterTable());
      v.addElement(getServerTable());
      v.addElement(getListenTable());
      v.addElement(getClasspathTable());
      v.addElement(getJdbcPoolTable());
      return v.elements();
    }

    public void sendWlsServerDown(Vector binds)
    {
      sendwlsServerDown((SnmpVarBind) binds.elementAt(0));
    }

    public void sendWlsServerUp(Vector binds)
    {
      sendwlsServerUp((SnmpVarBind) binds.elementAt(0));
    }

    public void sendWlsServerColdStart(Vector binds)
    {
      sendwlsServerColdStart((SnmpVarBind) binds.elementAt(0));
    }

    public void sendWlsServerShutDown(Vector binds)
    {
      sendwlsServerShutDown((SnmpVarBind) binds.elementAt(0));
    }

    /**
     * One probe of every connection, then a refresh of the tables.
     */
    public synchronized void probe()
    {
      for (int i = 0; i < myConnections.size(); i++) {
        ConnectionInfo info = (ConnectionInfo) myConnections.elementAt(i);
        myServerMap.startProbe(info);
        myServerMap.probeConnection(info);
        myServerMap.endProbe(info);
      }
      Enumeration e = getTables();
      while (e.hasMoreElements()) {
        BaseTableRequestHandler table = (BaseTableRequestHandler) e.nextElement();
        table.refreshIntervalExpired();
        if (table.isStale()) table.update();
      }
    }

    public void poll()
    {
      while (true) {
        probe();
        try {
          Thread.sleep(myInterval * 1000L);
        }
        catch (InterruptedException ie) {
          return;
        }
      }
    }

    public static void main(String[] args)
    {
      String url = null, user = null, password = null;
      Vector traps = new Vector();
      int interval = 30;
      for (int i = 0; i + 1 < args.length; i++) {
        if (args[i].equals("-url")) url = args[++i];
        else if (args[i].equals("-user")) user = args[++i];
        else if (args[i].equals("-password")) password = args[++i];
        else if (args[i].equals("-interval")) interval = Integer.parseInt(args[++i]);
        else if (args[i].equals("-trap")) {
          String t = args[++i];
          traps.addElement(new TrapDestination(t.substring(0, t.indexOf(':')),
                                               t.substring(t.indexOf(':') + 1)));
        }
      }
      if (url == null) {
        System.out.println("usage: java weblogic.management.snmp.agent.WebLogicAgent [-p port] [-v v1|v2c] [-d level]"
                           + " -url URL -user USER -password PASSWORD [-trap host:port] [-interval seconds]");
        System.exit(1);
      }
      WebLogicAgent agent = new WebLogicAgent(new AgentParamOptions(args));
      agent.myInterval = interval;
      agent.addConnection(new ConnectionInfo(url, user, password));
      for (int i = 0; i < traps.size(); i++) {
        agent.addTrapDestination((TrapDestination) traps.elementAt(i));
      }
      final WebLogicAgent a = agent;
      new Thread("WebLogicAgent probe") {
        public void run() { a.poll(); }
      }.start();
    }
}
