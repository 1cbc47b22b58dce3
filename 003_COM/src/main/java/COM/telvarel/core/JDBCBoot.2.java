package COM.telvarel.core;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 *
 * This class is the main Cloudscape system bootup class.
 *
 */

public class JDBCBoot
{
    // Public properties set from the calling code.
    protected Properties bootProperties;

    /**
     * no-arg constructor
     */
    public JDBCBoot()
    {
        bootProperties = new Properties();
    }

    /**
     * Add a property to the list of boot properties.  These will
     * be read at boot time to locate necessary modules, etc.
     */
    public void addProperty( String key, String value )
    {
        // Null keys or values are dropped, since Properties, being a Hashtable, rejects nulls.
        if ( key == null ) { return; }
        if ( value == null ) { return; }
        
        bootProperties.put( key, value );
    }

    /**
    * Boot Cloudscape unless a driver is already registered.
    * @param moduleName name passed on to MonitorBoot.start, may be null
    * @param context boot context, may be null
    * @param log Specifies the log to write boot time messages to
    *
    */
    public void boot(String moduleName, Object context, MonitorLog log)
    {
        // Check first and see if already booted
        try
        {
            // getDriver throws when no driver accepts the URL. Returning here means properties
            // added since construction are never used.
            DriverManager.getDriver("jdbc:cloudscape:");
            return;
        }
        catch (SQLException se)
        {
            // OK, not already booted, proceed to boot.
        }

        // Add the services/attributes we would like to have in our
        // boot process.
        addProperty("cloudscape.service.jdbc","java.sql.Driver");
        // Added last, so these override any caller value for the same keys.
        addProperty("cloudscape.service.authentication","COM.dradevo._59._216");

        MonitorBoot.start(moduleName, bootProperties, context, null, log);

        return;
    }
}
