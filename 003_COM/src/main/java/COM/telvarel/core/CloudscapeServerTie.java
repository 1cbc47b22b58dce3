package COM.telvarel.core;

import COM.telvarel.impl.Connectivity.JDBC.Local.LocalSQLException;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Hashtable;

/*
 * Base class for WebLogic startup/shutdown classes that boot and
 * shut down the embedded Cloudscape system.
 */

public abstract class CloudscapeServerTie {

  protected static final String CloudscapeStartupString=                " Starting Cloudscape Server and opening databases";

  protected static final String CloudscapeStartupSuccessString=         " Cloudscape Server started";

  protected static final String CloudscapeStartupFailureString=         " ** Error ** : Cloudscape Server boot-up failure!";

  protected static final String CloudscapeShutdownString=               " Shutting Down Cloudscape Server";

  protected static final String CloudscapeShutdownSuccessString=        " Cloudscape Server shut down";

  protected static final String CloudscapeShutdownFailureString=        " ** Error ** : Cloudscape Server shutdown failure!";

  private static final String CloudscapeAlreadyShutdown = " Cloudscape already shut down";





  /**
	* startup() is expected to make sure that JDBCDriver class  will be loaded from the WLS CLASSPATH.
	*/

  public synchronized String startup( String args, Hashtable props) throws Exception {

    // Loading and instantiating JDBCDriver boots the embedded Cloudscape system.

	Class.forName("COM.telvarel.core.JDBCDriver").newInstance();

	// Always null; subclasses supply the message for the server log.
	return null;
  }


  /**
   * shutdown() will issue a SQL SHUTDOWN on Cloudscape
   * as required as task of a shutdown class.
   * The returned string will be printed out
   * in the WLS log through the T3Services instance.
   */

  public synchronized String shutdown(String args, Hashtable props) throws SQLException {

	try {
	  // DriverManager.getDriver throws rather than returning null when no driver accepts the URL;
	  // that exception reaches the catch below.
	  if (DriverManager.getDriver("jdbc:cloudscape:") == null)
		 throw new SQLException( CloudscapeAlreadyShutdown );

      // read user name and password, if any
	  String userName = null;
	  String userPasswd = null;

	  // Without a user property the shutdown URL is opened with no credentials, and any password
	  // is ignored.
	  if (props != null) {
		  userName = (String) props.get("user");
		  userPasswd = (String) props.get("password");
	  }

	  if( userName != null )
		  DriverManager.getConnection("jdbc:cloudscape:;shutdown=true"
			, userName, userPasswd);
	  else DriverManager.getConnection("jdbc:cloudscape:;shutdown=true");

	}

	catch (SQLException ex) {

  	// SQL state 08001: there is no running system to shut down

	  if ( ex.getSQLState() != null && ex.getSQLState().compareTo("08001") == 0 )

		throw new SQLException( CloudscapeAlreadyShutdown );

	  // expected exception when the whole system shuts down

	  else if ( ex instanceof LocalSQLException && ( ex.getMessage().compareTo( "CloudscapeSystemShutdown" ) == 0) )

		;

	  else
		  throw ex;

	}// catch ( SQLException )

	// Reached after a normal return or the expected CloudscapeSystemShutdown exception. State
	// 08001 becomes the already-shut-down message, and any other SQLException propagates.
	return null;
  }

}
