/*
 * Stand-in for com.adventnet.snmp.snmp2.agent.AgentSnmpException of the AdventNet SNMP agent API:
 * a failed variable request, with the SNMP error status the agent answers with.
 */
package com.adventnet.snmp.snmp2.agent;

public class AgentSnmpException extends Exception {

  /** Error status of the response; the v2 exception tags 0x80..0x82 go into the variable instead. */
  private int errorStatus = 5;

  public AgentSnmpException() { super(); }

  public AgentSnmpException(String msg) { super(msg); }

  public AgentSnmpException(String msg, int errorStatus) {
    super(msg);
    this.errorStatus = errorStatus;
  }

  public int getErrorStatus() { return errorStatus; }
}
