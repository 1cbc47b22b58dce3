/*
 * Serves SNMP GET, GETNEXT and SET requests for a four-column cluster table whose rows are
 * ClusterEntry objects held in an AgentTableModel. Each request handler first installs the event's
 * registration listener on the agent and fires a change event. It then splits the request OID into
 * a column sub-identifier and a row instance that keys the model. GET and GETNEXT share the
 * entry-level processGetRequest, which fills the response value and its OID. SET deletes a row
 * when given integer -1, rejects writes to each listed column with NoAccess, and asks the
 * inherited listener to write to file.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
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

public class ClusterTableRequestHandler extends BaseTableRequestHandler{

/**
 * Column sub-identifiers; in a request OID the column sits right after the ten-arc table prefix,
 * at index 10.
 */
static final int CLUSTERNAME	=	5;
static final int MULTICASTADDRESS	=	10;
static final int DEFAULTLOADBALANCINGALGORITHM	=	15;
static final int SERVERLIST	=	20;

/**
 * Table OID prefix; its length of 10 drives every OID split below, so a full instance OID has at
 * least 12 arcs.
 */
private  final static int[] clusterTableOidRep = {1,3,6,1,4,1,140,600,10,1};

public  static int[] getClusterTableOidRep() {
        return clusterTableOidRep ;
}

public  int[] getOidRep() {
        return clusterTableOidRep;
}

/**
 * Column sub-identifiers this handler serves, in ascending order 5, 10, 15, 20.
 */
protected int[] getSubidList() {
  return (new int[]  {
	CLUSTERNAME,
	MULTICASTADDRESS,
	DEFAULTLOADBALANCINGALGORITHM,
	SERVERLIST,
  });
}

/**
 * Sentinel value: a SET of integer -1 on an existing row deletes it, and a GET on a missing row
 * writes -1 into the response before failing.
 */
private static final int REMOVE_ENTRY = -1;
private static final boolean debug=false;

/**
 * Starts with an empty table model; rows are added through addRow in processSetRequest.
 */
public   ClusterTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
        tModelComplete=new AgentTableModel();
        this.agentName= agentName;
}

protected void processGetRequest(SnmpVarBind rsp,AgentNode req,VarBindRequestEvent event) throws AgentSnmpException {
        // Replacing the ListenerProvider
                    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
                    ClusterEntry entry=null;
                    // GetRequest PDU type
                    byte reqType=(byte) -96;

                    // The response varbind still carries the requested OID here; it is rewritten
                    // only after a value is found.
                    int oid[] = (int[])rsp.getObjectID().toValue();
                    
                    utils_2.debugPrintLow("ClusterTableRequestHandler : processGetRequest ");

    		    // The change event is fired before any validation, so it is raised even for
    		    // requests that are later rejected.
    		    fireChangeEvent( createChangeEvent(reqType,req.getSubId(),rsp,oid));
                    
                    utils_2.debugPrintLow("ClusterTableRequestHandler : processGetRequest : oid = "+
				    utils_2.intArrayToString(oid));

                    // Example: prefix.5.7 has 12 arcs, giving column 5 (CLUSTERNAME) at oid[10]
                    // and instance {7} taken from index 11 onward; anything shorter names no row.
                    if (oid.length < clusterTableOidRep.length+2 )
                            AgentUtil.throwNoSuchInstance(event.getVersion());

                    int[] inst=AgentUtil.getInstance(oid,clusterTableOidRep.length+1);
                    entry=(ClusterEntry)tModelComplete.get(inst);
                    int req1 =  oid[clusterTableOidRep.length];
                    if(  entry == null )
                    {
                        // -1 is placed in the response before NoSuchInstance is thrown.
                        rsp.setVariable(new SnmpInt(REMOVE_ENTRY));
                        utils_2.debugPrintLow("ClusterTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
                        AgentUtil.throwNoSuchInstance(event.getVersion());
                    }

                    processGetRequest(rsp,req1,event,entry);
                   // Overwrites the OID the entry-level call set, using the requested column and
                   // instance rather than the entry's stored instance OID.
                   rsp.setObjectID(AgentUtil.getColumnarOid(clusterTableOidRep,req1,inst));
 }

/**
 * The column selects the getter and SNMP type (IP address for MULTICASTADDRESS, string for the
 * rest); a null value or unknown column raises NoSuchInstance, which GETNEXT catches to skip the
 * row. On success the OID is built from the entry's own instance OID, so GETNEXT reports the row
 * it actually read.
 */
protected void processGetRequest(SnmpVarBind rsp,int req,VarBindRequestEvent event,  ClusterEntry entry )  throws AgentSnmpException {
                    String var = null;
                    utils_2.debugPrintLow("ClusterTableRequestHandler : processGetRequest : req = "+req);    
                    switch (req)

			{  case CLUSTERNAME:
                     		var  =entry.getClusterName();
					if(var == null)
					AgentUtil.throwNoSuchInstance(event.getVersion());
                     	       rsp.setVariable(new SnmpString(var));
	                    break;
                	case MULTICASTADDRESS:
                     		var  =entry.getMulticastAddress();
					if(var == null)
					AgentUtil.throwNoSuchInstance(event.getVersion());
                     	       rsp.setVariable(new SnmpIpAddress(var));
	                    break;
                	case DEFAULTLOADBALANCINGALGORITHM:
                     		var  =entry.getDefaultLoadBalancingAlgorithm();
					if(var == null)
					AgentUtil.throwNoSuchInstance(event.getVersion());
                     	       rsp.setVariable(new SnmpString(var));
	                    break;
                	case SERVERLIST:
                     		var  =entry.getServerList();
					if(var == null)
					AgentUtil.throwNoSuchInstance(event.getVersion());
                     	       rsp.setVariable(new SnmpString(var));
	                    break;

			    default :
                    		utils_2.debugPrintLow("ClusterTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
			       AgentUtil.throwNoSuchInstance(event.getVersion());
			}
                    rsp.setObjectID(AgentUtil.getColumnarOid(clusterTableOidRep,req,entry.getInstanceOID()));

}


protected void processSetRequest(SnmpVarBind rsp,AgentNode req,VarBindRequestEvent event) throws AgentSnmpException {
               // Replacing the ListenerProvider
                   this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
                   ClusterEntry entry=null;
                   // SetRequest PDU type
                   byte reqType=(byte) -93;

                   int oid[] = (int[])rsp.getObjectID().toValue();
                   utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest ");
                fireChangeEvent( createChangeEvent(reqType,req.getSubId(),rsp,oid));
               utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));

                   if (oid.length < clusterTableOidRep.length+2 ) AgentUtil.throwNoSuchInstance(event.getVersion());
                   int[] inst=AgentUtil.getInstance(oid,clusterTableOidRep.length+1);
                   entry=(ClusterEntry)tModelComplete.get(inst);
                   SnmpVar value = rsp.getVariable();
                   // Removal ends the SET here.
                   if (((value instanceof SnmpInt) && (((Integer)value.getVarObject()).intValue() == REMOVE_ENTRY) && (entry != null)))
                   {
                           // Reached only when the value is an SnmpInt equal to -1 and the row
                           // exists; a -1 for an absent row falls through to the normal checks.
                           remove(entry);
                           // The table is written out right after the deletion; no per-column
                           // checks run.
                           if (super.listener != null) super.listener.writeIntoFile();
                           return;
                   }

                   // The instance is resolved against a one-element index-type list; a null result
                   // rejects the SET with BadValue before any column is considered.
                   byte[] index= new byte[1];
                   index[0]=4;
                   SnmpVar[] indexVar=AgentUtil.resolveIndex(inst,index);
                   if  (indexVar == null)
                   {
                            utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
                           AgentUtil.throwBadValue("Rowstatus");
                   }
                 // Unlike GET, the column comes from the tree node's sub-id, not from the OID.
                 int req1 =   ((TreeCell)req).getSubId();
                 utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : req = "+
                       req1);

                // Each listed column is read-only and answers NoAccess; an unknown column answers
                // NoSuchInstance.
                switch(req1)
                        {
                            case CLUSTERNAME:
                            utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                            AgentUtil.throwNoAccess(event.getVersion());
                               break;
                            case MULTICASTADDRESS:
                            utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                            AgentUtil.throwNoAccess(event.getVersion());
                               break;
                            case DEFAULTLOADBALANCINGALGORITHM:
                            utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                            AgentUtil.throwNoAccess(event.getVersion());
                               break;
                            case SERVERLIST:
                            utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                            AgentUtil.throwNoAccess(event.getVersion());
                               break;

                            default:
                            utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
                            AgentUtil.throwNoSuchInstance(event.getVersion());
                        }
                   // An unknown instance gets a new row, which is added to the table only after
                   // the column is checked.
                   if(entry==null)
                    {
                      entry = new ClusterEntry();
                     entry.setAgentRef( agentName);
                      entry.setInstanceOID(inst);
                      tModelComplete.addRow(entry);
                    }
	       // The table is written out at the end of the SET handling.
	       if (super.listener != null) super.listener.writeIntoFile();
}


