/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpVar of the AdventNet SNMP API:
 * an SNMP value, with its BER type tag and encoding.
 */
package com.adventnet.snmp.snmp2;

public abstract class SnmpVar {

  /** The value as a Java object (Integer, String, int[]). */
  public abstract Object getVarObject();

  public Object toValue() { return getVarObject(); }

  /** The BER type tag of this value. */
  public abstract byte getType();

  /** The BER contents octets of this value, without tag and length. */
  public abstract byte[] toBytes();

  public String toString() { return String.valueOf(getVarObject()); }

  /** Makes a value from a BER tag and contents; null for an unknown tag. */
  public static SnmpVar createVariable(byte type, byte[] b) {
    switch (type) {
    case 0x02: case 0x41: case 0x42: case 0x43: {
      long v = (b.length > 0 && b[0] < 0 && type == 0x02) ? -1 : 0;
      for (int i = 0; i < b.length; i++) v = (v << 8) | (b[i] & 0xff);
      return new SnmpInt((int) v);
    }
    case 0x04: return new SnmpString(new String(b));
    case 0x06: return new SnmpOID(SnmpOID.decode(b));
    case 0x40:
      return new SnmpIpAddress((b[0] & 0xff) + "." + (b[1] & 0xff) + "." + (b[2] & 0xff) + "." + (b[3] & 0xff));
    case 0x05: return null;
    }
    return null;
  }
}
