/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpString of the AdventNet SNMP API: an SNMP OCTET STRING.
 */
package com.adventnet.snmp.snmp2;

public class SnmpString extends SnmpVar {

  private String value;

  public SnmpString(String value) { this.value = value; }

  public Object getVarObject() { return value; }

  public byte getType() { return 0x04; }

  public byte[] toBytes() { return value.getBytes(); }
}
