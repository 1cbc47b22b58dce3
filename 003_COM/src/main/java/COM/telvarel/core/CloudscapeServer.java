package COM.telvarel.core;

import weblogic.Admin;
import weblogic.t3.srvr.T3Srvr;

/**
 * An example/utility class for launching the Weblogic Server programmatically
 */



public class CloudscapeServer  {

   private static final String DEFLT_SRV_HOSTNAME   = "localhost";

   private static final String DEFLT_SRV_SYSPASSWD  = "CHANGE_ME";

   private static final String DEFLT_SRV_LISTENPORT = "7001";

   /**
    * Blocks until the server started by T3Srvr.main exits.
    */
   public static void main( String args[] ) throws Exception {

      T3Srvr.main( args, "cloudscape.doc", "-Cloudscape" );

      T3Srvr.getT3Srvr().waitForDeath();
  }



     /* shutdown() calls weblogic.Admin with what is needed to shut down this server
     */

   public static void shutdown() {
	   
	   try {
		   
		   String srvHostName   = System.getProperty("weblogic.system.hostName",   DEFLT_SRV_HOSTNAME);
		   
		   String srvListenPort = System.getProperty("weblogic.system.listenPort", DEFLT_SRV_LISTENPORT);
		   
		   String srvSysPasswd  = System.getProperty("weblogic.password.system",   DEFLT_SRV_SYSPASSWD);
		   
		   
		   
		   //Shutting down the server
		   
		   String srvEndPoint = new StringBuffer("t3://").append(srvHostName).append(":").append(srvListenPort).toString();
		   
		   
		   
		   // Admin reads the arguments in this order: endpoint, command, user name, password.
		   String shutdownArgs[] = new String[4];
		   
		   shutdownArgs[0] = srvEndPoint;
		   
		   shutdownArgs[1] = "SHUTDOWN";
		   
		   shutdownArgs[2] = "system";
		   
		   shutdownArgs[3] = srvSysPasswd;
		   
		   Admin.main(shutdownArgs);
		   
	   }
	   
	   catch (Throwable te)
	   
	   { 
		   
		   // Every failure, errors included, is only reported on System.err; the caller never gets
		   // an exception.
		   System.err.println("\nERROR: Got exception while shutting down Cloudscape Server !");
		   
		   System.err.println(new StringBuffer("Exception: [").append(te.getMessage()).append("]\n").toString());
		   
		   System.err.println( "CloudscapeServer may not have been properly shut down due to failure");
		   
	   }
	   
   }

   /**
    * Only static members, so no instances.
    */
   private CloudscapeServer() {}
   
}
