/*
 * Collects boot properties and starts the system through MonitorBoot only when no driver yet
 * answers jdbc:cloudscape:, so a second boot call does nothing.
 */
package COM.telvarel.core;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class JDBCBoot {

    protected Properties	bootProperties = new Properties();


    public void addProperty(String key, String value) {
        // Null keys or values are dropped here instead of reaching Properties, which rejects them.
        if (key == null) return;
        if (value == null) return;

        bootProperties.put(key, value);
    }


    public void boot(String bootClassName, Object context, MonitorLog log) {
        try {
            DriverManager.getDriver("jdbc:cloudscape:");
        }
        catch (SQLException e) {

            // no driver registered yet, so boot the system
			addProperty("cloudscape.service.jdbc", "java.sql.Driver");
            addProperty("cloudscape.service.authentication", "COM.dradevo._59._216");

            MonitorBoot.start(bootClassName, bootProperties, context, null, log);
        }
    }
}
