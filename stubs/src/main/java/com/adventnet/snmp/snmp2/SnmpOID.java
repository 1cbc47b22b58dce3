/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpOID of the AdventNet SNMP API: an OBJECT IDENTIFIER,
 * from its sub-identifiers or its dotted text.
 */
package com.adventnet.snmp.snmp2;

import java.io.ByteArrayOutputStream;
import java.util.StringTokenizer;

public class SnmpOID extends SnmpVar {

  private int[] subids;

  public SnmpOID(int[] subids) { this.subids = subids; }

  public SnmpOID(String oid) {
    StringTokenizer st = new StringTokenizer(oid, ".");
    subids = new int[st.countTokens()];
    for (int i = 0; i < subids.length; i++) subids[i] = Integer.parseInt(st.nextToken());
  }

  public Object getVarObject() { return subids; }

  public byte getType() { return 0x06; }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < subids.length; i++) sb.append('.').append(subids[i]);
    return sb.toString();
  }

  public byte[] toBytes() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(subids.length < 2 ? 0 : subids[0] * 40 + subids[1]);
    for (int i = 2; i < subids.length; i++) {
      int v = subids[i];
      for (int s = 28; s > 0; s -= 7) {
        if ((v >>> s) != 0) out.write(0x80 | ((v >>> s) & 0x7f));
      }
      out.write(v & 0x7f);
    }
    return out.toByteArray();
  }

  static int[] decode(byte[] b) {
    int n = 2;
    for (int i = 1; i < b.length; i++) if ((b[i] & 0x80) == 0) n++;
    int[] r = new int[n];
    if (b.length == 0) return new int[0];
    r[0] = (b[0] & 0xff) / 40;
    r[1] = (b[0] & 0xff) % 40;
    int k = 2, v = 0;
    for (int i = 1; i < b.length; i++) {
      v = (v << 7) | (b[i] & 0x7f);
      if ((b[i] & 0x80) == 0) { r[k++] = v; v = 0; }
    }
    return r;
  }
}
