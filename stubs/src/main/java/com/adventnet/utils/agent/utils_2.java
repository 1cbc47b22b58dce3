/*
 * Stand-in for com.adventnet.utils.agent.utils_2 of the AdventNet SNMP agent API:
 * the agent's debug output and OID array helpers.
 */
package com.adventnet.utils.agent;

import java.util.Vector;

public class utils_2 {

  private static int debugLevel = 0;

  public static void setDebugLevel(int level) { debugLevel = level; }

  /** Printed at debug level 3 and up. */
  public static void debugPrintLow(String s) {
    if (debugLevel >= 3) System.err.println(s);
  }

  /** Printed at debug level 2 and up. */
  public static void debugPrintMedium(String s) {
    if (debugLevel >= 2) System.err.println(s);
  }

  public static String intArrayToString(int[] a) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; a != null && i < a.length; i++) {
      if (i > 0) sb.append('.');
      sb.append(a[i]);
    }
    return sb.toString();
  }

  public static int[] addIntArrays(int[] a, int[] b) {
    int[] r = new int[a.length + b.length];
    System.arraycopy(a, 0, r, 0, a.length);
    System.arraycopy(b, 0, r, a.length, b.length);
    return r;
  }

  /** Orders OIDs sub-identifier by sub-identifier; a prefix comes first. */
  static int compare(int[] a, int[] b) {
    for (int i = 0; i < a.length && i < b.length; i++) {
      if (a[i] != b[i]) return a[i] < b[i] ? -1 : 1;
    }
    return a.length - b.length;
  }

  /** Sorts table rows (TableEntry) by instance OID, in place. */
  public static void sort(Vector v) {
    for (int i = 1; i < v.size(); i++) {
      Object e = v.elementAt(i);
      int j = i;
      while (j > 0 && compare(((TableEntry) v.elementAt(j - 1)).getInstanceOID(),
                              ((TableEntry) e).getInstanceOID()) > 0) {
        v.setElementAt(v.elementAt(j - 1), j);
        j--;
      }
      v.setElementAt(e, j);
    }
  }
}
