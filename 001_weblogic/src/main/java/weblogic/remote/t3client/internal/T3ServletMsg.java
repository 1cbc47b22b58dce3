/*
 * Wire message from T3Servlet to T3ServletProxy, carrying a command byte, the servlet class name
 * and a ParamSet. writeObject and readObject handle the fields in the same order, byte then string
 * then ParamSet, and that order must stay matched on both sides.
 */
package weblogic.remote.t3client.internal;

import java.io.IOException;

import weblogic.common.ParamSet;
import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

public class T3ServletMsg implements WLSerializable
{
  public static final byte CMD_NONE = 0;
  public static final byte CMD_EXECUTE = 1;
  public static final byte CMD_GETPARAMS = 2;

  /**
   * The class name the client passes to sendRecv so the server dispatches the message to
   * T3ServletProxy.
   */
  public static final String PROXYCLASS = "weblogic.remote.t3client.internal.T3ServletProxy";

  protected byte cmd;
  protected String spclass;
  protected ParamSet params;

  public byte cmd() { return cmd; }

  public String spclass() { return spclass; }

  public ParamSet params() { return params; }

  public T3ServletMsg() {}

  public T3ServletMsg(byte cmd, String spclass, ParamSet params)
  { this.cmd=cmd;this.spclass=spclass;this.params=params; }

  public void initialize() {}

  /**
   * Resets to CMD_NONE, so a reused message that is not reloaded is rejected by the proxy's
   * switch.
   */
  public void destroy() 
  { cmd=CMD_NONE; spclass=null; params = null; }

  public void readObject(WLObjectInput oi)
    throws IOException
  {
    cmd = oi.readByte();
    spclass = oi.readString();
    params = oi.readParamSet();
  }

  public void writeObject(WLObjectOutput oo)
    throws IOException
  {
    oo.writeByte(cmd);
    oo.writeString(spclass);
    oo.writeParamSet(params);
  }

}
