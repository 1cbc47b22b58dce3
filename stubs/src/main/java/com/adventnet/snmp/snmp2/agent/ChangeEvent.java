/*
 * Stand-in for com.adventnet.snmp.snmp2.agent.ChangeEvent of the AdventNet SNMP agent API:
 * tells a ChangeListener of a request on a table column.
 */
package com.adventnet.snmp.snmp2.agent;

import java.util.EventObject;

public class ChangeEvent extends EventObject {

  private byte requestType;
  private int subId;
  private int[] oid;
  private Object value;

  public ChangeEvent(Object source) { super(source); }

  public void setRequestType(byte type) { requestType = type; }
  public byte getRequestType() { return requestType; }
  public void setSubId(int subId) { this.subId = subId; }
  public int getSubId() { return subId; }
  public void setOIDArray(int[] oid) { this.oid = oid; }
  public int[] getOIDArray() { return oid; }
  public void setValue(Object value) { this.value = value; }
  public Object getValue() { return value; }
}
