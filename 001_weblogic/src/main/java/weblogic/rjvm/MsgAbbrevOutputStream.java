package weblogic.rjvm;

import java.io.IOException;
import java.util.Vector;

import weblogic.common.internal.ClassTable;
import weblogic.common.internal.WLObjectOutputStream;
import weblogic.socket.JVMAbbrevSocket;
import weblogic.socket.MBuf;
import weblogic.utils.BubblingAbbrever;

/**
 * The object stream a message's body is written with, straight into its
 * MBuf, abbreviating classes and strings per message; it keeps the strings
 * written as abbreviations, in order, for a routed copy of the message to
 * carry (JVMAbbrevSocket.writeMsgAbbrevs).
 */
public class MsgAbbrevOutputStream extends WLObjectOutputStream {

  private MBuf msg;
  private JVMAbbrevSocket abbrevSocket;
  private Vector abbrevs = new Vector();

  public MsgAbbrevOutputStream(MBuf msg, JVMAbbrevSocket abbrevSocket) throws IOException {
    super(msg, true, ClassTable.makeClassTable(), newAbbrever());
    this.msg = msg;
    this.abbrevSocket = abbrevSocket;
  }

  /** A message's string table; its reader starts with one alike. */
  static BubblingAbbrever newAbbrever() {
    return new BubblingAbbrever(getBubblingAbbrevTableSize());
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
