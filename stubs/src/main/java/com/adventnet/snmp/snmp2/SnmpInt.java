/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpInt of the AdventNet SNMP API: an SNMP INTEGER.
 */
package com.adventnet.snmp.snmp2;

public class SnmpInt extends SnmpVar {

  private int value;

  public SnmpInt(int value) { this.value = value; }

  public Object getVarObject() { return new Integer(value); }

  public byte getType() { return 0x02; }

  public byte[] toBytes() { return java.math.BigInteger.valueOf(value).toByteArray(); }
}
