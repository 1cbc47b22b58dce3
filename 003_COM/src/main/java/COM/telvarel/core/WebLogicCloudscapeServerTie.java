package COM.telvarel.core;

import java.sql.SQLException;
import java.util.Hashtable;

import weblogic.common.T3ServicesDef;
import weblogic.common.T3ShutdownDef;
import weblogic.common.T3StartupDef;

/**
 * A WebLogic Server T3 startup/shutdown class that boots Cloudscape
 * on server startup and shuts it down on server shutdown.

 */



public class WebLogicCloudscapeServerTie
	extends CloudscapeServerTie
	implements T3StartupDef, T3ShutdownDef {

  /**
   * Must be set through setServices before startup or shutdown run, since both dereference it.
   */
  private T3ServicesDef services;



  /**

   * startup() loads JDBCDriver, whose static initializer boots

   * Cloudscape. Returned string will be printed out in the WLS log

   * through the T3Services instance.

   */

  public String startup(String args, Hashtable props) throws Exception {

      try {

		services.log().log(CloudscapeStartupString);

		super.startup(args, props); /* load Cloudscape JDBCDriver, 

					   its static initializer boots the system */

		return CloudscapeStartupSuccessString;

      }

      catch ( Throwable t ) {

		// Startup failures never propagate; the failure string is returned for the server log.
		services.log().log( t.getMessage() );

		return CloudscapeStartupFailureString;

      }

   }//startup()



  /**

   * shutdown() will issue an SQL SHUTDOWN on Cloudscape

   * as required as task of a shutdown class.

   * The returned string will be printed out

   * in the WLS log through the T3Services instance.

   */

  public String shutdown(String args, Hashtable props) throws SQLException {

      try {

		services.log().log( CloudscapeShutdownString );

		super.shutdown(args, props);

		return CloudscapeShutdownSuccessString;

      }

      catch ( Throwable t ) {

		// Shutdown failures, including the already-shut-down case, are returned as text rather
		// than thrown.
		return new StringBuffer(CloudscapeShutdownFailureString).append('\n')

		  .append("Exception: ").append(t.getMessage())

		  .toString();

      }

  }



  public void setServices(T3ServicesDef services) {

		this.services = services;

  }

}
