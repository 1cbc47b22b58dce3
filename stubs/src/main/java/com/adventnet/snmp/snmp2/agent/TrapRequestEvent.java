/*
 * Stand-in for com.adventnet.snmp.snmp2.agent.TrapRequestEvent of the AdventNet SNMP agent API:
 * one trap to send: its variables, SNMP version, enterprise OID and specific trap number.
 */
package com.adventnet.snmp.snmp2.agent;

import java.util.EventObject;
import java.util.Vector;

public class TrapRequestEvent extends EventObject {

  private Vector binds;
  private int version;
  private String enterprise;
  private int specific;
  private long ticks;
  private boolean subAgent;

  public TrapRequestEvent(Object source, Vector binds, int version, String enterprise, int specific) {
    super(source);
    this.binds = binds;
    this.version = version;
    this.enterprise = enterprise;
    this.specific = specific;
  }

  public void setTimeTicks(long ticks) { this.ticks = ticks; }
  public long getTimeTicks() { return ticks; }
  public void setSubAgent(boolean subAgent) { this.subAgent = subAgent; }
  public boolean isSubAgent() { return subAgent; }
  public Vector getVarBinds() { return binds; }
  public int getVersion() { return version; }

  /** The v2 trap OID of an enterprise-specific trap: enterprise.0.specific */
  public String getTrapOID() { return enterprise + ".0." + specific; }
}
