/*
 * Client-side JDBC driver that reaches a database through a WebLogic server over a T3Client link.
 * connect merges the URL and property settings, reuses or opens a T3Client, and sends a DriverMsg
 * through the Connection so that the server builds the two-tier connection and returns its
 * ConnectionState. Settings come from three sources: weblogic.t3.dbprops, the URL query string and
 * the caller's Properties. These sources must agree, and a missing driverURL or driverClassName is
 * inferred from the URL and from the static driverMap that mapDrivers fills. Subclasses supply the
 * Connection object through newConnection. The static helpers turn server-side WLSQL errors and
 * nested T3 errors into java.sql exceptions that carry the server stack trace.
 */
package weblogic.jdbcbase.t3;

import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import weblogic.common.T3Client;
import weblogic.common.T3Exception;
import weblogic.common.T3User;
import weblogic.common.internal.WLSQLException;
import weblogic.common.internal.WLSQLWarning;
import weblogic.jdbc.common.internal.BlockGetterImpl;
import weblogic.jdbc.common.internal.ConnectionState;
import weblogic.jdbc.common.internal.DriverMsg;
import weblogic.jdbc.common.internal.Msg;
import weblogic.rmi.RemoteException;
import weblogic.utils.RfcUtils;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.StringUtils;

/**
 *   This is the client portion of the JDBC for WebLogic Server via t3.
 */

public abstract class Driver implements java.sql.Driver, Msg {
    // URL prefix accepted by this driver.
    public static final String t3clienturl = "jdbc:weblogic:t3";

    /**
     * Keys are lower-case two-tier URL prefixes and values are driver class names; only mapDrivers
     * fills the map, so driver-class inference finds no match until it has run.
     */
    private static final Hashtable driverMap = new Hashtable();

    public static final String myJavaSqlPrefix = "java.";

    // Maps two-tier URL prefixes to their default driver class names.
    public static void mapDrivers() {
	// The sybase and mssqlserver prefixes map to the same dblib driver class; calling mapDrivers
	// again only replaces entries with equal ones.
	driverMap.put("jdbc:weblogic:informix4", 
		      "weblogic.jdbc.informix4.Driver");
	driverMap.put("jdbc:weblogic:oracle",
		      "weblogic.jdbc.oci.Driver");
	driverMap.put("jdbc:weblogic:sybase",
		      "weblogic.jdbc.dblib.Driver");
	driverMap.put("jdbc:weblogic:mssqlserver",
		      "weblogic.jdbc.dblib.Driver");
        driverMap.put("jdbc:weblogic:mssqlserver4",
		      "weblogic.jdbc.mssqlserver4.Driver");
    }

    protected static final BlockGetterImpl bgi = new BlockGetterImpl();

    /**
     * Subclasses supply the Connection instance; connect and getPropertyInfo give it a fresh
     * ConnectionState and a T3Client before use.
     */
    protected abstract Connection newConnection() throws SQLException;

    public String executeClassName() {
	return null;
    }

