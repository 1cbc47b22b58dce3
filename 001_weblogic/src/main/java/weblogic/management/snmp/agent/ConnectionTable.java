/*
 * Keeps ServerInfo objects in a Hashtable keyed by their connection info's URL; put replaces any
 * entry with the same URL, and getConnections enumerates those URL keys.
 */
package weblogic.management.snmp.agent;

import java.util.Enumeration;
import java.util.Hashtable;

class ConnectionTable{
    private Hashtable myServerInfo;

    public ConnectionTable(){
	myServerInfo = new Hashtable();
    }

    public Enumeration getConnections(){
	Enumeration rval = myServerInfo.keys();
	return rval;
    }

    public ServerInfo get(String id){
	ServerInfo rval = (ServerInfo)myServerInfo.get(id);
	return rval;
    }

    public void put(ServerInfo serverInfo){
        myServerInfo.put(serverInfo.getConnectionInfo().getURL(), serverInfo);
    }

}
