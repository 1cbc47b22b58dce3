package COM.telvarel.core;

import COM.telvarel.impl.Connectivity.JDBC.Local.LocalSQLException;

import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Hashtable;

public abstract class CloudscapeServerTie
{
    protected static final String CloudscapeStartupString = " Starting Cloudscape Server and opening databases";
    protected static final String CloudscapeStartupSuccessString = " Cloudscape Server started";
    protected static final String CloudscapeStartupFailureString = " ** Error ** : Cloudscape Server boot-up failure!";

    protected static final String CloudscapeShutdownString = " Shutting Down Cloudscape Server";
    protected static final String CloudscapeShutdownSuccessString = " Cloudscape Server shut down";
    protected static final String CloudscapeShutdownFailureString = " ** Error ** : Cloudscape Server shutdown failure!";
    private   static final String CloudscapeAlreadyShutdown = " Cloudscape already shut down";

    /**
     * Loading JDBCDriver boots the embedded system from its static initializer. A later call only
     * creates an instance, whose boot is skipped once a driver is registered. Always returns null.
     */
    public synchronized String startup(String serverName, Hashtable argMap) throws Exception
    {
	    // boot Cloudscape Embedded
	    Class.forName("COM.telvarel.core.JDBCDriver").newInstance();
	    
	    return null;
    }

    /**
     * A successful shutdown surfaces as a LocalSQLException with the message
     * CloudscapeSystemShutdown, which is swallowed. Any other SQLException propagates. Returns
     * null.
     */
    public synchronized String shutdown(String serverName, Hashtable argMap) throws SQLException
    {
	    try
	    {
	        // shutdown Cloudscape Embedded
	        Driver theDriver = DriverManager.getDriver("jdbc:cloudscape:");

	        if (theDriver != null)
	        {
                String user = null;
                String password = null;
                
                if (argMap != null)
                {
                    user = (String) argMap.get("user");
                    password = (String) argMap.get("password");
                }
                // Credentials come from the "user" and "password" entries of argMap. Without a
                // user, the shutdown URL is opened with no credentials.
                if (user != null)
                    DriverManager.getConnection("jdbc:cloudscape:;shutdown=true", user, password);
                else
	                DriverManager.getConnection("jdbc:cloudscape:;shutdown=true");
	        }
	        else
	            throw new SQLException(CloudscapeAlreadyShutdown);
	    }
	    catch (SQLException se)
	    {
	        //check first and see if already shutdown
	        String sqlState = se.getSQLState();
	        // SQL state 08001 is reported to the caller as already shut down rather than as a
	        // failure.
	        if ((sqlState != null) && (sqlState.compareTo("08001") == 0))
	                throw new SQLException(CloudscapeAlreadyShutdown);
	         
	        // The expected system shutdown exception is ignored,
	        // but other errors are passed back to the caller.
	        if (se instanceof LocalSQLException &&
	                se.getMessage().compareTo("CloudscapeSystemShutdown") == 0)
	            ;
            else
                throw se;
	    }
	    
	    return null;
    }
}
