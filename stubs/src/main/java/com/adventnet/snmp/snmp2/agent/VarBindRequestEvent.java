/*
 * Stand-in for com.adventnet.snmp.snmp2.agent.VarBindRequestEvent of the AdventNet SNMP agent API:
 * the request that one variable binding belongs to.
 */
package com.adventnet.snmp.snmp2.agent;

import java.util.EventObject;

public class VarBindRequestEvent extends EventObject {

  private int version;
  private PropertyRegistrationListener agent;

  public VarBindRequestEvent(Object source, int version, PropertyRegistrationListener agent) {
    super(source);
    this.version = version;
    this.agent = agent;
  }

  /** The SNMP version of the request: 0 for v1, 1 for v2c. */
  public int getVersion() { return version; }

  public PropertyRegistrationListener getPropertyRegistrationListener() { return agent; }
}