/**
 * Walks rows in model order, from the successor of the requested instance or from the first row
 * when the OID carries no instance, until one yields a value for the requested column.
 */
protected void processGetNextRequest(SnmpVarBind rsp,
		AgentNode req,VarBindRequestEvent event) throws AgentSnmpException {
 utils_2.debugPrintLow("ClusterTableRequestHandler : processGetNextRequest ");
 // Replacing the ListenerProvider
 this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
  // GetNextRequest PDU type
  byte reqType=(byte) -95;

  int oid[] = (int[])rsp.getObjectID().toValue();
  fireChangeEvent( createChangeEvent(reqType,req.getSubId(),rsp,oid));
 utils_2.debugPrintLow("ClusterTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));

 ClusterEntry entry=null;
 // Example: the bare column OID prefix.5 has 11 arcs, so the walk starts at the first row.
 if (oid.length < clusterTableOidRep.length+2 ) {
	entry=(ClusterEntry)tModelComplete.getFirstEntry();
 } else {
int[] inst= AgentUtil.getInstance(oid,clusterTableOidRep.length+1);
entry=(ClusterEntry)tModelComplete.getNext(inst);
	}
 while( entry != null ) {
 utils_2.debugPrintLow("ClusterTableRequestHandler : processGetNextRequest : entry is not null");
 try {
      // The column comes from the tree node, so the walk stays within one column; on success the
      // entry-level call has already set the response OID.
      processGetRequest(rsp,req.getSubId(), event,entry);
      return;
     }
 catch(AgentSnmpException e ) { 
 
      // A row whose value is null is skipped rather than ending the walk.
      entry=(ClusterEntry)tModelComplete.getNextEntry(entry);
    }
 }
// Reached only after the loop runs out of rows, so entry is null here and the table end is
// reported.
if (entry==null) {
	utils_2.debugPrintLow("ClusterTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
        AgentUtil.throwNoNextObject();
}

}


/**
 * Exceptions from deleteRow are caught and discarded, so the SET path goes on to write the table
 * either way.
 */
private void remove(ClusterEntry entry) {
    try {
        tModelComplete.deleteRow(entry);
    } catch (Exception e) {
    }
}

  /**
   * Always reports the data as current.
   */
  public boolean isStale(){
        return false;
  }

}
