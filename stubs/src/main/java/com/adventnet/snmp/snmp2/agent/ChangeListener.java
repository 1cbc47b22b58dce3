/*
 * Stand-in for com.adventnet.snmp.snmp2.agent.ChangeListener of the AdventNet SNMP agent API.
 */
package com.adventnet.snmp.snmp2.agent;

public interface ChangeListener extends java.util.EventListener {

  void handleRequest(ChangeEvent event);
}
