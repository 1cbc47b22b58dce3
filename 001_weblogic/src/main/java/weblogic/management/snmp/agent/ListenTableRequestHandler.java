/*
 * Serves SNMP GET, GETNEXT and SET requests for the listen table, whose rows are ListenEntry
 * objects kept in an AgentTableModel and keyed by their instance OIDs. Each request first
 * registers the request's property listener with the agent and fires a change event. It then
 * splits the requested OID into a column subid and an instance part. GET and GETNEXT share the
 * column switch in the four-argument processGetRequest, while SET acts only on the row-removal
 * value and answers every column with noAccess. processServer adds three rows per running server
 * from its server information, or re-adds the rows it already holds when that information cannot
 * be read.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpOID;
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

import weblogic.rmi.RemoteException;
import weblogic.utils.ObjectNotFoundException;

public class ListenTableRequestHandler extends BaseTableRequestHandler {

    /**
     * Column subids, spaced 5 apart: 5, 10, 15, 20, 25, 30. getSubidList hands them out in that
     * order, and both switches dispatch on them.
     */
    static final int LISTENSERVERNAME = 5;
    static final int LISTENPROTOCOL = LISTENSERVERNAME+5;
    static final int LISTENIPADDRESS = LISTENPROTOCOL+5;
    static final int LISTENPORT = LISTENIPADDRESS+5;
    static final int LISTENADMINOK = LISTENPORT+5;
    static final int LISTENSTATE = LISTENADMINOK+5;


    /**
     * The length of this prefix marks where the column subid sits in a request OID; the instance
     * begins one slot later.
     */
    private static final int[] listenTableOidRep = {1, 3, 6, 1, 4, 1, 140, 600, 30, 1};

    /**
     * Put in the binding on a GET for a missing row, and treated as a delete request when it
     * arrives as the integer value of a SET.
     */
    private static final int REMOVE_ENTRY = -1;

    private static final boolean debug = false;
    
    /**
     * Returns the shared static array, not a copy, so callers must leave it unchanged.
     */
    public static int[] getListenTableOidRep() {
        
        return listenTableOidRep;
    }
    
    public int[] getOidRep() {
 		return listenTableOidRep;
	}
	
	protected int[] getSubidList() {
		return new int[] { LISTENSERVERNAME,
		                   LISTENPROTOCOL,
		                   LISTENIPADDRESS,
		                   LISTENPORT,
		                   LISTENADMINOK,
		                   LISTENSTATE};
	}
    
    /**
     * Each handler starts with an empty table model of its own; rows are added by processServer
     * and, for unknown instances, by SET.
     */
    public ListenTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
        super();
        tModelComplete = new AgentTableModel();

        this.agentName = agentName;
    }

    /**
     * The OID must reach past the table prefix by at least a column subid and one instance subid,
     * or noSuchInstance is raised. With the 10-element prefix, the column is norid[10] and the
     * instance is everything from index 11 on.
     */
    protected void processGetRequest(SnmpVarBind bind, AgentNode handler, VarBindRequestEvent reqtobefilled)
        throws AgentSnmpException
    {

        int[] instance = null;
        
        agentName.setPropertyRegistrationListener(reqtobefilled.getPropertyRegistrationListener());

        // The change event below is fired before the OID is checked, so listeners also see
        // requests that then fail.
        int[] norid = (int[])bind.getObjectID().toValue();

        utils_2.debugPrintLow("ListenTableRequestHandler : processGetRequest ");
        
        // (byte) -96: GET request PDU type
        fireChangeEvent(this.createChangeEvent((byte) -96,
														((TreeCell) handler).getSubId(),
														bind, norid));
         
               
        utils_2.debugPrintLow("ListenTableRequestHandler : processGetRequest : oid = "+
                                   utils_2.intArrayToString(norid));

        if ( norid.length < listenTableOidRep.length +2) {
            AgentUtil.throwNoSuchInstance(reqtobefilled.getVersion());
        }

        
        instance = AgentUtil.getInstance(norid, listenTableOidRep.length+1);
        ListenEntry entry = (ListenEntry) tModelComplete.get(instance);

	
        int list = norid[listenTableOidRep.length];
        if(entry == null) {
        	// The marker value is placed in the binding before the error is raised.
        	bind.setVariable(new SnmpInt(REMOVE_ENTRY));
            utils_2.debugPrintLow("ListenTableRequestHandler : processGetRequest : " +
            			"Throwing NoSuchInstance -> entry is null");
			AgentUtil.throwNoSuchInstance(reqtobefilled.getVersion());
        }
                
        // The inner call names the binding from the entry's own instance OID; the two lines after
        // it rename it from the instance taken out of the request.
        processGetRequest(bind, list, reqtobefilled, entry);
        SnmpOID oid = AgentUtil.getColumnarOid(listenTableOidRep, list,instance);
		bind.setObjectID(oid);
		
		
    }


    /**
     * Fills bind with one column of entry, choosing the SNMP type per column: strings for name and
     * protocol, an IP address for the address, and integers for the rest. A null field or an
     * unknown column raises noSuchInstance, which GETNEXT catches to skip to the next row.
     */
    protected void processGetRequest(SnmpVarBind bind, int list,  VarBindRequestEvent reqtobefilled , ListenEntry entry)
    	throws AgentSnmpException
    {

    	String strVal=null;
    	Integer intVal=null;

    	
    	utils_2.debugPrintLow("ListenTableRequestHandler : processGetRequest : req = "+
                                   list);

        switch (list) {

            case LISTENSERVERNAME:
                strVal = entry.getListenServerName();                
                if(strVal == null) {
                     AgentUtil.throwNoSuchInstance(reqtobefilled.getVersion());
     
                 } else {
                 	bind.setVariable(new SnmpString(strVal.toString()));
                 }
                
                break;
            
            case LISTENPROTOCOL:
                strVal = entry.getListenProtocol();                
                if(strVal == null) {
                     AgentUtil.throwNoSuchInstance(reqtobefilled.getVersion());
     
                 } else {
                 	bind.setVariable(new SnmpString(strVal.toString()));
                 }
                
                break;
                
                case LISTENIPADDRESS:
                strVal = entry.getListenIpAddress();                
                if(strVal == null) {
                     AgentUtil.throwNoSuchInstance(reqtobefilled.getVersion());
     
                 } else {
                 	bind.setVariable(new SnmpIpAddress(strVal.toString()));
                 }
                
                break;

				case LISTENPORT:
                intVal = entry.getListenPort();                
                if(intVal == null) {
                     AgentUtil.throwNoSuchInstance(reqtobefilled.getVersion());
     
                 } else {
                 	bind.setVariable(new SnmpInt(intVal.intValue()));
                 }
                
                break;

                case LISTENADMINOK:
                intVal = entry.getListenAdminOK();                
                if(intVal == null) {
                     AgentUtil.throwNoSuchInstance(reqtobefilled.getVersion());
     
                 } else {
                 	bind.setVariable(new SnmpInt(intVal.intValue()));
                 }
                
                break;
                
                case LISTENSTATE:
                intVal = entry.getListenState();                
                if(intVal == null) {
                     AgentUtil.throwNoSuchInstance(reqtobefilled.getVersion());
     
                 } else {
                 	bind.setVariable(new SnmpInt(intVal.intValue()));
                 }
                
                break;

                default:
                	utils_2.debugPrintLow("ListenTableRequestHandler : processGetRequest : " +
                		"Throwing NoSuchInstance -> default ");
                    AgentUtil.throwNoSuchInstance(reqtobefilled.getVersion());
        
              }
       
        // Names the binding with the table prefix, the column and the entry's instance OID, so
        // GETNEXT reports the row it landed on.
        SnmpOID oid = AgentUtil.getColumnarOid(listenTableOidRep, list, entry.getInstanceOID());
		bind.setObjectID(oid);
		
    }


	
	// Set Request
	
	protected void processSetRequest(SnmpVarBind bind, AgentNode handler, VarBindRequestEvent reqtobefilled)
        throws AgentSnmpException
    {
        
        // A SET follows the same opening steps as a GET: register the listener, fire the change
        // event, check the OID length, then look up the row by instance.
        agentName.setPropertyRegistrationListener(reqtobefilled.getPropertyRegistrationListener());

        int[] instance = null;
        int[] norid = (int[])bind.getObjectID().toValue();

        utils_2.debugPrintLow("ListenTableRequestHandler : processSetRequest ");
        
        // (byte) -93: SET request PDU type
        fireChangeEvent(this.createChangeEvent((byte) -93,
														((TreeCell) handler).getSubId(),
														bind, norid));
         
               
        utils_2.debugPrintLow("ListenTableRequestHandler : processSetRequest : oid = "+
                                   utils_2.intArrayToString(norid));

        if ( norid.length < listenTableOidRep.length +2) {
            AgentUtil.throwNoSuchInstance(reqtobefilled.getVersion());
        }

        
        instance = AgentUtil.getInstance(norid, listenTableOidRep.length+1);
        ListenEntry entry = (ListenEntry) tModelComplete.get(instance);

        SnmpVar val = bind.getVariable();

        // An integer value of -1 removes an existing row, and the SET ends there.
        if( (val instanceof SnmpInt) &&
               (((Integer) val.getVarObject()).intValue() == REMOVE_ENTRY)){

        	// A -1 for an instance with no row is not treated as a delete and goes on through the
        	// checks below. After a delete, the table is written out through the listener if one
        	// is set.
        	if(entry != null) {
            	remove(entry);
            	if (listener != null) {
            	    listener.writeIntoFile();
            	}
            	return;
            }
        }
		
		
		SnmpVar[] values = new SnmpVar[4];

        // index types: string, string, ip address, integer
        byte[] VLISTRowStatusIndex = { 4, 4, 64, 2 };
        
		// The instance must decode as two strings, an IP address and an integer, the same layout
		// ListenEntry's constructor builds; otherwise a bad value is reported.
		if (AgentUtil.resolveIndex(instance, VLISTRowStatusIndex) == null) {
            utils_2.debugPrintLow("ListenTableRequestHandler : processSetRequest : Throwing BadValue " +
            				"-> indexVar is null");
            AgentUtil.throwBadValue("Rowstatus");
        }
        
        // Here the column comes from the handler node's subid, not from the OID.
        int list = ((TreeCell) handler).getSubId();
		utils_2.debugPrintLow("ListenTableRequestHandler : processSetRequest : req = "+
                                   list);

        // Every column of this table is answered with noAccess and any other subid with
        // noSuchInstance, so a SET changes no stored value.
        switch (list) {

		        case LISTENSERVERNAME:
                utils_2.debugPrintLow("ListenTableRequestHandler : processSetRequest : " +
                	"Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqtobefilled.getVersion());                
				break;
            
            case LISTENPROTOCOL:
                utils_2.debugPrintLow("ListenTableRequestHandler : processSetRequest : " +
                	"Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqtobefilled.getVersion());                
				break;
                
                case LISTENIPADDRESS:
                utils_2.debugPrintLow("ListenTableRequestHandler : processSetRequest : " +
                	"Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqtobefilled.getVersion());                
				break;

				case LISTENPORT:
                utils_2.debugPrintLow("ListenTableRequestHandler : processSetRequest : " +
                	"Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqtobefilled.getVersion());                
				break;

                case LISTENADMINOK:
                utils_2.debugPrintLow("ListenTableRequestHandler : processSetRequest : " +
                	"Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqtobefilled.getVersion());                
				break;
                
                case LISTENSTATE:
                utils_2.debugPrintLow("ListenTableRequestHandler : processSetRequest : " + 
                	"Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqtobefilled.getVersion());                
				break;

                default:
                	utils_2.debugPrintLow("ListenTableRequestHandler : processSetRequest : " +
                		"Throwing NoSuchInstance -> default");
                    AgentUtil.throwNoSuchInstance(reqtobefilled.getVersion());
        

            }

        // An unknown instance gets an empty row only once the column is accepted.
        if(entry == null) {

        	ListenEntry newentry = new ListenEntry();
			newentry.setAgentRef(agentName);
        	newentry.setInstanceOID(instance);
  	      	this.tModelComplete.addRow(newentry);
        }

        // The listener, when present, writes the table out.
        if (listener != null) {

            listener.writeIntoFile();
        }
	}
    

    
    
    
    /**
     * Finds the first row after the requested instance that can answer the handler's column. A
     * short OID with no instance part starts from the first row; otherwise the table model's
     * getNext gives the row after that instance.
     */
    protected void processGetNextRequest(SnmpVarBind bind, AgentNode handler,  VarBindRequestEvent reqtobefilled)
        throws AgentSnmpException
    {


        utils_2.debugPrintLow("ListenTableRequestHandler : processGetNextRequest ");
        
		agentName.setPropertyRegistrationListener(reqtobefilled.getPropertyRegistrationListener());
        
        int[] norid = null;
        ListenEntry entry = null;
        int[] instance = null;


        norid = (int[])bind.getObjectID().toValue();

        // (byte) -95: GETNEXT request PDU type
        fireChangeEvent(this.createChangeEvent((byte) -95,
														((TreeCell) handler).getSubId(),
														bind, norid));
        utils_2.debugPrintLow("ListenTableRequestHandler : processGetNextRequest : oid = "+
                                        utils_2.intArrayToString(norid));
        if ( norid.length < listenTableOidRep.length +2) {
            entry = (ListenEntry) tModelComplete.getFirstEntry();
        } else {
            instance = AgentUtil.getInstance(norid, listenTableOidRep.length+1);
            entry = (ListenEntry) tModelComplete.getNext(instance);
        } 

        while (entry != null) {

			utils_2.debugPrintLow("ListenTableRequestHandler : processGetNextRequest : " +
				"entry is not null");
            // A row whose value cannot be read raises AgentSnmpException in processGetRequest.
            // That row is skipped and the walk moves on, returning at the first row that succeeds.
            try {
                processGetRequest(bind, ((TreeCell) handler).getSubId(),  reqtobefilled, entry);
                return;
            } catch (AgentSnmpException exp) {
                entry = (ListenEntry) tModelComplete.getNextEntry(entry);
            }

        }
        // The walk ran past the last row, so the end of this column is reported.
        if (entry == null) {
        	utils_2.debugPrintLow("ListenTableRequestHandler : processGetNextRequest : " +
        		"Throwing NoNextObject -> Entry is null");
            AgentUtil.throwNoNextObject();
        }

    }



    /**
     * Any exception from the table model is dropped, so a failed delete gives no sign.
     */
    private void remove(ListenEntry delRow) {


        try {
            tModelComplete.deleteRow(delRow);
        } catch (Exception e) {
            return;
        }

    }
    


        


    /**
     * For a running server, reads its address and three port strings from serverInfo under
     * "Server" and adds its rows. If the server is down, or the lookup throws, the rows already
     * held for this runtime name are re-added instead.
     */
    protected void processServer(ServerInfo serverInfo, String serverName, String sRuntimeName) {
		boolean keepOldRows = true;       
		if(((WebLogicAgent) agentName).isServerUp(sRuntimeName))
		 {
        
			try{
			
				String IPaddress = (String)serverInfo.getValue("Server", "IPAddress");

				String listenPort = (String)serverInfo.getValue("Server", "ListenPort");
				addRows(sRuntimeName, IPaddress, listenPort,
						(String)serverInfo.getValue("Server", "SSLListenPort"), 
						(String)serverInfo.getValue("Server", "AdminListenPort")
						);
			
				keepOldRows = false;

			}catch(ObjectNotFoundException exc1){
				// A missing attribute prints a stack trace and a RemoteException is ignored; both
				// leave keepOldRows true.
				exc1.printStackTrace();
			}catch(RemoteException exc2){}

        
		} 

		if(keepOldRows){
			copyRows(sRuntimeName);
		}
        

        
    }

    // Port values are either a number or "<number> not listening..."; state 1 = listening, 2 = not listening
    private void addRows(String runtimeName, String IPAddress, String Port,
					   String SSLPort, String adminPort) {
	
		
		// Adds three rows for runtimeName: t3 on the listen port, t3s on the SSL port and admin on
		// the admin port. admOk, used for the t3 and t3s rows, is true only when the admin port
		// text contains "not listening".
		boolean admOk = true;
		if(adminPort.indexOf("not listening") < 0) {
			admOk = false;
		}

		int port;
		int state;
        // Example: "7001" gives state 1 and port 7001, while "7001 not listening" gives state 2
        // and port 7001, parsed from the text before the first space. Text that is not a number
        // makes new Integer throw NumberFormatException, which this method does not catch.
        if(Port.indexOf("not listening") < 0) {
			state = 1;
			port = new Integer(Port).intValue();
		}else{
			state = 2;
			String tmp = Port.substring(0, Port.indexOf(' '));
			port = new Integer(tmp).intValue();
		}
		

        this.addNewRow(new ListenEntry(runtimeName, "t3", IPAddress, port, admOk, state));

	
		int ssl;
        if(SSLPort.indexOf("not listening") < 0) {
			ssl = 1;
			port = new Integer(SSLPort).intValue();
		}else{
			ssl = 2;
			String tmp = SSLPort.substring(0, SSLPort.indexOf(' '));
			port = new Integer(tmp).intValue();
		}
		

	
        this.addNewRow(new ListenEntry(runtimeName, "t3s", IPAddress, port, admOk, ssl));

        
		// The admin row always reports the admin flag as 1.
		boolean adminEntryOk = true;
		int adm;
		if(adminPort.indexOf("not listening") < 0) {
			adm = 1;
			port = new Integer(adminPort).intValue();
		}else{
			adm = 2;
			// Unlike the other two ports, admin text with "not listening" but no space gets port 0
			// rather than a parse.
			if(adminPort.indexOf(' ') >= 0){
				String tmp = adminPort.substring(0, adminPort.indexOf(' '));
			
				port = new Integer(tmp).intValue();
			}else{
				port = 0;
			}
		}
		
        this.addNewRow(new ListenEntry(runtimeName, "admin", IPAddress, port, adminEntryOk, adm));


    }

    /**
     * Passes to addNewRow every entry from getTableVector whose server name equals name; entries
     * with other names are skipped.
     */
    private void copyRows(String name){

        Vector vdata = this.getTableVector();
        int i=0;

        while(i < vdata.size()){

            ListenEntry lentry = (ListenEntry)vdata.elementAt(i);
            try {
				if((lentry.getListenServerName()).equals(name) ) {
					   
						this.addNewRow(lentry);
				}
			}catch(AgentSnmpException exc){
				exc.printStackTrace();
			}

          
            i++;
        }

    }
}
