package COM.telvarel.core;

import java.sql.SQLException;
import java.util.Hashtable;

import weblogic.common.T3ServicesDef;
import weblogic.common.T3ShutdownDef;
import weblogic.common.T3StartupDef;

/**
 * setServices must be called before startup or shutdown, since both log through services.
 */
public class WebLogicCloudscapeServerTie extends CloudscapeServerTie implements T3StartupDef, T3ShutdownDef
{    
    private T3ServicesDef services;

    public String startup(String serverName, Hashtable argMap) throws Exception 
    {
        try 
        {
            // Log message indicating the server is now starting.
            services.log().log(CloudscapeStartupString);
            
            // Failures are logged and turned into a failure string instead of being thrown.
            super.startup(serverName, argMap);
            
	        return CloudscapeStartupSuccessString;
        }
        catch (Throwable t) 
        {
            // The message may be null for exceptions created without one.
            String message = t.getMessage();
            services.log().log(message);
            return CloudscapeStartupFailureString;
        }
    }

    public String shutdown(String serverName, Hashtable argMap) throws SQLException
    {
        try 
        {
            // Log message indicating the server is now being shutdown.
            services.log().log(CloudscapeShutdownString);
            
            super.shutdown(serverName, argMap);
            
            return CloudscapeShutdownSuccessString;
        }
        catch (Throwable t) 
        {
            // Shutdown failures are not logged. The message is returned in the result string only.
            String message = " " + t.getMessage();
            return CloudscapeShutdownFailureString + "\nException:" + message;
        }
    }
    
    public void setServices(T3ServicesDef theServices) 
    {
        services = theServices;
    }
}
