/*
 * Stand-in for com.adventnet.snmp.snmp2.agent.UpdateListener of the AdventNet SNMP agent API:
 * told to save a table after a SET changed it.
 */
package com.adventnet.snmp.snmp2.agent;

public interface UpdateListener extends java.util.EventListener {

  void writeIntoFile();
}
