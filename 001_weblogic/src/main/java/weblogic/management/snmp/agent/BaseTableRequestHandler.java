/*
 * Base for SNMP table handlers: keeps rows in an AgentTableModel, sends ChangeEvents to registered
 * ChangeListeners, and rebuilds rows from every server the WebLogicAgent knows. update walks the
 * agent's "cluster:server" keys and calls the processServer hook for each; the hook adds rows with
 * addNewRow. update then sorts and installs the new vector and clears the stale flag. serverUp and
 * serverDown only mark the table stale; update must be called to rebuild it.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.ChangeEvent;
import com.adventnet.snmp.snmp2.agent.ChangeListener;
import com.adventnet.snmp.snmp2.agent.SimpleRequestHandler;
import com.adventnet.snmp.snmp2.agent.UpdateListener;
import com.adventnet.utils.agent.AgentTableModel;
import com.adventnet.utils.agent.utils_2;

import java.util.Enumeration;
import java.util.Vector;

/**
 *
 * Base request handler for the tables. Holds the table rows, notifies change
 * listeners and rebuilds the rows from the known servers.
 *
 */
public abstract class BaseTableRequestHandler extends SimpleRequestHandler

{

	/**
	 * Cast to WebLogicAgent in update and addNewRow, so it must refer to a WebLogicAgent instance
	 * by then.
	 */
	protected BEA_WEBLOGIC_MIB agentName;

	public Vector listenerList;
	public AgentTableModel tModelComplete;

	public void setTableVector(Vector vector) {
		tModelComplete.setTableElements(vector);
	}

	public Vector getTableVector() {
		return tModelComplete.getTableElements();
	}

	public ChangeEvent createChangeEvent(byte type,int subId,SnmpVarBind sVbind,int[] typeOverride)
	{
		// With no change listeners, no event is built; fireChangeEvent ignores the null result.
		if(listenerList == null) return null;
		Object sObj = (sVbind.getVariable()).getVarObject();
		ChangeEvent cEvent = new ChangeEvent(this);
		cEvent.setRequestType(type);
		cEvent.setSubId(subId);
		cEvent.setOIDArray(typeOverride);
		// -93 is the SET request PDU type
		if(type == -93) {
			cEvent.setValue(sObj);
		}
		return cEvent;
	}

    	public void  addChangeListener(ChangeListener listener) {
		// Created on the first add. Duplicates are not checked, so a listener added twice receives
		// each event twice.
		if(listenerList == null) {
			listenerList = new Vector();
		}
		listenerList.addElement(listener);
	}


    	public void  removeChangeListener(ChangeListener listener) {
	if(listenerList == null) return;
	listenerList.removeElement(listener);
	}

     	public void fireChangeEvent(ChangeEvent cEvent) {
		if(cEvent == null) return;
		if(listenerList == null) return;
		Enumeration keys = listenerList.elements();
		while(keys.hasMoreElements() == true) {
			ChangeListener listener = (ChangeListener)keys.nextElement();
			listener.handleRequest(cEvent);
		}
	}

   	public void addUpdateListener(UpdateListener listener) {
		// Only one update listener is kept; a new one replaces the previous one.
		this.listener = listener;
	}

   	public void  removeUpdateListener() {

	this.listener = null;

	}

    UpdateListener listener;

    /**
     * Starts true, so the table reads as needing an update until update first completes.
     */
    private boolean myStale = true;
    private Vector myNewRowV;
    private static final boolean debug = false;

    public BaseTableRequestHandler()
    { }

    public boolean isStale() {
	return myStale;
    }

    void refreshIntervalExpired() {
      Vector v = getTableVector();
      for (int i=0; i < v.size(); i++) {
        ((BaseTableEntry) v.elementAt(i)).refreshIntervalExpired();
      }
    }

    void serverDown(String clusterName, String serverName) {
        myStale = true;
    }

    void serverUp(String clusterName, String serverName) {
        myStale = true;
    }

    void update() 
    {

      // The vector exists only during update, so addNewRow may only be called from processServer
      // while update runs.
      myNewRowV = new Vector();

      Enumeration e =
        ((WebLogicAgent) agentName).getServerKeys();

      while (e.hasMoreElements()) {
        String serverKey = (String) e.nextElement();
        // Splits at the first ':'. "c1:s1" gives cluster "c1" and server "s1"; "a:b:c" gives "a"
        // and "b:c". A key without ':' makes idx -1, and substring throws.
        int idx = serverKey.indexOf(':');
        String clusterName = serverKey.substring(0, idx);
        String serverName = serverKey.substring(idx + 1);
        ServerInfo serverInfo =
          ((WebLogicAgent) agentName).getServerInfo(clusterName, serverName);
        processServer(serverInfo, clusterName, serverName);
      }

      // Rows are built in a separate vector and installed only after sorting, so the model never
      // holds a partly built table.
      utils_2.sort(myNewRowV); 
      setTableVector(myNewRowV);

      // Cleared so that an addNewRow call outside update fails with NullPointerException instead
      // of filling a discarded vector.
      myNewRowV = null;
      myStale = false;
    }

    /**
     * Hook for subclasses; this base adds no rows, so update here yields an empty table.
     */
    protected void processServer(ServerInfo serverInfo, String clusterName, String serverName) { }

    protected void addNewRow(BaseTableEntry row) {
        myNewRowV.addElement(row);
	// Gives the row the agent that its getValue and needsFetch depend on.
	row.setWebLogicAgent((WebLogicAgent) agentName);
    }
}
