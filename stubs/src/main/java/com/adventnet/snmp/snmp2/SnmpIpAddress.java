/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpIpAddress of the AdventNet SNMP API: an SNMP IpAddress,
 * from its dotted text.
 */
package com.adventnet.snmp.snmp2;

import java.util.StringTokenizer;

public class SnmpIpAddress extends SnmpVar {

  private String value;

  public SnmpIpAddress(String value) { this.value = value; }

  public Object getVarObject() { return value; }

  public byte getType() { return 0x40; }

  public byte[] toBytes() {
    byte[] b = new byte[4];
    StringTokenizer st = new StringTokenizer(value, ".");
    for (int i = 0; i < 4 && st.hasMoreTokens(); i++) b[i] = (byte) Integer.parseInt(st.nextToken());
    return b;
  }
}
