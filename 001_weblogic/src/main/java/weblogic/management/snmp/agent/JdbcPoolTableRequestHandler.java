/*
 * Answers SNMP GET, GETNEXT and SET requests for the JDBC pool table and fills that table from the
 * server's managed-object tree. Rows live in the inherited table model tModelComplete, indexed by
 * the instance OID each JdbcPoolEntry builds. processServer rebuilds a server's rows from live
 * pool data when the server is up, and otherwise re-adds that server's existing rows through
 * copyRows. GET splits the request OID into column and instance and reads one value. GETNEXT walks
 * rows in model order until one answers. SET can delete a row, but any column write is refused.
 * Each request handler first installs the request's property registration listener on the agent
 * and fires a change event.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNode;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.snmp.snmp2.agent.VarBindRequestEvent;
import com.adventnet.utils.agent.AgentTableModel;
import com.adventnet.utils.agent.utils_2;
import com.adventnet.utils.btree.TreeCell;

import java.util.Vector;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.rmi.RemoteException;
import weblogic.utils.ObjectNotFoundException;

public class JdbcPoolTableRequestHandler extends BaseTableRequestHandler {
    /**
     * Column sub-ids, which sit directly after the table OID in a request. For example,
     * MaximumCapacity of pool "ab" on server "s1" is the table OID followed by
     * 15.2.97.98.2.115.49.
     */
    static final int JDBCPOOLNAME =  5;
    static final int JDBCSERVERNAME =  10;
    static final int JDBCMAXCAPACITY =  15;
    static final int JDBCINITCAPACITY =  20;
    static final int JDBCCURRENTPOOLSIZE =  25;
    static final int JDBCCURRENTINUSE =  30;
    static final int JDBCTOTALPENDINGCONNECTIONS =  35;
    static final int JDBCHIGHWATERPENDINGCONNECTIONS =  40;
    static final int JDBCHIGHWATERWAITTIME =  45;


    private static final int[] jdbcPoolTableOidRep
		  = {1, 3, 6, 1, 4, 1, 140, 600, 50, 1};
    /**
     * Written as a SET value, this deletes the addressed row; a GET on a missing row also puts it
     * into the reply variable before failing.
     */
    private static final int REMOVE_ENTRY = -1;
    private static final boolean debug = false;

    public static int[] getJdbcPoolTableOidRep() {
	return jdbcPoolTableOidRep;
    }
    public int[] getOidRep() {
	return jdbcPoolTableOidRep;
    }
    /**
     * Built anew on each call, listing the columns in ascending order.
     */
    protected int[] getSubidList() {
	int[] subids = new int[] { JDBCPOOLNAME, JDBCSERVERNAME, JDBCMAXCAPACITY, JDBCINITCAPACITY,
		JDBCCURRENTPOOLSIZE, JDBCCURRENTINUSE, JDBCTOTALPENDINGCONNECTIONS,
		JDBCHIGHWATERPENDINGCONNECTIONS, JDBCHIGHWATERWAITTIME } ;
	return subids;
    }

    /**
     * Starts with an empty row model; rows arrive later through processServer.
     */
    public JdbcPoolTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
	super.tModelComplete= new AgentTableModel();
	this.agentName = agentName;
    }
   protected void processGetRequest(SnmpVarBind snmpVarBind, AgentNode ade,
			     VarBindRequestEvent requestEvent)
	throws AgentSnmpException {
    agentName.setPropertyRegistrationListener(requestEvent.getPropertyRegistrationListener());
	JdbcPoolEntry entry = null;
	int[] oidValue = (int[]) (snmpVarBind.getObjectID()).toValue();

        utils_2.debugPrintLow("JdbcPoolTableRequestHandler : processGetRequest ");
	// -96 is the GET request PDU type (0xA0)
	fireChangeEvent(createChangeEvent((byte) -96, ((TreeCell)ade).getSubId(), snmpVarBind, oidValue));

	// A usable OID needs the 10 table sub-ids, a column sub-id and at least one instance sub-id,
	// so anything shorter than 12 has no instance.
	if (oidValue.length < jdbcPoolTableOidRep.length + 2)
	    AgentUtil.throwNoSuchInstance(requestEvent.getVersion());

	// Takes everything after the column sub-id (from index 11), for example [2, 97, 98, 2, 115,
	// 49], which is the key the model stores rows under.
	int[] instance = AgentUtil.getInstance(oidValue,
					       jdbcPoolTableOidRep.length+1);
	entry = (JdbcPoolEntry)super.tModelComplete.get(instance);

	// Here the column comes from the OID itself, whereas SET and GETNEXT take it from the tree
	// node ade.
	int subId = oidValue[jdbcPoolTableOidRep.length];
	if (entry == null) {
	    snmpVarBind.setVariable(new SnmpInt(REMOVE_ENTRY));
        utils_2.debugPrintLow("JdbcPoolTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
	    AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	}

	processGetRequest(snmpVarBind, subId, requestEvent, entry);
	snmpVarBind.setObjectID(AgentUtil.getColumnarOid(jdbcPoolTableOidRep, subId, instance));
    }

    /**
     * Reads column req from the given row. A null value or an unknown column ends in
     * NoSuchInstance. Each getter may trigger a fetch from the node, so its AgentSnmpException
     * passes straight through to the caller.
     */
    protected void processGetRequest(SnmpVarBind snmpVarBind, int req,
				     VarBindRequestEvent requestEvent,
				     JdbcPoolEntry entry)
	throws AgentSnmpException {

	String strVal = null;
	Integer intVal = null;
    utils_2.debugPrintLow(new StringBuffer("JdbcPoolTableRequestHandler : processGetRequest : req = ").append(req).toString());
	switch (req) {
  case JDBCPOOLNAME :
	    strVal = entry.getJdbcPoolName();
            if (strVal == null)
                AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	    snmpVarBind.setVariable(new SnmpString(strVal));
	    break;
  case JDBCSERVERNAME :
	    strVal = entry.getJdbcServerName();
            if (strVal == null)
                AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	    snmpVarBind.setVariable(new SnmpString(strVal));
	    break;
  case JDBCMAXCAPACITY :
	    intVal = entry.getJdbcMaxCapacity();
            if (intVal == null)
                AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	    snmpVarBind.setVariable(new SnmpInt(intVal.intValue()));
	    break;
  case JDBCINITCAPACITY :
	    intVal = entry.getJdbcInitCapacity();
            if (intVal == null)
                AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	    snmpVarBind.setVariable(new SnmpInt(intVal.intValue()));
	    break;
  case JDBCCURRENTPOOLSIZE :
	    intVal = entry.getJdbcCurrentPoolSize();
            if (intVal == null)
                AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	    snmpVarBind.setVariable(new SnmpInt(intVal.intValue()));
	    break;
  case JDBCCURRENTINUSE :
	    intVal = entry.getJdbcCurrentInUse();
            if (intVal == null)
                AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	    snmpVarBind.setVariable(new SnmpInt(intVal.intValue()));
	    break;
  case JDBCTOTALPENDINGCONNECTIONS :
	    intVal = entry.getJdbcTotalPendingConnections();
            if (intVal == null)
                AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	    snmpVarBind.setVariable(new SnmpInt(intVal.intValue()));
	    break;
  case JDBCHIGHWATERPENDINGCONNECTIONS :
	    intVal = entry.getJdbcHighwaterPendingConnections();
            if (intVal == null)
                AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	    snmpVarBind.setVariable(new SnmpInt(intVal.intValue()));
	    break;
  case JDBCHIGHWATERWAITTIME :
	    intVal = entry.getJdbcHighwaterWaitTime();
            if (intVal == null)
                AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	    snmpVarBind.setVariable(new SnmpInt(intVal.intValue()));
	    break;
	default:
        utils_2.debugPrintLow("JdbcPoolTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
	    AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	}
	// The reply OID is rebuilt from the row's own instance OID, which matters for GETNEXT, where
	// the row answered is not the one named in the request.
	snmpVarBind.setObjectID(AgentUtil.getColumnarOid(jdbcPoolTableOidRep, req, entry.getInstanceOID()));

    }

  protected void processSetRequest(SnmpVarBind snmpVarBind, AgentNode ade,
				   VarBindRequestEvent requestEvent)
    throws AgentSnmpException {

    agentName.setPropertyRegistrationListener(requestEvent.getPropertyRegistrationListener());
	JdbcPoolEntry entry = null;
	int[] oidValue = (int[]) (snmpVarBind.getObjectID()).toValue();

    utils_2.debugPrintLow("JdbcPoolTableRequestHandler : processSetRequest ");
	// -93 is the SET request PDU type (0xA3)
	fireChangeEvent(createChangeEvent((byte) -93, ((TreeCell)ade).getSubId(), snmpVarBind, oidValue));
   	if(oidValue.length < jdbcPoolTableOidRep.length +2)
      	AgentUtil.throwNoSuchInstance(requestEvent.getVersion());

        int[] instance = AgentUtil.getInstance(oidValue, jdbcPoolTableOidRep.length+1);
	entry = (JdbcPoolEntry)super.tModelComplete.get(instance);

	SnmpVar rowStatusVar = snmpVarBind.getVariable();


	// Deletion needs an integer value of -1 and an existing row. It saves the table through the
	// listener and returns before any column checks. A -1 aimed at a missing row falls through to
	// the normal path.
	if ((rowStatusVar instanceof SnmpInt) &&
	    (((Integer)rowStatusVar.getVarObject()).intValue() == REMOVE_ENTRY) &&
	    entry != null) {
	    remove(entry);
	    if (listener != null)
		listener.writeIntoFile();
	    return;
	}

	SnmpVar []vars = new SnmpVar[2];
	// The instance must split into the two index parts described by the type array; otherwise the
	// request fails with a bad-value error naming Rowstatus.
	SnmpVar[] indexVar = AgentUtil.resolveIndex(instance, new byte[] { 4, 4 });
	if (indexVar == null) {
        utils_2.debugPrintLow("JdbcPoolTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
	    AgentUtil.throwBadValue("Rowstatus");
	}

	int subId = ((TreeCell) ade).getSubId ();
    utils_2.debugPrintLow(new StringBuffer("JdbcPoolTableRequestHandler : processSetRequest : req = ").append(subId).toString());
	// Every known column answers a write with NoAccess, and any other sub-id gets NoSuchInstance.
	switch (subId) {
  case JDBCPOOLNAME:
    utils_2.debugPrintLow("JdbcPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
       AgentUtil.throwNoAccess(requestEvent.getVersion());
    break;
  case JDBCSERVERNAME:
    utils_2.debugPrintLow("JdbcPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
       AgentUtil.throwNoAccess(requestEvent.getVersion());
    break;
  case JDBCMAXCAPACITY:
    utils_2.debugPrintLow("JdbcPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
       AgentUtil.throwNoAccess(requestEvent.getVersion());
    break;
  case JDBCINITCAPACITY:
    utils_2.debugPrintLow("JdbcPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
       AgentUtil.throwNoAccess(requestEvent.getVersion());
    break;
  case JDBCCURRENTPOOLSIZE:
    utils_2.debugPrintLow("JdbcPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
       AgentUtil.throwNoAccess(requestEvent.getVersion());
    break;
  case JDBCCURRENTINUSE:
    utils_2.debugPrintLow("JdbcPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
       AgentUtil.throwNoAccess(requestEvent.getVersion());
    break;
  case JDBCTOTALPENDINGCONNECTIONS:
    utils_2.debugPrintLow("JdbcPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
       AgentUtil.throwNoAccess(requestEvent.getVersion());
    break;
  case JDBCHIGHWATERPENDINGCONNECTIONS:
    utils_2.debugPrintLow("JdbcPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
       AgentUtil.throwNoAccess(requestEvent.getVersion());
    break;
  case JDBCHIGHWATERWAITTIME:
    utils_2.debugPrintLow("JdbcPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
       AgentUtil.throwNoAccess(requestEvent.getVersion());
    break;
	default:
        utils_2.debugPrintLow("JdbcPoolTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
	    AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	}

	// A row created here has no managed-object node and carries the field defaults from
	// JdbcPoolEntry, keyed by the raw instance from the request.
	if (entry == null) {
	    entry = new JdbcPoolEntry();
	    entry.setAgentRef(agentName);
	    entry.setInstanceOID(instance);
            super.tModelComplete.addRow(entry);
	}

	if (listener != null)
	    listener.writeIntoFile();
    }

   /**
    * An OID that is too short to hold an instance starts the walk at the first row; otherwise it
    * starts at the row after the given instance. The column stays fixed, taken from the tree node.
    * Any row whose read throws is skipped, and the first successful read ends the request.
    */
   protected void processGetNextRequest(SnmpVarBind snmpVarBind, AgentNode ade,
            VarBindRequestEvent requestEvent)
throws AgentSnmpException {
        utils_2.debugPrintLow("JdbcPoolTableRequestHandler : processGetNextRequest ");
	agentName.setPropertyRegistrationListener(requestEvent.getPropertyRegistrationListener());
	JdbcPoolEntry entry = null;
	int[] oid = (int[]) (snmpVarBind.getObjectID()).toValue();
	// -95 is the GETNEXT request PDU type (0xA1)
	fireChangeEvent(createChangeEvent((byte) -95, ((TreeCell)ade).getSubId(), snmpVarBind, oid));


	if(oid.length < jdbcPoolTableOidRep.length + 2) {
	    entry = (JdbcPoolEntry)super.tModelComplete.getFirstEntry();
	}
	else {
	    int[] instance = AgentUtil.getInstance(oid,
						   jdbcPoolTableOidRep.length+1);
	    entry = (JdbcPoolEntry) super.tModelComplete.getNext(instance);
	}

	while (entry != null) {
       utils_2.debugPrintLow("JdbcPoolTableRequestHandler : processGetNextRequest : entry is not null");
	    try {
                processGetRequest(snmpVarBind, ((TreeCell) ade).getSubId(), requestEvent, entry);
		return;
	    }
	    catch (AgentSnmpException e) {
            entry = (JdbcPoolEntry)super.tModelComplete.getNextEntry(entry);
	    }
	}

	// The loop exits only with no rows left, so this always ends in NoNextObject.
	if (entry == null) {
       utils_2.debugPrintLow("JdbcPoolTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
	    AgentUtil.throwNoNextObject();
	}
    }

    /**
     * Any failure from deleteRow is swallowed, so the row may stay in the model with no error
     * reported.
     */
    private void remove(JdbcPoolEntry row) {
	try {
	    super.tModelComplete.deleteRow(row);
	}
	catch (Exception e) {
	}
    }

    /**
     * Live data is tried only when the agent reports the server up. A RemoteException or
     * ObjectNotFoundException escaping addRows leaves copy true, so the server's existing rows are
     * re-added instead.
     */
    protected void processServer(ServerInfo info, String name, String sName) {
	boolean copy = true;
	if (((WebLogicAgent)agentName).isServerUp(sName)) {
	    try {
        addRows(info, sName);
        copy = false;
	    }
	    catch (ObjectNotFoundException onfe) {
        onfe.printStackTrace();
	    }
	    catch (RemoteException re) {
	    }
	}
	if (copy)
	    copyRows(sName);
    }

    /**
     * Re-adds, through addNewRow, each row in the table vector whose server name equals sName.
     */
    private void copyRows(String sName) {
	Vector vec = getTableVector();
	for (int i = 0; i < vec.size(); i++) {
        JdbcPoolEntry entry = (JdbcPoolEntry)vec.elementAt(i);
	    try {
            if (entry.getJdbcServerName().equals(sName))
                addNewRow(entry);
	    }
	    catch (AgentSnmpException ase) {
		ase.printStackTrace();
	    }
	}
    }

    private void addRows(ServerInfo info, String sName)
	throws ObjectNotFoundException, RemoteException {
	// The pool subtree is reloaded only when the base class reports its data as stale; otherwise
	// the already loaded nodes are reused.
	if (isStale()) {
	    info.loadNodes("Server/Database/JDBCConnectionPool");
	}

	// An ObjectNotFoundException here lies outside the inner try, so it reaches processServer and
	// triggers copyRows.
	ManagedObjectNode node = info.getNode("JDBCConnectionPool");

	try {
	    // The not-found catch below stops the loop at the first failing pool and does not rethrow.
	    // Pools already added stay, and processServer still treats the refresh as successful.
	    BaseManagedObjectDef [] mods = (BaseManagedObjectDef[])node.getValue("*SubObjs");
	    if (mods != null) {
		for (int i = 0; i < mods.length; i++) {
		    ManagedObjectDef mod = (ManagedObjectDef)mods[i];
		    ManagedObjectNode temp = info.loadNode(node, mod);
            String name = null;
            // The value read with a null attribute name is used as the pool name, and so becomes
            // part of the row key.
            name = (String)temp.getValue(null);
            Integer maxCap = (Integer) temp.getValue("MaximumCapacity");
            Integer initCap = (Integer) temp.getValue("InitialCapacity");
            Integer currInUse = (Integer) temp.getValue("CurrentInUse");
            Integer currPoolSize = (Integer) temp.getValue("CurrentPoolSize");
            Integer numPendingConn = (Integer) temp.getValue("NumberWaitingForConnection");
            Integer hiPendingConn = (Integer) temp.getValue("HighWatermarkWaitingForConnection");
            Integer hiWaitTime = (Integer) temp.getValue("LongestWaitInSeconds");
            // Each row is created with all values filled from a single read of the pool node, and
            // that node is kept for later refreshes.
            JdbcPoolEntry entry = new JdbcPoolEntry(temp, name, sName, maxCap, initCap, currPoolSize, currInUse, numPendingConn, hiPendingConn, hiWaitTime);
            addNewRow(entry);
 		}
	    }

	}
	catch(ObjectNotFoundException onfe) {
	    onfe.printStackTrace();
	}
    }
    }
