/*
 * Delegates every JDBC call to whatever driver DriverManager returns for jdbc:cloudscape:, booting
 * the system first both when the class loads and on each construction; later boots find the driver
 * and do nothing. If no driver is registered, connect, acceptsURL and getPropertyInfo throw an
 * SQLException carrying INVALID_DRIVER, while the version and compliance methods return 0 or
 * false.
 */
package COM.telvarel.core;

import java.io.PrintStream;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;

/**
 * A driver that boots Cloudscape and delegates to the registered Cloudscape driver.

 */



public class JDBCDriver
	implements Driver {

    private static final String INVALID_DRIVER = "JDBCDriver is not registered with the JDBC driver manager";



    static {

		boot();

    }



    public JDBCDriver() {

		boot();

    }

	

	public boolean acceptsURL(String url)

	  throws SQLException {

		Driver	driver = getRegisteredDriver();

		return driver.acceptsURL(url);

	}

	

	public Connection connect(String database, Properties connectionProperties)

	  throws SQLException {

		Driver	driver = getRegisteredDriver();

		return driver.connect(database, connectionProperties);

	}

	

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties connectionProperties)

	  throws SQLException {

		Driver	driver = getRegisteredDriver();

		return driver.getPropertyInfo(url, connectionProperties);

	}



	public int getMajorVersion() {

		Driver	driver = null;



		try {

			driver = getRegisteredDriver();

		}

		catch (SQLException se) {

			// With no registered driver the version is reported as 0 rather than thrown as an
			// error.
			return 0;

		}



		return driver.getMajorVersion();

	}



	public int getMinorVersion() {

		Driver	driver = null;



		try {

			driver = getRegisteredDriver();

		}

		catch (SQLException se) {

			return 0;

		}



		return driver.getMinorVersion();

	}



	public boolean jdbcCompliant() {

		Driver	driver = null;



		try {

			driver = getRegisteredDriver();

		}

		catch (SQLException se) {

			return false;

		}



		return driver.jdbcCompliant();

	}



	// Java 7 added this to Driver; the delegating driver keeps no logger.
	public java.util.logging.Logger getParentLogger()

	  throws java.sql.SQLFeatureNotSupportedException {

		throw new java.sql.SQLFeatureNotSupportedException();

	}



	/**
	 * Running the class only constructs it, which boots the system.
	 */
	public static void main(String[] arguments) {

		new JDBCDriver();

	}

	

	private static void boot() {

		PrintStream	printStream = DriverManager.getLogStream();



		if (printStream == null) {

			printStream = System.err;

		}



		// A null boot class name makes MonitorBoot use its default factory; messages go to
		// DriverManager's log stream, or to System.err when none is set.
		new JDBCBoot().boot(null, null, new PrintStreamMonitorLog(printStream));

	}



	private Driver getRegisteredDriver()

	  throws SQLException {

		Driver driver = null;



		try {

			driver = DriverManager.getDriver("jdbc:cloudscape:");

		}

		catch (SQLException se) {

			// The lookup's own exception and message are dropped and replaced by INVALID_DRIVER.
			throw new SQLException(INVALID_DRIVER);

		}



		return driver;

	}

}