    /**
     * Attempt to establish a connection to the WebLogic server
     *
     * @return a JDBC Connection to the server, or null when the url isn't supported
     * @exception SQLException when the properties are invalid or the connection fails
     */
    public java.sql.Connection connect(String url, Properties info)
	throws SQLException
    {
	// Returning null rather than throwing follows the java.sql.Driver contract, so DriverManager
	// can try other registered drivers.
	if(!acceptsURL(url))
	    return null;
	// props is a merged copy, so the removals below leave the caller's info untouched.
	Properties props = getAllPropsFrom(url, info);

	T3Client t3 = null;
	// Properties.get returns Object, so a value of the wrong type shows up as a ClassCastException
	// on the cast and is reported as a SQLException naming the key.
	try {
	    t3 = (T3Client) props.get("weblogic.t3");
	} catch(ClassCastException e) {
	    throw new SQLException("\"weblogic.t3\" must be a T3Client object");
	}

	String serverURL=null;
	try {
	    serverURL = (String) props.get("weblogic.t3.serverURL");
	} catch(ClassCastException e) {
	    throw new SQLException("\"weblogic.t3.serverURL\" must be a String");
	}

	// At least one is needed: an existing client, or a server URL to build one from.
	if(t3 == null && serverURL == null)
	    throw new SQLException("Either \"weblogic.t3\" or " +
				   "\"weblogic.t3.serverURL\" must be specified");

	String connectionID = (String) props.get("weblogic.t3.connectionID");
	String connectionPoolID = (String)props.get("weblogic.t3.connectionPoolID");

	// A named cached connection or pool needs no two-tier driver; otherwise both settings must be
	// present, either given directly or inferred by getAllPropsFrom.
	if(connectionID == null && connectionPoolID == null) {
	    if(props.getProperty("weblogic.t3.driverURL") == null)
		throw new SQLException("\"weblogic.t3.driverURL\"  value unspecified in Properties");
	    if(props.getProperty("weblogic.t3.driverClassName") == null)
		throw new SQLException("\"weblogic.t3.driverClassName\"  value unspecified in Properties");
	}

	Connection result = newConnection();
	result.state = new ConnectionState();

	result.setName((String)props.get("weblogic.console.name"));
	result.setDescription((String)props.get("weblogic.console.description"));
	result.initEvents(props);

	// A caller-supplied client is only borrowed: it is removed from props so it is not sent in the
	// request, and calldisconnect is false so failure cleanup never closes it.
	if(t3 != null) {
	    result.t3 = t3;
	    props.remove("weblogic.t3");
	    result.calldisconnect = false;
	} else {
	    try {
		String t3user = (String) props.get("weblogic.t3.user");
		String t3passwd = (String) props.get("weblogic.t3.password");
		// Credentials are used only when both user and password are given; with just one of them,
		// the client connects without a T3User.
		if(t3user != null && t3passwd != null)
		    result.t3 = new T3Client(serverURL, new T3User(t3user, t3passwd));
		else
		    result.t3 = new T3Client(serverURL);
		result.calldisconnect = true;
		result.t3.connect();
	    } catch(Exception e) {
	        // WLSQLWarning is tested before WLSQLException; any other failure becomes a
	        // SQLException holding only its toString text.
	        if(e instanceof WLSQLWarning) {
                    throw getSQLWarningFromWLSQL((WLSQLWarning) e);
                } else if (e instanceof WLSQLException) {
                    throw getSQLExceptionFromWLSQL((WLSQLException) e);
                } else {
                    throw new SQLException(e.toString());
	        }
	    }
	}
	// Set to true only just before return, so if anything below throws, the finally block
	// disconnects a client that this method created.
	boolean connected = false;
	try {
	//
	// Save Three-Tier-User name & password so that they won't be
	// passed to two-tier side.
	String threetieruser = (String)props.remove("user");
	String threetierpasswd = (String)props.remove("password");

	// the allowed server can be null, but the remove is performed anyway, to be
	// consistent.
	String allowedServer = (String)props.remove("server");

	// Check and process some properties
	//
	try {
	    // new Boolean(String) yields true only for 'true' in any letter case; any other text, such
	    // as 'yes', yields false.
	    String cachesets = props.getProperty("weblogic.t3.enableSetParamCache");
	    if(cachesets != null)
		result.state.cachesets = new Boolean(cachesets);
	} catch (Exception e) {
	    throw new SQLException("The property weblogic.t3.enableSetParamCache needs a boolean value ('true' or 'false')");
	}
	try {
	    String cachegets = props.getProperty("weblogic.t3.enableGetParamCache");
	    if(cachegets != null)
		result.state.cachegets = new Boolean(cachegets);
	} catch (Exception e) {
	    throw new SQLException("The property weblogic.t3.enableGetParamCache needs a boolean value ('true' or 'false')");
	}
	// The default of 25 rows holds unless weblogic.t3.cacheRows is given; Integer.valueOf rejects
	// text like 'abc' with NumberFormatException, while '-1' parses and is then rejected by the
	// range check.
	result.state.rowbuffsize = 25;
	try {
	    String rowbuffsize = props.getProperty("weblogic.t3.cacheRows");
	    if(rowbuffsize != null)
		result.state.rowbuffsize = Integer.valueOf(rowbuffsize).intValue();
	} catch (Exception e) {
	    throw new SQLException("The property weblogic.t3.cacheRows needs a non-negative integer value");
	}

	if (result.state.rowbuffsize < 0)
	    throw new SQLException("The property weblogic.t3.cacheRows needs a non-negative integer value");


	// Prefetch size is set to 0 on every connect.
	result.state.prefetchsize = 0;

	// The stream buffer defaults to 5 * 1024 = 5120 bytes and follows the same
	// parse-then-range-check pattern as cacheRows.
	result.state.streambuffsize = 5 * 1024;

	try {
	    if(props.getProperty("weblogic.t3.resultSetStreamBuffer") != null)
		result.state.streambuffsize =
		    Integer.valueOf(props.getProperty("weblogic.t3.resultSetStreamBuffer")).intValue();
	} catch (Exception e) {
	    throw new SQLException("The property weblogic.t3.resultSetStreamBuffer needs a non-negative integer value");
	}

	if (result.state.streambuffsize < 0)
	    throw new SQLException("The property weblogic.t3.resultSetStreamBuffer needs a non-negative integer value");

	// No default is set here, so blobChunkSize keeps the value held by the new ConnectionState
	// unless the property overrides it.
	try {
	    String blobTransferSize = props.getProperty("weblogic.t3.blobChunkSize");
	    if(blobTransferSize != null)
		result.state.blobChunkSize = Integer.valueOf(blobTransferSize).intValue();
	} catch (Exception e) {
	    throw new SQLException("The property weblogic.t3.blobChunkSize needs a non-negative integer value");
	}

	if (result.state.blobChunkSize < 0)
	    throw new SQLException("The property weblogic.t3.blobChunkSize needs a non-negative integer value");

	try {
		String presObj = props.getProperty("weblogic.t3.preserveSetObject");
		if (presObj != null)
			result.state.preserveSetObject = new Boolean(presObj);
	} catch (Exception e) {
		throw new SQLException("The property weblogic.t3.preserveSetObject needs a boolean value ('true' or 'false')");
	}

	// Read now but acted on only after the server has replied, because oracleI18nSetup runs on the
	// connected result.
	boolean doOracleI18nSetup = false;
	try {
		String doSetup = props.getProperty("weblogic.t3.doOracleI18nSetup");
		if (doSetup != null)
			doOracleI18nSetup = new Boolean(doSetup).booleanValue();
	} catch (Exception e) {
		throw new SQLException("The property weblogic.t3.doOracleI18nSetup needs a boolean value ('true' or 'false')");
	}

	// The three-tier user, password and server were stripped from props above, so they travel only
	// in these DriverMsg fields and not in the t3props handed to the two-tier side.
	DriverMsg msg = new DriverMsg();

	msg.username = threetieruser;
	msg.password = threetierpasswd;
	msg.server = allowedServer;
	msg.t3props = props;
	msg.state = result.state;
	// The settings above reach the server inside msg.state, and the ConnectionState in the reply
	// replaces the one built locally.
	result.state = (ConnectionState)result.executeRequest(msg);
	// Clearing the field drops the message's reference to the state that was sent.
	msg.state = null;

	if (doOracleI18nSetup) {
	    result.oracleI18nSetup();
	}

	connected = true;
	return result;
	} finally {
	    // Cleanup applies only to a client created here; errors from disconnect are swallowed so
	    // that the original exception still propagates.
	    if(!connected && result.calldisconnect) {
		try {
		    result.t3.disconnect();
		} catch(Exception e) {
		}
	    }
	}
    }

