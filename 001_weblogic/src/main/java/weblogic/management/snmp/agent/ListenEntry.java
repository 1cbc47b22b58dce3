/*
 * Holds one row of the listen table: a server name, protocol, IP address and port, plus an admin
 * flag and a state, each returned by a getter for the request handler to wrap in SNMP values. The
 * full constructor also builds the row's instance OID from the three strings and the port, and the
 * handler looks rows up by that OID. The no-argument constructor leaves the field defaults and
 * relies on the caller to set the OID. The setters take SnmpVar values, check their type and
 * range, and replace only the stored field, never the OID.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

import java.util.StringTokenizer;

public class ListenEntry extends BaseTableEntry {

    private static final boolean debug = false;

    /**
     * Values reported for the admin flag: the constructor maps true to 1 and false to 2.
     */
    private static final int ADMIN_OK = 1;
    private static final int ADMIN_NOT_OK = 2;

    /**
     * Index part of the row's OID, set by the full constructor or by setInstanceOID and read by
     * the handler to build each column's OID.
     */
    private int[] instanceOID;


    protected String   listenServerName = "listenServerName";
    protected String   listenProtocol = "listenProtocol";
    protected String   listenIpAddress = "255.255.255.0";

	protected Integer  listenPort = new Integer(1);
	protected Integer  listenAdminOK = new Integer(ADMIN_OK);
	protected Integer  listenState = new Integer(1);



	private BEA_WEBLOGIC_MIB agentName;
	

	public void setAgentRef(BEA_WEBLOGIC_MIB ref) {
		agentName = ref;
	}

	


	public ListenEntry(String listenServerName, String listenProtocol,
                       String listenIpAddress, int listenPort, boolean adminOK, 
                       int state)  {
    
            this.listenServerName = listenServerName;
            this.listenProtocol = listenProtocol;
            this.listenIpAddress = listenIpAddress;

        	this.listenPort = new Integer(listenPort);
        	this.listenAdminOK = new Integer(adminOK ? ADMIN_OK : ADMIN_NOT_OK);
        	this.listenState = new Integer(state);
        
	        int serverNameLength = listenServerName.length();
    	    int protocolLength = listenProtocol.length();
	        int ipAddressLength = listenIpAddress.length();

        	int size = 1 + serverNameLength + 1 + protocolLength+ 1 + ipAddressLength + 1;
    
	        this.instanceOID = new int[size];

        	int i = 0;
        	// Each string is written as its length followed by one slot per character code, so
        	// "s1" becomes the slots 2, 115, 49.
        	instanceOID[i++] = serverNameLength;

        	for(int k=0; k<serverNameLength; k++) {
            	instanceOID[i++] = (int)listenServerName.charAt(k);
        	}

        	instanceOID[i++] = protocolLength;
        	for(int k=0; k<protocolLength; k++) {
            	instanceOID[i++] = (int)listenProtocol.charAt(k);
        	}

        	instanceOID[i++] = ipAddressLength;
        	for(int k=0; k<ipAddressLength; k++) {
            	instanceOID[i++] = (int)listenIpAddress.charAt(k);
        	}

   	     // The port goes in as one last slot, with no length before it.
   	     instanceOID[i++] = listenPort;

       setInstanceOID(instanceOID);

    }	
            
    
    

	/**
	 * Leaves the field defaults in place and no OID; the handler's SET path sets the OID right
	 * after creating an entry this way.
	 */
	public ListenEntry()  {

	}



    public int[] getInstanceOID() {
        return instanceOID;
    }

    public void setInstanceOID(int[] oid) {
        instanceOID = oid;
    }


    public int[] computeInstanceOID() {
         
        return null;
    }





    
    
    public String getListenServerName() throws AgentSnmpException {
        return this.listenServerName;
    }
    
    protected String getEntryServerName() {
    
        return this.listenServerName;        
    }
    

    /**
     * A value of the wrong SNMP type gives a general error, while a null or out-of-range string
     * gives a bad-value error; the name must be 1 to 16 characters.
     */
    public void setListenServerName(SnmpVar listenServerNameVar) throws AgentSnmpException {
        if (!(listenServerNameVar instanceof SnmpString)) {
            AgentUtil.throwGenErr();
        }

		String val = (String)listenServerNameVar.getVarObject();

        if (val == null) {
            AgentUtil.throwBadValue();
        }
        
        if ( (val.length() < 1) || (val.length() > 16)) {
            AgentUtil.throwBadValue();
        }
        this.listenServerName = val;
    }

    

    public String getListenProtocol() throws AgentSnmpException {
        return this.listenProtocol;
    }

    /**
     * Same checks as the server name: string type, not null, 1 to 16 characters.
     */
    public void setListenProtocol(SnmpVar listenProtocolVar) throws AgentSnmpException {
        if (!(listenProtocolVar instanceof SnmpString)) {
            AgentUtil.throwGenErr();
        }

		String val = (String)listenProtocolVar.getVarObject();

        if (val == null) {
            AgentUtil.throwBadValue();
        }
        
        if ( (val.length() < 1) || (val.length() > 16)) {
            AgentUtil.throwBadValue();
        }
        this.listenProtocol = val;
    }

    

    public String getListenIpAddress() throws AgentSnmpException {
        return this.listenIpAddress;
    }

    
    public void setListenIpAddress(SnmpVar listenIpAddressVar) throws AgentSnmpException {
        if (!(listenIpAddressVar instanceof SnmpIpAddress)) {
            AgentUtil.throwGenErr();
        }
        
        String val = (String)listenIpAddressVar.getVarObject();

        if (val == null) {
            AgentUtil.throwBadValue();
        }
        
       
        StringTokenizer tok = new StringTokenizer(val,"." , true);        
        if(tok.countTokens() > 7) {
            AgentUtil.throwBadValue();
        }

        this.listenIpAddress = val;
         
    }

    

    public Integer getListenPort() throws AgentSnmpException {
        return this.listenPort;
    }

    /**
     * Needs an SnmpInt; any non-null integer is stored as is, with no range check.
     */
    public void setListenPort(SnmpVar listenPortVar) throws AgentSnmpException {
        if (!(listenPortVar instanceof SnmpInt)) {
            AgentUtil.throwGenErr();
        }

		Integer val = (Integer)listenPortVar.getVarObject();

        if (val == null) {
            AgentUtil.throwBadValue();
        }
        
        

        this.listenPort = val;

    }




    public Integer getListenAdminOK() throws AgentSnmpException {
        return this.listenAdminOK;
    }


    public Integer getListenState() throws AgentSnmpException {
        return this.listenState;
    }


}
