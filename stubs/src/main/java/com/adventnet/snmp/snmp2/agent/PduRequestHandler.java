/*
 * Stand-in for com.adventnet.snmp.snmp2.agent.PduRequestHandler of the AdventNet SNMP agent API:
 * dispatches each variable of a GET, GETNEXT or SET to the table handler that holds its OID.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import java.util.Vector;

public class PduRequestHandler {

  private Vector handlers = new Vector();
  SnmpAgent agent;

  void register(SimpleRequestHandler h) {
    handlers.removeElement(h);
    handlers.addElement(h);
  }

  static int compare(int[] a, int[] b) {
    for (int i = 0; i < a.length && i < b.length; i++) {
      if (a[i] != b[i]) return a[i] < b[i] ? -1 : 1;
    }
    return a.length - b.length;
  }

  static boolean startsWith(int[] oid, int[] prefix) {
    if (oid.length < prefix.length) return false;
    for (int i = 0; i < prefix.length; i++) if (oid[i] != prefix[i]) return false;
    return true;
  }

  /** Serves one variable of a request of PDU type pduType (0xA0 GET, 0xA1 GETNEXT, 0xA3 SET). */
  void process(int pduType, SnmpVarBind vb, VarBindRequestEvent ev) throws AgentSnmpException {
    int[] oid = (int[]) vb.getObjectID().toValue();
    if (pduType != 0xA1) {
      for (int i = 0; i < handlers.size(); i++) {
        SimpleRequestHandler h = (SimpleRequestHandler) handlers.elementAt(i);
        int[] rep = h.getOidRep();
        if (oid.length > rep.length && startsWith(oid, rep)) {
          int[] cols = h.getSubidList();
          for (int c = 0; c < cols.length; c++) {
            if (cols[c] != oid[rep.length]) continue;
            if (pduType == 0xA3) h.processSetRequest(vb, new AgentNode(cols[c]), ev);
            else h.processGetRequest(vb, new AgentNode(cols[c]), ev);
            return;
          }
        }
      }
      throw new AgentSnmpException("no such object", ev.getVersion() == 0 ? 2 : 0x80);
    }
    Vector sorted = new Vector();
    for (int i = 0; i < handlers.size(); i++) {
      SimpleRequestHandler h = (SimpleRequestHandler) handlers.elementAt(i);
      int k = 0;
      while (k < sorted.size()
             && compare(((SimpleRequestHandler) sorted.elementAt(k)).getOidRep(), h.getOidRep()) < 0) k++;
      sorted.insertElementAt(h, k);
    }
    for (int i = 0; i < sorted.size(); i++) {
      SimpleRequestHandler h = (SimpleRequestHandler) sorted.elementAt(i);
      int[] rep = h.getOidRep();
      int[] cols = h.getSubidList();
      for (int c = 0; c < cols.length; c++) {
        int[] col = new int[rep.length + 1];
        System.arraycopy(rep, 0, col, 0, rep.length);
        col[rep.length] = cols[c];
        SnmpVarBind try1;
        if (startsWith(oid, col)) try1 = new SnmpVarBind(new SnmpOID(oid), null);
        else if (compare(oid, col) < 0) try1 = new SnmpVarBind(new SnmpOID(col), null);
        else continue;
        try {
          h.processGetNextRequest(try1, new AgentNode(cols[c]), ev);
          vb.setObjectID(try1.getObjectID());
          vb.setVariable(try1.getVariable());
          return;
        } catch (AgentSnmpException e) {
          // nothing further in this column: go on with the next one
        }
      }
    }
    throw new AgentNoNextObject();
  }
}
