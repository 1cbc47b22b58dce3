/*
 * Runs the base native init, then switches the agent into subagent mode, initializes it, and sets
 * debug level 3.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.agent.SnmpAgent;

public class CompiledSubAgent extends BEA_WEBLOGIC_MIB {

    public void nativeInit(String address, String host) {
        super.nativeInit( address, host);
	setSubAgent(true);
	initSubAgent();
	((SnmpAgent) this).setDebugLevel(3);
    }

}
