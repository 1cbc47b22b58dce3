package COM.telvarel.core;

import COM.dradevo._111.ServiceLocator;

import com.marimba.intf.application.IApplicationContext;

import java.sql.Driver;
import java.sql.SQLException;

public class ChannelSystem
{
    /**
     * Boots with the channel modules enabled.
     */
    public static Driver boot(IApplicationContext acxt) throws SQLException
    {
        return boot(acxt, true);
    }
    
    public static Driver boot(IApplicationContext acxt, boolean channel) throws SQLException
    {
        JDBCBoot b = new JDBCBoot();
        
        b.addProperty("cloudscape.module.basicservices.classmanager.channel", "COM.dradevo._100._645");
        
        // Without the channel flag, only the class manager property is set.
        if (channel)
        {
            b.addProperty("cloudscape.module.channelServiceProvider", "COM.dradevo._37._126");
            b.addProperty("cloudscape.module.rawstore.data.channel", "COM.dradevo._75._876");
        }
        
        // Does nothing if a jdbc:cloudscape: driver is already registered, so these properties
        // only take effect on the first boot.
        b.boot("COM.dradevo._93._569", acxt, new PrintStreamMonitorLog(System.err));

        return (Driver) ServiceLocator.findService("java.sql.Driver", "jdbc");
    }
    
    public static void shutdownSystem()
    {
        ServiceLocator.getMonitor().shutdown();
    }
}
