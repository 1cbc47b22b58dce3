package weblogic.rjvm;

import java.io.IOException;
import java.util.Vector;

import weblogic.common.internal.ClassTable;
import weblogic.common.internal.WLObjectOutputStream;
import weblogic.socket.JVMAbbrevSocket;
import weblogic.socket.MBuf;

/**
 * The object stream a message's body is written with, straight into its
 * MBuf; it keeps the strings written as abbreviations, in order, for a
 * routed copy of the message to carry (JVMAbbrevSocket.writeMsgAbbrevs).
 */
public class MsgAbbrevOutputStream extends WLObjectOutputStream {

  private MBuf msg;
  private JVMAbbrevSocket abbrevSocket;
  private Vector abbrevs = new Vector();

  public MsgAbbrevOutputStream(MBuf msg, JVMAbbrevSocket abbrevSocket) throws IOException {
    super(msg, false, ClassTable.makeClassTable(), null);
    this.msg = msg;
    this.abbrevSocket = abbrevSocket;
  }

  public MBuf getMBuf() { return msg; }

  public JVMAbbrevSocket getAbbrevSocket() { return abbrevSocket; }

  public void writeAbbrevString(String s) throws IOException {
    if (!abbrevs.contains(s)) abbrevs.addElement(s);
    super.writeAbbrevString(s);
  }

  public String[] getAbbrevs() {
    String[] a = new String[abbrevs.size()];
    abbrevs.copyInto(a);
    return a;
  }
}
