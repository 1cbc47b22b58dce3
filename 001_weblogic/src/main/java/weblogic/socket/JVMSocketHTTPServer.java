package weblogic.socket;

import weblogic.t3.services.BooleanProperty;
import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;

/**
 * The server's end of connections tunneled over HTTP. Tunneling is off
 * unless the property below turns it on.
 */
public final class JVMSocketHTTPServer {

  private static BooleanProperty tunnelingProp =
    new BooleanProperty("weblogic.httpd.tunnelingenabled",
                        "Enables connections tunneled over HTTP", false);

  private JVMSocketHTTPServer() {}

  public static void declareProperties(Config config)
    throws ConfigurationException
  {
    config.addProperty(tunnelingProp);
  }
}
