package weblogic.jdbc.jts;

import java.sql.DriverManager;
import java.sql.SQLException;

import weblogic.jdbc.common.internal.JTSDriver;
import weblogic.security.acl.User;

/**
This class is a Driver class that provides the JTS JDBC access to pooled
connections.
*/


public class Driver extends weblogic.jdbcbase.jts.Driver implements java.sql.Driver, JTSDriver {

	// Register this driver

	static {
		// The instance is stored in the shared theJTSJDBCDriver field as it is registered.
		// getJTSDriver returns that field.
		try {
			Driver tmpDriver = new Driver();
			DriverManager.registerDriver(weblogic.jdbcbase.jts.Driver.theJTSJDBCDriver = tmpDriver);
			
			// Load the pool driver as well.

			new weblogic.jdbc.pool.Driver();
		} catch (SQLException e) {
			// A failed registration is only logged to the DriverManager log, so class loading
			// still completes.
			java.sql.DriverManager.println("Problem loading Driver: " + 
				e.getClass().getName() + " - " + e.getMessage());
		}
	};

	/**
	* Allocation of Connection 
	*/

	public weblogic.jdbcbase.jts.Connection newConnection(java.sql.Connection conn, String xid) throws SQLException {
		return new Connection(conn,xid);
	}	
	/**
	 * The driver URL is passed on as the connection's pool id.
	 */
	public weblogic.jdbcbase.jts.Connection newConnection(User user, String driverurl, int timeoutSec, String xid) throws SQLException {
		return new Connection(user,driverurl,timeoutSec,xid);
	}	

	public weblogic.jdbcbase.jts.TxConnection newTxConnection(weblogic.jdbcbase.jts.Connection conn)  throws SQLException {
		return new TxConnection(conn);
	}

	public java.sql.Driver getJTSDriver() {
		return weblogic.jdbcbase.jts.Driver.theJTSJDBCDriver;
	}
}
