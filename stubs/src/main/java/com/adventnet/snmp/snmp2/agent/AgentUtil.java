/*
 * Stand-in for com.adventnet.snmp.snmp2.agent.AgentUtil of the AdventNet SNMP agent API:
 * the SNMP errors a handler raises, and OID and table-index helpers.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;

public class AgentUtil {

  /** v1 answers noSuchName (2); v2c puts noSuchInstance (0x81) in the variable. */
  public static void throwNoSuchInstance(int version) throws AgentSnmpException {
    throw new AgentSnmpException("no such instance", version == 0 ? 2 : 0x81);
  }

  /** v1 answers noSuchName (2); v2c answers noAccess (6). */
  public static void throwNoAccess(int version) throws AgentSnmpException {
    throw new AgentSnmpException("no access", version == 0 ? 2 : 6);
  }

  public static void throwBadValue() throws AgentSnmpException {
    throw new AgentSnmpException("bad value", 3);
  }

  public static void throwBadValue(String what) throws AgentSnmpException {
    throw new AgentSnmpException("bad value: " + what, 3);
  }

  public static void throwGenErr() throws AgentSnmpException {
    throw new AgentSnmpException("general error", 5);
  }

  public static void throwNoNextObject() throws AgentSnmpException {
    throw new AgentNoNextObject();
  }

  /** The sub-identifiers of oid from index start on: the row's instance. */
  public static int[] getInstance(int[] oid, int start) {
    int[] r = new int[Math.max(0, oid.length - start)];
    System.arraycopy(oid, start, r, 0, r.length);
    return r;
  }

  /** table OID . column . instance */
  public static SnmpOID getColumnarOid(int[] table, int column, int[] instance) {
    int[] r = new int[table.length + 1 + instance.length];
    System.arraycopy(table, 0, r, 0, table.length);
    r[table.length] = column;
    System.arraycopy(instance, 0, r, table.length + 1, instance.length);
    return new SnmpOID(r);
  }

  /**
   * Splits an instance into index values of the given BER types (4 string and 6 OID, each
   * length-prefixed; 2 integer; 64 IpAddress, four sub-identifiers). Null when it doesn't fit.
   */
  public static SnmpVar[] resolveIndex(int[] inst, byte[] types) {
    SnmpVar[] r = new SnmpVar[types.length];
    int p = 0;
    try {
      for (int i = 0; i < types.length; i++) {
        switch (types[i]) {
        case 2:
          r[i] = new SnmpInt(inst[p++]);
          break;
        case 64:
          r[i] = new SnmpIpAddress(inst[p] + "." + inst[p + 1] + "." + inst[p + 2] + "." + inst[p + 3]);
          p += 4;
          break;
        case 4: {
          int n = inst[p++];
          char[] c = new char[n];
          for (int k = 0; k < n; k++) c[k] = (char) inst[p++];
          r[i] = new SnmpString(new String(c));
          break;
        }
        case 6: {
          int[] o = new int[inst[p++]];
          System.arraycopy(inst, p, o, 0, o.length);
          p += o.length;
          r[i] = new SnmpOID(o);
          break;
        }
        default:
          return null;
        }
      }
    } catch (RuntimeException e) {
      return null;
    }
    return p == inst.length ? r : null;
  }
}
