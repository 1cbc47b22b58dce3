/*
 * Stand-in for com.adventnet.snmp.snmp2.agent.SimpleRequestHandler of the AdventNet SNMP agent API:
 * serves the columns of one table below its OID.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpVarBind;

public abstract class SimpleRequestHandler {

  /** The table's OID. */
  public abstract int[] getOidRep();

  /** The column sub-identifiers, ascending. */
  protected abstract int[] getSubidList();

  protected abstract void processGetRequest(SnmpVarBind vb, AgentNode node, VarBindRequestEvent ev)
    throws AgentSnmpException;

  protected abstract void processSetRequest(SnmpVarBind vb, AgentNode node, VarBindRequestEvent ev)
    throws AgentSnmpException;

  protected abstract void processGetNextRequest(SnmpVarBind vb, AgentNode node, VarBindRequestEvent ev)
    throws AgentSnmpException;

  /** Registers this handler with the PDU handler that dispatches requests to it. */
  public void addRegistrationListener(PduRequestHandler hdlr) {
    hdlr.register(this);
  }
}
