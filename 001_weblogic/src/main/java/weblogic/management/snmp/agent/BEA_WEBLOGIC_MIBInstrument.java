/*
 * Stores a BEA_WEBLOGIC_MIB agent reference supplied through setAgentRef.
 */
package weblogic.management.snmp.agent;

public class BEA_WEBLOGIC_MIBInstrument
{
	private BEA_WEBLOGIC_MIB agentName;

	public void  setAgentRef (BEA_WEBLOGIC_MIB agentName)
	{
		this.agentName = agentName;
	}


}