    // This is a preprocessor to make the setup more consistent, removing
    // deprecated values.
    private void fixDeprecatedProps(Properties props) {
	// If both the old and the new key are present, put overwrites the new key with the deprecated
	// value.
	if(props.get("weblogic.t3.url") != null) {
	    props.put("weblogic.t3.driverURL", props.get("weblogic.t3.url"));
	    props.remove("weblogic.t3.url");
	}

	if(props.get("weblogic.t3.driver") != null) {
	    props.put("weblogic.t3.driverClassName", props.get("weblogic.t3.driver"));
	    props.remove("weblogic.t3.driver");
	}
    }

    /**
     * Copies the message, SQL state and vendor code, then recurses along getNextException so the
     * whole chain becomes java.sql types; a null input ends the recursion and returns null.
     */
    public static SQLException getSQLExceptionFromWLSQL(WLSQLException orig)
    {
        if (orig == null)
            return null;
        SQLException out = new SQLException(orig.getMessage(), orig.getSQLState(), orig.getErrorCode());
        out.setNextException(getSQLExceptionFromWLSQL(orig.getNextException()));
        return out;
    }

    /**
     * Same chain copy for warnings, following getNextWarning.
     */
    public static SQLWarning getSQLWarningFromWLSQL(WLSQLWarning orig)
    {
        if (orig == null)
            return null;
        SQLWarning out = new SQLWarning(orig.getMessage(), orig.getSQLState(), orig.getErrorCode());
        out.setNextWarning(getSQLWarningFromWLSQL(orig.getNextWarning()));
        return out;
    }

