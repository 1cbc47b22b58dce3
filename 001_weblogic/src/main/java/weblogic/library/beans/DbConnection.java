package weblogic.library.beans;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Properties;

import javax.infobus.DbAccess;
import javax.infobus.InfoBusEvent;
import javax.infobus.InfoBusItemRequestedEvent;
import javax.infobus.RowsetValidationException;

import weblogic.common.T3Client;
import weblogic.jdbc.common.internal.DriverPackageInfo;

/**
* Provide a JDBC Connection object from the WebLogic server.
* <p>
* When used in an applet to access the backend WebLogic
* database, the DbConnection Bean enables more efficient
* use of database connections by allowing database connections
* to be shared and pooled using a WebLogic backend server.
* When a WebLogic client is available on the InfoBus, this
* bean allows the applet client to pool a connection configured
* within WLS.  If no WebLogic client is available, the
* DbConnection Bean will operate in a stand alone mode using
* the DriverManager to acquire standard JDBC connections.
*
*/

public class DbConnection
	extends WebLogicBean
	implements DbAccess, DriverPackageInfo, Serializable
{
	/**
	 * Unset credentials are sent to the driver as the literal string "none".
	 */
	private String dbLogin = "none";
	private String password = "none";
	private String server = "none";
	/**
	 * Used directly in stand-alone mode; with a t3 client they are passed on as driverClassName
	 * and driverURL instead.
	 */
	private String jdbcDriver = "COM.telvarel.core.JDBCDriver";
	private String jdbcUrl = "jdbc:cloudscape:tootbe";

	/**
	 * Blank or whitespace-only values are left out of the t3 properties. A null here makes
	 * openConnection throw NullPointerException on trim.
	 */
	private String cacheRows = "";
	private String connectionID = "";
	private String connectionPool = "";
	/**
	 * Name under which dataItemRequested answers InfoBus requests.
	 */
	private String beanName = "dbBean";

	/**
	 * Provide a JDBC Connection object from the WebLogic server.
	 * When the connection object is constructed, no database connection
	 * is attempted.  A connection is established explicitly by
	 * calling openConnection, or automatically by calling activate.
	 * A connection can be closed by calling disconnect.
	 */

	public DbConnection()
	{}

	/**
	*  Sets the InfoBus target name that identifies this Bean.
	*  Each bean in an applet should have a unique InfoBus
	*  name.
	*/

	public void setBeanName(String value)
	{
		beanName = value;
	}

	/**
	*  Name the target name that identifies this Bean.
	*/

	public String getBeanName()
	{
		return beanName;
	}

	/**
	 * Sets the database login account.  If the
	 * database login is not set by calling the
	 * setDbLogin method, then the default value of the property
	 * will be "none".
	 *
	 * @param newval A String representing the login
	 */

	public void setDbLogin(String newval)
	{
		dbLogin = newval;
	}

	/**
	 * Gets the database login
	 *
	 * @return The database login as a string
	 */

	public String getDbLogin()
	{
		return dbLogin;
	}

	/**
	 * Sets the database password.  If the
	 * database password is not set by calling the
	 * setDbPassword method,
	 * then the default value is "none".
	 *
	 * @param newval A String that represents the database password.
	 */

	public void setDbPassword(String newval)
	{
		password = newval;
	}

	/**
	 * Gets the database password
	 *
	 * @return a string containing the database password
	 */

	public String getDbPassword()
	{
		return password;
	}

	/**
	 * Sets the name of the database server
	 *
	 * @param newval A String that represents the name of the server
	 */

	public void setDbServer(String newval)
	{
		server = newval;
	}

	/**
	 * Gets the name of the database server
	 *
	 * @return A String that represents the name of the server
	 */

	public String getDbServer()
	{
		return server;
	}

	/**
	 * Sets the name of the JDBC driver class
	 *
	 * @param newval A String that represents the <i>jdbc</i> driver class
	 */

	public void setJdbcDriver(String newval)
	{
		jdbcDriver = newval;
	}

	/**
	 * Gets the name of the JDBC driver class.
	 *
	 * @return A String that represents the <i>jdbc</i> driver class
	 */

	public String getJdbcDriver()
	{
		return jdbcDriver;
	}

	/**
	 * Sets the JDBC driver url
	 *
	 * @param newval A String that represents the <i>jdbc</i> driver url
	 */

	public void setJdbcURL(String newval)
	{
		jdbcUrl = newval;
	}

	/**
	 * Gets the JDBC driver url
	 *
	 * @return A String that represents the <i>jdbc</i> driver url
	 */

	public String getJdbcURL()
	{
		return jdbcUrl;
	}

	/**
	 * Sets the number of rows of results to cache for <i>jdbc</i> results sets
	 * returned by the current connection.
	 * Note: Used only when connecting through the WebLogic Driver.
	 *
	 * @param newval A String that represents the number of rows
	 */

	public void setCacheRows(String newval)
	{
		cacheRows = newval;
	}

	/**
	 * Gets the number of rows of results to cache
	 *
	 * @return A String that represents the number of rows
	 */

	public String getCacheRows()
	{
		return cacheRows;
	}

	/**
	 * The identifier for the underlying connection to use.
	 *
	 * Note: This value is used only when opening the Connection.
	 *
	 * @return id of the connection to use
	 */

	public String getConnectionID()
	{
		return connectionID;
	}

	/**
	 * Set the identifier of the connection used by this bean
	 *
	 * @param newval The identifier of the connection
	 */

	public void setConnectionID(String newval)
	{
		connectionID = newval;
	}

	/**
	 * Sets the name of the existing WebLogic connection pool 
	 * that will be used as a data source for the Connection 
	 * object.
	 * 
	 * Setting the connection pool does not create a database
	 * connection from WebLogic Server to the client.
	 *
	 * @param newval The name of the connection pool set in WLS
	 */

	public void setConnectionPool(String newval)
	{
		connectionPool = newval;
	}

	/**
	 * Gets the name of the existing WebLogic connection pool 
	 * that is used as a data source for the Connection object.
	 *
	 * @return The name of the connection pool set in WLS
	 */

	public String getConnectionPool()
	{
		return connectionPool;
	}

	/**
	 * Returns a Boolean indicating the state of the JDBC connection
	 *
	 *
	 * @return a Boolean indicating the state of the connection
	 */

	public boolean isConnected()
	{
		// Tests only whether conn is null; it does not ask the driver whether the link is still
		// open.
		if (conn == null)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Disconnects and closes the JDBC connection; errors while
	 * closing are ignored.
	 */

	public void disconnect()
	{
		// Unlike close(), calling this while disconnected is a no-op.
		if (!isConnected())
		{
			return;
		}

		try
		{
			conn.close();
		}
		catch (Exception e) {}
		// Cleared even when close failed, so the bean never keeps a connection it has tried to
		// close.
		conn = null;
	}

	/**
	 * This method is used internally to activate the connection.
	 * Call openConnection to establish a JDBC connection
	 */

	public boolean activate()
	{
		// Errors are logged rather than thrown; false tells the caller no connection is open.
		try
		{
			openConnection();
			return true;
		}
		catch (Exception e)
		{
			logError(e);
			return false;
		}
	}

	/**
	 * This method is used internally deactivate the connection.
	 * Call disconnection to terminate a JDBC connection
	 */
	public boolean deactivate()
	{
		// if we're connected, then close the connection
		// so other's don't try weird things on a closed
		// database
		if (conn != null)
		{
			try
			{
				conn.close();
			}
			catch (SQLException e) {}
			conn = null;
		}
		// Always reports success; an SQLException from close is ignored.
		return true;
	}

	/**
	 * Open a connection to the database.  A connection is opened
	 * using DriverManager.getConnection()
	 *
	 * @exception ClassNotFoundException when the JDBC driver
	 *   class can't be found,
	 * @exception InstantiationException when there are problems
	 *   creating an instance of the JDBC driver.
	 * @exception SQLException when other SQL exceptions occur
	 *   while opening a database connection.
	 */

	public void openConnection()
		throws
			ClassNotFoundException,
			InstantiationException,
			SQLException,
			IllegalAccessException
	{
		// Calling again while connected keeps the existing connection and ignores any changed
		// settings.
		if (conn != null)
		{
			// connection is already opened
			return;
		}

		// These properties go straight to DriverManager in stand-alone mode, or nested under
		// weblogic.t3.dbprops for the t3 driver.
		Properties props = new Properties();

		// Login, password and server must not be null; Properties rejects null values with
		// NullPointerException.
		props.put("user", dbLogin);
		props.put("password", password);
		props.put("server", server);

		// look for a WebLogic t3 server
		T3Client t3 =
			(T3Client)getInfoBus().findDataItem(
				"WebLogicClient",
				IMMEDIATE_FLAVOR,
				this);

		// if we're not running with t3 behind use the configured JDBC driver
		if (t3 == null)
		{
			// The password is printed as ****; only driver, URL, login and server appear.
			if (getVerbose())
			{
				System.out.println("JDBCDriver: " + jdbcDriver);
				System.out.println("JDBCURL: " + jdbcUrl);
				System.out.println(
					"user/password/server: "
						+ dbLogin
						+ "/"
						+ "****"
						+ "/"
						+ server);
			}

			// Instantiating the driver class runs its static setup, so a driver that registers
			// itself when loaded is known to DriverManager before getConnection searches for one
			// accepting the URL.
			Class.forName(jdbcDriver).newInstance();
			// If getConnection throws, conn stays null and the bean remains disconnected.
			conn = DriverManager.getConnection(jdbcUrl, props);
		}

		// otherwise if there's a t3 server go for that
		else
		{
			// Everything for the t3 driver travels in one Properties object: the client, the
			// nested login properties, and the configured driver class and URL.
			Properties t3Props = new Properties();

			t3Props.put("weblogic.t3", t3);
			t3Props.put("weblogic.t3.dbprops", props);
			t3Props.put("weblogic.t3.driverClassName", jdbcDriver);
			t3Props.put("weblogic.t3.driverURL", jdbcUrl);

			// Optional settings are added only when non-blank. cacheRows is passed as the string
			// given, not parsed here.
			if (!cacheRows.trim().equals(""))
			{
				t3Props.put("weblogic.t3.cacheRows", cacheRows);
			}

			if (!connectionID.trim().equals(""))
			{
				t3Props.put("weblogic.t3.connectionID", connectionID);
			}

			if (!connectionPool.trim().equals(""))
			{
				t3Props.put("weblogic.t3.connectionPoolID", connectionPool);
			}

			// Always uses the t3 driver with a fixed URL; jdbcUrl reaches it only as a property.
			Class.forName("weblogic.jdbc.t3.Driver").newInstance();
			conn = DriverManager.getConnection("jdbc:weblogic:t3", t3Props);
		}

		verbose("openConnection  conn = " + conn);
	}

	/**
	 * This method returns a reference to the JDBC connection
	 * object.  If no connection is present, the method will
	 * return a null.
	 */

	public Connection getConnection()
	{
		// Null while disconnected, including after deserialization, since conn is transient.
		return conn;
	}

	/**
	 * A Standard JDBC method to create statements
	 *
	 * @exception SQLException when no connection is available
	 */

	public Statement createStatement() throws SQLException
	{
		// This and the following JDBC methods throw DatabaseNotConnectedException, a SQLException,
		// when no connection is open, so callers need only catch SQLException.
		if (!isConnected())
		{
			throw new DatabaseNotConnectedException();
		}
		else
		{
			return conn.createStatement();
		}
	}

	/**
	 * A Standard JDBC method to create a prepare a PreparedStatement
	 * for later use.
	 *
	 * @exception SQLException when no connection is available
	 */

	public PreparedStatement prepareStatement(String sql) throws SQLException
	{
		if (!isConnected())
		{
			throw new DatabaseNotConnectedException();
		}
		else
		{
			return conn.prepareStatement(sql);
		}
	}

	/**
	 * A Standard JDBC method to create a CallableStatement 
	 * for a stored procedure call
	 *
	 * @exception SQLException when no connection is available
	 */

	public CallableStatement prepareCall(String sql) throws SQLException
	{
		if (!isConnected())
		{
			throw new DatabaseNotConnectedException();
		}
		else
		{
			return conn.prepareCall(sql);
		}
	}

	/**
	 * A Standard JDBC method to transform a SQL Statement string into
	 * the native form required by the JDBC driver.
	 *
	 * @exception SQLException when no connection is available
	 */

	public String nativeSQL(String sql) throws SQLException
	{
		if (!isConnected())
		{
			throw new DatabaseNotConnectedException();
		}
		else
		{
			return conn.nativeSQL(sql);
		}
	}

	/**
	 * A Standard JDBC method to set the autocommit flag for
	 * the connection.
	 *
	 * @exception SQLException when no connection is available
	 */

	public void setAutoCommit(boolean autoCommit) throws SQLException
	{
		if (!isConnected())
		{
			throw new DatabaseNotConnectedException();
		}
		else
		{
			conn.setAutoCommit(autoCommit);
		}
	}

	/**
	 * A Standard JDBC method to get autocommit flag for
	 * the connection.
	 *
	 * @exception SQLException when no connection is available
	 */

	public boolean getAutoCommit() throws SQLException
	{
		if (!isConnected())
		{
			throw new DatabaseNotConnectedException();
		}
		else
		{
			return conn.getAutoCommit();
		}
	}

	/**
	* A Standard JDBC method to explicitly commit a transaction.
	* An SQLException is thrown under the following conditions:
	* <ul>
	* <li>when no connection is available.
	* <li>when the ACID requirements can't be met. 
	* </ul>
	*/

	public void commit() throws SQLException
	{
		if (!isConnected())
		{
			throw new DatabaseNotConnectedException();
		}
		else
		{
			conn.commit();
		}
	}

	/**
	* A Standard JDBC method to explicitly rollback a transaction.
	* An SQLException is thrown under the following conditions:
	* <ul>
	* <li>when no connection is available.
	* <li>when the ACID requirements can't be met. 
	* </ul>
	*/

	public void rollback() throws SQLException
	{
		if (!isConnected())
		{
			throw new DatabaseNotConnectedException();
		}
		else
		{
			conn.rollback();
		}
	}

	/**
	* A Standard JDBC method to explicitly close a connection.  
	* An SQLException is thrown when no connection is available.
	*/

	public void close() throws SQLException
	{
		// Throws when already disconnected, whereas disconnect() just returns.
		if (!isConnected())
		{
			throw new DatabaseNotConnectedException();
		}
		else
		{
			// Goes through disconnect, so errors from the driver's close are swallowed and conn is
			// cleared.
			disconnect();
		}
	}

	/**
	 * A Standard JDBC method.  The method returns a Boolean 
	 * indicating if there is no valid connection.
	 */

	public boolean isClosed() throws SQLException
	{
		// Never throws; it reports the inverse of isConnected.
		if (isConnected())
			return false;
		else
			return true;
	}

	/**
	 * A Standard JDBC method to retrieve the meta data
	 * for the current connection. An SQLException is
	 * thrown when no connection is available.
	 */

	public DatabaseMetaData getMetaData() throws SQLException
	{
		if (!isConnected())
		{
			throw new DatabaseNotConnectedException();
		}
		else
		{
			return conn.getMetaData();
		}
	}

	/**
	 * A Standard JDBC method to enable or disable
	 * read-only mode for the connection.
	 * An SQLException is
	 * thrown when no connection is available.
	 */

	public void setReadOnly(boolean readOnly) throws SQLException
	{
		if (!isConnected())
		{
			throw new DatabaseNotConnectedException();
		}
		else
		{
			conn.setReadOnly(readOnly);
		}
	}

	/**
	 * A Standard JDBC method to read the read-only flag for the connection
	 * object.
	 *
	 * @exception SQLException when no connection is available
	 * @return the read-only flag for the connection
	 */

	public boolean isReadOnly() throws SQLException
	{
		if (!isConnected())
		{
			throw new DatabaseNotConnectedException();
		}
		else
		{
			return conn.isReadOnly();
		}
	}

	/**
	 * A Standard JDBC method to set the default catalog 
	 * for the connection.
	 *
	 * @exception SQLException when no connection is available
	 */
	public void setCatalog(String catalog) throws SQLException
	{
		if (!isConnected())
		{
			throw new DatabaseNotConnectedException();
		}
		else
		{
			conn.setCatalog(catalog);
		}
	}

	/**
	 * A Standard JDBC method to read the default catalog name
	 * for the connection.
	 *
	 * @exception SQLException when no connection is available
	 * @return name of the default catalog for the connection
	 */

	public String getCatalog() throws SQLException
	{
		if (!isConnected())
		{
			throw new DatabaseNotConnectedException();
		}
		else
		{
			return conn.getCatalog();
		}
	}

	/**
	 * A Standard JDBC method to set the transaction
	 * isolation level for the connection.  This setting
	 * defines how concurrent transactions are isolated
	 * from one another.  Settings can results in different
	 * kinds of locking behavior.
	 *
	 * @exception SQLException when no connection is available
	 */

	public void setTransactionIsolation(int level) throws SQLException
	{
		if (!isConnected())
		{
			throw new DatabaseNotConnectedException();
		}
		else
		{
			conn.setTransactionIsolation(level);
		}
	}

	/**
	 * A Standard JDBC method to read the transaction level for
	 * the connection
	 *
	 * @exception SQLException when no connection is available
	 * @return the transaction isolation level
	 */

	public int getTransactionIsolation() throws SQLException
	{
		if (!isConnected())
		{
			throw new DatabaseNotConnectedException();
		}
		else
		{
			return conn.getTransactionIsolation();
		}
	}

	/**
	 *  A Standard JDBC method to return the first warning
	 *  upon a connect or when running a statement
	 *
	 * @exception SQLException when no connection is available
	 * @return the first SQLWarning or a null when there are no warnings.
	 */

	public SQLWarning getWarnings() throws SQLException
	{
		if (!isConnected())
		{
			throw new DatabaseNotConnectedException();
		}
		else
		{
			return conn.getWarnings();
		}
	}

	/**
	 * Clear warnings for the connection.
	 *
	 * @exception SQLException when no connection is available
	 */

	public void clearWarnings() throws SQLException
	{
		if (!isConnected())
		{
			throw new DatabaseNotConnectedException();
		}
		else
		{
			conn.clearWarnings();
		}
	}

	/**
	 * Answers an InfoBus request for this bean's name with this
	 * bean, but only while a connection is open.
	 */

	public void dataItemRequested(InfoBusItemRequestedEvent request)
	{
		// requests are answered silently while not connected;
		// messages are only shown behind the verbose flag.
		if (((InfoBusEvent)request).getDataItemName().equals(beanName))
		{
			// Requests are left unanswered while disconnected, so no requester receives this bean
			// without an open connection.
			if (conn != null)
			{
				verbose(
					": dataItemRequested: "
						+ ((InfoBusEvent)request).getDataItemName());

				request.setDataItem(this);
			}
		}
	}

	/**
	* Returns the JDBC connection object
	*/

	public Object getValue()
	{
		// Null while disconnected.
		return conn;
	}

	/**
	 * A deserialized bean therefore starts disconnected and must be opened again through
	 * openConnection or activate.
	 */
	private transient Connection conn = null;

	// use getConnection or createStatement to return the Connection object.
	// A JDBC connection object isn't serializable, so it is transient
	// to keep serialization of the bean working.

	public void connect() throws SQLException
	{
		throw new SQLException("Not Implemented");
	}

	public void connect(String url, String user, String password)
		throws SQLException
	{
		throw new SQLException("Not Implemented");
	}

	public void connect(String url, Properties props) throws SQLException
	{
		throw new SQLException("Not Implemented");
	}

	public DriverPropertyInfo[] getPropertyInfo(
		String url,
		Properties props)
	{
		return null;
	}

	public Object executeRetrieval(
		String cursorName,
		String query,
		String connectString)
		throws SQLException
	{
		throw new SQLException("Not Implemented");
	}

	public int executeCommand(String query, String connectString)
		throws SQLException
	{
		throw new SQLException("Not Implemented");
	}

	public void beginTransaction()
	{}

	public void commitTransaction()
		throws SQLException, RowsetValidationException
	{
		throw new SQLException("Not Implemented");
	}

	public void rollbackTransaction()
		throws SQLException, RowsetValidationException
	{
		throw new SQLException("Not Implemented");
	}

	public void validate() throws SQLException, RowsetValidationException
	{
		throw new SQLException("Not Implemented");
	}

	public void flush() throws SQLException, RowsetValidationException
	{
		throw new SQLException("Not Implemented");
	}

	/**
	* Empty stub implementation that does nothing
	*/

	public void inputEventReceived(WebLogicBeanEvent evt)
	{}
}
