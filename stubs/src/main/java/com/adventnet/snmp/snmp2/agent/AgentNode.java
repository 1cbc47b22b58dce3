/*
 * Stand-in for com.adventnet.snmp.snmp2.agent.AgentNode of the AdventNet SNMP agent API:
 * the MIB tree node (a table column) a request is addressed to.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.utils.btree.TreeCell;

public class AgentNode extends TreeCell {

  public AgentNode(int subId) { super(subId); }
}
