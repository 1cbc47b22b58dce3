/*
 * Stand-in for com.adventnet.utils.agent.AgentTableModel of the AdventNet SNMP agent API:
 * the rows of a table, kept in instance-OID order.
 */
package com.adventnet.utils.agent;

import java.util.Vector;

public class AgentTableModel {

  private Vector rows = new Vector();

  public void setTableElements(Vector v) { rows = v; }

  public Vector getTableElements() { return rows; }

  /** The row whose instance is oid, or null. */
  public Object get(int[] oid) {
    for (int i = 0; i < rows.size(); i++) {
      TableEntry e = (TableEntry) rows.elementAt(i);
      if (utils_2.compare(e.getInstanceOID(), oid) == 0) return e;
    }
    return null;
  }

  /** The first row whose instance comes after oid, or null. */
  public Object getNext(int[] oid) {
    for (int i = 0; i < rows.size(); i++) {
      TableEntry e = (TableEntry) rows.elementAt(i);
      if (utils_2.compare(e.getInstanceOID(), oid) > 0) return e;
    }
    return null;
  }

  public Object getFirstEntry() {
    return rows.isEmpty() ? null : rows.elementAt(0);
  }

  public Object getNextEntry(TableEntry entry) {
    return getNext(entry.getInstanceOID());
  }

  public void addRow(TableEntry entry) {
    int i = 0;
    while (i < rows.size()
           && utils_2.compare(((TableEntry) rows.elementAt(i)).getInstanceOID(), entry.getInstanceOID()) < 0) i++;
    rows.insertElementAt(entry, i);
  }

  public void deleteRow(TableEntry entry) {
    rows.removeElement(entry);
  }
}
