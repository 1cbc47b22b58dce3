/*
 * Stand-in for com.adventnet.snmp.snmp2.agent.SnmpTrapService of the AdventNet SNMP agent API:
 * sends the agent's traps to the trap destinations it was given.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.utils.agent.utils_2;
import java.util.Vector;

public class SnmpTrapService {

  private PduRequestHandler hdlr;
  private Vector hosts = new Vector();
  private Vector ports = new Vector();

  /** Ties the service to the agent that the PDU handler is registered with. */
  public void addRegistrationListener(PduRequestHandler hdlr) {
    this.hdlr = hdlr;
  }

  public void addTrapDestination(String host, int port) {
    hosts.addElement(host);
    ports.addElement(new Integer(port));
  }

  public void sendTrap(TrapRequestEvent ev) {
    if (hdlr == null || hdlr.agent == null) return;
    for (int i = 0; i < hosts.size(); i++) {
      try {
        hdlr.agent.sendTrap((String) hosts.elementAt(i), ((Integer) ports.elementAt(i)).intValue(),
                            ev.getVersion(), ev.getTimeTicks(), ev.getTrapOID(), ev.getVarBinds());
      } catch (Exception e) {
        utils_2.debugPrintMedium("SnmpTrapService: " + e);
      }
    }
  }
}
