package COM.telvarel.core;

import java.io.PrintStream;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;

/**
 * This is the top level class for Cloudscape JDBC.  When Cloudscape JDBC is loaded, it
 * is booted, and all calls are delegated to the driver registered with the JDBC
 * driver manager for <code>jdbc:cloudscape:</code>.
 * 
 */

public class JDBCDriver implements java.sql.Driver
{
	private static final String INVALID_DRIVER = "JDBCDriver is not registered with the JDBC driver manager";

	/*
	 * Boot and register as soon as Cloudscape JDBC is loaded.
	 */
	static
	{
		// Booting on class load lets Class.forName alone register the system.
		boot();
	}

	/**
	 * Constructor for JDBCDriver.
	 */
	public JDBCDriver()
	{
		super();
		// Boots again for the load-then-new-instance pattern. Repeat boots return early in
		// JDBCBoot once a driver is registered.
		boot();
	}
	
	/**
	 * @see java.sql.Driver#acceptsURL(String)
	 */
	public boolean acceptsURL(String url) throws SQLException
	{
		// Every Driver method forwards to the driver registered for jdbc:cloudscape:, and throws
		// INVALID_DRIVER when none is.
		return getRegisteredDriver().acceptsURL(url);
	}

	/**
	 * @see java.sql.Driver#connect(String, Properties)
	 */
	public Connection connect(String url, Properties info) throws SQLException 
	{
		return getRegisteredDriver().connect(url, info);
	}

	/**
	 * @see java.sql.Driver#getPropertyInfo(String, Properties)
	 */
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException 
	{
		return getRegisteredDriver().getPropertyInfo(url, info);
	}

	/**
	 * @see java.sql.Driver#getMajorVersion()
	 */
	public int getMajorVersion() 
	{
		// These Driver methods cannot throw SQLException, so a missing registered driver yields 0.
		try
		{
			return getRegisteredDriver().getMajorVersion();
		}
		catch (SQLException se) { return 0; }
	}

	/**
	 * @see java.sql.Driver#getMinorVersion()
	 */
	public int getMinorVersion() 
	{
		try
		{
			return getRegisteredDriver().getMinorVersion();
		}
		catch (SQLException se) { return 0; }
	}

	/**
	 * @see java.sql.Driver#jdbcCompliant()
	 */
	public boolean jdbcCompliant() 
	{
		// With no registered driver this reports false.
		try
		{
			return getRegisteredDriver().jdbcCompliant();
		}
		catch (SQLException se) { return false; }
	}

	public static void main(String[] args)
	{
		// It doesn't do much, will just boot as expected when called.
		new JDBCDriver();
	}

	/*
	 * This boots the system and registers it with JDBC.  It is legal to do
	 * this multiple times.
	 */
	private static void boot()
	{
		/*
		 * Boot the system.  This driver may be started up multiple times because
		 * of a class load -> new instance, but the boot is skipped once a
		 * driver is registered.
		 */
		PrintStream l_log = DriverManager.getLogStream();
		// DriverManager has no log stream unless one was set. Boot messages then go to standard
		// error.
		if (l_log == null) { l_log = System.err; }

		JDBCBoot b = new JDBCBoot();
		// Boots with no module name and no context.
		b.boot(null, null, new PrintStreamMonitorLog(l_log));
	}

	/*
	 * Find the top-level driver that has been registered with the JDBC
	 * driver manager for primary (jdbc: prefix) connections.
	 */
	private Driver getRegisteredDriver() throws SQLException
	{
		try
		{
			return DriverManager.getDriver("jdbc:cloudscape:");
		}
		catch (SQLException se)
		{
			// The lookup's exception is replaced, so callers only see INVALID_DRIVER.
			throw new SQLException(INVALID_DRIVER);
		}
	}
}
