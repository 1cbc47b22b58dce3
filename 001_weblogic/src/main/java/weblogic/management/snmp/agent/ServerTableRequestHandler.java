/*
 * Serves SNMP get, get-next and set requests for a table of server rows under a fixed table OID,
 * backed by an AgentTableModel of ServerEntry rows keyed by their instance index. Each request
 * handler first hands the event's property registration listener to the agent and fires a change
 * event. It then splits the requested OID into a column subid and a row index. Get and get-next
 * both read a cell through one shared column switch, which turns a null value into NoSuchInstance;
 * get-next relies on that exception to skip rows that lack the column. Sets reject every known
 * column with NoAccess, while an integer -1 deletes an existing row, and a listener, when one is
 * set, writes the table to file after a change. Server up and down notices flip the state of the
 * first row whose server name matches.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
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

/**
 * Column handler for the server table; tModelComplete, agentName and listener are inherited
 * fields, so this class shares its row store and persistence hook with the base handler.
 */
public class ServerTableRequestHandler extends BaseTableRequestHandler {
    // Subidentifier constants
    static final int SERVERCLUSTERNAME = 5;
    /**
     * Column subids rise in steps of 5 from 5 to 85; a request's column is matched against these
     * exact values in both switches, so a new column needs a constant, a case in each switch and
     * an entry in getSubidList.
     */
    static final int SERVERNAME = 10;
    static final int SERVERHOSTNAME = 15;
    static final int SERVERSTATE = 20;
    static final int SERVERLOGINENABLE = 25;
    static final int SERVERVERSION = 30;
    static final int SERVERDATETIMELAUNCHED = 35;
    static final int SERVERUPTIME = 40;
    static final int SERVERSYSTEMHOME = 45;
    static final int SERVERJVMVENDOR = 50;
    static final int SERVERJVMVERSION = 55;
    static final int SERVERMAXHEAPSPACE = 60;
    static final int SERVERHEAPUSEDPCT = 65;
    static final int SERVERQUEUELENGTH = 70;
    static final int SERVERQUEUETHROUGHPUT = 75;
    static final int SERVERNUMEJBDEPLOYMENTS = 80;
    static final int SERVERNUMEJBBEANSDEPLOYED = 85;

    // Object Identifier OID
    private static final int[] serverTableOidRep = {1, 3, 6, 1, 4, 1, 140, 600, 20, 1};

    // An integer value of -1 in a set request removes the row
    private static final int REMOVE_ENTRY = -1;

    /**
     * Returns the same static array the handlers use to split request OIDs, not a copy, so a
     * caller that changes it changes how every request is parsed.
     */
    public static int[] getServerTableOidRep() {
        return serverTableOidRep;
    }

    public int[] getOidRep() {
        return serverTableOidRep;
    }

    /**
     * Builds a fresh array of all 17 column subids in ascending order on each call, so callers may
     * keep or alter the result without affecting the handler.
     */
    protected int[] getSubidList() {
        int[] subIds = {
            SERVERCLUSTERNAME, 
            SERVERNAME, 
            SERVERHOSTNAME, 
            SERVERSTATE, 
            SERVERLOGINENABLE, 
            SERVERVERSION, 
            SERVERDATETIMELAUNCHED, 
            SERVERUPTIME, 
            SERVERSYSTEMHOME, 
            SERVERJVMVENDOR, 
            SERVERJVMVERSION, 
            SERVERMAXHEAPSPACE, 
            SERVERHEAPUSEDPCT, 
            SERVERQUEUELENGTH, 
            SERVERQUEUETHROUGHPUT, 
            SERVERNUMEJBDEPLOYMENTS, 
            SERVERNUMEJBBEANSDEPLOYED, 
        };
        return subIds;
    }

