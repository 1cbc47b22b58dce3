/*
 * One row of a classpath table, holding a server name, type, element string and index, with an
 * instance OID built from the name, type and index. The setters check the SNMP value type and
 * range before storing. getEntryServerName supplies the server name to the base class's fetch
 * checks.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
  *
  * Each row in the ClasspathTable: the instance oid and the MIB attributes.
  *
  */

public class ClasspathEntry extends BaseTableEntry
{

	private static final boolean debug = false;

	/**
	 * Separate from BaseTableEntry.instanceOID. The getter and setter below use this field, so the
	 * base field stays null for this class.
	 */
	private int[] instanceOID;

	public void setAgentRef (BEA_WEBLOGIC_MIB agentName)
	{
		this.agentName = agentName;
	}

	/**
	 * These defaults remain only when the no-argument constructor is used.
	 */
	protected String cpServerName = "cpServerName";
	protected Integer cpType = new Integer(1);
	protected String cpElement = "cpElement";
	protected Integer cpIndex = new Integer(1);

	private BEA_WEBLOGIC_MIB agentName;

    public ClasspathEntry(String serverName, int type, String element, int index)
    {
	cpServerName=serverName;
	cpType=new Integer(type);
	cpElement=element;
	cpIndex=new Integer(index);

	// instance oid: name length, name characters, type, index
	int strlen = serverName.length();
	int nofchar = strlen;
	int noflen = 1;
	int noftype = 1;
	int nofindex = 1;
	int n = 0;
	int l = nofchar + noflen + noftype + nofindex;
	int[] instanceOID = new int[l];
	instanceOID[n++] = nofchar;
	for (int i = 0; i < strlen; i++)
	{
		instanceOID[n++] = serverName.charAt(i);
	}
	instanceOID[n++] = type;
	instanceOID[n++] = index;

	// Dispatches to this class's override, so the OID is stored in this class's own field.
	this.setInstanceOID(instanceOID);
    }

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

    public ClasspathEntry()
    { }

    public String getCpServerName()
		    throws AgentSnmpException
    {
    	return cpServerName;
    }

	/**
	 * needsFetch uses this name to skip fetches while the server is down.
	 */
	protected String getEntryServerName()
	{
		return cpServerName;
	}
    public void setCpServerName(SnmpVar value)
		    throws AgentSnmpException
    {
    	// Non-string input gives a general error; a null or wrong-length string gives bad value,
    	// and the length must be 1 to 16.
    	if (!(value instanceof SnmpString))
	    	AgentUtil.throwGenErr();

        String cpServerName = (String)value.getVarObject();
    	if (cpServerName == null)
	    	AgentUtil.throwBadValue();
        if (cpServerName.length() < 1 || cpServerName.length() > 16)
            AgentUtil.throwBadValue();

	// The OID is not rebuilt, so it keeps reflecting the name, type and index given to the
	// constructor.
	this.cpServerName = cpServerName;
    }

    public Integer getCpType()
		    throws AgentSnmpException
    {
    	return cpType;
    }

    public void setCpType(SnmpVar value)
		    throws AgentSnmpException
    {
    	if (!(value instanceof SnmpInt))
	    	AgentUtil.throwGenErr();

        Integer cpType = (Integer)value.getVarObject();
    	if (cpType == null)
	    	AgentUtil.throwBadValue();
        // Type must be 1 to 3; for example 0 or 4 throws bad value.
        if (cpType.intValue() < 1 || cpType.intValue() > 3)
            AgentUtil.throwBadValue();

	this.cpType = cpType;
    }

    /**
     * This class has no setter for cpElement, so it is set only by the constructor.
     */
    public String getCpElement()
		    throws AgentSnmpException
    {
    	return cpElement;
    }

    public Integer getCpIndex()
		    throws AgentSnmpException
    {
    	return cpIndex;
    }

    public void setCpIndex(SnmpVar value)
		    throws AgentSnmpException
    {
    	if (!(value instanceof SnmpInt))
	    	AgentUtil.throwGenErr();

        Integer cpIndex = (Integer)value.getVarObject();
    	if (cpIndex == null)
	    	AgentUtil.throwBadValue();
        // Index must be 1 to 64; for example 0 or 65 throws bad value.
        if (cpIndex.intValue() < 1 || cpIndex.intValue() > 64)
            AgentUtil.throwBadValue();

	this.cpIndex = cpIndex;
    }

}
