/*
 * Base row for SNMP tables that read attribute values from WebLogic servers through a
 * WebLogicAgent. getValue looks up the server's ServerInfo and turns lookup failures into SNMP
 * exceptions. Subclass getters ask needsFetch whether to fetch again and record each fetched key
 * with haveCachedValue. Static keys stay recorded for the entry's life, while dynamic keys are
 * dropped each time refreshIntervalExpired runs. setWebLogicAgent must be called before any fetch.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.agent.AgentNoNextObject;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.utils.agent.TableEntry;

import java.util.Hashtable;

import weblogic.rmi.RemoteException;
import weblogic.utils.ObjectNotFoundException;

/**
 *
 * Base class for the table rows. Holds the instance oid, fetches attribute values
 * from the servers and tracks which values are already cached.
 *
 */

public abstract class BaseTableEntry implements TableEntry
{

    protected int[] instanceOID;

    public int[] getInstanceOID()
    {
	return instanceOID;
    }

    public void setInstanceOID(int[] instanceOID)
    {
	this.instanceOID = instanceOID;
    }

    public int[] computeInstanceOID()
    {
	return null;
    }

    protected BaseTableEntry()
    { }

    private static final boolean debug = false;

    /**
     * Passed as isStatic to needsFetch and haveCachedValue to choose which key table is used.
     */
    protected static final boolean STATIC=true;
    protected static final boolean DYNAMIC=false;

    private WebLogicAgent myWebLogicAgent;
    private BaseTableRequestHandler myRequestHandler;
    /**
     * Only keys are stored, each mapped to itself; a key's presence marks that its value was
     * already fetched. Hashtable rejects null keys, so callers must pass non-null keys.
     */
    private Hashtable myStaticCacheKeys = new Hashtable();
    private Hashtable myDynamicCacheKeys = new Hashtable();

    void setWebLogicAgent(WebLogicAgent wla) {
	myWebLogicAgent = wla;
    }

    WebLogicAgent getWebLogicAgent() {
	return myWebLogicAgent;
    }

    void setRequestHandler(BaseTableRequestHandler h) {
        myRequestHandler = h;
    }

    protected Object getValue(String clusterName,
                              String serverName,
                              String MBeanName,
                              String attributeName) throws AgentSnmpException {
        Object value =  null;
        ServerInfo serverInfo =
            myWebLogicAgent.getServerInfo(clusterName, serverName);

	try {
	    value = serverInfo.getValue(MBeanName, attributeName);
	}
	catch (ObjectNotFoundException onfe) {
	    // A missing attribute is reported as AgentNoNextObject, a different exception from the
	    // transport failure below, with cluster, server, MBean and attribute named in the message.
	    throw new AgentNoNextObject("Object " +
                                        attributeName +
                                        " not found in managed object " +
                                        MBeanName +
                                        " for server " +
                                        serverName +
                                        " in cluster " +
                                        clusterName );
	}
	catch (RemoteException re) {
            throw new AgentSnmpException("Transport error getting value of " +
                                         attributeName +
                                         " in managed object " +
                                         MBeanName +
                                         " for server " +
                                         serverName +
                                         " in cluster " +
                                         clusterName );
	}

	return(value);
    }

    void refreshIntervalExpired() {
        // Only dynamic keys are cleared; static keys remain, so a static value is fetched once per
        // entry.
        myDynamicCacheKeys.clear();
    }

    protected boolean needsFetch(String key, boolean isStatic) {
        // While the entry's server is down, no fetch is requested whatever the caches hold.
        // Example: server up and key absent gives true, server up and key recorded gives false,
        // and server down gives false.
        boolean realNeedsFetch = myWebLogicAgent.isServerUp(getEntryServerName());
        if (realNeedsFetch) {
	    if (isStatic) {
		realNeedsFetch = myStaticCacheKeys.get(key) == null;
	    }
	    else {
		realNeedsFetch = myDynamicCacheKeys.get(key) == null;
	    }
	}
        return realNeedsFetch;
    }

    protected void haveCachedValue(String key, boolean isStatic) {
	if (isStatic) {
	    myStaticCacheKeys.put(key, key);
	}
	else {
	    myDynamicCacheKeys.put(key, key);
	}
    }

    // Used to determine whether fresh MBean info is required.
    // Implemented by each of the row entry classes.
    protected abstract String getEntryServerName();
}
