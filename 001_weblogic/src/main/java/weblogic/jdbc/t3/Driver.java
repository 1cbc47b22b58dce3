/*
 * Registers the t3 driver with DriverManager when the class loads, after driver mapping is set up,
 * and makes connections of this package's Connection type.
 */
package weblogic.jdbc.t3;

import java.sql.DriverManager;
import java.sql.SQLException;

import weblogic.jdbc.common.internal.Msg;

public class Driver extends weblogic.jdbcbase.t3.Driver implements java.sql.Driver, Msg {

	static {
		weblogic.jdbcbase.t3.Driver.mapDrivers();
		try {
			DriverManager.registerDriver(new Driver());
		} 
		catch (SQLException e) {
			// A registration failure is only written to the DriverManager log, so class loading
			// still completes.
			DriverManager.println("Problem loading Driver: " + e.getClass().getName() + " - " + e.getMessage());
		}
	}

    protected weblogic.jdbcbase.t3.Connection newConnection() throws SQLException {
		return new weblogic.jdbc.t3.Connection ();
	}
}
