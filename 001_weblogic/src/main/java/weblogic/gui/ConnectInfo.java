package weblogic.gui;

import java.io.Serializable;

import javax.naming.Context;

/**
 * A class to store connection information for a generic server target.
 */
public class ConnectInfo
  implements Serializable
{
  private Context myJndiContext = null;
  private String myTarget = null;
  private String myProtocol = null;
  private String myHost = null;
  private String myPort = null;

  public ConnectInfo()
  {
  }

  public Context getJndiContext() { return myJndiContext; }
  public String getTarget() { return myTarget; }
  public String getProtocol() { return myProtocol; }
  public String getHost() { return myHost; }
  public String getPort() { return myPort; }

  /**
   * Sets all five fields together; null arguments are stored as they are.
   */
  public void setContext(Context jndiContext, String target, String protocol,
                         String host, String port)
  {
    myJndiContext = jndiContext;
    myTarget = target;
    myProtocol = protocol;
    myHost = host;
    myPort = port;
  }

  public String toString()
  {
    // Shows "null" for the context until setContext() supplies one, because myJndiContext
    // starts null.
    return String.valueOf(myJndiContext) +
      ", protocol=" + myProtocol +
      ", host=" + myHost +
      ", port=" + myPort +
      ", objectName=" + myTarget;

  }

}
