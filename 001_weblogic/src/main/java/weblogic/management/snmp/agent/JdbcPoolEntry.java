/*
 * Represents one row of the JDBC connection pool SNMP table, keyed by pool name and server name.
 * The full constructor stores the initial attribute values and encodes both names into the row's
 * instance OID. Each numeric getter asks the base class through needsFetch whether its attribute
 * must be reread. If so, it pulls a fresh value from the managed-object node and records it with
 * haveCachedValue; otherwise it returns the field's current value. Lookup failures on the node
 * surface to the SNMP layer as AgentSnmpException.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

import weblogic.rmi.RemoteException;
import weblogic.utils.ObjectNotFoundException;

public class JdbcPoolEntry extends BaseTableEntry {
  /**
   * These initial values survive only in rows made with the no-argument constructor, which the
   * table's SET handler uses; the full constructor overwrites every one of them.
   */
  protected String jdbcPoolName            = "jdbcPoolName" ;
  protected String jdbcServerName          = "jdbcServerName" ;
  protected Integer jdbcMaxCapacity          = new Integer(1);
  protected Integer jdbcInitCapacity          = new Integer(1);
  protected Integer jdbcCurrentPoolSize          = new Integer(1);
  protected Integer jdbcCurrentInUse          = new Integer(1);
  protected Integer jdbcTotalPendingConnections          = new Integer(1);
  protected Integer jdbcHighwaterPendingConnections          = new Integer(1);
  protected Integer jdbcHighwaterWaitTime          = new Integer(1);


  private static final boolean debug = false;
  /**
   * Source of every refreshed numeric value; it stays null for rows built with the no-argument
   * constructor.
   */
  private ManagedObjectNode myMONode;

  private BEA_WEBLOGIC_MIB agentName;

  public void setAgentRef(BEA_WEBLOGIC_MIB agentName) {
    this.agentName = agentName;
  }
  public JdbcPoolEntry() {
  }

    public JdbcPoolEntry(ManagedObjectNode myMONode,
                                String jdbcPoolName,
                                String jdbcServerName,
                                Integer jdbcMaxCapacity,
                                Integer jdbcInitCapacity,
                                Integer jdbcCurrentPoolSize,
                                Integer jdbcCurrentInUse,
                                Integer jdbcTotalPendingConnections,
                                Integer jdbcHighwaterPendingConnections,
                                Integer jdbcHighwaterWaitTime){

    this.myMONode = myMONode;
    this.jdbcPoolName        = jdbcPoolName;
    this.jdbcServerName      = jdbcServerName;
    this.jdbcMaxCapacity     = jdbcMaxCapacity;
    this.jdbcInitCapacity    = jdbcInitCapacity;
    this.jdbcCurrentPoolSize = jdbcCurrentPoolSize;
    this.jdbcCurrentInUse    = jdbcCurrentInUse;
    this.jdbcTotalPendingConnections    = jdbcTotalPendingConnections;
    this.jdbcHighwaterPendingConnections    = jdbcHighwaterPendingConnections;
    this.jdbcHighwaterWaitTime    = jdbcHighwaterWaitTime;

    // Instance OID: length-prefixed pool name followed by length-prefixed server name
    int len1 = jdbcPoolName.length();
    // Each name becomes its length followed by one sub-id per character code, so pool "ab" on
    // server "s1" gives [2, 97, 98, 2, 115, 49].
    int len2 = jdbcServerName.length();
    // One slot per character plus one length prefix per name: 2 + 1 + 2 + 1 = 6 in the example
    // above.
    int tot = len1 + 1 + len2 + 1;
    int[] oid = new int[tot];
    int idx = 0;
    oid[idx++] = len1;
    for (int i=0; i < len1; i++)
        oid[idx++] = jdbcPoolName.charAt(i);
    oid[idx++] = len2;
    for (int i=0; i < len2; i++)
        oid[idx++] = jdbcServerName.charAt(i);
  // The table model files this row under the OID built here, and the handler's GET looks rows up
  // by that same array.
  setInstanceOID(oid);
    }

  public String getJdbcPoolName() throws AgentSnmpException {
      return jdbcPoolName;
  }
  /**
   * Rejects any non-string variable with a generic error and any string outside 1 to 16 characters
   * with a bad-value error. The instance OID is not rebuilt, so the row stays keyed by the name it
   * was created with.
   */
  public void setJdbcPoolName(SnmpVar var) throws AgentSnmpException {
      if (!(var instanceof SnmpString)) 
          AgentUtil.throwGenErr();
      String str = (String) var.getVarObject();
      if (str == null)
          AgentUtil.throwBadValue();
      if ((str.length() < 1) || (str.length() > 16))
          AgentUtil.throwBadValue();
      jdbcPoolName = str;            
  }
  public String getJdbcServerName() throws AgentSnmpException {
      return jdbcServerName;
  }
  public void setJdbcServerName(SnmpVar var) throws AgentSnmpException {
      if (!(var instanceof SnmpString)) 
          AgentUtil.throwGenErr();
      String str = (String) var.getVarObject();
      if (str == null)
          AgentUtil.throwBadValue();
      if ((str.length() < 1) || (str.length() > 16))
          AgentUtil.throwBadValue();
      jdbcServerName = str;            
  }
  public Integer getJdbcMaxCapacity() throws AgentSnmpException {
    // Capacity limits are passed to the cache checks as STATIC and the pool counters further down
    // as DYNAMIC; that kind goes unchanged to both needsFetch and haveCachedValue.
    if (needsFetch("MaximumCapacity", STATIC)) {
        try {
            jdbcMaxCapacity = (Integer) myMONode.getValue("MaximumCapacity");
            // Marked cached only after a successful read, so a failed read leaves the attribute
            // still due for fetching and the field holding its previous value.
            haveCachedValue("MaximumCapacity", STATIC);
        }
        catch (RemoteException re) {
            // Both lookup failures become a bare AgentSnmpException with no cause attached; the
            // table's GETNEXT handling reacts to it by skipping this row.
            throw new AgentSnmpException();
        }
        catch (ObjectNotFoundException onfe) {
            throw new AgentSnmpException();
        }       
    }
    return jdbcMaxCapacity;
  }
  public Integer getJdbcInitCapacity() throws AgentSnmpException {
    if (needsFetch("InitialCapacity", STATIC)) {
        try {
            jdbcInitCapacity = (Integer) myMONode.getValue("InitialCapacity");
            haveCachedValue("InitialCapacity", STATIC);
        }
        catch (RemoteException re) {
            throw new AgentSnmpException();
        }
        catch (ObjectNotFoundException onfe) {
            throw new AgentSnmpException();
        }       
    }
    return jdbcInitCapacity;
  }
  public Integer getJdbcCurrentPoolSize() throws AgentSnmpException {
    if (needsFetch("CurrentPoolSize", DYNAMIC)) {
        try {
            jdbcCurrentPoolSize = (Integer) myMONode.getValue("CurrentPoolSize");
            haveCachedValue("CurrentPoolSize", DYNAMIC);
        }
        catch (RemoteException re) {
            throw new AgentSnmpException();
        }
        catch (ObjectNotFoundException onfe) {
            throw new AgentSnmpException();
        }       
    }
    return jdbcCurrentPoolSize;
  }
  public Integer getJdbcCurrentInUse() throws AgentSnmpException {
    if (needsFetch("CurrentInUse", DYNAMIC)) {
        try {
            jdbcCurrentInUse = (Integer) myMONode.getValue("CurrentInUse");
            haveCachedValue("CurrentInUse", DYNAMIC);
        }
        catch (RemoteException re) {
            throw new AgentSnmpException();
        }
        catch (ObjectNotFoundException onfe) {
            throw new AgentSnmpException();
        }       
    }
    return jdbcCurrentInUse;
  }
  public Integer getJdbcTotalPendingConnections() throws AgentSnmpException {
    if (needsFetch("NumberWaitingForConnection", DYNAMIC)) {
        try {
            // The node attribute name differs from the field name here: pending connections are
            // read from NumberWaitingForConnection.
            jdbcTotalPendingConnections = (Integer) myMONode.getValue("NumberWaitingForConnection");
            haveCachedValue("NumberWaitingForConnection", DYNAMIC);
        }
        catch (RemoteException re) {
            throw new AgentSnmpException();
        }
        catch (ObjectNotFoundException onfe) {
            throw new AgentSnmpException();
        }       
    }
    return jdbcTotalPendingConnections;
  }
  public Integer getJdbcHighwaterPendingConnections() throws AgentSnmpException {
    if (needsFetch("HighWatermarkWaitingForConnection", DYNAMIC)) {
        try {
            jdbcHighwaterPendingConnections = (Integer) myMONode.getValue("HighWatermarkWaitingForConnection");
            haveCachedValue("HighWatermarkWaitingForConnection", DYNAMIC);
        }
        catch (RemoteException re) {
            throw new AgentSnmpException();
        }
        catch (ObjectNotFoundException onfe) {
            throw new AgentSnmpException();
        }       
    }
    return jdbcHighwaterPendingConnections;
  }
  public Integer getJdbcHighwaterWaitTime() throws AgentSnmpException {
    if (needsFetch("LongestWaitInSeconds", DYNAMIC)) {
        try {
            // The wait-time high-water mark comes from the LongestWaitInSeconds attribute.
            jdbcHighwaterWaitTime = (Integer) myMONode.getValue("LongestWaitInSeconds");
            haveCachedValue("LongestWaitInSeconds", DYNAMIC);
        }
        catch (RemoteException re) {
            throw new AgentSnmpException();
        }
        catch (ObjectNotFoundException onfe) {
            throw new AgentSnmpException();
        }       
    }
    return jdbcHighwaterWaitTime;
  }

  /**
   * Hands the base class the server this row belongs to, which is the second part of the row key.
   */
  protected String getEntryServerName() {
     return jdbcServerName;
  }
}
