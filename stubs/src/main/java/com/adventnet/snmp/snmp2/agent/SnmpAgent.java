/*
 * Stand-in for com.adventnet.snmp.snmp2.agent.SnmpAgent of the AdventNet SNMP agent API:
 * an SNMP v1/v2c agent on a UDP port that answers GET, GETNEXT and SET through its
 * PduRequestHandler, and sends traps for SnmpTrapService.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.utils_2;
import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.TooManyListenersException;
import java.util.Vector;

public class SnmpAgent implements PropertyRegistrationListener {

  private int port = 161;
  private int version = 0;
  private long startTime = System.currentTimeMillis();
  private boolean windowsSubAgent = false;
  private DatagramSocket socket;
  private PduRequestHandler pduHandler;

  public void setPort(int port) { this.port = port; }
  public int getPort() { return port; }
  public void setSnmpVersion(int version) { this.version = version; }
  public int getSnmpVersion() { return version; }
  public void setDebugLevel(int level) { utils_2.setDebugLevel(level); }

  public long getUpTime() { return (System.currentTimeMillis() - startTime) / 10; }
  public boolean getWindowsSubAgent() { return windowsSubAgent; }

  /**
   * Entry of a Windows SNMP extension agent; no such service is here, so this only marks the agent
   * as a subagent.
   */
  public void nativeInit(String address, String host) {
    windowsSubAgent = true;
  }

  public void addSnmpPduRequestListener(PduRequestHandler h) throws TooManyListenersException {
    if (pduHandler != null && pduHandler != h) throw new TooManyListenersException();
    pduHandler = h;
    h.agent = this;
  }

  /** (Re)opens the agent's UDP port and starts answering requests on it. */
  public synchronized void restartSnmpAgent() throws Exception {
    if (socket != null) socket.close();
    final DatagramSocket s = new DatagramSocket(port);
    socket = s;
    Thread t = new Thread("SnmpAgent:" + port) {
      public void run() {
        byte[] buf = new byte[65535];
        while (!s.isClosed()) {
          try {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            s.receive(p);
            byte[] out = answer(buf, p.getLength());
            if (out != null) s.send(new DatagramPacket(out, out.length, p.getAddress(), p.getPort()));
          } catch (Exception e) {
            utils_2.debugPrintMedium("SnmpAgent: " + e);
          }
        }
      }
    };
    t.start();
  }

  /** Decodes one request message and encodes its response; null for what isn't a request. */
  byte[] answer(byte[] b, int len) throws Exception {
    int[] p = { 0 };
    readHeader(b, p, 0x30);
    int ver = readInt(b, p);
    byte[] community = readBytes(b, p, 0x04);
    int type = b[p[0]] & 0xff;
    if (type != 0xA0 && type != 0xA1 && type != 0xA3) return null;
    readHeader(b, p, type);
    int reqId = readInt(b, p);
    readInt(b, p);
    readInt(b, p);
    int end = readHeader(b, p, 0x30);
    Vector binds = new Vector();
    while (p[0] < end) {
      readHeader(b, p, 0x30);
      SnmpOID oid = (SnmpOID) readVar(b, p);
      binds.addElement(new SnmpVarBind(oid, readVar(b, p)));
    }
    VarBindRequestEvent ev = new VarBindRequestEvent(this, ver, this);
    int status = 0, index = 0;
    ByteArrayOutputStream vbs = new ByteArrayOutputStream();
    for (int i = 0; i < binds.size(); i++) {
      SnmpVarBind vb = (SnmpVarBind) binds.elementAt(i);
      byte[] value = null;
      try {
        if (pduHandler == null) throw new AgentSnmpException("no handler", ver == 0 ? 2 : 0x80);
        pduHandler.process(type, vb, ev);
      } catch (AgentSnmpException e) {
        int st = e.getErrorStatus();
        if (ver != 0 && st >= 0x80) value = new byte[] { (byte) st, 0 };
        else if (status == 0) { status = ver == 0 && st >= 0x80 ? 2 : st; index = i + 1; }
      }
      SnmpVar v = vb.getVariable();
      if (value == null) value = v == null ? new byte[] { 5, 0 } : tlv(v.getType(), v.toBytes());
      vbs.write(tlv(0x30, concat(tlv(0x06, vb.getObjectID().toBytes()), value)));
    }
    if (status != 0) {
      // an error answer carries the variables as they were asked for
      vbs.reset();
      for (int i = 0; i < binds.size(); i++) {
        SnmpVarBind vb = (SnmpVarBind) binds.elementAt(i);
        vbs.write(tlv(0x30, concat(tlv(0x06, vb.getObjectID().toBytes()), new byte[] { 5, 0 })));
      }
    }
    byte[] pdu = concat(concat(intTlv(reqId), intTlv(status)), concat(intTlv(index), tlv(0x30, vbs.toByteArray())));
    return message(ver, community, 0xA2, pdu);
  }

  /** Sends an SNMPv2 trap (sysUpTime.0, snmpTrapOID.0, then binds) to host:port. */
  void sendTrap(String host, int trapPort, int ver, long ticks, String trapOid, Vector binds) throws Exception {
    ByteArrayOutputStream vbs = new ByteArrayOutputStream();
    vbs.write(tlv(0x30, concat(tlv(0x06, new SnmpOID("1.3.6.1.2.1.1.3.0").toBytes()),
                               tlv(0x43, java.math.BigInteger.valueOf(ticks).toByteArray()))));
    vbs.write(tlv(0x30, concat(tlv(0x06, new SnmpOID("1.3.6.1.6.3.1.1.4.1.0").toBytes()),
                               tlv(0x06, new SnmpOID(trapOid).toBytes()))));
    for (int i = 0; i < binds.size(); i++) {
      SnmpVarBind vb = (SnmpVarBind) binds.elementAt(i);
      vbs.write(tlv(0x30, concat(tlv(0x06, vb.getObjectID().toBytes()),
                                 tlv(vb.getVariable().getType(), vb.getVariable().toBytes()))));
    }
    byte[] pdu = concat(concat(intTlv((int) (System.currentTimeMillis() & 0x7fffffff)), intTlv(0)),
                        concat(intTlv(0), tlv(0x30, vbs.toByteArray())));
    byte[] out = message(ver, "public".getBytes(), 0xA7, pdu);
    DatagramSocket s = socket != null ? socket : new DatagramSocket();
    s.send(new DatagramPacket(out, out.length, InetAddress.getByName(host), trapPort));
    if (s != socket) s.close();
  }

  private static byte[] message(int ver, byte[] community, int pduType, byte[] pdu) {
    return tlv(0x30, concat(concat(intTlv(ver), tlv(0x04, community)), tlv(pduType, pdu)));
  }

  private static byte[] intTlv(int v) { return tlv(0x02, java.math.BigInteger.valueOf(v).toByteArray()); }

  private static byte[] concat(byte[] a, byte[] b) {
    byte[] r = new byte[a.length + b.length];
    System.arraycopy(a, 0, r, 0, a.length);
    System.arraycopy(b, 0, r, a.length, b.length);
    return r;
  }

  private static byte[] tlv(int tag, byte[] content) {
    int n = content.length;
    byte[] len = n < 128 ? new byte[] { (byte) n }
      : n < 256 ? new byte[] { (byte) 0x81, (byte) n } : new byte[] { (byte) 0x82, (byte) (n >> 8), (byte) n };
    return concat(concat(new byte[] { (byte) tag }, len), content);
  }

  /** Reads a tag (which must be tag) and its length; returns where its contents end. */
  private static int readHeader(byte[] b, int[] p, int tag) throws Exception {
    if ((b[p[0]] & 0xff) != tag) throw new Exception("bad BER tag " + (b[p[0]] & 0xff));
    p[0]++;
    int n = b[p[0]++] & 0xff;
    if (n > 127) {
      int k = n & 0x7f;
      n = 0;
      while (k-- > 0) n = (n << 8) | (b[p[0]++] & 0xff);
    }
    return p[0] + n;
  }

  private static byte[] readBytes(byte[] b, int[] p, int tag) throws Exception {
    int end = readHeader(b, p, tag);
    byte[] r = new byte[end - p[0]];
    System.arraycopy(b, p[0], r, 0, r.length);
    p[0] = end;
    return r;
  }

  private static int readInt(byte[] b, int[] p) throws Exception {
    return ((Integer) readVar(b, p).getVarObject()).intValue();
  }

  private static SnmpVar readVar(byte[] b, int[] p) throws Exception {
    byte tag = b[p[0]];
    return SnmpVar.createVariable(tag, readBytes(b, p, tag & 0xff));
  }
}
