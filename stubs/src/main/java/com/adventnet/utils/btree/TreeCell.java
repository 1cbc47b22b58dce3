/*
 * Stand-in for com.adventnet.utils.btree.TreeCell of the AdventNet SNMP agent API:
 * a cell of the agent's MIB tree, known by its sub-identifier.
 */
package com.adventnet.utils.btree;

public class TreeCell {

  private int subId;

  public TreeCell(int subId) { this.subId = subId; }

  public int getSubId() { return subId; }
}
