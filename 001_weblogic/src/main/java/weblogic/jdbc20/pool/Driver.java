package weblogic.jdbc20.pool;

import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * The pool driver under its JDBC 2.0 URL, jdbc20:weblogic:pool[:name].
 */
public class Driver extends weblogic.jdbc.pool.Driver {

	static {
		try {
			DriverManager.registerDriver(new Driver());
		} catch (SQLException e) {
			DriverManager.println("Problem loading Driver: " +
				e.getClass().getName() + " - " + e.getMessage());
		}
	}

	protected String urlBase() {
		return "jdbc20:weblogic:pool";
	}
}
