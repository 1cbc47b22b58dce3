/*
 * Stand-in for com.adventnet.utils.agent.TableEntry of the AdventNet SNMP agent API:
 * a table row, known by its instance OID.
 */
package com.adventnet.utils.agent;

public interface TableEntry {

  int[] getInstanceOID();

  void setInstanceOID(int[] oid);

  int[] computeInstanceOID();
}