    /**
     * Starts with an empty row model; rows appear only through a set request or through code that
     * fills the inherited table.
     */
    public ServerTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
        tModelComplete = new AgentTableModel();
        this.agentName = agentName;
    }
    /**
     * Answers a single-cell get: the OID must name a column and an index below the table prefix,
     * and the row must already exist.
     */
    protected void processGetRequest(SnmpVarBind prtVb, AgentNode node, VarBindRequestEvent ev) throws AgentSnmpException {
        // register WLTable as propery Change Listener with WLAgent
        agentName.setPropertyRegistrationListener(ev.getPropertyRegistrationListener());
        ServerEntry entry = null;
        AgentSnmpException exp = null;
        int reqOIDint[] = (int[])prtVb.getObjectID().toValue();
        // fire request initated event
        utils_2.debugPrintLow("ServerTableRequestHandler : processGetRequest ");

        // Listeners are notified before the OID is checked, so they see every get, including ones
        // that end in NoSuchInstance; the byte argument is this handler's request-kind code, and
        // set and get-next pass their own.
        fireChangeEvent(createChangeEvent( (byte) -96, ((TreeCell)node).getSubId(), prtVb, reqOIDint ));

        utils_2.debugPrintLow("ServerTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString( reqOIDint ));

        // The table prefix has 10 subids, so a usable OID needs at least 12: the prefix, one
        // column subid at position 10 and at least one index subid after it. For example,
        // 1.3.6.1.4.1.140.600.20.1.10.5 has length 12, column 10 and index suffix 5.
        if (reqOIDint.length < serverTableOidRep.length + 2)
            AgentUtil.throwNoSuchInstance(ev.getVersion());

        // The index is read from position 11 onward, just past the column subid that is read below
        // from position 10.
        int[] instance = AgentUtil.getInstance(reqOIDint, serverTableOidRep.length + 1);
        entry = (ServerEntry)tModelComplete.get(instance);
        int req = reqOIDint[serverTableOidRep.length];
        if (entry == null) {
            // Before the missing row is reported, the varbind value is set to the same -1 marker
            // that a set uses to delete a row.
            prtVb.setVariable(new com.adventnet.snmp.snmp2.SnmpInt(REMOVE_ENTRY));
            utils_2.debugPrintLow("ServerTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
            AgentUtil.throwNoSuchInstance(ev.getVersion());
        }
        // The column lookup fills the value. The OID is then set again from the requested index,
        // replacing the one that the lookup built from the row's stored index.
        processGetRequest(prtVb, req, ev, entry);
        prtVb.setObjectID(AgentUtil.getColumnarOid(serverTableOidRep, req, instance));
    }
    /**
     * Maps a column subid to the row's getter and wraps the result as SnmpString or SnmpInt. A
     * null cell or an unknown column raises NoSuchInstance; get-next counts on that to move past
     * rows that have no value for the column.
     */
    protected void processGetRequest(SnmpVarBind prtVb, int req, VarBindRequestEvent ev, ServerEntry entry) throws AgentSnmpException {
        ServerEntry e = null;
        AgentSnmpException ex = null;
        utils_2.debugPrintLow("ServerTableRequestHandler : processGetRequest : req = "+req);
        switch (req) {
            case SERVERCLUSTERNAME:
                {
                    String val = entry.getServerClusterName();
                    // A null cell is reported as a missing instance rather than as an empty
                    // string, so the column looks absent for this row.
                    if (val == null) {
                        AgentUtil.throwNoSuchInstance(ev.getVersion());
                    }
                    prtVb.setVariable(new com.adventnet.snmp.snmp2.SnmpString(val));
                }
                break;
            case SERVERNAME:
                {
                    String val = entry.getServerName();
                    if (val == null) {
                        AgentUtil.throwNoSuchInstance(ev.getVersion());
                    }
                    prtVb.setVariable(new com.adventnet.snmp.snmp2.SnmpString(val));
                }
                break;
            case SERVERHOSTNAME:
                {
                    String val = entry.getServerHostName();
                    if (val == null) {
                        AgentUtil.throwNoSuchInstance(ev.getVersion());
                    }
                    prtVb.setVariable(new com.adventnet.snmp.snmp2.SnmpString(val));
                }
                break;
            case SERVERSTATE:
                {
                    Integer val = entry.getServerState();
                    if (val == null) {
                        AgentUtil.throwNoSuchInstance(ev.getVersion());
                    }
                    // The Integer is unboxed into SnmpInt only after the null check; reaching this
                    // line with null would throw NullPointerException instead of an SNMP error.
                    prtVb.setVariable(new com.adventnet.snmp.snmp2.SnmpInt(val));
                }
                break;
            case SERVERLOGINENABLE:
                {
                    Integer val = entry.getServerLoginEnable();
                    if (val == null) {
                        AgentUtil.throwNoSuchInstance(ev.getVersion());
                    }
                    prtVb.setVariable(new com.adventnet.snmp.snmp2.SnmpInt(val));
                }
                break;
            case SERVERVERSION:
                {
                    String val = entry.getServerVersion();
                    if (val == null) {
                        AgentUtil.throwNoSuchInstance(ev.getVersion());
                    }
                    prtVb.setVariable(new com.adventnet.snmp.snmp2.SnmpString(val));
                }
                break;
            case SERVERDATETIMELAUNCHED:
                {
                    String val = entry.getServerDateTimeLaunched();
                    if (val == null) {
                        AgentUtil.throwNoSuchInstance(ev.getVersion());
                    }
                    prtVb.setVariable(new com.adventnet.snmp.snmp2.SnmpString(val));
                }
                break;
            case SERVERUPTIME:
                {
                    String val = entry.getServerUptime();
                    if (val == null) {
                        AgentUtil.throwNoSuchInstance(ev.getVersion());
                    }
                    prtVb.setVariable(new com.adventnet.snmp.snmp2.SnmpString(val));
                }
                break;
            case SERVERSYSTEMHOME:
                {
                    String val = entry.getServerSystemHome();
                    if (val == null) {
                        AgentUtil.throwNoSuchInstance(ev.getVersion());
                    }
                    prtVb.setVariable(new com.adventnet.snmp.snmp2.SnmpString(val));
                }
                break;
            case SERVERJVMVENDOR:
                {
                    String val = entry.getServerJVMVendor();
                    if (val == null) {
                        AgentUtil.throwNoSuchInstance(ev.getVersion());
                    }
                    prtVb.setVariable(new com.adventnet.snmp.snmp2.SnmpString(val));
                }
                break;
            case SERVERJVMVERSION:
                {
                    String val = entry.getServerJVMVersion();
                    if (val == null) {
                        AgentUtil.throwNoSuchInstance(ev.getVersion());
                    }
                    prtVb.setVariable(new com.adventnet.snmp.snmp2.SnmpString(val));
                }
                break;
            case SERVERMAXHEAPSPACE:
                {
                    Integer val = entry.getServerMaxHeapSpace();
                    if (val == null) {
                        AgentUtil.throwNoSuchInstance(ev.getVersion());
                    }
                    prtVb.setVariable(new com.adventnet.snmp.snmp2.SnmpInt(val));
                }
                break;
            case SERVERHEAPUSEDPCT:
                {
                    Integer val = entry.getServerHeapUsedPct();
                    if (val == null) {
                        AgentUtil.throwNoSuchInstance(ev.getVersion());
                    }
                    prtVb.setVariable(new com.adventnet.snmp.snmp2.SnmpInt(val));
                }
                break;
            case SERVERQUEUELENGTH:
                {
                    Integer val = entry.getServerQueueLength();
                    if (val == null) {
                        AgentUtil.throwNoSuchInstance(ev.getVersion());
                    }
                    prtVb.setVariable(new com.adventnet.snmp.snmp2.SnmpInt(val));
                }
                break;
            case SERVERQUEUETHROUGHPUT:
                {
                    Integer val = entry.getServerQueueThroughput();
                    if (val == null) {
                        AgentUtil.throwNoSuchInstance(ev.getVersion());
                    }
                    prtVb.setVariable(new com.adventnet.snmp.snmp2.SnmpInt(val));
                }
                break;
            case SERVERNUMEJBDEPLOYMENTS:
                {
                    Integer val = entry.getServerNumEJBDeployments();
                    if (val == null) {
                        AgentUtil.throwNoSuchInstance(ev.getVersion());
                    }
                    prtVb.setVariable(new com.adventnet.snmp.snmp2.SnmpInt(val));
                }
                break;
            case SERVERNUMEJBBEANSDEPLOYED:
                {
                    Integer val = entry.getServerNumEJBBeansDeployed();
                    if (val == null) {
                        AgentUtil.throwNoSuchInstance(ev.getVersion());
                    }
                    prtVb.setVariable(new com.adventnet.snmp.snmp2.SnmpInt(val));
                }
                break;

            // A subid outside the 17 known columns reaches here and is reported the same way as a
            // missing cell.
            default:
                utils_2.debugPrintLow("ServerTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
                AgentUtil.throwNoSuchInstance(ev.getVersion());
        }
        // The OID is built from the row's own stored index rather than the requested one; for
        // get-next this names the row actually returned, which can lie past the requested index.
        prtVb.setObjectID(AgentUtil.getColumnarOid(serverTableOidRep, req, entry.getInstanceOID()));
    }
    /**
     * Handles a set on one cell: an integer -1 deletes an existing row, each known column is
     * refused as not writable, and a row is created for a new index only if control gets past the
     * column switch.
     */
    protected void processSetRequest(SnmpVarBind prtVb, AgentNode node, VarBindRequestEvent ev) throws AgentSnmpException {
        // register WLTable as propery Change Listener with WLAgent
        agentName.setPropertyRegistrationListener(ev.getPropertyRegistrationListener());
        ServerEntry entry = null;
        AgentSnmpException exp = null;
        int reqOIDint[] = (int[])prtVb.getObjectID().toValue();
        // fire request initated event
        utils_2.debugPrintLow("ServerTableRequestHandler : processSetRequest ");

        // Listeners are told of the set before any validation, as in the get path.
        fireChangeEvent(createChangeEvent( (byte) -93, ((TreeCell)node).getSubId(), prtVb, reqOIDint ));

        utils_2.debugPrintLow("ServerTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString( reqOIDint ));

        // Same minimum length as in get: a 10-subid prefix, a column subid and at least one index
        // subid.
        if (reqOIDint.length < serverTableOidRep.length + 2)
            AgentUtil.throwNoSuchInstance(ev.getVersion());

        int[] instance = AgentUtil.getInstance(reqOIDint, serverTableOidRep.length + 1);
        entry = (ServerEntry)tModelComplete.get(instance);
        SnmpVar var = prtVb.getVariable();
        // Deletion needs all three: an SnmpInt value, the value -1 and an existing row. A -1 aimed
        // at a missing row falls through to the normal column handling below.
        if (var instanceof SnmpInt && ((Integer)var.getVarObject()).intValue() == REMOVE_ENTRY && entry != null) {
            remove(entry);
            // The changed table is written out before returning, so a delete is persisted just as
            // a create is.
            if (listener != null)
                listener.writeIntoFile();
            return;
        }
        SnmpVar indexVars[] = new SnmpVar[2];
        // resolveIndex gets one error code per index component, two here; a null result means the
        // index could not be resolved and is answered with BadValue.
        byte errorCodes[] = { 4, 4 };

        indexVars = AgentUtil.resolveIndex(instance, errorCodes);
        if (indexVars == null) {
            utils_2.debugPrintLow("ServerTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
            // Should be badvalue
            AgentUtil.throwBadValue("Rowstatus");
        }
        // The column is taken from the tree node that received the request, not from the OID subid
        // that the get path uses.
        int reqSubID = ((TreeCell)node).getSubId();
        utils_2.debugPrintLow( "ServerTableRequestHandler : processSetRequest : req = "+ reqSubID);
        // Each known column is refused with NoAccess, and an unknown one with NoSuchInstance.
        switch (reqSubID) {
            case SERVERCLUSTERNAME:
                {
                    utils_2.debugPrintLow("ServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(ev.getVersion());
                }
                break;
            case SERVERNAME:
                {
                    utils_2.debugPrintLow("ServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(ev.getVersion());
                }
                break;
            case SERVERHOSTNAME:
                {
                    utils_2.debugPrintLow("ServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(ev.getVersion());
                }
                break;
            case SERVERSTATE:
                {
                    utils_2.debugPrintLow("ServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(ev.getVersion());
                }
                break;
            case SERVERLOGINENABLE:
                {
                    utils_2.debugPrintLow("ServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(ev.getVersion());
                }
                break;
            case SERVERVERSION:
                {
                    utils_2.debugPrintLow("ServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(ev.getVersion());
                }
                break;
            case SERVERDATETIMELAUNCHED:
                {
                    utils_2.debugPrintLow("ServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(ev.getVersion());
                }
                break;
            case SERVERUPTIME:
                {
                    utils_2.debugPrintLow("ServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(ev.getVersion());
                }
                break;
            case SERVERSYSTEMHOME:
                {
                    utils_2.debugPrintLow("ServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(ev.getVersion());
                }
                break;
            case SERVERJVMVENDOR:
                {
                    utils_2.debugPrintLow("ServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(ev.getVersion());
                }
                break;
            case SERVERJVMVERSION:
                {
                    utils_2.debugPrintLow("ServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(ev.getVersion());
                }
                break;
            case SERVERMAXHEAPSPACE:
                {
                    utils_2.debugPrintLow("ServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(ev.getVersion());
                }
                break;
            case SERVERHEAPUSEDPCT:
                {
                    utils_2.debugPrintLow("ServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(ev.getVersion());
                }
                break;
            case SERVERQUEUELENGTH:
                {
                    utils_2.debugPrintLow("ServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(ev.getVersion());
                }
                break;
            case SERVERQUEUETHROUGHPUT:
                {
                    utils_2.debugPrintLow("ServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(ev.getVersion());
                }
                break;
            case SERVERNUMEJBDEPLOYMENTS:
                {
                    utils_2.debugPrintLow("ServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(ev.getVersion());
                }
                break;
            case SERVERNUMEJBBEANSDEPLOYED:
                {
                    utils_2.debugPrintLow("ServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(ev.getVersion());
                }
                break;

            default:
                utils_2.debugPrintLow("ServerTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
                AgentUtil.throwNoSuchInstance(ev.getVersion());
        }
        // A new row is bound to the agent and stored under the requested index, so a later get on
        // the same index finds it.
        if (entry == null) {
            entry = new ServerEntry();
            entry.setAgentRef(agentName);
            entry.setInstanceOID(instance);
            tModelComplete.addRow(entry);
        }
        if (listener != null)
            listener.writeIntoFile();
    }
    /**
     * Returns the first cell of the node's column after the requested index, walking forward past
     * rows whose cell is empty.
     */
    protected void processGetNextRequest(SnmpVarBind prtVb, AgentNode node, VarBindRequestEvent ev) throws AgentSnmpException {
        utils_2.debugPrintLow("ServerTableRequestHandler : processGetNextRequest ");
        //register WLTable as listener to Property Change Events with WLAgent
        agentName.setPropertyRegistrationListener(ev.getPropertyRegistrationListener());
        ServerEntry entry = null;
        AgentSnmpException exp = null;
        int reqOIDint[] = (int[])prtVb.getObjectID().toValue();
        // fire request initated event

        fireChangeEvent(createChangeEvent( (byte) -95, ((TreeCell)node).getSubId(), prtVb, reqOIDint ));

        utils_2.debugPrintLow("ServerTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString( reqOIDint ));

        // An OID with no index part, such as the table prefix plus the column only, starts the
        // walk at the first row.
        if (reqOIDint.length < serverTableOidRep.length + 2)
            entry = (ServerEntry)tModelComplete.getFirstEntry();
        else {
            int[] instance = AgentUtil.getInstance(reqOIDint, serverTableOidRep.length + 1);
            // getNext gives the row after the requested index, so the requested row itself is
            // never returned here.
            entry = (ServerEntry)tModelComplete.getNext(instance);
        }
        while (entry != null) {
            utils_2.debugPrintLow("ServerTableRequestHandler : processGetNextRequest : entry is not null");
            try {
                // A successful lookup fills the value and sets the OID to this row's index, then
                // stops the walk. Any SNMP exception, such as a null cell, moves on to the
                // following row.
                processGetRequest(prtVb, ((TreeCell)node).getSubId(), ev, entry);
                break;
            }
            catch (AgentSnmpException snmpException) {
                entry = (ServerEntry)tModelComplete.getNextEntry(entry);
            }
        }
        // Running past the last row, or starting on an empty table, ends in NoNextObject.
        if (entry == null) {
            utils_2.debugPrintLow("ServerTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
            AgentUtil.throwNoNextObject();
        }
    }
    /**
     * Any failure while deleting the row is swallowed, so the set path still persists the table
     * and returns normally.
     */
    private void remove(ServerEntry entry) {
        try {
            tModelComplete.deleteRow(entry);
        }
        catch (Exception ignored) {}
    }
    private static final boolean debug = false;
    /**
     * Always reports the table as current.
     */
    public boolean isStale() {
        return false;
    }
    /**
     * Scans rows in table order and returns the first whose server name equals serverName; rows
     * whose name getter throws are skipped, and null is returned when nothing matches.
     */
    ServerEntry getEntry(String clusterName, String serverName) {
        ServerEntry retVal = null;
        Vector vec = getTableVector();
        for (int i = 0; i < vec.size(); i++) {
            ServerEntry entry = (ServerEntry)vec.elementAt(i);
            try {
                if (entry.getServerName().equals(serverName))
                    return entry;
            }
            catch (AgentSnmpException ae) {}
        }
        return retVal;
    }
    /**
     * The base handler is updated first. Then only the first row with a matching server name is
     * marked down, and the loop stops there.
     */
    void serverDown(String clusterName, String serverName) {
        super.serverDown(clusterName, serverName);
        Vector vec = getTableVector();
        for (int i = 0; i < vec.size(); i++) {
            ServerEntry entry = (ServerEntry)vec.elementAt(i);
            try {
                if (entry.getServerName().equals(serverName)) {
                    entry.setServerState(false);
                    return;
                }
            }
            catch (AgentSnmpException ae) {}
        }
    }
    /**
     * Mirrors serverDown: after the base update, the first row with a matching server name is
     * marked up.
     */
    void serverUp(String clusterName, String serverName) {
        super.serverUp(clusterName, serverName);
        Vector vec = getTableVector();
        for (int i = 0; i < vec.size(); i++) {
            ServerEntry entry = (ServerEntry)vec.elementAt(i);
            try {
                if (entry.getServerName().equals(serverName)) {
                    entry.setServerState(true);
                    return;
                }
            }
            catch (AgentSnmpException ae) {}
        }
    }
}