    /**
     * When a nested exception is present, it is unpacked with its own stack trace text; otherwise
     * the RemoteException itself is used.
     */
    public static SQLException unpackSQLFromT3(RemoteException re) {
	Throwable t = re.getNestedException();
        if (t == null)
	    return unpackSQLException(re, StackTraceUtils.throwable2StackTrace(re));
        else
	    return unpackSQLException(t, StackTraceUtils.throwable2StackTrace(t));
    }

    /**
     * The T3Exception path has no stack trace text, so the placeholder "<not available>" goes into
     * the message.
     */
    public static SQLException unpackSQLFromT3(T3Exception re) {
	Throwable t = re.getNestedException();
        if (t == null)
	    return unpackSQLException(re, "<not available>");
        else
	    return unpackSQLException(t, "<not available>");
    }

    /**
     * SQLWarning is tested before SQLException because every SQLWarning is a SQLException; in the
     * reverse order, warnings would be wrapped as plain exceptions.
     */
    public static SQLException unpackSQLException(Throwable t, String stackTrace) {
	if(t instanceof SQLWarning) {
	    SQLWarning sw = (SQLWarning) t;
	    // fillInStackTrace resets the trace to this call site, so the server trace survives only
	    // in the message text. For example, message "bad column" with trace "T" gives "bad
	    // column\nServer StackTrace:\n[\nT]".
	    sw.fillInStackTrace();
	    String msg = sw.getMessage() +
		"\nServer StackTrace:\n[\n" +
		stackTrace + "]";
	    String state = sw.getSQLState();
	    int vendor = sw.getErrorCode();
	    SQLWarning x = new SQLWarning(msg, state, vendor);
	    // The original warning itself is chained as the next one, so callers can still reach its
	    // own chain.
	    x.setNextWarning(sw);
	    return x;
	} else if(t instanceof SQLException) {
	    SQLException se = (SQLException) t;
	    se.fillInStackTrace();
	    String msg = se.getMessage() +
		"\nServer StackTrace:\n[\n" +
		stackTrace + "]";
	    String state = se.getSQLState();
	    int vendor = se.getErrorCode();
	    SQLException x = new SQLException(msg, state, vendor);
	    x.setNextException(se);
	    return x;
	} else if(t instanceof WLSQLWarning) {
	    WLSQLWarning sw = (WLSQLWarning) t;
	    t.fillInStackTrace();
	    String msg = t.getMessage() +
		"\nServer StackTrace:\n[\n" +
		stackTrace + "]";
	    String state = sw.getSQLState();
	    int vendor = sw.getErrorCode();
	    SQLWarning x = new SQLWarning(msg, state, vendor);
            // For WebLogic types the original is not chained; only its following warnings are
            // converted and attached.
            x.setNextWarning(getSQLWarningFromWLSQL(sw.getNextWarning()));
	    return x;
	} else if(t instanceof WLSQLException) {
	    WLSQLException se = (WLSQLException) t;
	    t.fillInStackTrace();
	    String msg = t.getMessage() +
		"\nServer StackTrace:\n[\n" +
		stackTrace + "]";
	    String state = se.getSQLState();
	    int vendor = se.getErrorCode();
	    SQLException x = new SQLException(msg, state, vendor);
            x.setNextException(getSQLExceptionFromWLSQL(se.getNextException()));
	    return x;
	} else {
	    // Any other throwable contributes only its toString; a null t yields a message holding
	    // just the trace.
	    if(t != null) 
		return new SQLException(t.toString() + "\nServer StackTrace:\n[\n" +
		stackTrace + "]");
	    return new SQLException("Server StackTrace:\n[\n" +
		stackTrace + "]");
	}
    }

