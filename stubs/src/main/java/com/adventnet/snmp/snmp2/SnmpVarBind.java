/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpVarBind of the AdventNet SNMP API:
 * an object identifier with its value.
 */
package com.adventnet.snmp.snmp2;

public class SnmpVarBind {

  private SnmpOID oid;
  private SnmpVar variable;

  public SnmpVarBind(SnmpOID oid, SnmpVar variable) {
    this.oid = oid;
    this.variable = variable;
  }

  public SnmpOID getObjectID() { return oid; }

  public void setObjectID(SnmpOID oid) { this.oid = oid; }

  public SnmpVar getVariable() { return variable; }

  public void setVariable(SnmpVar variable) { this.variable = variable; }
}
