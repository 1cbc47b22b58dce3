/*
 * Stand-in for com.adventnet.snmp.snmp2.agent.PropertyRegistrationListener of the AdventNet SNMP
 * agent API: the agent's own properties as handed to request handlers.
 */
package com.adventnet.snmp.snmp2.agent;

public interface PropertyRegistrationListener {

  /** Time since the agent started, in hundredths of a second. */
  long getUpTime();

  /** True when the agent runs as a subagent of a Windows SNMP service. */
  boolean getWindowsSubAgent();
}
