/*
 * A two-field message, a command byte and a pool name. writeObject and readObject handle them in
 * the same order, byte then string, so the two methods must change together.
 */
package weblogic.jdbc.common.internal;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

public class JdbcMsg implements WLSerializable
{
  static boolean verbose = false;

  public static final byte CMD_CONPOOL_RESET    =  0;
  public static final byte CMD_CONPOOL_SHRINK  =  1;

  /**
   * Left at 0 by the no-argument constructor, and 0 equals CMD_CONPOOL_RESET.
   */
  byte cmd;
  String poolName;

  public void destroy() {}
  public void initialize() {};

  public void readObject(WLObjectInput in) 
    throws IOException, ClassNotFoundException 
  {
    cmd = in.readByte();
    poolName = in.readString();
  }

  public void writeObject(WLObjectOutput out) throws IOException {
    out.writeByte(cmd);
    out.writeString(poolName);
  }

  public JdbcMsg()
  {}

  public JdbcMsg(byte _cmd) {
    cmd = _cmd;
  }

  /**
   * Returns this so calls can chain, for example new JdbcMsg(CMD_CONPOOL_SHRINK).setPoolName("p").
   */
  public JdbcMsg setPoolName(String pn){
    this.poolName = pn;
    return this;
  }

    /**
     * Both proxy class constants name the same class.
     */
    static public final String PROXYCLASS = "weblogic.jdbc.common.internal.JdbcProxy";
    static public final String PROXYLAZYCLASS = "weblogic.jdbc.common.internal.JdbcProxy";
}