    /**
     * Tries to ask the server for the two-tier driver's property list; if the server can't be
     * reached or driverURL or driverClassName is missing, it falls through to the fixed list
     * below.
     */
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties props)
	throws SQLException
    {
	if(acceptsURL(url)) {
	    Properties allProps = getAllPropsFrom(url, props);

	    //The problem is - some of the properties are in "allProps"
	    //and some are in "props", and it is difficult to keep track
	    //of what's where
	    Connection conn = newConnection();
	    conn.state = new ConnectionState();

	    String t3url = (String) allProps.get("weblogic.t3.serverURL");
	    String username = (String)allProps.get("weblogic.t3.user");
	    String passwd = (String)allProps.get("weblogic.t3.password");

	    String threetieruser = (String)allProps.remove("user");
	    String threetierpasswd = (String)allProps.remove("password");

	    // the allowed server can be null, but the remove is performed anyway, to be
	    // consistent.
	    String allowedServer = (String)allProps.remove("server");

	    try {
		T3Client t3 =null;
		// Unlike connect, a weblogic.t3 value of the wrong type is ignored here and a new client
		// is built instead.
		try {
		    t3 = (T3Client) allProps.get("weblogic.t3");
		} catch(ClassCastException e) {
		    t3 = null;
		}

		if(t3 != null) {
		    conn.t3 = t3;
		    conn.calldisconnect = false;
		} else {
		    if(username != null && passwd != null)
			conn.t3 = new T3Client(t3url, new T3User(username, passwd)); 
		    else
			conn.t3 = new T3Client(t3url); 
		    conn.calldisconnect = true;
		}

		conn.setName((String)allProps.get("weblogic.console.name"));
		conn.setDescription((String)allProps.get("weblogic.console.description"));
		conn.initEvents(allProps);
		conn.t3.connect();
	    } catch(Exception e) {
		// Any setup or connect failure leaves conn null, which skips the server request.
		conn = null;
	    }

	    if(conn != null) {
		try {
		String url1 = (String) allProps.get("weblogic.t3.driverURL");
		String driverClassName = (String) allProps.get("weblogic.t3.driverClassName");

		if(url1 != null && driverClassName != null) {
		    // A marker entry with an empty value; with it in t3props, the reply from
		    // executeRequest is cast to DriverPropertyInfo[].
		    allProps.put("weblogic.t3.getTwoTierDriverProps", "");

		    DriverMsg msg = new DriverMsg();

		    msg.username = threetieruser;
		    msg.password = threetierpasswd;
		    msg.server = allowedServer;
		    msg.t3props = allProps;
		    msg.state = conn.state;
		    try {
			return (DriverPropertyInfo[])conn.executeRequest(msg);
		    } catch(Exception e) {
			// A request failure is printed and the fixed list is returned; the finally block runs
			// in every case, including after a successful return.
			e.printStackTrace();
		    }
		}
		} finally {
		    // The client is disconnected only when this method created it.
		    if(conn.calldisconnect) {
			try {
			    conn.t3.disconnect();
			} catch(Exception e) {
			}
		    }
		}
	    }
	}

	// The size of 19 equals the number of entries filled below; adding an entry without growing
	// the array throws ArrayIndexOutOfBoundsException.
	DriverPropertyInfo info[] = new DriverPropertyInfo[19];
	int cnt = 0;

	info[cnt] = new DriverPropertyInfo("weblogic.t3", null);
	info[cnt].required=false;
	info[cnt++].description="T3Client Object connected to the WebLogic Server";

	info[cnt] = new DriverPropertyInfo("weblogic.t3.serverURL", null);
	info[cnt].required=false;
	info[cnt++].description="T3Client URL used to connect to " +
	    "the WebLogic Server";

	// dbprops, driverClassName and driverURL are marked required, although connect can infer the
	// last two from the URL or does without them when a connectionID or connectionPoolID is given.
	info[cnt] = new DriverPropertyInfo("weblogic.t3.dbprops", null);
	info[cnt].required=true;
	info[cnt++].description="Server-side JDBC properties";

	info[cnt] = new DriverPropertyInfo("weblogic.t3.driverClassName", null);
	info[cnt].required=true;
	info[cnt++].description="Driver class name used to load the " +
	    "server-side JDBC driver";

	info[cnt] = new DriverPropertyInfo("weblogic.t3.driverURL", null);
	info[cnt].required=true;
	info[cnt++].description="Server-side JDBC driver URL";

	info[cnt] = new DriverPropertyInfo("weblogic.t3.cacheRows", null);
	info[cnt].required=false;
	info[cnt++].description="Number of rows in cache";

	info[cnt] = new DriverPropertyInfo("weblogic.t3.enableSetParamCache", null);
	info[cnt].required=false;
	info[cnt++].description="Enables set parameter caching";

	info[cnt] = new DriverPropertyInfo("weblogic.t3.enableGetParamCache", null);
	info[cnt].required=false;
	info[cnt++].description="Enables get parameter caching";

	info[cnt] = new DriverPropertyInfo("weblogic.t3.resultSetStreamBuffer", null); 
	info[cnt].required=false;
	info[cnt++].description="Bytes size of ResultSet stream buffer";

	info[cnt] = new DriverPropertyInfo("weblogic.event.serverUrl", null);
	info[cnt].required=false;
	info[cnt++].description="URL of WebLogic Server receiving connection events";

	info[cnt] = new DriverPropertyInfo("weblogic.event.topicRoot", null);
	info[cnt].required=false;
	info[cnt++].description="Topic root for connection events";

	info[cnt] = new DriverPropertyInfo("weblogic.t3.connectionID", null);
	info[cnt].required=false;
	info[cnt++].description="Name of the the cached Connection";

	info[cnt] = new DriverPropertyInfo("weblogic.t3.connectionPoolID", null);
	info[cnt].required=false;
	info[cnt++].description="Name of the the Connection Pool";

	info[cnt] = new DriverPropertyInfo("weblogic.t3.prefetch", null); 
	info[cnt].required=false;
	info[cnt++].description="The number of data rows to prefetch";

	info[cnt] = new DriverPropertyInfo("weblogic.t3.blobChunkSize", null); 
	info[cnt].required=false;
	info[cnt++].description="The size of chunks in which a BLOB will " +
	    "be transmitted";

	info[cnt] = new DriverPropertyInfo("weblogic.t3.user", null);
	info[cnt].required=false;
	info[cnt++].description="Name of the the WebLogic Server User";

	info[cnt] = new DriverPropertyInfo("weblogic.t3.password", null);
	info[cnt].required=false;
	info[cnt++].description="The password for the WebLogic Server User";

	info[cnt] = new DriverPropertyInfo("weblogic.t3.preserveSetObject", null);
	info[cnt].required=false;
	info[cnt++].description="Whether setObject() calls need to be propagated as a setObject call to the 2-tier JDBC driver, instead of as the object-specific setXXX() call";

	info[cnt] = new DriverPropertyInfo("weblogic.t3.doOracleI18nSetup", null);
	info[cnt].required=false;
	info[cnt++].description="Determines whether Oracle specific setup for internationalized " +
	    "database is performed.";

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

    /**
     * Check if the url specified is supported by this Driver
     *
     * @param url the URL to check.
     * @return true or false depending on whether this url is supported
     */

    //
    // Only the beginning of the URL is checked (case-insensitively);
    // anything following the "jdbc:weblogic:t3" prefix is accepted,
    // except "client".
    public boolean acceptsURL(String url) throws SQLException {
	// Logs to DriverManager's log writer before any check, including for a null url.
	DriverManager.println("weblogic.jdbc.t3.Driver checking url: " + url);
	if(url==null) return false;
	// Make the url always lowercase.
	String lowerCaseURL;
	String t3urlLowerCase = t3clienturl.toLowerCase();

	lowerCaseURL = url.toLowerCase();
	if(!lowerCaseURL.startsWith(t3urlLowerCase)) return false;

	/**
	 * Check if conflict with weblogic.jdbc.t3client.
	 */
	if(lowerCaseURL.startsWith(t3urlLowerCase + "client")) return false;

	return true;
    }

    /**
     * Merge order is weblogic.t3.dbprops (a Properties object, or a query string parsed by
     * RfcUtils), then the URL query string after '?', then the remaining info entries. A key given
     * twice with different text throws rather than letting one source win. url must not be null.
     */
    Properties getAllPropsFrom(String url, Properties info)
	throws SQLException
    {
	Properties allProps = new Properties();

	if(info != null && info.containsKey("weblogic.t3.dbprops")) {
	    Object _dbprops = info.get("weblogic.t3.dbprops");
	    // A dbprops value of any other type is ignored.
	    if(_dbprops instanceof Properties)
		addNewPropsToProps((Properties)_dbprops, allProps);
	    else if(_dbprops instanceof String) {
		Properties par = RfcUtils.parseQueryString((String)_dbprops);
		addNewPropsToProps(par, allProps);
	    }
	}

	int index = url.indexOf("?");
	if(index != -1) {
	    Properties par = RfcUtils.parseQueryString(url.substring(index+1));
	    addNewPropsToProps(par, allProps);
	}

	Object obj = null;
	// dbprops is removed from the caller's info only while copying and is put back in finally,
	// even when a conflict throws.
	if(info != null)
	    obj = info.remove("weblogic.t3.dbprops");
	try {
	    addNewPropsToProps(info, allProps);
	} finally {
	    if(obj != null && info != null)
		info.put("weblogic.t3.dbprops", obj);
	}

	// Deprecated names are mapped before inference, so a value given under weblogic.t3.url counts
	// as driverURL.
	fixDeprecatedProps(allProps);

	seeIfWeNeedToInferDriverNameAndUrlFrom(allProps, url);

	return allProps;
    }

    /**
     * Values are compared through toString, so the string '50' from the URL and '50' in info
     * agree, while '100' against '50' throws. A null addFrom does nothing.
     */
    void addNewPropsToProps(Properties addFrom, Properties addTo) 
        throws SQLException 
    {
	if(addFrom == null) return;

	Enumeration keys = addFrom.keys();
	while(keys.hasMoreElements()) {
	    String key = (String)keys.nextElement();
	    Object oldObject = addTo.get(key);
	    String oldValue = null;

	    if(oldObject != null) {
                oldValue = oldObject.toString();
            }

	    Object newObject = addFrom.get(key);
	    String newValue = null;
            if(newObject != null) {
                newValue = newObject.toString();
            }

            if(oldValue != null) {
	        // A value already collected that differs from the new one
		// is a conflict.  Throw an exception.
                if(!oldValue.equals(newValue)) {
	            throw new SQLException("Conflicting property values specified for\n"+
                        "the property '"+key+"' from URL and/or properties:\n\n"+oldValue+" vs. "+newValue+"\n");
                }
            } else {
                addTo.put(key, newObject);
            }
	}
    }

    /**
     * Works on the URL without its query string; a connectionID or connectionPoolID means no
     * two-tier driver is needed, so nothing is inferred.
     */
    void seeIfWeNeedToInferDriverNameAndUrlFrom(Properties props, String url)
	throws SQLException 
    {
	int index = url.indexOf("?");
	if(index != -1) url = url.substring(0, index);

	String parts[] = StringUtils.splitPartially(url, ":", 5);

	if(props.containsKey("weblogic.t3.connectionPoolID") ||
	   props.containsKey("weblogic.t3.connectionID")) {
	    return;
	}

	// For jdbc:weblogic:t3:oracle:db, the colon-separated fields 0, 1, 3 and 4 build
	// jdbc:weblogic:oracle:db, dropping t3. For informix4, the fifth field is not appended but is
	// stored as server when none is set, so jdbc:weblogic:t3:informix4:srv gives
	// jdbc:weblogic:informix4 with server srv. Too few fields, as in jdbc:weblogic:t3, end in the
	// SQLException below.
	if(!props.containsKey("weblogic.t3.driverURL")) {
	    try {
		StringBuffer buf = new StringBuffer();
		buf.append(parts[0]).append(":");
		buf.append(parts[1]).append(":");
		buf.append(parts[3]);
		if(parts.length>4 && !parts[3].equalsIgnoreCase("INFORMIX4"))
		    buf.append(":").append(parts[4]);
		if(parts[3].equalsIgnoreCase("INFORMIX4") && 
		   props.getProperty("server") == null && parts.length>4)
		    props.put("server", parts[4]);
		props.put("weblogic.t3.driverURL", buf.toString());
	    } catch (ArrayIndexOutOfBoundsException e) {
		throw new SQLException("Can't infer two-tier url " +
		    "from " + url);
	    }
	}

	if(!props.containsKey("weblogic.t3.driverClassName")) {
	    String url1 = (String)props.get("weblogic.t3.driverURL");
	    if(url1 == null)
		throw new SQLException("Can't infer driver: no " +
				       "weblogic.t3.driverURL");

	    // The key is driverURL cut at the colon that nthIndexOf finds, or the whole of it when
	    // none is found; in lower case it must equal a prefix registered by mapDrivers, such as
	    // jdbc:weblogic:oracle, or a SQLException is thrown.
	    int secondColon = StringUtils.nthIndexOf(url1, ":", 3);
	    if(secondColon == -1) secondColon = url1.length();
	    String key = url1.substring(0, secondColon);

	    String cur = (String) driverMap.get(key.toLowerCase());
	    if(cur == null)
		throw new SQLException("No default driver for database " +
				       "type: " + key);

	    props.put("weblogic.t3.driverClassName", cur);
	}
    }

    /**
     * Always throws; this driver's diagnostics go to the DriverManager log, as in acceptsURL.
     */
    public java.util.logging.Logger getParentLogger()
	throws java.sql.SQLFeatureNotSupportedException {
	throw new java.sql.SQLFeatureNotSupportedException("The driver logs to the DriverManager log");
    }
}
