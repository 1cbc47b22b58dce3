package examples.cluster.rmi;

import examples.cluster.utils.ClusterUtils;

import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.rmi.RemoteException;

/**
 * This client looks up the HelloCluster object on the initial context of
 * the server given with -url. Once it has looked it up, it attempts to call 
 * methods on it. If the WebLogic RMI failover detection works, you should
 * see the return value change based on the replica being used.
 * Run this client script several times: 
 * <pre>
 *     java examples.cluster.rmi.HelloClusterClient -url 10.10.10.10:7001 -i 100
 * </pre> 
 */

public class HelloClusterClient {
    private HelloCluster hello;
    //for client application
    private static String usage = "java examples.cluster.rmi.HelloClusterClient [-options]" + "\n\n"
     + "where options are:" + "\n"
     + "    -url        URL of a WebLogic Server, can be any member of a Cluster" + "\n"
     + "    -i          Number of iterations to execute, default is 10" + "\n"
     + "    -noverbose  Supresses responses from RMI Object" + "\n"
     + "    -help       This message";

    private boolean verbose = true;

    public String hello() throws RemoteException {
	    return hello.sayHello();
    }

    public static int getIterations() {
      return iterations;
    }

    /**
     * Look up a reference to the HelloCluster object.
     */
    public HelloClusterClient(String args[]) throws NamingException {

      // No arguments means no URL, so usage is printed and the process exits at once.
      if (args.length == 0) exit();
      for (int i = 0 ; i < args.length ; i++) {
        try {
          // A flag missing its value falls through and is ignored, as is any unknown option. -h
          // matches in any case, but -help matches only in lower case.
          if (args[i].equals("-url") && (i+1) < args.length)
            url = args[++i];
          else if (args[i].equals("-i") && (i+1) < args.length)
            iterations = Integer.parseInt(args[++i]);
          else if (args[i].equalsIgnoreCase("-noverbose"))
            verbose = false;
	  else if(args[i].equalsIgnoreCase("-h") || args[i].equals("-help"))
		exit();
        } catch (NumberFormatException nfe) {
          // A non-numeric -i value prints usage and exits.
          exit();
        }
      }
      // Only -url is required; iterations keeps its default of 10.
      if (url == null) exit();

      Environment env = new Environment();
      env.setProviderUrl (url);
      Context ctx = env.getInitialContext();
      hello =  (HelloCluster) ctx.lookup("HelloCluster");
    }

    /**
     * Static so that main and getIterations see what the constructor parsed.
     */
    static public String url = null;
    static public int iterations = 10;

    /**
     * Calls sayHello repeatedly and prints the aggregate statistics.
     */
    public static void main (String[] args) {
      HelloClusterClient client = null;
      try {
	client = new HelloClusterClient(args);
      } catch (NamingException ne) {
	System.out.println("Exception with server: " + url);
	ne.printStackTrace();
        return;
      }

      ClusterUtils cu = new ClusterUtils();

      // A failed call is printed and counted, and the loop carries on, so a failover shows up as
      // exceptions instead of ending the run. A zero or negative -i makes no calls.
      for (int i = 0 ; i < getIterations() ; i++) {
        try {
          String response = client.hello();
          if (client.verbose)
            System.out.println(response);
          cu.addClusterMessage(response);
        } catch (Exception e) {
          e.printStackTrace();
          cu.incrementExceptionCount();
        }
      }

      System.out.println("\nCompleted " + cu.getIterations() + " iterations with " 
                         + cu.getExceptionCount() + " number of exceptions.");
      System.out.println("\nNow processing aggregate results.\n\n");

      System.out.println(cu.processStatistics());
    }

    /**
     * Ends the JVM with status -1, so callers never regain control.
     */
    private void exit() {
      System.out.println(usage);
      System.exit(-1);
    }
}
