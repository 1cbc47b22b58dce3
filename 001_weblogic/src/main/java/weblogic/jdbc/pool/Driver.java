package weblogic.jdbc.pool;

import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ConnectionPool;
import weblogic.security.acl.Security;
import weblogic.utils.StackTraceUtils;

/**
 * A JDBC driver that hands out connections of the server's connection pools, as the current
 * user. Examples of URLs:<BR>
 * jdbc:weblogic:pool (the pool is taken from the "connectionPoolID" property)<BR>
 * jdbc:weblogic:pool:LocalPool (the pool is the last part of the URL)<BR>
 * Closing a connection returns it to its pool.
 */
public class Driver implements java.sql.Driver {

	private static final String POOLURL = "jdbc:weblogic:pool";

	// Register this driver once, when the class is loaded.
	static {
		try {
			DriverManager.registerDriver(new Driver());
		} catch (SQLException e) {
			DriverManager.println("Problem loading Driver: " +
				e.getClass().getName() + " - " + e.getMessage());
		}
	}

	protected String urlBase() {
		return POOLURL;
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(urlBase());
	}

	private String getPoolName(String url, Properties props) {
		if (url.length() > urlBase().length() && url.charAt(urlBase().length()) == ':')
			return url.substring(urlBase().length() + 1);
		return props == null ? null : props.getProperty("connectionPoolID");
	}

	public java.sql.Connection connect(String url, Properties props) throws SQLException {
		if (!acceptsURL(url)) return null;
		String poolName = getPoolName(url, props);
		if (poolName == null)
			throw new SQLException("connectionPoolID not set in properties or url");
		ConnectionEnv env;
		try {
			env = ConnectionPool.reserve(Security.getCurrentUser(), poolName);
		} catch (Exception e) {
			if (e instanceof SQLException) throw (SQLException) e;
			throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
		}
		if (env == null)
			throw new SQLException("No connection available in pool " + poolName);
		return new Connection(env);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties props) throws SQLException {
		DriverPropertyInfo[] info = new DriverPropertyInfo[1];
		info[0] = new DriverPropertyInfo("connectionPoolID", getPoolName(url, props));
		info[0].description = "The ID of the connection pool";
		info[0].required = true;
		return info;
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 22;
	}

	public boolean jdbcCompliant() {
		return true;
	}

	public java.util.logging.Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException("The driver logs to the DriverManager log");
	}
}
