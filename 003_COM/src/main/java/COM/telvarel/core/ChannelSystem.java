/*
 * Boots the system with an application context and returns the JDBC driver service it registers;
 * shutdownSystem stops it through _1193.getMonitor().
 */
package COM.telvarel.core;

import COM.dradevo._111._1193;

import com.marimba.intf.application.IApplicationContext;

import java.sql.Driver;
import java.sql.SQLException;

public class ChannelSystem {

    public static Driver boot(IApplicationContext application) throws SQLException {

        return boot( application, true );
	}

	public static Driver boot(IApplicationContext application, boolean bootServices ) throws SQLException {

		JDBCBoot boot = new JDBCBoot();

		boot.addProperty("cloudscape.module.basicservices.classmanager.channel", "COM.dradevo._100._645");

		// With bootServices false only the class manager property is added, so the two extra
		// modules are not configured.
		if ( bootServices ) {

			boot.addProperty("cloudscape.module.channelServiceProvider", "COM.dradevo._37._126");
			boot.addProperty("cloudscape.module.rawstore.data.channel", "COM.dradevo._75._876");
		}

		boot.boot("COM.dradevo._93._569", application, new PrintStreamMonitorLog(System.err));

		return ( Driver ) _1193.findService("java.sql.Driver", "jdbc");

	}

	public static void shutdownSystem() {

		_1193.getMonitor().shutdown(); 

	}
}
