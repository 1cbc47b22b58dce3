/*
 * Stand-in for com.adventnet.snmp.snmp2.agent.AgentNoNextObject of the AdventNet SNMP agent API:
 * no further object for a GETNEXT (end of the MIB view).
 */
package com.adventnet.snmp.snmp2.agent;

public class AgentNoNextObject extends AgentSnmpException {

  public AgentNoNextObject() { this("no next object"); }

  public AgentNoNextObject(String msg) { super(msg, 0x82); }
}
