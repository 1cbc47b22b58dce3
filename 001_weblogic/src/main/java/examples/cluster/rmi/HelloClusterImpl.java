package examples.cluster.rmi;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.common.T3Exception;
import weblogic.common.T3Services;
import weblogic.common.T3ServicesDef;
import weblogic.rmi.RemoteException;

/**
 * This is the RMI implementation class for the
 * HelloCluster example.
 */
public class HelloClusterImpl implements HelloCluster {

  /**
   * Must match the name HelloClusterClient looks up.
   */
  public static final String BINDNAME = "HelloCluster";

  /**
   * Just returns the location (name of server) where the code runs
   */
  public String sayHello() throws RemoteException {
    String response = "Hello World from : "+getLocation();
    System.out.println(response);
    return response;
  }

  // Cached reference to the T3Services.
  private static T3ServicesDef services;

  /**
   * Fetched on first use and then shared by sayHello and both log methods.
   */
  private static T3ServicesDef getT3Services() {
    if (services == null)
      services = T3Services.getT3Services();
    return services;
  }

  /**
   * Returns a little string of the location to give some proof back
   * to the client we are or are not getting fail-over.
   */
  private String getLocation () {
    // Falls back to "" when the lookup throws or the property is unset, so the response always
    // contains a string.
    String name = null;
    try {
       name = getT3Services().config().getProperty("weblogic.system.name");
    } catch (T3Exception w) {
      System.out.println("HelloClusterImpl failed getLocation");
      w.printStackTrace();
    }
    return (name == null)? "" : name;
  }


  /**
   * Creates a HelloClusterImpl object and binds it
   * under BINDNAME.
   */
  public static void main (String[] args) {
    // A bind failure is logged, not thrown, so main returns normally either way.
    InitialContext ctx = null;
    try {
      ctx = new InitialContext();
      //Bind the remote object in the Context
      ctx.bind(BINDNAME, new HelloClusterImpl());
      log("\n\n===========================HelloClusterImpl bound "+BINDNAME+"===========================\n\n");
    } catch (NamingException ne) {
      log("Could not bind service to '"+BINDNAME+"'", ne);
    }
  }

  private static void log (String message) {
    try {
      getT3Services().log().info(message);
    } catch (T3Exception w) {
      System.out.println("HelloClusterImpl failed getLocation");
      w.printStackTrace();
    }
  }

  private static void log (String message, Throwable t) {
    try {
      getT3Services().log().error(message, t);
    } catch (T3Exception w) {
      System.out.println("HelloClusterImpl failed getLocation");
      w.printStackTrace();
    }
  }
}
